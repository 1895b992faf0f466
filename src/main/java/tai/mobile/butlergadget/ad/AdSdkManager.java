/*
 * Wraps the ad SDK. It provides a static init that gives the SDK the app name, a factory that
 * creates ad loaders for a context (used by the banner and interstitial code), and a
 * personalized-ads switch stored in the "ad_sdk" preferences.
 */
package tai.mobile.butlergadget.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.App;
import tai.mobile.butlergadget.util.SpUtils;

/**
 * 广告SDK的初始化和个性化推荐开关（开关存在 SharedPreferences，重启后保留）。
 */
public class AdSdkManager {
    private static final AdSdkManager instance = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return instance;
    }

    public static void init(TTAdSdk.InitCallback callback) {
        App app = App.getInstance();
        TTAdSdk.init(app, new TTAdConfig.Builder().appName(app.getString(R.string.app_name)).build(), callback);
    }

    public TTAdNative createAdNative(Context context) {
        // The SDK must have been set up through init before loaders are created here.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    private static SpUtils prefs() {
        return new SpUtils(App.getInstance(), "ad_sdk");
    }

    public static boolean isPersonalizedEnabled() {
        // Returns true when nothing has been stored yet, so personalization starts enabled.
        return prefs().getValue("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        prefs().putValue("personalized", enabled);
    }
}
