package galrofen.spices.farmersapp.service;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import galrofen.spices.farmersapp.model.MyResponse;
import galrofen.spices.farmersapp.model.ResponseBody;

/**
 * Interface for file upload service.
 */
public interface FileUploadService {

    /** Base URL of web service */
    String BASE_URL = "http://farmers-portal.example/SbFarmersApp/index.php/Upload/";

    /**
     * Uploads a file to server as a multipart request.
     * @param file as file part
     * @return upload response
     */
    @Multipart
    @POST("uploadRequestFile")
    Call<ResponseBody> uploadRequestFile(@Part MultipartBody.Part file);

    /**
     * Uploads request data to server.
     * @param description as request body
     * @return upload response
     */
    @POST("uploadRequestData")
    Call<ResponseBody> uploadRequestData(@Body RequestBody description);

    @POST("deleteSupportById")
    Call<MyResponse> deleteSupportById(@Body RequestBody requestBody);

}
