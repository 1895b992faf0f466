/*
 * Calls the app's utilities directly under Robolectric, with no screen driving them:
 * wind-direction text, the channel id, the bundled city and weather databases, SpUtils, Anko
 * intent building, RxHttp with cookies, and MyPermissionsUtils. The database tests check that
 * bundled files are copied into the app's database directory on first use and not again. They do
 * this with rows or tables added after the first copy, which would vanish if the file were copied
 * again. The RxHttp test points ApiConfig.baseUrl at its own MockWebServer and later shuts it down
 * to reach the failure path.
 */
package tai.mobile.butlergadget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.TuplesKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.jetbrains.anko.AnkoException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rxhttp.wrapper.param.RxHttp;
import tai.mobile.butlergadget.entity.AdConfigModel;
import tai.mobile.butlergadget.entity.ApiConfig;
import tai.mobile.butlergadget.entity.ChannelIdConfig;
import tai.mobile.butlergadget.entity.WeatherinfoBean;
import tai.mobile.butlergadget.util.CityDbUtil;
import tai.mobile.butlergadget.util.Fxutil;
import tai.mobile.butlergadget.util.MyPermissionsUtils;
import tai.mobile.butlergadget.util.SQLdm;
import tai.mobile.butlergadget.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    /**
     * Read once per test instance and used as the Context throughout.
     */
    private final App app = App.getInstance();

    @Test
    public void windDirectionsAtTheirEdges() {
        Fxutil fx = new Fxutil();
        // The values sit on both sides of the boundaries: 30 and 330 give north, 45 northeast, 60
        // east, 300 west, 310 northwest, and a negative angle also gives north.
        String[] got = {fx.getfx(30), fx.getfx(45), fx.getfx(60), fx.getfx(330), fx.getfx(300), fx.getfx(310), fx.getfx(-5)};
        assertArrayEquals(new String[]{"北风", "东北风", "东风", "北风", "西风", "西北风", "北风"}, got);
    }

    @Test
    public void channelIdOfTheAppsChannel() {
        assertEquals(Integer.valueOf(9), ChannelIdConfig.getValue());
    }

    /**
     * Counts the entries in /proc/self/fd that resolve to the file, that is, the descriptors open
     * on it; this needs a Linux /proc.
     */
    private static int handlesOn(File file) throws IOException {
        String path = file.getCanonicalPath();
        int n = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (fd.getCanonicalPath().equals(path)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void cityNumbersFromADatabaseCopiedOnce() throws IOException {
        File file = new File(app.getDatabaseDir() + "/xiaomi_weather.db");
        // The database must not exist before the first lookup, which copies it in.
        assertFalse(file.exists());
        assertEquals("101010100", CityDbUtil.queryCityNumByName("北京"));
        assertTrue(file.exists());
        // Both 北京 and 北京市 resolve to the same number; an unknown name, null and an empty string
        // all return null.
        assertEquals("101010100", CityDbUtil.queryCityNumByName("北京市"));
        assertNull(CityDbUtil.queryCityNumByName("无此城"));
        assertNull(CityDbUtil.queryCityNumByName(null));
        assertNull(CityDbUtil.queryCityNumByName(""));
        // Zero open handles after the lookups shows that each lookup closes the database again.
        assertEquals(0, handlesOn(file));
        // A row added straight into the copied file is found by the next lookup, which would fail
        // if the file were copied over again.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("insert into citys(name, city_num) values('测试城', '1')");
        db.close();
        assertEquals("1", CityDbUtil.queryCityNumByName("测试城"));
    }

    @Test
    public void bundledDatabasesAreCopiedOnceWhereTheAppReadsThem() {
        // The LitePal query reads weather code 53 from the bundled weather database.
        assertEquals("霾", LitePal.where("code = ?", "53").findFirst(WeatherinfoBean.class).getWea());
        assertFalse(app.getDatabasePath("book.db").exists());
        // SQLite's create table throws if the table already exists, so creating marker in both
        // databases proves they are separate files; empty marker tables after reopening show that
        // neither was replaced by a fresh copy.
        new SQLdm().openDatabase1(app).execSQL("create table marker(x)");
        assertTrue(app.getDatabasePath("book.db").exists());
        new SQLdm().openDatabase(app).execSQL("create table marker(x)");
        assertEquals(0, new SQLdm().openDatabase1(app).rawQuery("select * from marker", null).getCount());
        assertEquals(0, new SQLdm().openDatabase(app).rawQuery("select * from marker", null).getCount());
    }

    @Test
    public void spUtilsRoundTrips() {
        SpUtils sp = new SpUtils(app, "t");
        // One value of each supported type (float, int, long, String, String set and boolean), so
        // getAll holds six entries.
        sp.putValue("f", 1.5f);
        sp.putValue("i", 2);
        sp.putValue("l", 3L);
        sp.putValue("s", "x");
        sp.putValue("set", Collections.singleton("a"));
        sp.putValue("b", true);
        assertEquals(1.5f, sp.getValue("f", 0f), 0);
        assertEquals(2, sp.getValue("i", 0));
        assertEquals(3L, sp.getValue("l", 0L));
        assertEquals("x", sp.getValue("s", ""));
        assertEquals(Collections.singleton("a"), sp.getValue("set", Collections.<String>emptySet()));
        assertTrue(sp.getValue("b", false));
        assertEquals(6, sp.getAll().size());
        sp.remove("s");
        assertFalse(sp.contains("s"));
        assertTrue(sp.contains("b"));
        sp.clear();
        assertTrue(sp.getAll().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ankoIntentExtras() {
        Intent plain = org.jetbrains.anko.internals.AnkoInternals.a(app, MainActivity.class, new Pair[0]);
        assertEquals(MainActivity.class.getName(), plain.getComponent().getClassName());
        assertNull(plain.getExtras());
        Intent typed = org.jetbrains.anko.internals.AnkoInternals.a(app, MainActivity.class, new Pair[]{TuplesKt.to("i", 1),
                TuplesKt.to("l", 2L), TuplesKt.to("s", "x"), TuplesKt.to("b", true), TuplesKt.to("a", new int[]{3})});
        assertEquals(1, typed.getIntExtra("i", 0));
        assertEquals(2L, typed.getLongExtra("l", 0));
        assertEquals("x", typed.getStringExtra("s"));
        assertTrue(typed.getBooleanExtra("b", false));
        assertArrayEquals(new int[]{3}, typed.getIntArrayExtra("a"));
        // fail() is reached only if no AnkoException is thrown for an Object value; the expected
        // message names the key and the value's class.
        try {
            org.jetbrains.anko.internals.AnkoInternals.a(app, MainActivity.class, new Pair[]{TuplesKt.to("o", new Object())});
            fail();
        } catch (AnkoException e) {
            assertEquals("Intent extra o has wrong type java.lang.Object", e.getMessage());
        }
    }

    /**
     * Posts a form with a fixed k and a caller-chosen time, waits on the subscription until a
     * model arrives, and returns its code.
     */
    private static int post(String time) {
        AtomicReference<AdConfigModel> got = new AtomicReference<>();
        RxHttp.postForm("api/x").add("k", "v").add("time", time).asClass(AdConfigModel.class).subscribe(got::set);
        TestUtil.await(() -> got.get() != null);
        return got.get().getCode();
    }

    @Test
    public void rxHttpKeepsCookiesAndServesCacheWhenServerFails() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queues a success that sets a cookie, then a 500; responses are enqueued before the
        // server starts.
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "sid=abc").setBody("{\"code\":200}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        ApiConfig.baseUrl = server.url("/m/").toString();
        assertEquals(200, post("1"));
        // This second call gets the 500 reply, yet still yields code 200.
        assertEquals(200, post("2"));
        // The first request carries no cookie and the second sends back sid=abc, which is also
        // stored as a file named after the host under the external cache dir.
        assertNull(server.takeRequest().getHeader("Cookie"));
        assertEquals("sid=abc", server.takeRequest().getHeader("Cookie"));
        assertTrue(new File(app.getExternalCacheDir(), "RxHttpCookie/" + server.getHostName()).isFile());
        server.shutdown();
        // With the server shut down, the call still returns 200.
        assertEquals(200, post("3"));
    }

    @Test
    public void permissionDenialShowsOneDialogForActivityAndFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment page = main.getSupportFragmentManager().getFragments().get(0);
        // With INTERNET granted, both the activity and the fragment overloads run the callback
        // directly, so the count reaches 2.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        AtomicInteger granted = new AtomicInteger();
        MyPermissionsUtils.requestPermissionsTurn(main, granted::incrementAndGet, Manifest.permission.INTERNET);
        MyPermissionsUtils.requestPermissionsTurn(page, granted::incrementAndGet, Manifest.permission.INTERNET);
        assertEquals(2, granted.get());
        ShadowDialog.reset();
        // CAMERA is not granted, so each call shows one dialog instead of running the callback; 是
        // opens the app details settings, and the count stays at 2.
        MyPermissionsUtils.requestPermissionsTurn(main, granted::incrementAndGet, Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        TestUtil.clickInDialog("是");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        MyPermissionsUtils.requestPermissionsTurn(page, granted::incrementAndGet, Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        TestUtil.clickInDialog("是");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(2, granted.get());
    }
}
