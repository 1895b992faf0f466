/*
 * Turns the parsed weather response into list rows and supplies small helpers. The hourly
 * gettemmodellis walks the temperature list and pairs each value with the weather code at the same
 * index. It maps that code to an icon through weatherIcon and labels the row with consecutive
 * clock hours starting from now. The daily overload drops today and keeps each later day's high
 * and low. getJson reads an asset file as UTF-8 text.
 */
package tai.mobile.butlergadget.util;

import com.yaiq.bamensq.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import tai.mobile.butlergadget.App;
import tai.mobile.butlergadget.entity.JwtModel;
import tai.mobile.butlergadget.entity.JwxsModel;
import tai.mobile.butlergadget.entity.XmWeatherModel;

public class Util {

    /**
     * 没有选城市时，以省级名称作城市名（直辖市、特别行政区即为城市本身）。
     */
    public static String getcity(String province) {
        return province;
    }

    /**
     * 逐小时预报：从当前整点起，每小时的天气图标、时间和温度。
     */
    public static List<JwxsModel> gettemmodellis(XmWeatherModel.ForecastHourlyModel.TemperatureModel temperature,
                                                 XmWeatherModel.ForecastHourlyModel.WeatherModel weather) {
        List<JwxsModel> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < temperature.getValue().size(); i++) {
            // When the weather list is shorter, 99 is used. It falls in no icon range, so it gives
            // the cloud icon.
            int code = i < weather.getValue().size() ? weather.getValue().get(i) : 99;
            // Example: called at 14:35, the rows are labelled 14:00, 15:00, 16:00 and so on.
            // Adding an hour past 23:00 rolls the Calendar to the next day, so the label wraps to
            // 00:00.
            String time = String.format(Locale.CHINA, "%02d:00", calendar.get(Calendar.HOUR_OF_DAY));
            list.add(new JwxsModel(weatherIcon(code), time, temperature.getValue().get(i)));
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        return list;
    }

    /**
     * 逐日预报中今天以后的每一天：最高温和最低温。
     */
    public static List<JwtModel> gettemmodellis(XmWeatherModel.ForecastDailyModel forecastDaily) {
        List<JwtModel> list = new ArrayList<>();
        List<XmWeatherModel.ForecastDailyModel.FromTo> days = forecastDaily.getTemperature().getValue();
        // Starts at 1 so today's entry is skipped. A list with one day or none gives an empty
        // result.
        for (int i = 1; i < days.size(); i++) {
            list.add(new JwtModel(days.get(i).getFrom(), days.get(i).getTo()));
        }
        return list;
    }

    // 天气现象代码对应的图标
    private static int weatherIcon(int code) {
        if (code == 0) {
            return R.mipmap.tq_qing;
        } else if (code == 6 || (code >= 13 && code <= 17) || (code >= 26 && code <= 28)) {
            return R.mipmap.tq_xue;
        } else if ((code >= 3 && code <= 12) || code == 19 || (code >= 21 && code <= 25)) {
            return R.mipmap.tq_yu;
        }
        return R.mipmap.tq_yun;
    }

    /**
     * 读取 assets 里的文本文件。
     */
    public static String getJson(String fileName) {
        try (InputStream is = App.getInstance().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // The > 0 test stops at end of stream, where read returns -1.
            while ((count = is.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure, "[]" is returned, so the result still parses as an empty JSON
            // array.
            return "[]";
        }
    }

    /**
     * 图片列表的初始数据（空，由页面加载后填入）。
     */
    public static List<String> getlist() {
        return new ArrayList<>();
    }
}
