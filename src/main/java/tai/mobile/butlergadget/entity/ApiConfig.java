package tai.mobile.butlergadget.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";

    /**
     * These paths have no leading slash and baseUrl ends with one, so concatenation yields a
     * single separator.
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";

    public static final String getPolicyInfo = "api/getPolicyInfo";
}
