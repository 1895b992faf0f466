/*
 * Exercises three buttons on the second pager page, each pressed through TestUtil.clickOnMoreTab:
 * brightness, which is gated by the WRITE_SETTINGS app op; a wallpaper grid that opens an image
 * viewer; and a volume screen with a looping MediaPlayer. Shadowed system services supply and
 * record state. Each test seeds app ops, settings, media info or stream volume before the click
 * and checks both the screen and the services afterwards.
 */
package tai.mobile.butlergadget;

import static android.media.AudioManager.STREAM_MUSIC;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.view.ImagePreviewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import tai.mobile.butlergadget.activty.AydioActivity;
import tai.mobile.butlergadget.activty.BzActivity;
import tai.mobile.butlergadget.activty.LightActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestUtil.resetAds();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(int id) {
        TestUtil.clickOnMoreTab(main, id);
    }

    /**
     * Sets the app-op mode for WRITE_SETTINGS for this uid and package; the brightness test flips
     * it to see both the dialog and the screen.
     */
    private void writeSettings(int mode) {
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.getPackageName(), mode);
    }

    /**
     * Reads the title through the layout's inner top bar.
     */
    private static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString();
    }

    @Test
    public void brightnessAsksForWriteSettingsThenSetsBrightness() throws Exception {
        // With the op errored, the button shows a dialog asking for the permission instead of
        // opening the screen.
        writeSettings(AppOpsManager.MODE_ERRORED);
        click(R.id.qib1);
        assertNotNull(TestUtil.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未授予相关权限，功能无法正常使用，是否去授权？"));
        // Answering 否 closes the dialog and starts nothing.
        TestUtil.clickInDialog("否");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(R.id.qib1);
        // Answering 是 starts the system write-settings screen for a result, with request code
        // 1025.
        TestUtil.clickInDialog("是");
        assertEquals(1025, shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        writeSettings(AppOpsManager.MODE_ALLOWED);
        ContentResolver cr = main.getContentResolver();
        // Brightness 77 in automatic mode is seeded so the test can see the screen read the value
        // and switch the mode to manual.
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, 77);
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        click(R.id.qib1);
        LightActivity light = TestUtil.next(main, LightActivity.class);
        assertEquals("当前页面亮度调节", title(light));
        TextView text = light.findViewById(R.id.brightnessText);
        SeekBar bar = light.findViewById(R.id.seekBar);
        assertEquals("亮度值：77", text.getText().toString());
        assertEquals(77, bar.getProgress());
        assertEquals(tai.mobile.butlergadget.util.BrightnessUtil.getMaxBrightness(light), bar.getMax());
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE));
        // Moving the bar updates the label, sets the window brightness to progress over max (120 /
        // max) and writes 120 to the system setting.
        bar.setProgress(120);
        assertEquals("亮度值：120", text.getText().toString());
        assertEquals(120f / bar.getMax(), light.getWindow().getAttributes().screenBrightness, 1e-6);
        assertEquals(120, Settings.System.getInt(cr, "screen_brightness"));
    }

    @Test
    public void wallpaperGridOpensViewerOnTappedImage() throws Exception {
        click(R.id.qib2);
        BzActivity bz = TestUtil.next(main, BzActivity.class);
        assertEquals("壁纸", title(bz));
        RecyclerView rv = bz.findViewById(R.id.recyclerView);
        // A two-column grid of 30 asset images; position 5 holds bz/6.png, so the file names count
        // from 1.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertEquals(30, adapter.getItemCount());
        assertEquals("file:///android_asset/bz/6.png", adapter.getItem(5));
        // Idling lets the RecyclerView lay out its children before child 3 is clicked.
        TestUtil.idle(100);
        rv.getChildAt(3).performClick();
        ImagePreviewActivity viewer = TestUtil.next(bz, ImagePreviewActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // The viewer opens on the tapped index 3, and its indicator counts from 1, so it shows
        // 4/30.
        assertEquals(3, ((ViewPager) root.getChildAt(0)).getCurrentItem());
        assertEquals("4/30", ((TextView) root.getChildAt(1)).getText().toString());
    }

    @Test
    public void volumeScreenPlaysAndChangesMusicStream() throws Exception {
        MediaPlayer[] player = new MediaPlayer[1];
        // Every data source reports a 1000 ms duration and no preparation delay, and the create
        // listener captures the screen's player for the checks below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> player[0] = p);
        click(R.id.qib3);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(AydioActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<AydioActivity> c = Robolectric.buildActivity(AydioActivity.class, i).setup();
        AydioActivity a = c.get();
        assertEquals("音量调节", title(a));
        assertTrue(player[0].isLooping());
        TextView start = a.findViewById(R.id.btn_start), stop = a.findViewById(R.id.btn_stop), mute = a.findViewById(R.id.btn_quite);
        start.performClick();
        assertTrue(player[0].isPlaying());
        assertFalse(start.isEnabled());
        assertTrue(stop.isEnabled());
        stop.performClick();
        assertFalse(player[0].isPlaying());
        assertTrue(start.isEnabled());
        assertFalse(stop.isEnabled());

        AudioManager am = a.getSystemService(AudioManager.class);
        // Volume starts at 5, so one raise (to 6) and two lowers (to 4) show that each button
        // moves one step.
        am.setStreamVolume(STREAM_MUSIC, 5, 0);
        a.findViewById(R.id.btn_higher).performClick();
        assertEquals(6, am.getStreamVolume(STREAM_MUSIC));
        a.findViewById(R.id.btn_lower).performClick();
        a.findViewById(R.id.btn_lower).performClick();
        assertEquals(4, am.getStreamVolume(STREAM_MUSIC));
        mute.performClick();
        assertTrue(am.isStreamMute(STREAM_MUSIC));
        assertEquals("取消静音", mute.getText().toString());
        mute.performClick();
        assertFalse(am.isStreamMute(STREAM_MUSIC));
        assertEquals("静音", mute.getText().toString());
        // Playback is started again so teardown has to deal with a playing player; after pause,
        // stop and destroy its state must be END.
        start.performClick();
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }
}
