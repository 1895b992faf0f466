/*
 * Binds each string from Util.getlist() to one item_img row and loads it with Glide as an image
 * URL into the iv view.
 */
package tai.mobile.butlergadget.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.util.Util;

public class ImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_img, Util.getlist());
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        // If loading fails, the ic_qs image is shown instead.
        com.bumptech.glide.Glide.with(this.getContext()).load(url).error(R.mipmap.ic_qs).into((ImageView) holder.getView(R.id.iv));
    }
}
