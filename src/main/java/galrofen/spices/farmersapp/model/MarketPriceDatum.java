/*
 * Gson model of one market price entry, read from keys such as auc_date and spice_name, with
 * constants for the marketprice table that also include a source column. Values are kept as the
 * Strings received.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketPriceDatum {
    public static final String TABLE_NAME = "marketprice";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_SPICE = "spice";
    public static final String COLUMN_MARKET = "market";
    public static final String COLUMN_GRADE = "grade";
    public static final String COLUMN_PRICE = "price";
    /**
     * COLUMN_SOURCE is the one constant that ForecastData lacks for the same table name.
     */
    public static final String COLUMN_SOURCE = "source";


    /**
     * Field names differ from their JSON keys: date is read from auc_date, spice from spice_name
     * and averagePrice from avg_price, so renaming a field is harmless but changing a key string
     * breaks parsing.
     */
    @SerializedName("auc_date")
    @Expose
    private String date;
    @SerializedName("spice_name")
    @Expose
    private String spice;
    @SerializedName("market")
    @Expose
    private String market;
    @SerializedName("grade")
    @Expose
    private String grade;
    @SerializedName("avg_price")
    @Expose
    private String averagePrice;
    @SerializedName("source")
    @Expose
    private String source;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSpice() {
        return spice;
    }

    public void setSpice(String spice) {
        this.spice = spice;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
