/*
 * Serializable article record with public fields. The three-argument constructor leaves des null,
 * and the four-argument one sets it as well.
 */
package tai.mobile.butlergadget.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title, img1, url,des;

    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * des is the second argument here, before img1.
     */
    public ArticleModel(String title,String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
