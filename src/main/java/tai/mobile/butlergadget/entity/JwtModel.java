/*
 * Immutable pair of a day's high and low temperature strings, built from the daily forecast in
 * Util.
 */
package tai.mobile.butlergadget.entity;

/**
 * 一天的最高温（zgwd）和最低温（zdwd）。
 */
public class JwtModel {
    private final String zgwd;
    private final String zdwd;

    public JwtModel(String zgwd, String zdwd) {
        this.zgwd = zgwd;
        this.zdwd = zdwd;
    }

    public String getZgwd() {
        return zgwd;
    }

    public String getZdwd() {
        return zdwd;
    }
}
