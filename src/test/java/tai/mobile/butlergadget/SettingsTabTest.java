/*
 * Robolectric tests for the settings tab of MainActivity and the screens it opens: feedback,
 * privacy policy, user agreement and the personalised-ad toggle. Each test points
 * ApiConfig.baseUrl at a fresh MockWebServer under /m/. row builds MainActivity once per test,
 * switches to tab 2 and finds views in the SettingFragment. A row click is followed by
 * TestUtil.next to build the activity it started. title and assertTip are static so ScreensTest
 * reuses them.
 */
package tai.mobile.butlergadget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.yaiq.bamensq.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mobile.butlergadget.activty.FeedbackActivity;
import tai.mobile.butlergadget.activty.PrivacyActivity;
import tai.mobile.butlergadget.ad.AdConfig;
import tai.mobile.butlergadget.ad.AdSdkManager;
import tai.mobile.butlergadget.entity.ApiConfig;
import tai.mobile.butlergadget.fragment.SettingFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * JUnit makes a new instance per test, so each test starts and shuts down its own server.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The /m/ prefix is why requests arrive as /m/api/... and why relative page URLs resolve
        // under it.
        ApiConfig.baseUrl = server.url("/m/").toString();
        AdConfig.closeAd = true;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Caches the activity in main. Setting main to null makes the next call build a new one.
     * Throws AssertionError when no SettingFragment is attached.
     */
    private View row(int id) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
            // Runs the posted work from the tab switch so the settings fragment is attached before
            // it is searched.
            TestUtil.idle(0);
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof SettingFragment) return f.getView().findViewById(id);
        throw new AssertionError("no settings tab");
    }

    static String title(View topBar) {
        return ((QMUITopBarLayout) topBar).getTopBar().getTitleView().getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        // Lets posted work such as dialogs and toasts appear before the caller asserts on them.
        TestUtil.idle(0);
    }

    /**
     * Needs a dialog to exist; with none, d is null and the call throws. The match is on exact
     * text anywhere in the dialog's view tree.
     */
    static void assertTip(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(TestUtil.findText(d.getWindow().getDecorView(), text));
    }

    @Test
    public void feedbackNeedsContentAndContact() throws Exception {
        row(R.id.feedback).performClick();
        FeedbackActivity fb = TestUtil.next(main, FeedbackActivity.class);
        assertEquals("建议反馈", title(fb.findViewById(R.id.topbar)));
        EditText content = fb.findViewById(R.id.etContent), phone = fb.findViewById(R.id.etphonenum);
        // Each case leaves one field empty, and each must give the same tip and keep the screen
        // open.
        for (String[] in : new String[][]{{"好用", ""}, {"", "138"}}) {
            content.setText(in[0]);
            phone.setText(in[1]);
            click(fb.findViewById(R.id.btnSubmit));
            assertTip("请先填写意见或者联系方式");
            assertFalse(fb.isFinishing());
        }
        // The loop's last case left the phone field at 138, so this submit has both fields filled.
        content.setText("好用");
        click(fb.findViewById(R.id.btnSubmit));
        assertTip("提交成功");
        assertEquals("", content.getText().toString());
        assertTrue(fb.isFinishing());
    }

    /**
     * The response is queued before the click because the page info is requested while the
     * activity starts. The wait ends on any loaded URL, server page or bundled fallback. Each call
     * consumes exactly one recorded request.
     */
    private WebView policy(int row, MockResponse response, String title, String umengid) throws Exception {
        server.enqueue(response);
        row(row).performClick();
        PrivacyActivity p = TestUtil.next(main, PrivacyActivity.class);
        assertEquals(title, title(p.findViewById(R.id.topbar)));
        WebView web = p.findViewById(R.id.webView);
        TestUtil.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        TestUtil.idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        okhttp3.mockwebserver.RecordedRequest req = server.takeRequest();
        assertEquals("/m/api/getPolicyInfo", req.getPath());
        // The form body carries the umengid given by the caller and a channelId of 9.
        assertEquals("umengid=" + umengid + "&channelId=9", req.getBody().readUtf8());
        return web;
    }

    private static MockResponse page() {
        // pageUrl is relative. With baseUrl ending in /m/, the expected URL is that base plus
        // p/1.html.
        return new MockResponse().setBody("{\"code\":200,\"obj\":{\"pageUrl\":\"p/1.html\"}}");
    }

    @Test
    public void privacyPolicyShowsServerPageAndNames() throws Exception {
        WebView web = policy(R.id.layoutPrivacy, page(), "隐私政策", "com.yaiq.bamensq");
        String url = ApiConfig.baseUrl + "p/1.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // onPageFinished is called by hand because the shadow WebView never loads a page. It
        // should inject the app name through textModify.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("textModify('手机管家小工具')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void userAgreementShowsServerPage() throws Exception {
        WebView web = policy(R.id.policy, page(), "用户协议", "com.yaiq.bamensq.UserRule");
        assertEquals(ApiConfig.baseUrl + "p/1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void policyPagesFallBackToBundledPages() throws Exception {
        // An HTTP 500 and a 200 whose JSON code is 500 must both fall back to the bundled asset
        // pages.
        MockResponse[] bad = {new MockResponse().setResponseCode(500), new MockResponse().setBody("{\"code\":500}")};
        for (MockResponse r : bad) {
            assertEquals("file:///android_asset/privacy_policy.html", shadowOf(policy(R.id.layoutPrivacy, r, "隐私政策", "com.yaiq.bamensq")).getLastLoadedUrl());
            assertEquals("file:///android_asset/user_agreement.html", shadowOf(policy(R.id.policy, r, "用户协议", "com.yaiq.bamensq.UserRule")).getLastLoadedUrl());
        }
    }

    @Test
    public void personalisedToggleIsStoredAndShown() {
        ImageView toggle = (ImageView) row(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // Starts from whatever the stored setting is, so the loop checks flips rather than fixed
        // values.
        boolean on = AdSdkManager.isPersonalizedEnabled();
        for (int i = 0; i < 2; i++) {
            click(toggle);
            on = !on;
            assertEquals(on, AdSdkManager.isPersonalizedEnabled());
            assertEquals(on ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
            assertEquals(on ? "个性化推荐已开启" : "个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        }
        // Two clicks restored the start state, so this third one flips it once more before the
        // screen is rebuilt.
        click(toggle);
        // Forces row to build a new MainActivity, so the icon below comes from the stored setting
        // and not from the old view.
        main = null;
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(((ImageView) row(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId());
    }
}
