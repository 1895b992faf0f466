package tai.mobile.butlergadget.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.util.Util;

public class ImageAdapter extends g.a.a.a.a.a<String, BaseViewHolder> {
    public ImageAdapter() {
        // Items come from Util.getlist() once, when the adapter is created.
        super(R.layout.item_img, Util.getlist());
    }

    @Override
    protected void h(BaseViewHolder holder, String url) {
        com.bumptech.glide.b.u(this.o()).s(url).g(R.mipmap.ic_qs).q0((ImageView) holder.getView(R.id.iv));
    }
}
