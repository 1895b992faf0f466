/*
 * Retrofit interface for one GET to /wtr-v3/weather/all. Each argument becomes a query parameter
 * of the same name, except appSign, which is sent as sign, and lang, which is sent as locale.
 */
package tai.mobile.butlergadget.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import tai.mobile.butlergadget.entity.XmWeatherModel;

public interface WeatherApi {
    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("locationKey") String locationKey
            , @Query("days") String days, @Query("appKey") String appKey, @Query("sign") String appSign, @Query("isGlobal") String isGlobal, @Query("locale") String lang);
}
