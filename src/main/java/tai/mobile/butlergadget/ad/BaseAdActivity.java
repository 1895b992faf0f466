/*
 * Base activity for screens that carry ads. It holds the shared ad state as static fields: the
 * enable flag, the minimum gap between interstitials and the time of the last one, which AdManager
 * reads and writes. Subclasses call showBanner to fill up to two containers, and showAd or
 * showInterstitialAd to run the interstitial path. They override onAdClosed or clearSelectedItem
 * to receive the follow-up. Back presses go through handleBackPressed so subclasses can change
 * them.
 */
package tai.mobile.butlergadget.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.List;

import tai.mobile.butlergadget.base.BaseActivity;

/**
 * 带广告的页面：横幅广告、插屏广告，以及返回键的处理。
 */
public abstract class BaseAdActivity extends BaseActivity {
    public static long lastSplashTime = 0L;
    public static long lastInterstitialTime = 0L;
    public static boolean adEnabled = true;
    // 两次插屏之间的最短间隔
    public static long adDelayMs = 60 * 1000L;

    protected void showBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        loadBannerAd(bannerView, bannerView2);
    }

    /**
     * 第一条横幅放进 bannerView，第二条放进 bannerView2；没有广告时两者都隐藏。
     */
    protected void loadBannerAd(final ViewGroup bannerView, final ViewGroup bannerView2) {
        // When ads are off, nothing is requested and the containers keep their current visibility.
        if (!adEnabled || AdConfig.closeAd) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(ScreenSizeUtils.getScreenWidthDp(this), 60).build();
        AdSdkManager.getInstance().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                bannerView.setVisibility(View.GONE);
                if (bannerView2 != null) {
                    bannerView2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTAdNative.TTNativeExpressAd> ads) {
                ViewGroup[] containers = {bannerView, bannerView2};
                // The loop stops after two ads, at the end of the list, or at the first null
                // container. A single ad fills only bannerView and leaves bannerView2 as it was.
                for (int i = 0; i < ads.size() && i < 2 && containers[i] != null; i++) {
                    // Old views are removed first, so repeated loads do not stack banners in one
                    // container.
                    containers[i].removeAllViews();
                    containers[i].addView(ads.get(i).getExpressAdView());
                    ads.get(i).render();
                }
            }
        });
    }

    /**
     * 到期时先展示插屏，关闭后（或没有广告时立即）回调 onAdClosed。
     */
    protected void showAd() {
        AdManager.getInstance().setActivity(this);
        AdManager.getInstance().show(false, this::onAdClosed);
    }

    protected void onAdClosed() {
    }

    /**
     * 同 showAd，回调 clearSelectedItem。
     */
    protected void showInterstitialAd() {
        AdManager.getInstance().setActivity(this);
        AdManager.getInstance().show(false, this::clearSelectedItem);
    }

    protected void clearSelectedItem() {
    }

    protected void handleBackPressed() {
        // The inherited back behaviour is called here rather than in onBackPressed, so an override
        // of handleBackPressed can skip or delay it.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }
}
