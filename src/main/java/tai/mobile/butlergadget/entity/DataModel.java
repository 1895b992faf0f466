/*
 * LitePal record with a public title string and a public image string; its storage methods come
 * from LitePalSupport.
 */
package tai.mobile.butlergadget.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {

    public String title;
    public String image;

}
