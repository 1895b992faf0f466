/*
 * Reads the system brightness setting and the device's maximum brightness, and applies a
 * brightness to one activity window as a fraction of that maximum.
 */
package tai.mobile.butlergadget.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtil {

    /**
     * 设置当前窗口的亮度（0 到最大亮度）。
     */
    public static void SetSystemLight(int brightness, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Example: brightness 128 with a maximum of 255 gives about 0.502. This window attribute
        // changes only this activity, not the system setting.
        lp.screenBrightness = brightness / (float) getMaxBrightness(activity);
        activity.getWindow().setAttributes(lp);
    }

    public static int getBrightness(Context context) {
        // Returns 125 when the setting is not found.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    public static int getMaxBrightness(Context context) {
        Resources system = Resources.getSystem();
        // Looks up the platform's maximum-brightness resource by name. When it is absent the id is
        // 0 and 255 is used.
        int id = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
        return id != 0 ? system.getInteger(id) : 255;
    }
}
