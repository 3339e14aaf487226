/*
 * Carries one event from the API to EventAdapter and the local table; Gson fills the five string
 * fields from their JSON keys, and the setters let code build one by hand.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event: date, title, description, the image path and the PDF path, both under the portal root.
 */
public class EventDatum {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Named imageUrl in Java but read from the JSON key image_url. Renaming the field keeps
     * parsing intact; changing the annotation's string breaks it.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("download")
    @Expose
    private String download;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

}
