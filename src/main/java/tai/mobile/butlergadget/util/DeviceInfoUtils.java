/*
 * Builds multi-line device reports with Chinese labels. One report comes from Build fields and
 * display metrics; the other comes from the primary CPU ABI, the processor count and the raw text
 * of the kernel's cpuinfo file.
 */
package tai.mobile.butlergadget.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfoUtils {

    public static String getDeviceAllInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The screen line reads, for example, 1080x2340（440dpi）: pixel width, pixel height, then
        // density.
        return "型号：" + Build.MODEL
                + "\n品牌：" + Build.BRAND
                + "\n制造商：" + Build.MANUFACTURER
                + "\n设备：" + Build.DEVICE
                + "\n主板：" + Build.BOARD
                + "\n硬件：" + Build.HARDWARE
                + "\nAndroid版本：" + Build.VERSION.RELEASE
                + "\nAPI级别：" + Build.VERSION.SDK_INT
                + "\n版本号：" + Build.DISPLAY
                + "\n屏幕：" + dm.widthPixels + "x" + dm.heightPixels + "（" + dm.densityDpi + "dpi）";
    }

    /**
     * CPU 信息：架构、核心数，以及 /proc/cpuinfo 的内容。
     */
    public static String getCpuInfo() {
        StringBuilder sb = new StringBuilder();
        // Uses the first supported ABI, which is the preferred one, or an empty string when the
        // list is empty.
        sb.append("架构：").append(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "")
                .append("\n核心数：").append(Runtime.getRuntime().availableProcessors()).append("\n");
        // try-with-resources closes the reader. If reading fails, the stack trace is printed and
        // the text built so far is still returned, including the architecture, the core count and
        // any lines already read.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append("\n").append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
