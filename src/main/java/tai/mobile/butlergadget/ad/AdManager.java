/*
 * Single shared instance that decides whether to request a full-screen video ad, then hands
 * control on through a Runnable. Callers set the host activity first and then call show. The
 * timestamp and interval stored in BaseAdActivity throttle ads across every screen that uses this
 * instance.
 */
package tai.mobile.butlergadget.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 插屏（全屏视频）广告。广告开启、未关闭且距上次插屏已过 adDelayMs 时才请求；
 * 没有广告时后续操作立即执行，有广告时在广告关闭后执行。
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param force 不看间隔时间
     */
    public void show(boolean force) {
        show(force, () -> {
        });
    }

    public void show(boolean force, Runnable then) {
        // Example: with adDelayMs at 60000, a call 45000 ms after the last ad is not due. It runs
        // then at once unless force is true.
        boolean due = System.currentTimeMillis() - BaseAdActivity.lastInterstitialTime >= BaseAdActivity.adDelayMs;
        if (activity == null || !BaseAdActivity.adEnabled || AdConfig.closeAd || !(force || due)) {
            then.run();
            return;
        }
        // The timestamp is set when the ad is requested, not when it shows, so a failed load still
        // starts a new interval.
        BaseAdActivity.lastInterstitialTime = System.currentTimeMillis();
        // host is captured, so a setActivity call made while the ad is loading does not change
        // which activity shows this ad.
        final Activity host = activity;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId()).build();
        AdSdkManager.getInstance().createAdNative(host).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                then.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTAdNative.TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(then);
                ad.showFullScreenVideoAd(host);
            }
        });
    }
}
