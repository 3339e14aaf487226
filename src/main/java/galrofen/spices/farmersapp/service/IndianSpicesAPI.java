/*
 * Declares Retrofit GET endpoints on a second price portal. Each endpoint is a PHP script under
 * BASE_URL, and its JSON array is mapped to a list of model types that API also uses, so both
 * sources share field mappings.
 */
package galrofen.spices.farmersapp.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

import galrofen.spices.farmersapp.model.CircularDatum;
import galrofen.spices.farmersapp.model.DailyPriceLcDatum;
import galrofen.spices.farmersapp.model.DailyPriceScDatum;
import galrofen.spices.farmersapp.model.MarketPriceDatum;
import galrofen.spices.farmersapp.model.NewsDatum;

public interface IndianSpicesAPI {


    /**
     * A separate root that none of the calls in this interface use.
     */
    String PDF_BASE_URL = "http://price-portal.example/sites/default/files/";
    String BASE_URL = "http://www.price-portal.example/app_webservices/";


    @GET("daily_price_small.php")
    Call<List<DailyPriceScDatum>> getDailyPrices_sc_fromAPI();

    @GET("daily_price_large.php")
    Call<List<DailyPriceLcDatum>> getDailyPrices_lc_fromAPI();

    @GET("market_price.php")
    Call<List<MarketPriceDatum>> getMarketPrices_sc_fromAPI();

    @GET("circulars_data.php")
    Call<List<CircularDatum>> getCirculars();

    @GET("news_data.php")
    Call<List<NewsDatum>> getNews();

}
