/*
 * Immutable hourly forecast row built by Util. icnum holds a drawable resource id chosen from the
 * weather code, time holds an "HH:00" label and wd holds the temperature.
 */
package tai.mobile.butlergadget.entity;

/**
 * 逐小时预报的一项：天气图标资源、时间和温度。
 */
public class JwxsModel {
    private final int icnum;
    private final String time;
    private final int wd;

    public JwxsModel(int icnum, String time, int wd) {
        this.icnum = icnum;
        this.time = time;
        this.wd = wd;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getTime() {
        return time;
    }

    public int getWd() {
        return wd;
    }
}
