/*
 * Holds base URLs and endpoint paths. Each base URL reads a JVM system property first and falls
 * back to a built-in default when that property is unset.
 */
package tai.mobile.butlergadget.entity;

public class ApiConfig {
    public static String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    public static String weatherBaseUrl = System.getProperty("weather.baseUrl", "https://weatherapi.market.xiaomi.com");

    public static final String queryConfigByKey = "api/queryConfigByKey";

    public static final String getPolicyInfo = "api/getPolicyInfo";
}
