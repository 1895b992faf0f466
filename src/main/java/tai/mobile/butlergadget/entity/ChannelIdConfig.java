/*
 * Maps the app's channel string resource to a fixed integer id through a static lookup table.
 */
package tai.mobile.butlergadget.entity;

import com.yaiq.bamensq.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import tai.mobile.butlergadget.App;

/**
 * 渠道 值配置
 */
final public class ChannelIdConfig {
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    //known tag
    private final static HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8)
            , TuplesKt.to("vivo", 9)
            , TuplesKt.to("xiaomi", 11)
            , TuplesKt.to("oppo", 12)
            , TuplesKt.to("tecent", 13)
            , TuplesKt.to("wandoujia", 14)
            , TuplesKt.to("three", 15)
            , TuplesKt.to("baidu", 16)
            , TuplesKt.to("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Reads R.string.channel from the App instance on each call and looks it up. A string missing
     * from the table yields null, so a caller that unboxes the result must handle that case.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
