/*
 * Robolectric tests for WeatherActivity against a MockWebServer set as ApiConfig.weatherBaseUrl.
 * One test opens the screen from the main screen's More tab and checks how BODY is shown. It then
 * picks a city in the dialog, which must be saved to the weather_radar preferences and fetched
 * again. The other test checks that a saved city is fetched on start and that an HTTP error gives
 * a toast. TestUtil.resetAds turns ads on with no interstitial due, so each flow goes on at once.
 */
package tai.mobile.butlergadget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yaiq.bamensq.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mobile.butlergadget.activty.WeatherActivity;
import tai.mobile.butlergadget.entity.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Traced through the assertions: current temperature 20 with feelsLike 18 shows as 20° and as
     * 今天 20/18℃. Direction 45 with speed 10.5 and humidity 40 gives 东北风10.5|湿度40%. Codes 1 and 0
     * show as 多云 and 晴. The three hourly values make three day_5 items. The second daily entry
     * gives 明天 24/13 with no unit.
     */
    private static final String BODY = "{\"current\":{\"temperature\":{\"unit\":\"℃\",\"value\":\"20\"},\"feelsLike\":{\"unit\":\"℃\",\"value\":\"18\"},"
            + "\"weather\":\"1\",\"pressure\":{\"unit\":\"hPa\",\"value\":\"1012\"},\"humidity\":{\"unit\":\"%\",\"value\":\"40\"},"
            + "\"wind\":{\"direction\":{\"unit\":\"°\",\"value\":\"45\"},\"speed\":{\"unit\":\"km/h\",\"value\":\"10.5\"}}},"
            + "\"forecastHourly\":{\"temperature\":{\"unit\":\"℃\",\"value\":[20,19,18]},\"weather\":{\"value\":[1,1,0]}},"
            + "\"forecastDaily\":{\"temperature\":{\"unit\":\"℃\",\"value\":[{\"from\":\"22\",\"to\":\"12\"},{\"from\":\"24\",\"to\":\"13\"}]},"
            + "\"weather\":{\"value\":[{\"from\":\"1\",\"to\":\"1\"},{\"from\":\"0\",\"to\":\"1\"}]}}}";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ApiConfig.weatherBaseUrl = server.url("/").toString();
        TestUtil.resetAds();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(WeatherActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the request went to the all-weather path and returns its locationKey query
     * value, such as weathercn:101010100.
     */
    private static String location(RecordedRequest r) {
        assertTrue(r.getPath(), r.getPath().startsWith("/wtr-v3/weather/all?"));
        return r.getRequestUrl().queryParameter("locationKey");
    }

    /**
     * Clicks the entry by its adapter position. A null view is enough because the activity's item
     * listeners are called with it.
     */
    private static void pick(ViewGroup lists, int index, String name) {
        ListView lv = (ListView) lists.getChildAt(index);
        int pos = ((ArrayAdapter<String>) lv.getAdapter()).getPosition(name);
        lv.performItemClick(null, pos, pos);
    }

    @Test
    public void moreTabOpensWeatherAndPickedCityRefetches() throws Exception {
        // Two responses: one for the first fetch and one for the refetch after a city is picked.
        server.enqueue(new MockResponse().setBody(BODY));
        server.enqueue(new MockResponse().setBody(BODY));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.clickOnMoreTab(main, R.id.qib5);
        WeatherActivity w = TestUtil.next(main, WeatherActivity.class);
        assertEquals("北京", text(w, R.id.tv_title));
        // The fetch runs in the background, so the main looper is pumped until the temperature is
        // shown.
        TestUtil.await(() -> "20°".equals(text(w, R.id.tv_wd)));
        assertEquals("weathercn:101010100", location(server.takeRequest()));
        assertEquals("多云", text(w, R.id.tv_tq));
        assertEquals("东北风10.5|湿度40%", text(w, R.id.tv_sd));
        assertEquals(3, ((RecyclerView) w.findViewById(R.id.day_5)).getAdapter().getItemCount());
        assertEquals("今天\n20/18℃", text(w, R.id.nowwd));
        assertEquals("明天\n24/13", text(w, R.id.nextday));
        assertEquals("多云", text(w, R.id.nowtq));
        assertEquals("晴", text(w, R.id.nexttq));

        w.findViewById(R.id.tv_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Depends on the dialog layout: content child 0, then its child 1, holds the lists, with
        // the province list at index 0 and the city list at index 1.
        ViewGroup lists = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        pick(lists, 0, "广东省");
        pick(lists, 1, "广州市");
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE);
        assertEquals("广东省", sp.getString("weather_province", null));
        assertEquals("广州市", sp.getString("weather_city", null));
        // Picking a city saves its code as well as the province and city names, and that code is
        // the one sent in the next request.
        assertEquals("101280101", sp.getString("weather_city_num", null));
        assertEquals("广州市", text(w, R.id.tv_title));
        // The refetch is asynchronous, so the test waits for the second request before taking it.
        TestUtil.await(() -> server.getRequestCount() >= 2);
        assertEquals("weathercn:101280101", location(server.takeRequest()));
    }

    @Test
    public void savedCityIsFetchedAndFailureToasts() throws Exception {
        // commit writes synchronously, so the activity reads the city when it is created. No
        // province is stored, and the title shows the city anyway.
        RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE).edit()
                .putString("weather_city", "深圳市").putString("weather_city_num", "101280601").commit();
        // A 500 response must end in the 天气查询错误！ toast, and the saved city code must still have
        // been requested.
        server.enqueue(new MockResponse().setResponseCode(500));
        WeatherActivity w = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertEquals("深圳市", text(w, R.id.tv_title));
        TestUtil.await(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("weathercn:101280601", location(server.takeRequest()));
    }
}
