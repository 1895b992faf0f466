/*
 * Robolectric tests for the calendar screen and the history-of-the-day detail screen. HTTP calls
 * go through RxHttp with a MockWebServer as proxy, so each queued response answers the next
 * request in order and takeRequest returns what the app sent. One test opens the calendar from the
 * main screen, changes the selected date, and checks the history list and its detail screen. The
 * other returns 500 for both calls and expects the error dialog on each screen.
 */
package tai.mobile.butlergadget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rxhttp.wrapper.param.RxHttp;
import tai.mobile.butlergadget.activty.CalenderActivity;
import tai.mobile.butlergadget.activty.HistoryDetailActivity;
import tai.mobile.butlergadget.adapter.KnowledgeAdapter;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Using the server as a proxy keeps the app's real host in the request line while
        // answering locally. This lets the tests assert on host, path and query.
        RxHttp.init(new OkHttpClient.Builder().proxy(server.toProxyAddress()).build());
        TestUtil.resetAds();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waits until the latest dialog exists and contains 获取数据失败, the tip shown when a request
     * fails.
     */
    private static void awaitTip() {
        TestUtil.await(() -> ShadowDialog.getLatestDialog() != null
                && TestUtil.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "获取数据失败") != null);
    }

    @Test
    public void moreTabOpensCalendarWithHistoryAndDetail() throws Exception {
        // The first queued body answers the history list request with two items; the second has id
        // 7.
        server.enqueue(new MockResponse().setBody("{\"error_code\":\"0\",\"result\":[{\"_id\":\"1\",\"title\":\"t\",\"year\":\"1900\",\"des\":\"d\",\"pic\":\"\"},"
                + "{\"_id\":\"7\",\"title\":\"u\",\"year\":\"1950\",\"des\":\"e\",\"pic\":\"\"}]}"));
        // The second body answers the detail request for id 7.
        server.enqueue(new MockResponse().setBody("{\"error_code\":\"0\",\"result\":[{\"_id\":\"7\",\"title\":\"T7\",\"content\":\"C7\",\"pic\":\"\"}]}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.clickOnMoreTab(main, R.id.qib4);
        CalenderActivity cal = TestUtil.next(main, CalenderActivity.class);
        assertEquals("日历", ((QMUITopBarLayout) cal.findViewById(R.id.topbar)).getTitleView().getText().toString());
        TextView label = cal.findViewById(R.id.tv_data);
        assertEquals(LocalDate.now().toString("yyyy-MM-dd(EEEE)"), label.getText().toString());

        // Picks day 1 of this month, or day 2 when today is the 1st, so the clicked date always
        // differs from today.
        LocalDate other = LocalDate.now().withDayOfMonth(LocalDate.now().getDayOfMonth() == 1 ? 2 : 1);
        TestUtil.findText(cal.findViewById(R.id.miui10Calendar), "" + other.getDayOfMonth()).performClick();
        assertEquals(other.toString("yyyy-MM-dd(EEEE)"), label.getText().toString());

        RecyclerView list = cal.findViewById(R.id.list);
        KnowledgeAdapter adapter = (KnowledgeAdapter) list.getAdapter();
        // Waits for the asynchronous list load before taking the request, so the list call is
        // known to have been sent.
        TestUtil.await(() -> adapter.getItemCount() == 2);
        Calendar c = Calendar.getInstance();
        String path = server.takeRequest().getRequestLine();
        assertTrue(path, path.startsWith("GET http://api.juheapi.com/japi/toh?key="));
        // Even after another day is clicked, the list request carries today's month and day. The
        // trailing space anchors the day value at the end of the query, before the protocol in the
        // request line.
        assertTrue(path, path.contains("&month=" + (c.get(Calendar.MONTH) + 1) + "&day=" + c.get(Calendar.DAY_OF_MONTH) + " "));
        // An explicit measure and layout give the list a size, so position 1 has a bound view
        // holder to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 2000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1950", ((TextView) row.findViewById(R.id.year)).getText().toString());
        assertEquals("e", ((TextView) row.findViewById(R.id.desc)).getText().toString());
        // The month field shows today's lunar month string, computed with the same calendar
        // library the screen uses.
        assertEquals(com.necer.utils.CalendarUtil.getCalendarDate(LocalDate.now()).lunar.lunarMonthStr,
                ((TextView) row.findViewById(R.id.month)).getText().toString());

        // Calls the listener directly with position 1, the id 7 item, then idles the main looper
        // so the activity start is processed.
        adapter.getOnItemClickListener().onItemClick(adapter, row, 1);
        shadowOf(Looper.getMainLooper()).idle();
        HistoryDetailActivity detail = TestUtil.next(cal, HistoryDetailActivity.class);
        assertEquals("7", detail.getIntent().getStringExtra("id"));
        TextView title = detail.findViewById(R.id.title);
        TestUtil.await(() -> "T7".contentEquals(title.getText()));
        // The second takeRequest returns the detail call, which must carry id 7.
        assertTrue(server.takeRequest().getRequestLine().matches("GET http://api\\.juheapi\\.com/japi/tohdet\\?key=.*&id=7 .*"));
        assertEquals("C7", ((TextView) detail.findViewById(R.id.desc)).getText().toString());
        // A drawable is expected even though pic is an empty string in the response.
        assertNotNull(((ImageView) detail.findViewById(R.id.iv)).getDrawable());
    }

    @Test
    public void failingApisShowTip() {
        // Two 500 responses are queued: the first fails the calendar's list request and the second
        // fails the detail request.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        CalenderActivity cal = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        awaitTip();
        assertEquals(0, ((RecyclerView) cal.findViewById(R.id.list)).getAdapter().getItemCount());
        // Clears the recorded dialog, so the second awaitTip waits for a new one from the detail
        // screen.
        ShadowDialog.reset();
        // Started directly with an id extra, the same extra the calendar sends on click.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryDetailActivity.class).putExtra("id", "3");
        Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup();
        awaitTip();
    }
}
