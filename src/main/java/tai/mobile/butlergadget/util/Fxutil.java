/*
 * Turns a wind direction in degrees into one of eight Chinese direction labels. The four main
 * directions each cover 60 degrees, ends included, and the four diagonals fill the 30-degree gaps
 * between them, ends excluded.
 */
package tai.mobile.butlergadget.util;

public final class Fxutil {

    /**
     * 传入风向度数，转换成风向
     *
     * @param windDu 风向度数
     * @return 风向
     */
    final public String getfx(double windDu){
        // Any value of 330 or more, or 30 or less, is north, so 400 and -10 both give 北风, while 45
        // gives 东北风.
        if (330 <= windDu || windDu <= 30) {
            return "北风";
        } else if (windDu > 30 && windDu < 60) {
            return "东北风";
        } else if (60 <= windDu && windDu <= 120) {
            return "东风";
        } else if (windDu > 120 && windDu < 150) {
            return "东南风";
        } else if (150 <= windDu && windDu <= 210) {
            return "南风";
        } else if (windDu > 210 && windDu < 240) {
            return "西南风";
        } else if (240 <= windDu && windDu <= 300) {
            return "西风";
        } else {
            return "西北风";
        }
    }
}
