/*
 * Gson model holding one pdf_link value from JSON, with a plain getter and setter.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Weekly {
    @SerializedName("pdf_link")
    @Expose
    private String pdfLink;

    public String getPdfLink() {
        return pdfLink;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

}
