/*
 * Response holder with a status code and a nested object that carries a page URL. It has no
 * setters, so a deserializer fills the fields directly.
 */
package tai.mobile.butlergadget.entity;

public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
