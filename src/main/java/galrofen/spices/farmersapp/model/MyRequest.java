/*
 * Gson model that reads the insert_id key into a String, exposed through getId and setId.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyRequest {

    @SerializedName("insert_id")
    @Expose
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
