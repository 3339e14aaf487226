/*
 * One forecast entry: its time as dt and as dt_txt, its Main readings and a list of Weather
 * conditions, each read by Gson from the matching key.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One forecast time of OpenWeatherMap's forecast list.
 */
public class MyList {

    @SerializedName("dt")
    @Expose
    private Long dt;
    @SerializedName("main")
    @Expose
    private Main main;
    /**
     * Public and without a getter, so callers read this list straight from the field.
     */
    @SerializedName("weather")
    @Expose
    public List<Weather> weather;
    @SerializedName("dt_txt")
    @Expose
    private String dtTxt;

    public Long getDt() {
        return dt;
    }

    public Main getMain() {
        return main;
    }

    public String getDtTxt() {
        return dtTxt;
    }

}
