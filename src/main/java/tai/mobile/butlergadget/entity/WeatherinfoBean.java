/*
 * LitePal table row that maps a weather code to its text. LitePalSupport supplies the database
 * operations.
 */
package tai.mobile.butlergadget.entity;

import org.litepal.crud.LitePalSupport;

/**
 * maomi.db 中天气现象代码（code）和对应的文字（wea）。
 */
public class WeatherinfoBean extends LitePalSupport {
    private String code;
    private String wea;

    public String getCode() {
        return code;
    }

    public String getWea() {
        return wea;
    }
}
