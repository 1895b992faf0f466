/*
 * Robolectric tests for the about page, the article detail page, the video player, the picker test
 * fragment and the wallpaper and quotes tabs. Activities are built through start, which runs the
 * full create-to-resume lifecycle. Fragments are hosted by add in a fresh FragmentActivity kept in
 * host. picked then reads the next for-result intent from that host, so it only works after add.
 * setUp turns ads off before each test.
 */
package tai.mobile.butlergadget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yaiq.bamensq.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import tai.mobile.butlergadget.activty.AboutActivity;
import tai.mobile.butlergadget.activty.ArticleDetailActivity;
import tai.mobile.butlergadget.activty.SimplePlayer;
import tai.mobile.butlergadget.ad.AdConfig;
import tai.mobile.butlergadget.entity.ArticleModel;
import tai.mobile.butlergadget.fragment.Tab3Frament;
import tai.mobile.butlergadget.fragment.Tab4Fragment;
import tai.mobile.butlergadget.fragment.TestFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by every call to add, so picked and receiveResult always act on the activity that
     * hosts the fragment added last.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        AdConfig.closeAd = true;
    }

    /**
     * Sets the component on the given intent itself, so a caller's Intent comes back pointing at
     * c.
     */
    private <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i.setClass(app, c)).setup().get();
    }

    private View add(Fragment f) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment inflates its layout, so its views resolve their
        // attributes from AppTheme.
        host.setTheme(R.style.AppTheme);
        // commitNow runs the transaction synchronously, so f.getView() is already non-null on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    /**
     * Takes the oldest for-result intent not yet consumed. If the click started nothing, the
     * shadow returns null and reading .intent throws.
     */
    private Intent picked(View button) {
        button.performClick();
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aboutShowsVersionAndBackCloses() {
        AboutActivity a = start(AboutActivity.class, new Intent());
        assertEquals("关于我们", SettingsTabTest.title(a.findViewById(R.id.topbar)));
        assertEquals("V1.1", ((TextView) a.findViewById(R.id.version)).getText().toString());
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void articleShowsOnlyCleanedContentOrFailureTip() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only the div.single-content part should survive. The assertions below expect the img
        // style dropped and a 100% width added, the link href stripped, the reply-read span
        // removed and the outer div left out.
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/html").setBody("<div class=\"single-content\"><p>Body<img src=\"x.png\" style=\"w\">"
                + "<a href=\"http://x\">link</a><span class=\"reply-read\">hidden</span></p></div><div>outside</div>"));
        server.start();
        String url = server.url("/a.html").toString();
        ShadowWebView web = shadowOf((WebView) start(ArticleDetailActivity.class, new Intent().putExtra("model", new ArticleModel("t", "img", url))).findViewById(R.id.webView));
        // The page is fetched off the main thread, so the main looper is pumped until
        // loadDataWithBaseURL has been called.
        TestUtil.await(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Body") && html.contains("width=\"100%\"") && html.contains("<a>link</a>"));
        assertFalse(html, html.contains("style") || html.contains("hidden") || html.contains("outside"));
        // Once content is loaded, the loading dialog must already be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server stopped, the second activity's fetch fails and must show the retry tip
        // in a dialog.
        server.shutdown();
        start(ArticleDetailActivity.class, new Intent().putExtra("model", new ArticleModel("t", "img", url)));
        TestUtil.await(() -> TestUtil.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败，请重试！") != null);
    }

    @Test
    public void playerPlaysTitleAndUriAndBackLeavesFullScreenFirst() {
        String url = "android.resource://" + app.getPackageName() + "/" + R.raw.s_move;
        // Registers the raw resource with a 1000 ms duration and no preparation delay. The shadow
        // player needs this information for a data source before it can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url), null), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // One-element array so the lambda can hand out the shadow of the player the screen
        // creates.
        ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, s) -> media[0] = s);
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class,
                new Intent(app, SimplePlayer.class).putExtra("title", "Clip").putExtra("rawId", url)).setup();
        SimplePlayer a = c.get();
        // Advancing 100 ms lets the prepare and start callbacks run before the state is checked.
        TestUtil.idle(100);
        NiceVideoPlayer player = a.findViewById(R.id.video_player);
        assertEquals("Clip", SettingsTabTest.title(a.findViewById(R.id.topbar)));
        assertSame(player, NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        assertEquals(DataSource.toDataSource(app, Uri.parse(url), null), media[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());
        TestUtil.findText(player, "全屏").performClick();
        assertTrue(player.isFullScreen());
        // The first back press only leaves full screen and must not finish. The second one
        // finishes the activity.
        a.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Destroying the activity must clear the manager's current player and release the media
        // player, which takes it to END.
        c.pause().stop().destroy();
        assertNull(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        assertEquals(ShadowMediaPlayer.State.END, media[0].getState());
    }

    @Test
    public void testPickersLaunchWithTheirOptions() {
        View v = add(new TestFragment());
        // ids and types are parallel arrays. Only index 0, the single pick, expects
        // EXTRA_ALLOW_MULTIPLE to be false.
        int[] ids = {R.id.btnPickSingle, R.id.btnPickImages, R.id.btnPickVideos, R.id.btnPickAudios};
        String[] types = {"image/*", "image/*", "video/*", "audio/*"};
        for (int i = 0; i < 4; i++) {
            Intent in = picked(v.findViewById(ids[i]));
            assertEquals(Intent.ACTION_GET_CONTENT, in.getAction());
            assertEquals(types[i], in.getType());
            assertEquals(i > 0, in.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        }
    }

    @Test
    public void testPickResultsShowTips() {
        View v = add(new TestFragment());
        Intent data = new Intent();
        // Three clip items make the multi-image result, so the tip must read 选择了3张图片.
        data.setClipData(new ClipData("p", new String[]{"image/*"}, new ClipData.Item(Uri.parse("content://m/1"))));
        data.getClipData().addItem(new ClipData.Item(Uri.parse("content://m/2")));
        data.getClipData().addItem(new ClipData.Item(Uri.parse("content://m/3")));
        shadowOf(host).receiveResult(picked(v.findViewById(R.id.btnPickImages)), Activity.RESULT_OK, data);
        SettingsTabTest.assertTip("选择了3张图片");
        // A single pick comes back through getData, and the tip shows that URI as a string.
        shadowOf(host).receiveResult(picked(v.findViewById(R.id.btnPickSingle)), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://m/9")));
        SettingsTabTest.assertTip("content://m/9");
        // Clearing the shadow's dialog record means the null check below sees only dialogs raised
        // by the canceled result.
        ShadowDialog.reset();
        shadowOf(host).receiveResult(picked(v.findViewById(R.id.btnPickImages)), Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wallpaperAndQuotesTabs() {
        View tab3 = add(new Tab3Frament());
        assertEquals("壁纸", SettingsTabTest.title(tab3.findViewById(R.id.topbar)));
        // This second add builds a new host, so the picked call below reads tab4's host, not
        // tab3's.
        View tab4 = add(new Tab4Fragment());
        assertEquals("语录", SettingsTabTest.title(tab4.findViewById(R.id.topbar)));
        Intent in = picked(TestUtil.findText(tab4, "选择"));
        assertEquals(Intent.ACTION_GET_CONTENT, in.getAction());
        assertEquals("image/*", in.getType());
    }
}
