/*
 * Row type for daily Lc price entries: Gson fills it from JSON, and the static constants name the
 * dplarge table and its columns for database code. Every value, prices included, is held as the
 * String received.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyPriceLcDatum {
    public static final String TABLE_NAME = "dplarge";
    public static final String COLUMN_DPlNO = "sno";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_MARKET = "market";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_PRICE = "price";

    /**
     * The JSON keys differ from the column constants above (auc_date and large_price here, date
     * and price there), so code copying an object into the table must map names explicitly rather
     * than reuse the keys.
     */
    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("auc_date")
    @Expose
    private String aucDate;
    @SerializedName("market")
    @Expose
    private String market;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("large_price")
    @Expose
    private String largePrice;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getAucDate() {
        return aucDate;
    }

    public void setAucDate(String aucDate) {
        this.aucDate = aucDate;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLargePrice() {
        return largePrice;
    }

    public void setLargePrice(String largePrice) {
        this.largePrice = largePrice;
    }

}
