/*
 * Fills one knowledge_item row per DSAHistoryModel. The year, description and picture come from
 * the item, while the month, day and weekday line all come from the current date at bind time.
 * Every row bound on the same day therefore shows the same date parts.
 */
package tai.mobile.butlergadget.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yaiq.bamensq.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

import tai.mobile.butlergadget.entity.DSAHistoryModel;

public class KnowledgeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DSAHistoryModel, BaseViewHolder> {

    public KnowledgeAdapter(List<DSAHistoryModel> list) {
        super(R.layout.knowledge_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DSAHistoryModel dsaHistoryModel) {
        // The pattern gives the full English weekday, a comma, the short month name and a
        // two-digit day with no space before it, as in "Monday,Jan05".
        SimpleDateFormat simpleDate = new SimpleDateFormat("EEEE,MMMdd", Locale.ENGLISH);
        LocalDate today = new LocalDate();
        String datestr = simpleDate.format(System.currentTimeMillis());
        // The month text is the lunar month string that CalendarUtil works out for today, not a
        // value from the item.
        com.necer.entity.Lunar lunarInfo = com.necer.utils.CalendarUtil.getCalendarDate(today).lunar;
        holder.setText(R.id.year, dsaHistoryModel.getYear());
        holder.setText(R.id.month, lunarInfo.lunarMonthStr);
        holder.setText(R.id.day, today.toString("dd"));
        holder.setText(R.id.date, datestr);
        holder.setText(R.id.desc, dsaHistoryModel.getDes());
        // ic_qs is shown as the placeholder while the picture loads.
        RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(holder.itemView).load(dsaHistoryModel.getPic()).placeholder(R.mipmap.ic_qs);
        requestBuilder.into((ImageView) holder.findView(R.id.iv));
    }
}
