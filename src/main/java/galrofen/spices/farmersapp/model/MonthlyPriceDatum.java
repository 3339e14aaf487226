/*
 * Gson model with one pdf_link value; APIResponse uses it as the element type of the
 * monthly_price_data list.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyPriceDatum {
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
