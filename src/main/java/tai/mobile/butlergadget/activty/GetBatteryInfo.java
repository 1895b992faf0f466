/*
 * Shows the device's battery state and the time since boot. While the screen is resumed, a
 * receiver for ACTION_BATTERY_CHANGED fills the labels from the broadcast extras. A background
 * thread also sends the main-thread handler a message each second, and the handler refreshes the
 * uptime label. onResume registers the receiver and starts the thread, and onPause stops the
 * thread and unregisters the receiver, so the two steps must stay in pairs. initViews only loads
 * the banner ad and sets up the top bar.
 */
package tai.mobile.butlergadget.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.ad.BaseAdActivity;

public class GetBatteryInfo extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.status_BatteryInfo)
    TextView statusBatteryInfo;
    @BindView(R.id.plugged_BatteryInfo)
    TextView pluggedBatteryInfo;
    @BindView(R.id.level_BatteryInfo)
    TextView levelBatteryInfo;
    @BindView(R.id.scale_BatteryInfo)
    TextView scaleBatteryInfo;
    @BindView(R.id.voltage_BatteryInfo)
    TextView voltageBatteryInfo;
    @BindView(R.id.temperature_BatteryInfo)
    TextView temperatureBatteryInfo;
    @BindView(R.id.technology_BatteryInfo)
    TextView technologyBatteryInfo;
    @BindView(R.id.health_BatteryInfo)
    TextView healthBatteryInfo;
    @BindView(R.id.runtime_BatteryInfo)
    TextView runtimeBatteryInfo;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Static, so it is shared by every instance of this activity; the poll loop checks it on each
     * pass.
     */
    private static boolean running = false;

    /**
     * Non-null from startPolling until stopPolling; both methods and the handler use it to tell
     * whether polling is active.
     */
    private BatteryPollThread poller = null;

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering it in onResume delivers the
     * current battery state at once and later updates after that.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {

                // A missing extra reads as 0. No status or health case matches 0, so those labels
                // keep their old text, while plugged 0, which means on battery, clears the plug
                // label.
                int status = intent.getIntExtra("status", 0);
                int health = intent.getIntExtra("health", 0);
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 0);
                int plugged = intent.getIntExtra("plugged", 0);
                int voltage = intent.getIntExtra("voltage", 0);
                int temperature = intent.getIntExtra("temperature", 0);
                String technology = intent.getStringExtra("technology");

                levelBatteryInfo.setText(level + "%");
                scaleBatteryInfo.setText(scale + "%");
                voltageBatteryInfo.setText(voltage + "mV");
                // The temperature comes in tenths of a degree: 325 is shown as 32.5℃.
                temperatureBatteryInfo.setText((float) temperature / 10 + "℃");
                technologyBatteryInfo.setText(technology + "");
                // The uptime label also updates on each broadcast, not only from the poll thread.
                runtimeBatteryInfo.setText(formatUptime(SystemClock.elapsedRealtime()));

                // A status code not listed here leaves the previous label text in place.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_CHARGING));
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_DISCHARGING));
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_NOT_CHARGING));
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_FULL));
                        break;
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_UNKNOWN));
                        break;
                    default:
                        break;
                }

                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_UNKOWN));
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_GOOD));
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_OVERHEAT));
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_DEAD));
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_VOLTAGE));
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_UNSPECIFIED_FAILURE));
                        break;
                    default:
                        break;
                }

                // Only AC and USB get a label; any other value clears the text.
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        pluggedBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_plugged_AC));
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        pluggedBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_plugged_USB));
                        break;
                    default:
                        pluggedBatteryInfo.setText("");
                        break;
                }
            }
        }
    };

    private void onCreateExtra() {
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, which is the main thread; handleMessage may therefore touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Checking poller skips messages still queued when stopPolling ran, so the label stops
            // changing after the screen pauses.
            if (msg.what == 1 && poller != null) {
                runtimeBatteryInfo.setText(formatUptime(SystemClock.elapsedRealtime()));
            }
            super.handleMessage(msg);
        }
    };

    // Formats elapsed milliseconds as hh:mm:ss
    private String formatUptime(long rawSeconds) {
        String sh, sm, ss;
        long h, m, s;
        // Integer division drops leftover milliseconds. For example, 3,725,000 ms is 3725 s, which
        // gives h=1, m=2 and s=5, so the result is 01:02:05.
        h = (rawSeconds / 1000) / 3600;
        m = ((rawSeconds / 1000) % 3600) / 60;
        s = ((rawSeconds / 1000) % 3600) % 60;

        // Only values below 10 are padded, and hours do not wrap at 24, so 100 hours prints as
        // 100.
        sh = (h < 10) ? "0" + String.valueOf(h) : String.valueOf(h);
        sm = (m < 10) ? "0" + String.valueOf(m) : String.valueOf(m);
        ss = (s < 10) ? "0" + String.valueOf(s) : String.valueOf(s);

        return sh + ":" + sm + ":" + ss;
    }


    // Posts a refresh message to the handler once per second while running
    class BatteryPollThread extends Thread {
        @Override
        public void run() {
            // Sleeps before each send, so the first refresh comes about a second after start. The
            // loop ends once running is false, or at once when stopPolling interrupts it, so a
            // quick resume cannot leave the old thread polling beside the new one.
            while (running) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                Message msg = new Message();
                // 1 is the only code handleMessage acts on.
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, GetBatteryInfo.class);
        context.startActivity(intent);
    }

    /**
     * Pass the current poller. Only a null poller starts a thread, so a second onResume without an
     * onPause in between does not start a second one.
     */
    private void startPolling(Thread thread) {
        if (thread == null) {
            running = true;
            poller = new BatteryPollThread();
            poller.start();
        }
    }

    /**
     * interrupt wakes the thread from its sleep so it returns at once, and setting running to
     * false also ends a thread that is between sleeps; clearing poller lets the next onResume
     * start a new thread.
     */
    private void stopPolling(Thread thread) {
        if (thread != null) {
            thread.interrupt();
            running = false;
            poller = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery;
    }

    @Override
    protected void initViews() {
          /*广告条*/
        ViewGroup container = findViewById(R.id.bannerView2);
        // The ad loader receives both the bound bannerView and the bannerView2 container looked up
        // just above.
        loadBannerAd(bannerView, container);

        onCreateExtra();

        topbar.setTitle("电池信息");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onPause() {
        // The thread stops before the receiver goes. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so this call depends on the matching
        // register in onResume.
        stopPolling(poller);
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The receiver is registered before polling starts, and the sticky broadcast fills all
        // labels right away.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        startPolling(poller);
        super.onResume();
    }
}
