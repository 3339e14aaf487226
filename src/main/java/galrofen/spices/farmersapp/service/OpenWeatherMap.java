/*
 * Declares Retrofit calls to the OpenWeatherMap current-weather and forecast endpoints. Each call
 * appends lat, lon, appid and units as query parameters, so the caller supplies the coordinates,
 * key and unit system as strings.
 */
package galrofen.spices.farmersapp.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import galrofen.spices.farmersapp.model.WeatherData;
import galrofen.spices.farmersapp.model.WeatherForecastResult;

public interface OpenWeatherMap {

    String BASE_URL = "https://api.openweathermap.org/data/2.5/";

    /**
     * The parameter named metric is sent as units, and Retrofit omits any null query value from
     * the URL.
     */
    @GET("weather")
    Call<WeatherData> getWeatherByLatLon(
            @Query("lat") String lat,
            @Query("lon") String lon,
            @Query("appid") String appid,
            @Query("units") String metric);

    @GET("forecast")
    Call<WeatherForecastResult> getForecastWeatherByLatLon(
            @Query("lat") String lat,
            @Query("lon") String lon,
            @Query("appid") String appid,
            @Query("units") String metric);
}
