// Stand-in for the ad SDK's ad loader (an ad service: not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.List;

public interface TTAdNative {
    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    interface TTNativeExpressAd {
        View getExpressAdView();

        void render();
    }

    interface TTFullScreenVideoAd {
        /**
         * Takes a plain Runnable here, where the SDK takes a listener interface with separate
         * show, click, close, skip and completion callbacks.
         */
        void setFullScreenVideoAdInteractionListener(Runnable onAdClose);

        void showFullScreenVideoAd(Activity activity);
    }
}
