/*
 * Row type for daily Sc auction summaries: Gson reads it from JSON keys such as auc_name and
 * total_qty_arrived, and the constants name the dpsmall table and its columns. All quantities and
 * prices are kept as Strings, so any arithmetic or sorting must parse them first, and a
 * non-numeric value fails at that point rather than during JSON parsing.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyPriceScDatum {
    public static final String TABLE_NAME = "dpsmall";
    /**
     * The column names do not all mirror the JSON keys: auc_name and total_qty_arrived arrive on
     * the wire, while the column constants are auctioner_name and tot_gty_arrvd, so one set of
     * names cannot stand in for the other.
     */
    public static final String COLUMN_DPSNO = "sno";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_AUCTIONER_NAME = "auctioner_name";
    public static final String COLUMN_NL = "num_lots";
    public static final String COLUMN_TQA = "tot_gty_arrvd";
    public static final String COLUMN_QS = "qty_sold";
    public static final String COLUMN_MP = "max_price";
    public static final String COLUMN_AP = "avg_price";


    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("auc_date")
    @Expose
    private String aucDate;
    @SerializedName("auc_name")
    @Expose
    private String aucName;
    @SerializedName("num_lots")
    @Expose
    private String numLots;
    @SerializedName("total_qty_arrived")
    @Expose
    private String totalQtyArrived;
    @SerializedName("qty_sold")
    @Expose
    private String qtySold;
    @SerializedName("max_price")
    @Expose
    private String maxPrice;
    /**
     * Gson leaves any of these fields null when its key is missing from the JSON, and the getters
     * return that null unchanged.
     */
    @SerializedName("avg_price")
    @Expose
    private String avgPrice;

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

    public String getAucName() {
        return aucName;
    }

    public void setAucName(String aucName) {
        this.aucName = aucName;
    }

    public String getNumLots() {
        return numLots;
    }

    public void setNumLots(String numLots) {
        this.numLots = numLots;
    }

    public String getTotalQtyArrived() {
        return totalQtyArrived;
    }

    public void setTotalQtyArrived(String totalQtyArrived) {
        this.totalQtyArrived = totalQtyArrived;
    }

    public String getQtySold() {
        return qtySold;
    }

    public void setQtySold(String qtySold) {
        this.qtySold = qtySold;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

}
