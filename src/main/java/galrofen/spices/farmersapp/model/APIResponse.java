/*
 * Gson model of the top-level server reply, with one list per data section keyed by its JSON name.
 * Gson fills the private fields by reflection using the @SerializedName keys, and callers then
 * read each section through its getter. A key absent from the reply leaves its field null, so any
 * getter can return null and callers must check before iterating.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIResponse {

    @SerializedName("event_data")
    @Expose
    private List<EventDatum> eventData = null;
    @SerializedName("training_data")
    @Expose
    private List<TrainingDatum> trainingData = null;
    @SerializedName("pop_data")
    @Expose
    private List<PopDatum> popData = null;
    @SerializedName("support_data")
    @Expose
    private List<SupportDatum> supportData = null;
    @SerializedName("daily_price_sc_data")
    @Expose
    private List<DailyPriceScDatum> dailyPriceScData = null;
    @SerializedName("daily_price_lc_data")
    @Expose
    private List<DailyPriceLcDatum> dailyPriceLcData = null;
    @SerializedName("market_price_data")
    @Expose
    private List<MarketPriceDatum> marketPriceData = null;
    @SerializedName("weekly_price_data")
    @Expose
    private List<WeeklyPriceDatum> weeklyPriceData = null;
    @SerializedName("monthly_price_data")
    @Expose
    private List<MonthlyPriceDatum> monthlyPriceData = null;
    /**
     * notifications_data uses the same element type as support_data, so both sections are parsed
     * into SupportDatum objects with identical fields.
     */
    @SerializedName("notifications_data")
    @Expose
    private List<SupportDatum> notificationsData = null;
    @SerializedName("auction_data")
    @Expose
    private List<AuctionDatum> auctionData = null;

    /**
     * Getters hand back the stored list object itself, so changes a caller makes to it are also
     * seen through this response.
     */
    public List<PopDatum> getPopData() {
        return popData;
    }

    public void setPopData(List<PopDatum> popData) {
        this.popData = popData;
    }

    public List<EventDatum> getEventData() {
        return eventData;
    }

    public void setEventData(List<EventDatum> eventData) {
        this.eventData = eventData;
    }

    public List<TrainingDatum> getTrainingData() {
        return trainingData;
    }

    public void setTrainingData(List<TrainingDatum> trainingData) {
        this.trainingData = trainingData;
    }

    public List<SupportDatum> getSupportData() {
        return supportData;
    }

    public void setSupportData(List<SupportDatum> supportData) {
        this.supportData = supportData;
    }

    public List<DailyPriceScDatum> getDailyPriceScData() {
        return dailyPriceScData;
    }

    public void setDailyPriceScData(List<DailyPriceScDatum> dailyPriceScData) {
        this.dailyPriceScData = dailyPriceScData;
    }

    public List<DailyPriceLcDatum> getDailyPriceLcData() {
        return dailyPriceLcData;
    }

    public void setDailyPriceLcData(List<DailyPriceLcDatum> dailyPriceLcData) {
        this.dailyPriceLcData = dailyPriceLcData;
    }

    public List<MarketPriceDatum> getMarketPriceData() {
        return marketPriceData;
    }

    public void setMarketPriceData(List<MarketPriceDatum> marketPriceData) {
        this.marketPriceData = marketPriceData;
    }

    public List<WeeklyPriceDatum> getWeeklyPriceData() {
        return weeklyPriceData;
    }

    public void setWeeklyPriceData(List<WeeklyPriceDatum> weeklyPriceData) {
        this.weeklyPriceData = weeklyPriceData;
    }

    public List<MonthlyPriceDatum> getMonthlyPriceData() {
        return monthlyPriceData;
    }

    public void setMonthlyPriceData(List<MonthlyPriceDatum> monthlyPriceData) {
        this.monthlyPriceData = monthlyPriceData;
    }

    public List<SupportDatum> getNotificationsData() {
        return notificationsData;
    }

    public void setNotificationsData(List<SupportDatum> notificationsData) {
        this.notificationsData = notificationsData;
    }

    public List<AuctionDatum> getAuctionData() {
        return auctionData;
    }

    public void setAuctionData(List<AuctionDatum> auctionData) {
        this.auctionData = auctionData;
    }

}
