/*
 * Gson model of one price entry by date, spice, market and grade, with constants naming a table
 * and its columns.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForecastData {

    /**
     * The table name and all five column names equal those in MarketPriceDatum, so both types name
     * the same marketprice table; MarketPriceDatum adds a source column.
     */
    public static final String TABLE_NAME = "marketprice";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_SPICE = "spice";
    public static final String COLUMN_MARKET = "market";
    public static final String COLUMN_GRADE = "grade";
    public static final String COLUMN_PRICE = "price";


    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("spice")
    @Expose
    private String spice;
    @SerializedName("market")
    @Expose
    private String market;
    @SerializedName("grade")
    @Expose
    private String grade;
    /**
     * The JSON key here is average_price, whereas MarketPriceDatum reads avg_price, so one JSON
     * object cannot fill both types' price fields.
     */
    @SerializedName("average_price")
    @Expose
    private String averagePrice;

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

}
