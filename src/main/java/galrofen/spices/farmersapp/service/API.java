/*
 * Declares the Retrofit endpoint contract for the farmers portal. Each method maps a path relative
 * to BASE_URL to a GET or POST, and the JSON reply is converted into the declared model type.
 * Calling a method only builds a Call, and nothing is sent until the caller executes or enqueues
 * it. The POST methods take a prebuilt OkHttp RequestBody, so the caller chooses the content type
 * and encoding.
 */
package galrofen.spices.farmersapp.service;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import galrofen.spices.farmersapp.model.APIResponse;
import galrofen.spices.farmersapp.model.AuctionDatum;
import galrofen.spices.farmersapp.model.ChatMessage;
import galrofen.spices.farmersapp.model.DailyPriceLcDatum;
import galrofen.spices.farmersapp.model.DailyPriceScDatum;
import galrofen.spices.farmersapp.model.Data;
import galrofen.spices.farmersapp.model.EventDatum;
import galrofen.spices.farmersapp.model.MarketPriceDatum;
import galrofen.spices.farmersapp.model.Monthly;
import galrofen.spices.farmersapp.model.NewsDatum;
import galrofen.spices.farmersapp.model.PestDatum;
import galrofen.spices.farmersapp.model.PopDatum;
import galrofen.spices.farmersapp.model.SupportDatum;
import galrofen.spices.farmersapp.model.TrainingDatum;
import galrofen.spices.farmersapp.model.VersionDatum;
import galrofen.spices.farmersapp.model.Weekly;

public interface API {

    /**
     * Retrofit rejects a base URL without a trailing slash, and relative paths resolve beneath it,
     * so "data" becomes .../index.php/Api/data.
     */
    String BASE_URL = "https://farmers-portal.example/SbFarmersApp/index.php/Api/";
    String SITE_URL = "http://farmers-portal.example/SbFarmersApp/";

    @GET("data")
    Call<List<APIResponse>> getDataFromAPI();

    /**
     * Unlike its neighbours, this reply is read as a single VersionDatum object rather than a JSON
     * array.
     */
    @GET("version")
    Call<VersionDatum> getLatestVersion();

    @GET("pest_data")
    Call<List<PestDatum>> getpest_datafromAPI();

    @GET("daily_price_large_cardamom")
    Call<List<DailyPriceLcDatum>> getDailyPrices_lc_fromAPI();

    @GET("daily_price_small_cardamom")
    Call<List<DailyPriceScDatum>> getDailyPrices_sc_fromAPI();

    @GET("daily_market_price_small_cardamom")
    Call<List<MarketPriceDatum>> getMarketPrices_sc_fromAPI();

    /**
     * A second path for small cardamom daily prices that shares DailyPriceScDatum with
     * getDailyPrices_sc_fromAPI, so both replies must use the same JSON field names to map fully.
     */
    @GET("price_daily_sc")
    Call<List<DailyPriceScDatum>> getDailyPrices();

    @GET("price_daily_lc")
    Call<List<DailyPriceLcDatum>> getDailyPrices_lc();

    @GET("price_market")
    Call<List<MarketPriceDatum>> getMarketPrices();

    @GET("price_weekly")
    Call<List<Weekly>> getWeeklyPrices();

    @GET("price_monthly")
    Call<List<Monthly>> getMonthlyPrices();

    @GET("training_data")
    Call<List<TrainingDatum>> getTrainingData();

    @GET("event_data")
    Call<List<EventDatum>> getEventsData();

    @GET("news")
    Call<List<NewsDatum>> getNews();

     // Auction

    @GET("auction_data")
    Call<List<AuctionDatum>> getAuctionsData();

    /**
     * Returns the same AuctionDatum list type as auction_data, so either path can feed code
     * expecting that model.
     */
    @GET("auctions")
    Call<List<AuctionDatum>> getAuctions();

    @GET("pop_data")
    Call<List<PopDatum>> getPopData();

    @GET("notifications")
    Call<List<SupportDatum>> getNotifications();

    @GET("pest")
    Call<List<PestDatum>> getPests();

    @GET("support")
    Call<List<SupportDatum>> getPublicRequests();

    /**
     * The request body is sent unchanged, and the reply must be a JSON array, which is mapped to a
     * list of Data.
     */
    @POST("checkLoginUser")
    Call<List<Data>> checkLoginUser(@Body RequestBody requestBody);

    /**
     * Same request pattern as checkLoginUser: the caller encodes the body, and the reply array is
     * mapped to ChatMessage items.
     */
    @POST("supportById")
    Call<List<ChatMessage>> getMessagesById(@Body RequestBody requestBody);


    @POST("register")
    Call<List<Data>> register(@Body RequestBody requestBody);

    @GET("notifications_data")
    Call<List<SupportDatum>> getNotificationsData();


}
