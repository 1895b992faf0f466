package tai.mobile.butlergadget.adapter;

import android.widget.ImageView;

import com.bumptech.glide.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yaiq.bamensq.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import k.a.a.l_2;

import tai.mobile.butlergadget.entity.DSAHistoryModel;

public class KnowledgeAdapter extends g.a.a.a.a.a<DSAHistoryModel, BaseViewHolder> {

    public KnowledgeAdapter(List<DSAHistoryModel> list) {
        super(R.layout.knowledge_item, list);
    }

    @Override
    protected void h(BaseViewHolder holder, DSAHistoryModel dsaHistoryModel) {
        // Locale.ENGLISH keeps day and month names in English on any device, so a Monday in March
        // renders as "Monday,Mar05".
        SimpleDateFormat simpleDate = new SimpleDateFormat("EEEE,MMMdd", Locale.ENGLISH);
        l_2 today = new l_2();
        String datestr = simpleDate.format(System.currentTimeMillis());
        g.e.k.b lunarInfo = g.e.p.c.a(today).b;
        // Only year, desc and pic come from the item. The other texts are worked out from the
        // current moment, so every row shows the same values for them.
        holder.setText(R.id.year, dsaHistoryModel.getYear());
        holder.setText(R.id.month, lunarInfo.g);
        holder.setText(R.id.day, today.z("dd"));
        holder.setText(R.id.date, datestr);
        holder.setText(R.id.desc, dsaHistoryModel.getDes());
        i_2 requestBuilder = com.bumptech.glide.b.v(holder.itemView).s(dsaHistoryModel.getPic()).R(R.mipmap.ic_qs);
        requestBuilder.q0((ImageView) holder.findView(R.id.iv));
    }
}
