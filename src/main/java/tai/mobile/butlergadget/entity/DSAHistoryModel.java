/*
 * Read-only holder for one history-of-the-day entry, with private fields matching the JSON keys
 * _id, title, year, des, content and pic. There are no setters, so a deserializer fills the fields
 * directly.
 */
package tai.mobile.butlergadget.entity;

/**
 * 历史上的今天：列表项和详情（详情才有 content）。
 */
public class DSAHistoryModel {
    private String _id;
    private String title;
    private String year;
    private String des;
    private String content;
    private String pic;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getDes() {
        return des;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
