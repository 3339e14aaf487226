/*
 * Holds one auction row as Gson parses it. Each @SerializedName ties a field to its JSON key, and
 * @Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation. All four values
 * are kept as strings, the id and date included, so no number or date parsing happens here.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One auction: its id, auctioneer, date and the path of its PDF.
 */
public class AuctionDatum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("download")
    @Expose
    private String download;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

}
