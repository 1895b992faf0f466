/*
 * Shows one history entry in detail. start puts the entry id into the intent under "id", and
 * initViews sets up the top bar and calls loadDetail. loadDetail requests that id and binds the
 * request to this activity's lifecycle through RxLife. On success the first result fills the
 * title, the description and an image loaded with Glide; any failure shows a fixed warning.
 */
package tai.mobile.butlergadget.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.yaiq.bamensq.R;

import rxhttp.wrapper.param.RxHttp;

import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.entity.DListRsp;
import tai.mobile.butlergadget.entity.DSAHistoryModel;

public class HistoryDetailActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.desc)
    TextView desc;

    private void onBackClick(View view) {
        finish();
    }

    private void onDetailLoaded(DListRsp response) {
        // Reads only index 0 of the result list, cast to DSAHistoryModel; get(0) throws if the
        // list is empty.
        DSAHistoryModel item = (DSAHistoryModel) response.getResult().get(0);
        title.setText(item.getTitle());
        desc.setText(item.getContent());
        // The placeholder image shows until Glide has loaded the picture from the entry's pic URL.
        Glide.with(context).load(item.getPic()).placeholder(R.mipmap.his_item_iv).into(iv);
    }

    private void onLoadError(Throwable throwable) {
        showWarningDialog(topBar, "获取数据失败");
    }

    /**
     * The id sent as a query parameter is the extra stored by start under the key "id".
     */
    private void loadDetail() {
        ((ObservableLife) RxHttp.get("http://api.juheapi.com/japi/tohdet?key=YOUR_JUHE_API_KEY&v=1.0")
                .add("id", getIntent().getStringExtra("id"))
                .asClass(DListRsp.class)
                .to(RxLife.to(this)))
                .subscribe((io.reactivex.rxjava3.functions.Consumer<DListRsp>) response -> onDetailLoaded(response), (io.reactivex.rxjava3.functions.Consumer<Throwable>) throwable -> onLoadError(throwable));
    }

    /**
     * Stores id under "id", the key that loadDetail reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_detail;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("详情");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        loadDetail();
    }
}
