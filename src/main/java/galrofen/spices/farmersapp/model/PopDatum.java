/*
 * A plain holder for one package-of-practices row. Gson fills id, content and pdf from the
 * same-named JSON keys, and the setters let code build one by hand. The id is a string, so it is
 * compared as text.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One package of practices entry: its id, text and PDF path.
 */
public class PopDatum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("pdf")
    @Expose
    private String pdf;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

}
