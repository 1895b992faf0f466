/*
 * Tests LauncherActivity on its own against a MockWebServer: its config request, how the reply
 * sets AdConfig.closeAd, AdConfig.adMode and BaseAdActivity.adDelayMs, and that it ends by
 * starting MainActivity. setUp clears the app name and every vendor code in AdConfig. A test that
 * calls no setter therefore takes the path without a code id, while tests that set an app name and
 * a vivo code take the other path.
 */
package tai.mobile.butlergadget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mobile.butlergadget.activty.LauncherActivity;
import tai.mobile.butlergadget.ad.AdConfig;
import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.entity.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ApiConfig.baseUrl = server.url("/m/").toString();
        // AdConfig is set through static setters, so all six values are nulled here to keep one
        // test's values from reaching the next.
        AdConfig.setAppName(null);
        AdConfig.setHuawei(null);
        AdConfig.setVivo(null);
        AdConfig.setXiaomi(null);
        AdConfig.setOppo(null);
        AdConfig.setThree(null);
        TestUtil.resetAds();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Responses are queued before the activity is built, so they are ready when it sends its
     * request.
     */
    private LauncherActivity launch(MockResponse... responses) {
        for (MockResponse r : responses) server.enqueue(r);
        return Robolectric.buildActivity(LauncherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)).setup().get();
    }

    /**
     * Wraps obj in the success envelope with code 200 and vacation 1.
     */
    private static MockResponse ok(String obj) {
        return new MockResponse().setBody("{\"code\":200,\"vacation\":1,\"obj\":" + obj + "}");
    }

    /**
     * Each poll idles the main looper for 600 ms so delayed transitions run, and polling stops
     * once the launcher is finishing; the next started activity must then be MainActivity.
     */
    private void assertReachesMain(LauncherActivity launcher) {
        TestUtil.await(() -> {
            TestUtil.idle(600);
            return launcher.isFinishing();
        });
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCodeIdAppConfigIsAskedModeAndDelayAppliedAdsClosed() throws Exception {
        // adDelay "3" becomes 180,000 ms, that is 3 × 60,000, so the value is read as minutes;
        // without a code id, ads end up closed even though status is "1".
        launch(ok("{\"status\":\"1\",\"adMode\":\"2\",\"adDelay\":\"3\"}"));
        TestUtil.await(() -> AdConfig.closeAd);
        assertEquals("key=com.yaiq.bamensq", server.takeRequest().getBody().readUtf8());
        assertEquals(2, AdConfig.adMode);
        assertEquals(180_000, BaseAdActivity.adDelayMs);
    }

    @Test
    public void withCodeIdStrategyConfigIsAskedAndStatusZeroClosesAds() throws Exception {
        AdConfig.setAppName("adkey");
        AdConfig.setVivo("code1");
        launch(ok("{\"status\":\"0\",\"vivo\":\"1.1\"}"));
        TestUtil.await(() -> AdConfig.closeAd);
        // With an app name set, that name replaces the package name as the request key.
        assertEquals("key=adkey", server.takeRequest().getBody().readUtf8());
        assertEquals(0, AdConfig.adMode);
    }

    @Test
    public void withAdsOnNoAdLeadsToMain() {
        AdConfig.setAppName("adkey");
        AdConfig.setVivo("code1");
        // Ads stay open (closeAd false, adMode 1), yet with no ad shown the launcher still reaches
        // MainActivity.
        assertReachesMain(launch(ok("{\"status\":\"1\"}")));
        assertFalse(AdConfig.closeAd);
        assertEquals(1, AdConfig.adMode);
    }

    @Test
    public void failingServerIsAskedThreeTimesThenMain() {
        MockResponse error = new MockResponse().setResponseCode(500);
        // Three 500 replies lead to exactly three requests; the queued success is never fetched,
        // ads are closed and the launcher still moves on.
        assertReachesMain(launch(error, error, error, ok("{}")));
        assertEquals(3, server.getRequestCount());
        assertTrue(AdConfig.closeAd);
    }
}
