/*
 * Read-only after parsing: Gson sets content and pdf by reflection, and only getters are offered,
 * so code cannot build or change a circular.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One circular: its text and PDF file name.
 */
public class CircularDatum {

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("pdf")
    @Expose
    private String pdf;

    public String getContent() {
        return content;
    }

    public String getPdf() {
        return pdf;
    }

}
