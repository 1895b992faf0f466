/*
 * Reports storage and memory as text for display. A private helper opens StatFs on the data
 * directory for type 0, or on external storage for any other type. Three methods format that
 * volume's total size, used size and used percentage. getRAMInfos reads ActivityManager memory
 * info into a labelled text block.
 */
package tai.mobile.butlergadget.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * 存储和运行内存。type 0 为内部存储，其余为外部存储。
 */
public class SDCardUtils {

    private static StatFs statFs(int type) {
        File dir = type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        return new StatFs(dir.getPath());
    }

    // 总容量
    public static String getStorageInfo1(Context context, int type) {
        return Formatter.formatFileSize(context, statFs(type).getTotalBytes());
    }

    // 已用容量
    public static String getStorageInfo2(Context context, int type) {
        StatFs fs = statFs(type);
        // Used space is total minus available bytes, and the platform Formatter turns it into a
        // string with a unit.
        return Formatter.formatFileSize(context, fs.getTotalBytes() - fs.getAvailableBytes());
    }

    // 已用百分比
    public static int getStorageInfo3(Context context, int type) {
        StatFs fs = statFs(type);
        long total = fs.getTotalBytes();
        // Multiplying before dividing keeps the integer percentage from truncating to 0. Example:
        // 64 GB total with 16 GB available gives 48*100/64 = 75. A total of 0 returns 0 instead of
        // dividing by zero.
        return total == 0 ? 0 : (int) ((total - fs.getAvailableBytes()) * 100 / total);
    }

    public static String getRAMInfos(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, so it must run before any field is read.
        am.getMemoryInfo(info);
        return "总内存：" + Formatter.formatFileSize(context, info.totalMem)
                + "\n可用内存：" + Formatter.formatFileSize(context, info.availMem)
                + "\n已用内存：" + Formatter.formatFileSize(context, info.totalMem - info.availMem)
                + "\n内存不足：" + (info.lowMemory ? "是" : "否");
    }
}
