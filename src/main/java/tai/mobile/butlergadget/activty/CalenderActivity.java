/*
 * Shows a calendar that marks a fixed set of dates and labels the chosen day, above a horizontal
 * list of history entries for today's month and day. initViews sets up the top bar and the
 * calendar listener, attaches the adapter, then starts the request; the response replaces the
 * adapter's data, and any failure shows a warning. Tapping an entry stores it in selectedItem and
 * shows an interstitial ad. When the base class calls clearSelectedItem, the detail screen opens
 * for the stored entry and the field is reset.
 */
package tai.mobile.butlergadget.activty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.yaiq.bamensq.R;

import com.necer.entity.Lunar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

import rxhttp.wrapper.param.RxHttp;

import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.adapter.KnowledgeAdapter;
import tai.mobile.butlergadget.entity.DListRsp;
import tai.mobile.butlergadget.entity.DSAHistoryModel;

public class CalenderActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;

    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.list)
    RecyclerView list;

    private KnowledgeAdapter adapter;
    /**
     * Holds the tapped entry from the click until clearSelectedItem consumes it; null means
     * nothing is waiting to be opened.
     */
    private DSAHistoryModel selectedItem;

    /**
     * The row must be saved before the ad is shown, because the detail screen is opened later from
     * clearSelectedItem and not here.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
        selectedItem = adapter.getItem(position);
        showInterstitialAd();
    }

    /**
     * The adapter starts on this empty list; loaded data reaches it only through setList in
     * onHistoryLoaded.
     */
    private List<DSAHistoryModel> historyList = new ArrayList<>();

    /**
     * Hands the whole result list of the response to the adapter, replacing whatever it showed.
     */
    private void onHistoryLoaded(DListRsp rsp) {
        adapter.setList(rsp.getResult());
    }

    /**
     * Request errors and parse errors both end here and show the same fixed warning, anchored on
     * the list view.
     */
    private void onLoadError(Throwable throwable) {
        showWarningDialog(list, "获取数据失败");
    }

    /**
     * 加载每日历史记录
     */
    private void loadDailyHistory() {
        // Uses the device clock at load time, so the list follows today and does not change when
        // another day is picked on the calendar.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added: on 5 March the request sends month=3
        // and day=5.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Both values go out as query parameters; the body is parsed into DListRsp, and
        // RxLife.to(this) ties the subscription to this activity's lifecycle so neither callback
        // runs after it ends.
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        ((ObservableLife) RxHttp.get("http://api.juheapi.com/japi/toh?key=YOUR_JUHE_API_KEY&v=1.0")
                .add("month", month)
                .add("day", day)
                .asClass(DListRsp.class)
                .to(RxLife.to(this)))
                .subscribe((io.reactivex.rxjava3.functions.Consumer<DListRsp>) rsp -> onHistoryLoaded(rsp), (io.reactivex.rxjava3.functions.Consumer<Throwable>) throwable -> onLoadError(throwable));

    }


    /**
     * Opens the screen with no extras; nothing in this class reads the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CalenderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calender;
    }

    @Override
    protected void initViews() {

        // Dates in yyyy-MM-dd form that the painter marks with a point; the cast assumes the
        // calendar's painter is an InnerPainter.
        List<String> pointDates = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23");
        // Single-selection mode with a day checked by default, so the label below gets a date as
        // soon as the calendar reports its first change.
        miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        ((com.necer.painter.InnerPainter) miui10Calendar.getCalendarPainter()).setPointList(pointDates);
        topBar.setTitle("日历");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called on every date change. The label shows the date and weekday, for example
        // 2019-01-01 followed by the full weekday name in the device locale; the lunar day is only
        // written to the log.
        miui10Calendar.setOnCalendarChangedListener(new com.necer.listener.OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior renderType) {
                // A null date means no day is selected, and the label is then cleared.
                if (localDate != null) {
                    Lunar lunarCalendar = com.necer.utils.CalendarUtil.getCalendarDate(localDate).lunar;
                    tv_data.setText(localDate.toString("yyyy-MM-dd(EEEE)"));
                    Log.i("lunarDay", "lunarDay=" + lunarCalendar.lunarDay);
                } else {
                    tv_data.setText("");
                }
            }
        });

        adapter = new KnowledgeAdapter(historyList);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        // Horizontal and not reversed, so entries scroll sideways from the left.
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // Runs after the adapter is attached, so onHistoryLoaded always finds an adapter to fill.
        loadDailyHistory();
    }


    @Override
    protected void clearSelectedItem() {
        super.clearSelectedItem();

        // Opening the detail screen is posted to the main thread's queue, so it runs after this
        // callback and the base class's handling return. selectedItem is cleared in every case, so
        // a later call with no new tap opens nothing.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (null != selectedItem) {
                    HistoryDetailActivity.start(activity, selectedItem.get_id());
                }
                selectedItem = null;
            }
        });
    }
}
