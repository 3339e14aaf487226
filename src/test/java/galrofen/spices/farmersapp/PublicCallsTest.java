/*
 * Calls the app's Retrofit services directly against the stub. The tests cover the clinic upload
 * with a photo, the full data fetch fed into the cache, and a forecast row bound from parsed JSON.
 * After the upload, the test logs in as the same user and checks that the question appears in
 * MyRequests. It also checks that the stored photo comes back from the stub byte for byte.
 */
package galrofen.spices.farmersapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import galrofen.spices.farmersapp.activity.MyRequests;
import galrofen.spices.farmersapp.adapter.ForecastAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.APIResponse;
import galrofen.spices.farmersapp.model.MyResponse;
import galrofen.spices.farmersapp.model.WeatherForecastResult;
import galrofen.spices.farmersapp.service.APIClient;
import galrofen.spices.farmersapp.service.SpiceClinicAPI;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PublicCallsTest extends ScreenTest {

    @Test
    public void anUploadedQuestionWithItsPhotoShowsInMyRequests() throws Exception {
        byte[] photo = {1, 2, 3, 4, 5};
        // Builds the clinic client with Gson on SpiceClinicAPI.BASE_URL, which the proxy settings
        // route to the stub.
        SpiceClinicAPI clinic = new Retrofit.Builder().baseUrl(SpiceClinicAPI.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(SpiceClinicAPI.class);
        // Sends three multipart parts: the photo as JPEG under the form name "file", then the
        // question and the user id, both as plain text.
        MyResponse reply = clinic.uploadImage(
                MultipartBody.Part.createFormData("file", "leaf.jpg", RequestBody.create(MediaType.parse("image/jpeg"), photo)),
                RequestBody.create(MediaType.parse("text/plain"), "Holes in the leaves?"),
                RequestBody.create(MediaType.parse("text/plain"), "ravi")).execute().body();
        assertEquals("Your question is sent", reply.getMessage());

        loginAs("ravi");
        MyRequests mine = open(MyRequests.class);
        RecyclerView list = mine.findViewById(R.id.list_my_request);
        // The user already has two stub requests, so a count of three means the upload was picked
        // up; row 2 is scrolled into view so that its text gets laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        assertShows(mine, "Holes in the leaves?");
        // The new request is the fourth support entry in the stub. Its image_url is joined to the
        // plant upload path and fetched with a separate HTTP client.
        JsonObject row = stub.list("support").get(3).getAsJsonObject();
        byte[] served = new OkHttpClient().newCall(new Request.Builder()
                .url(RequestsTest.PLANT + row.get("image_url").getAsString()).build()).execute().body().bytes();
        assertArrayEquals(photo, served);
    }

    @Test
    public void theWholeReplyFillsTheCache() throws Exception {
        List<APIResponse> reply = APIClient.getInstance().getMyApi().getDataFromAPI().execute().body();
        DatabaseHelper db = cache();
        // Feeds the whole reply into the cache in one call; each count that follows matches the
        // stub's data for that table.
        assertTrue(db.insertAppData(reply));
        assertEquals(2, db.getAllDPSData().size());
        assertEquals(2, db.getAllDPLData().size());
        assertEquals(2, db.getAllMarketData().size());
        assertEquals(2, db.getAllAuctions().size());
        assertEquals(1, db.getAllEvents().size());
        assertEquals(3, db.getAllSupport().size());
        assertEquals(2, db.getAllPop().size());
        assertEquals("Organic farming", db.getAllTrainingData().get(0).getPgmName());
    }

    @Test
    public void forecastRowsShowAParsedForecast() {
        // One forecast entry in the JSON shape WeatherForecastResult parses: a timestamp, the main
        // readings, one weather entry and a text time.
        WeatherForecastResult forecast = new Gson().fromJson("{\"list\":[{\"dt\":1765908000,"
                + "\"main\":{\"temp\":24.5,\"temp_min\":22.1,\"temp_max\":26.3,\"pressure\":1012.0,\"humidity\":81},"
                + "\"weather\":[{\"description\":\"light rain\",\"icon\":\"10d\"}],\"dt_txt\":\"2025-12-16 18:00:00\"}]}",
                WeatherForecastResult.class);
        ForecastAdapter adapter = new ForecastAdapter(forecast, app);
        assertEquals(1, adapter.getItemCount());
        // A FrameLayout on the application context serves as the parent the row is created in.
        ForecastAdapter.ForecastViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        List<String> texts = texts(holder.itemView);
        // The expected strings show how a row is formatted. Each label runs straight into its
        // value, temperatures end with a degree-Celsius sign and a space, and pressure and
        // humidity are shown bare. The failure message lists the texts actually found.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Temperature:24.5\u00b0C ",
                "Temp max:26.3\u00b0C ", "Temp min:22.1\u00b0C ", "Pressure:1012.0", "Humidity:81", "light rain", "Tuesday")));
    }
}
