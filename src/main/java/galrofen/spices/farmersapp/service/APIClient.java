/*
 * Builds one Retrofit client on first use and hands every caller the same generated API
 * implementation. getInstance is synchronized, so two threads making the first call at once cannot
 * build two clients.
 */
package galrofen.spices.farmersapp.service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton over the farmers' portal API (API.BASE_URL), built as IndianSpicesClient is.
 */
public class APIClient {
    private static APIClient instance = null;
    private API api;

    private APIClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full body of every request and reply.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // A call gives up after 60 seconds to connect, 60 seconds between reads or 30 seconds
        // between writes, and then ends in the caller's onFailure.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging).build();

        // Retrofit rejects a base URL whose path does not end in '/'. Gson turns each JSON reply
        // into the model type the API method declares.
        api = new Retrofit.Builder()
                .baseUrl(API.BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(API.class);
    }

    public static synchronized APIClient getInstance() {
        if (instance == null) {
            instance = new APIClient();
        }
        return instance;
    }

    public API getMyApi() {
        return api;
    }
}
