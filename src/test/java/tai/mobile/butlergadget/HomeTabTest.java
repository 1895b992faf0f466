/*
 * Drives the home page of MainActivity under Robolectric: each button must start exactly one
 * screen, and that screen must show data taken from shadowed system services. setUp builds a fresh
 * MainActivity for each test, and click presses a button on the first pager page and returns the
 * intent it started. show builds a real ShowPhoneActivity from that intent and reads its two
 * texts, while the battery test feeds sticky broadcasts and counts registered receivers. System
 * values are seeded through shadows before the button is pressed, so the screen that opens sees
 * them.
 */
package tai.mobile.butlergadget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import tai.mobile.butlergadget.activty.GetBatteryInfo;
import tai.mobile.butlergadget.activty.ShowPhoneActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Rebuilt in setUp before every test, so no queue of started activities carries over from one
     * test to the next.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Called before the activity is built, so whatever it resets is already in place while
        // MainActivity is being created.
        TestUtil.resetAds();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the home tab's button; returns the intent it started (of that class), checking that nothing else follows. */
    private Intent click(int id, Class<?> expected) {
        // The tag "android:switcher:<pager id>:0" is the one a FragmentPagerAdapter gives its page
        // at position 0, so this finds the home page's fragment and clicks inside its view.
        main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView().findViewById(id).performClick();
        TestUtil.idle(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // The second idle gives any delayed follow-up start time to happen, and the null check
        // then fails if a second screen was queued after the first.
        TestUtil.idle(100);
        assertNull(shadowOf(main).getNextStartedActivity());
        return started;
    }

    private String[] show(int id) {
        // The intent returned by click is passed to buildActivity, so the screen gets the same
        // extras it would get on a device; the array holds the top-bar title first and the body
        // text second.
        ShowPhoneActivity a = Robolectric.buildActivity(ShowPhoneActivity.class, click(id, ShowPhoneActivity.class)).setup().get();
        return new String[]{((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTitleView().getText().toString(),
                ((TextView) a.findViewById(R.id.title)).getText().toString()};
    }

    @Test
    public void buttonsOpenTheirInfoScreens() throws Exception {
        String[] s = show(R.id.qib1);
        assertEquals("CPU信息", s[0]);
        // Only the prefix is fixed: the architecture is the first supported ABI and the core count
        // comes from the JVM, so the check follows whatever host runs it.
        assertTrue(s[1].startsWith("架构：" + Build.SUPPORTED_ABIS[0] + "\n核心数：" + Runtime.getRuntime().availableProcessors()));
        // Reads the host's real /proc/cpuinfo, so this check needs a Linux host.
        assertTrue(s[1].contains(Files.readAllLines(Paths.get("/proc/cpuinfo")).get(0)));

        // 1000 blocks with 250 free and 250 available; at Robolectric's 4096-byte blocks that is
        // 4,096,000 bytes total (4.10 MB) and 750 used blocks, 3,072,000 bytes (3.07 MB), which is
        // 75%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        s = show(R.id.qib2);
        assertEquals("内存信息", s[0]);
        assertEquals("已用75%\n总内存：4.10 MB\n已用内存：3.07 MB", s[1]);

        // Build fields are set before the click so the device screen sees them when it is created.
        ShadowBuild.setModel("Pixel Test");
        ShadowBuild.setBrand("TestBrand");
        ShadowBuild.setVersionRelease("15");
        s = show(R.id.qib3);
        assertEquals("设备信息", s[0]);
        assertTrue(s[1], s[1].startsWith("型号：Pixel Test\n品牌：TestBrand\n") && s[1].contains("\nAndroid版本：15\n"));

        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        mem.totalMem = 2_000_000_000L;
        mem.availMem = 500_000_000L;
        mem.lowMemory = true;
        // Sizes are shown in decimal units: 2,000,000,000 bytes becomes 2.00 GB, 500,000,000
        // becomes 500 MB, and used is the difference, 1,500,000,000, shown as 1.50 GB; lowMemory
        // true is shown as 是.
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
        s = show(R.id.qib5);
        assertEquals("运行内存信息", s[0]);
        assertEquals("总内存：2.00 GB\n可用内存：500 MB\n已用内存：1.50 GB\n内存不足：是", s[1]);
    }

    /**
     * Builds a minimal ACTION_BATTERY_CHANGED intent with only level and plugged; the extras left
     * out show how the screen copes with missing fields.
     */
    private static Intent battery(int level, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("plugged", plugged);
    }

    /**
     * Counts receivers on the application whose filter includes ACTION_BATTERY_CHANGED, which
     * tells whether the battery screen is still listening.
     */
    private static int batteryReceivers() {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED)) n++;
        }
        return n;
    }

    @Test
    public void batteryScreenShowsBroadcastAndStopsWhenLeft() throws Exception {
        // Sent as sticky before the screen exists, so registering for the action delivers this
        // intent at once, just as the real battery broadcast would.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(57, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra("scale", 100).putExtra("voltage", 3900).putExtra("temperature", 312).putExtra("technology", "Li-ion")
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING).putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD));
        ActivityController<GetBatteryInfo> c = Robolectric.buildActivity(GetBatteryInfo.class, click(R.id.qib4, GetBatteryInfo.class)).setup();
        GetBatteryInfo a = c.get();
        TestUtil.idle(100);
        assertEquals("电池信息", ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTitleView().getText().toString());
        int[] ids = {R.id.level_BatteryInfo, R.id.scale_BatteryInfo, R.id.voltage_BatteryInfo, R.id.temperature_BatteryInfo,
                R.id.technology_BatteryInfo, R.id.status_BatteryInfo, R.id.health_BatteryInfo, R.id.plugged_BatteryInfo};
        // The temperature extra is in tenths of a degree, so 312 shows as 31.2℃; status, health
        // and plugged map to string resources, so their expected texts are read from the same
        // resources.
        String[] want = {"57%", "100%", "3900mV", "31.2℃", "Li-ion", a.getString(R.string.BatteryInfo_status_CHARGING),
                a.getString(R.string.BatteryInfo_health_GOOD), a.getString(R.string.BatteryInfo_plugged_USB)};
        for (int i = 0; i < ids.length; i++) assertEquals(want[i], ((TextView) a.findViewById(ids[i])).getText().toString());
        TextView level = a.findViewById(R.id.level_BatteryInfo), runtime = a.findViewById(R.id.runtime_BatteryInfo);
        // The runtime field is filled with a two-digit hours:minutes:seconds clock.
        assertTrue(runtime.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        // The second broadcast has plugged 0 and no status extra: plugged 0 blanks its field,
        // while the missing status leaves the charging text in place.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(20, 0));
        TestUtil.idle(100);
        assertEquals("20%", level.getText().toString());
        assertEquals("", ((TextView) a.findViewById(R.id.plugged_BatteryInfo)).getText().toString());
        assertEquals(want[5], ((TextView) a.findViewById(R.id.status_BatteryInfo)).getText().toString());

        // Clearing the text and waiting for it to refill proves that something keeps rewriting the
        // runtime while the screen is resumed.
        runtime.setText("");
        TestUtil.await(() -> runtime.length() > 0);
        assertEquals(1, batteryReceivers());
        // After pause the receiver must be gone; the 1.5 s sleep gives any periodic update time to
        // fire, so an empty runtime and the unchanged 20% show that both the updates and the
        // broadcast handling stopped.
        c.pause();
        assertEquals(0, batteryReceivers());
        runtime.setText("");
        Thread.sleep(1500);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(30, 0));
        TestUtil.idle(100);
        assertEquals("", runtime.getText().toString());
        assertEquals("20%", level.getText().toString());
    }
}
