package tai.mobile.butlergadget.api;

import l.b;
import l.q.f_2;
import l.q.t;

import tai.mobile.butlergadget.entity.XmWeatherModel;

public interface WeatherApi {
    /**
     * All arguments are Strings, so callers must format the coordinates and the day count
     * themselves.
     */
    @f_2("/wtr-v3/weather/all")
    b<XmWeatherModel> getWeather(@t("latitude") String latitude, @t("longitude") String longitude, @t("locationKey") String locationKey
            , @t("days") String days, @t("appKey") String appKey, @t("sign") String appSign, @t("isGlobal") String isGlobal, @t("locale") String lang);
}
