package tai.mobile.butlergadget.entity;

import com.yaiq.bamensq.R;

import i.n;
import i.s.z;

import java.util.HashMap;

import tai.mobile.butlergadget.App;

/**
 * 渠道 值配置
 */
final public class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    //known tag
    private final static HashMap<String, Integer> values = z.e(
            n.a("huawei", 8)
            , n.a("vivo", 9)
            , n.a("xiaomi", 11)
            , n.a("oppo", 12)
            , n.a("tecent", 13)
            , n.a("wandoujia", 14)
            , n.a("three", 15)
            , n.a("baidu", 16)
            , n.a("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * This looks up the app's channel string. Any value not listed, including a differently
     * spelled name, gives null, so unboxing the result needs a check.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
