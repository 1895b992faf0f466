/*
 * Follows the app from its launcher entry point. The activity the manifest registers for
 * MAIN/LAUNCHER shows a consent dialog, and agreeing moves to LauncherActivity, which posts a
 * config request to a MockWebServer and then opens MainActivity with three tabs. setUp points
 * ApiConfig.baseUrl at the mock server and sets AdConfig.closeAd to false, and tearDown stops the
 * server. Each test answers the dialog through TestUtil and checks which activity started next.
 */
package tai.mobile.butlergadget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.yaiq.bamensq.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tai.mobile.butlergadget.activty.LauncherActivity;
import tai.mobile.butlergadget.ad.AdConfig;
import tai.mobile.butlergadget.entity.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * JUnit creates one instance per test method, so each test gets its own server and no queued
     * responses leak between tests.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The trailing /m/ becomes the base path, which is why the recorded request path starts
        // with /m/.
        ApiConfig.baseUrl = server.url("/m/").toString();
        // Each test starts with closeAd false so the agree test can wait for it to turn true.
        AdConfig.closeAd = false;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Resolves the launcher activity the way a home screen would, then loads that class by name
     * and builds it with the same intent, so the test never hard-codes which activity is the entry
     * point.
     */
    private Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main).setup().get();
    }

    @Test
    public void agreeLeadsThroughLauncherToMainWithThreeTabs() throws Exception {
        // Answers the single config request with status "0"; the test then expects closeAd to
        // become true and adMode to be 0.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"obj\":{\"status\":\"0\",\"appName\":\"1\"}}"));
        Activity start = launch();
        TestUtil.clickInDialog("同意");
        assertTrue(start.isFinishing());
        LauncherActivity launcher = TestUtil.next(start, LauncherActivity.class);
        TestUtil.await(() -> server.getRequestCount() == 1);
        RecordedRequest request = server.takeRequest();
        assertEquals("/m/api/queryConfigByKey", request.getPath());
        // The request is form-encoded, with the package name as the key.
        assertEquals("key=com.yaiq.bamensq", request.getBody().readUtf8());
        TestUtil.await(() -> AdConfig.closeAd);
        assertEquals(0, AdConfig.adMode);
        // Gives the launcher's delayed move to MainActivity time to run before the next started
        // activity is read.
        TestUtil.idle(600);
        MainActivity main = TestUtil.next(launcher, MainActivity.class);
        System.out.println("Reached: " + start.getClass().getSimpleName() + " -> " + launcher.getClass().getSimpleName()
                + " -> " + main.getClass().getSimpleName() + "\nVisible texts: " + TestUtil.visibleTexts(main.getWindow().getDecorView()));
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        System.out.println("Tabs: " + tabs.getTab(0).getText() + " / " + tabs.getTab(1).getText() + " / " + tabs.getTab(2).getText());
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTab(0).getText().toString());
        assertEquals("更多", tabs.getTab(1).getText().toString());
        assertEquals("我的", tabs.getTab(2).getText().toString());
    }

    @Test
    public void refuseClosesAndStartsNothing() throws Exception {
        // No response is queued, because refusing must finish the activity without starting
        // anything.
        Activity start = launch();
        TestUtil.clickInDialog("不同意");
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void onceAgreedNoPromptAgain() throws Exception {
        launch();
        TestUtil.clickInDialog("同意");
        // Clears the recorded dialogs so the null check only sees what the second launch does.
        ShadowDialog.reset();
        Activity second = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(second.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
