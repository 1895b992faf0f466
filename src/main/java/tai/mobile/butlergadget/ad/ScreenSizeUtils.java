/*
 * Reads the screen size from the context's display metrics, either in pixels or converted to dp by
 * dividing by density.
 */
package tai.mobile.butlergadget.ad;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenSizeUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: 1080 px wide at density 2.75 gives about 392.7 dp.
        return dm.widthPixels / dm.density;
    }

    public static float getScreenHeightDp(Context context, int height) {
        // Converts the pixel height passed in, not the screen height, to dp.
        return height / context.getResources().getDisplayMetrics().density;
    }
}
