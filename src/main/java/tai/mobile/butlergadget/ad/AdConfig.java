/*
 * Process-wide ad settings kept in static fields. It holds flags read by the ad classes, plus a
 * strategy key and per-channel ad slot ids that are written through the setters. getCodeId picks
 * one of the stored ids by the app's channel string resource. Until the matching setter has run,
 * that id is null.
 */
package tai.mobile.butlergadget.ad;

import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.App;

/**
 * 广告配置：启动页从配置接口取得后写入，整个进程共用。
 */
public class AdConfig {
    public static final String umengAppKey = "YOUR_UMENG_APP_KEY";

    // 关闭广告（配置关闭、没有广告位ID或初始化失败时）
    public static boolean closeAd = false;

    // 为 2 时主页也展示插屏
    public static int adMode = 0;

    // 应用配置（key 为包名）给出的策略名和各渠道的广告位ID
    private static String appName, huawei, vivo, xiaomi, oppo, three;

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }

    /**
     * 广告策略配置的 key，由应用配置的 appName 给出。
     */
    public static String getConfigKey() {
        return appName;
    }

    /**
     * 本渠道（R.string.channel）的广告位ID，其余渠道用 three。
     */
    public static String getCodeId() {
        // The switch compares the channel string exactly. Example: "vivo" returns the vivo id,
        // while an unlisted value such as "other", or a different case such as "Vivo", falls to
        // three.
        switch (App.getInstance().getString(R.string.channel)) {
            case "huawei":
                return huawei;
            case "vivo":
                return vivo;
            case "xiaomi":
                return xiaomi;
            case "oppo":
                return oppo;
            default:
                return three;
        }
    }
}
