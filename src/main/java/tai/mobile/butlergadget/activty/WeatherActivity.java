/*
 * Shows current weather and a short forecast for one chosen city. initContent restores the
 * province, city number and city name through SpUtils under "weather_radar". It then sets up a
 * five-column grid, fetches weather with Retrofit and registers for CityEvent. Tapping the title
 * shows an ad and records a pending action, and when the ad closes the city picker opens. A picked
 * city is looked up in the city database, saved and posted as a CityEvent, which this screen
 * receives itself and refetches for. Responses fill the text views, and weather codes become text
 * through the WeatherinfoBean table.
 */
package tai.mobile.butlergadget.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.yaiq.bamensq.R;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import tai.mobile.butlergadget.adapter.WeatherTimeAdapter;
import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.api.WeatherApi;
import tai.mobile.butlergadget.entity.ApiConfig;
import tai.mobile.butlergadget.entity.CityEvent;
import tai.mobile.butlergadget.entity.JwtModel;
import tai.mobile.butlergadget.entity.JwxsModel;
import tai.mobile.butlergadget.entity.WeatherinfoBean;
import tai.mobile.butlergadget.entity.XmWeatherModel;
import tai.mobile.butlergadget.util.CityDbUtil;
import tai.mobile.butlergadget.util.Fxutil;
import tai.mobile.butlergadget.util.SpUtils;
import tai.mobile.butlergadget.util.Util;

public class WeatherActivity extends BaseAdActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tab2bg)
    ImageView tab2bg;

    @BindView(R.id.tv_wz)
    QMUIAlphaImageButton tvWz;

    @BindView(R.id.tv_sd)
    TextView tvSd;

    @BindView(R.id.tv_tq)
    TextView tvTq;

    @BindView(R.id.tv_wd)
    TextView tvWd;

    @BindView(R.id.day_5)
    RecyclerView day5;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.nowwd)
    TextView nowwd;
    @BindView(R.id.nowtq)
    TextView nowtq;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.nextday)
    TextView nextday;
    @BindView(R.id.nexttq)
    TextView nexttq;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    private WeatherTimeAdapter weatherAdapter;

    /**
     * Fallback values, used until initContent replaces them with any saved ones.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";

    private SpUtils spUtils;

    // 1 = open the city picker once the ad has finished
    private int pendingAction = -1;

    /**
     * Resolves the city name to its number. If the lookup comes back empty, nothing is saved,
     * shown or posted, and cityNum keeps its old value. On success the province, number and name
     * are saved together so initContent restores a matching set. The posted CityEvent reaches
     * loadcityCity, which does the refetch.
     */
    private void applyCity() {
        String number = CityDbUtil.queryCityNumByName(city);
        if (!TextUtils.isEmpty(number)) {
            cityNum = number;
            spUtils.putValue("weather_province", province);
            spUtils.putValue("weather_city_num", cityNum);
            spUtils.putValue("weather_city", city);
            tvTitle.setText(city);
            org.greenrobot.eventbus.EventBus.getDefault().post(new CityEvent(cityNum, city));
        }
    }

    private void onCitySelected(ProvinceEntity provinceEntity, CityEntity cityEntity,
                                com.github.gzuliyujiang.wheelpicker.entity.CountyEntity districtEntity) {
        province = provinceEntity.getName();
        // When the picker gives no city entity, the city name is derived from the province name
        // through Util.getcity.
        city = (cityEntity != null) ? cityEntity.getName() : Util.getcity(provinceEntity.getName());
        applyCity();
    }

    /**
     * Expects every nested part of the model to be non-null, and the current weather code and
     * tomorrow's daytime code to exist in the WeatherinfoBean table.
     */
    private void showWeather(XmWeatherModel xmWeatherModel) {
        XmWeatherModel.CurrentModel.TemperatureModel temperatureModel =
                xmWeatherModel.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLikeModel =
                xmWeatherModel.getCurrent().getFeelsLike();
        String currentTemperature = temperatureModel.getValue();
        String feelsLikeUnit = feelsLikeModel.getUnit();
        String feelsLikeValue = feelsLikeModel.getValue();

        tvWd.setText(currentTemperature + "°");

        // The text found here for the current weather code fills both tvTq and, further down,
        // nowtq.
        WeatherinfoBean weatherInfo = LitePal.where("code =?",
                xmWeatherModel.getCurrent().getWeather()).findFirst(WeatherinfoBean.class);
        tvTq.setText(weatherInfo.getWea());

        xmWeatherModel.getCurrent().getPressure().getValue().toString();

        XmWeatherModel.Wind wind = xmWeatherModel.getCurrent().getWind();
        // The wind direction arrives as a string and is parsed to a double for Fxutil.getfx; a
        // non-numeric value throws NumberFormatException.
        String strFx = new Fxutil().getfx(Double.parseDouble(wind.getDirection().getValue()));
        // For example, a speed of "12" and a humidity of "60" give getfx's direction text followed
        // by "12|湿度60%".
        tvSd.setText(strFx + wind.getSpeed().getValue()
                + "|湿度" + xmWeatherModel.getCurrent().getHumidity().getValue() + "%");

        XmWeatherModel.ForecastHourlyModel.TemperatureModel temperature =
                xmWeatherModel.getForecastHourly().getTemperature();
        XmWeatherModel.ForecastHourlyModel.WeatherModel weather =
                xmWeatherModel.getForecastHourly().getWeather();
        // Today's cell shows the current temperature, a slash, then the feels-like value with its
        // unit appended; values 25 and 27 give "今天\n25/27" plus the unit.
        nowwd.setText("今天\n" + currentTemperature + "/" + feelsLikeValue + feelsLikeUnit);
        // Hourly temperatures and weather codes are merged into the list the grid adapter receives
        // at the end of this method.
        List<JwxsModel> temp = Util.gettemmodellis(temperature, weather);

        // Only the first daily entry is used; an empty list throws.
        JwtModel calday = Util.gettemmodellis(xmWeatherModel.getForecastDaily()).get(0);

        nextday.setText("明天\n" + calday.getZgwd() + "/" + calday.getZdwd());
        nowtq.setText(weatherInfo.getWea());
        // Tomorrow is the second daily entry; its daytime code names the weather.
        WeatherinfoBean nextInfo = LitePal.where("code =?", xmWeatherModel.getForecastDaily()
                .getWeather().getValue().get(1).getFrom()).findFirst(WeatherinfoBean.class);
        nexttq.setText(nextInfo.getWea());

        weatherAdapter.setList(temp);
    }

    /**
     * Builds a new Retrofit client on every call. It decodes with Gson and posts callbacks to the
     * main looper, so showWeather and the toasts run on the UI thread. The location argument is
     * "weathercn:" plus cityNum as it is at the moment of the call.
     */
    private void fetchWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConfig.weatherBaseUrl);
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        Retrofit retrofit = builder.build();
        WeatherApi service = retrofit.create(WeatherApi.class);
        retrofit2.Call<XmWeatherModel> call = service.getWeather(
                "0",
                "0",
                "weathercn:" + cityNum,
                "1",
                "YOUR_APP_KEY",
                "YOUR_SIGN",
                "false",
                "zh_cn");

        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(retrofit2.Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                if (response.isSuccessful()) {
                    XmWeatherModel xmWeatherModel = response.body();
                    showWeather(xmWeatherModel);
                } else {
                    // Non-successful responses and transport failures (onFailure) both end in this
                    // same toast.
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showCityPicker() {
        com.github.gzuliyujiang.wheelpicker.AddressPicker picker = new com.github.gzuliyujiang.wheelpicker.AddressPicker(activity);
        picker.setAddressMode(1);
        // The picked entities go to onCitySelected, which handles a null city entity.
        picker.setOnAddressPickedListener((provinceEntity, cityEntity, districtEntity) ->
                onCitySelected(provinceEntity, cityEntity, districtEntity));
        picker.show();
    }

    @OnClick({R.id.tv_title, R.id.tv_wz})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title does not open the picker directly. It records pendingAction 1 and shows an
            // ad, and onAdClosed then opens the picker.
            case R.id.tv_title:
                pendingAction = 1;
                showAd();
                break;

            case R.id.tv_wz:
                finish();
                break;
        }
    }

    /**
     * Starts this screen from the caller's context with no extras; the city comes from saved
     * settings.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WeatherActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weater;
    }

    @Override
    protected void initContent() {
        // spUtils is created first because the reads below, and later applyCity, depend on it.
        spUtils = new SpUtils(activity, "weather_radar");

        // Each read falls back to the field's current value, so a first launch uses the defaults
        // set on the fields.
        province = spUtils.getValue("weather_province", province);
        cityNum = spUtils.getValue("weather_city_num", cityNum);
        city = spUtils.getValue("weather_city", city);

        tvTitle.setText(city);

        // Five columns put up to five adapter items on each row.
        day5.setLayoutManager(new GridLayoutManager(activity, 5));
        weatherAdapter = new WeatherTimeAdapter(new ArrayList<>());
        day5.setAdapter(weatherAdapter);

        fetchWeather();
        // Registering lets this screen receive the CityEvent that its own applyCity posts.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();

        // Posted to the view's queue so the picker opens after the ad-close handling has run.
        // pendingAction is reset to -1 in every case, so a later ad close does not reopen the
        // picker.
        tvWz.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == 1) {
                    showCityPicker();
                }
                pendingAction = -1;
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void loadcityCity(CityEvent cityEvent) {
        cityNum = cityEvent.getCityNum();
        city = cityEvent.getCity();
        fetchWeather();
        tvTitle.setText(city);
    }
}
