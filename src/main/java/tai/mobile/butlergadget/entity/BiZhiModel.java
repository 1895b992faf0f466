/*
 * Data holder with four string fields: source, small and head URLs and a tags string. Each field
 * has a getter and setter with no checks or conversion.
 */
package tai.mobile.butlergadget.entity;

public class BiZhiModel {

    private String sourceUrl;
    private String smallUrl;
    private String headUrl;
    /**
     * Tags are a single string here, not a list.
     */
    private String tags;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
