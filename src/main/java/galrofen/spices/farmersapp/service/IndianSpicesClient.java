/*
 * Builds one Retrofit-backed IndianSpicesAPI lazily and hands it out. getInstance creates the
 * client on its first call while holding the class lock, and getMyApi returns the proxy that the
 * constructor built.
 */
package galrofen.spices.farmersapp.service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IndianSpicesClient {
    private static IndianSpicesClient instance = null;
    private IndianSpicesAPI indianspices;

    private IndianSpicesClient() {


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At BODY level, headers and full request and response bodies of every call are logged.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connecting and reading may each take up to 60 seconds and writing up to 30. A call that
        // exceeds these limits fails with an IOException.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging).build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(IndianSpicesAPI.BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        indianspices = retrofit.create(IndianSpicesAPI.class);
    }

    /**
     * Synchronized so that concurrent first calls cannot build two clients; later calls return the
     * cached instance.
     */
    public static synchronized IndianSpicesClient getInstance() {
        if (instance == null) {
            instance = new IndianSpicesClient();

        }

        return instance;
    }
    public IndianSpicesAPI getMyApi() {

        return indianspices;
    }

}
