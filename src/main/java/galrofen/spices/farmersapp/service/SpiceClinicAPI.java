package galrofen.spices.farmersapp.service;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import galrofen.spices.farmersapp.model.MyRequest;
import galrofen.spices.farmersapp.model.MyResponse;

/**
 * API to upload files to server.
 */
public interface SpiceClinicAPI {

    /** Base URL of web service */
    String BASE_URL = "http://farmers-portal.example/SbFarmersApp/index.php/Upload/";

    /**
     * Uploads a file to server as a multipart request.
     * @param file as file part
     * @return upload response
     */
    @Multipart
    @POST("uploadRequestFile")
    Call<MyResponse> uploadRequestFile(@Part MultipartBody.Part file);

    @Multipart
    @POST("fileupload")
    Call<MyResponse> uploadImage(@Part MultipartBody.Part file, @Part("question") RequestBody question, @Part("username") RequestBody username);

    /**
     * Uploads request data to server.
     * @param description as request body
     * @return upload response
     */
    @POST("uploadRequestData")
    Call<MyRequest> uploadRequestData(@Body RequestBody description);

    @POST("deleteSupportById")
    Call<MyResponse> deleteSupportById(@Body RequestBody requestBody);

}
