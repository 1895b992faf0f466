// Stand-in for ImagePreview (library not served): holds the options and starts ImagePreviewActivity.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private boolean enableClickClose;
    private boolean showIndicator;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    /**
     * No checks here: an unset context fails with a NullPointerException and an empty list still
     * opens the viewer, where the library throws IllegalArgumentException for both.
     */
    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class));
    }

    public int getIndex() {
        return index;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public boolean isEnableClickClose() {
        return enableClickClose;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }
}
