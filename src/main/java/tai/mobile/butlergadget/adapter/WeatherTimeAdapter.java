/*
 * Binds each JwxsModel to an item_qttime row. Its icon number is used directly as a drawable
 * resource id, and the time and temperature go into text views.
 */
package tai.mobile.butlergadget.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yaiq.bamensq.R;

import java.util.List;

import tai.mobile.butlergadget.entity.JwxsModel;

public class WeatherTimeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<JwxsModel, BaseViewHolder> {


    public WeatherTimeAdapter(List<JwxsModel> list) {
        super(R.layout.item_qttime, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JwxsModel item) {
        helper.setImageResource(R.id.iv_tq, item.getIcnum());
        helper.setText(R.id.tv_timeweek, item.getTime());
        // The value is printed as given, followed by °C; a value of 23 shows as "23°C".
        helper.setText(R.id.tv_wd, item.getWd() + "°C");
    }
}
