package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * OpenWeatherMap's forecast reply: one MyList entry per forecast time.
 */
public class WeatherForecastResult {

    @SerializedName("list")
    @Expose
    private List<MyList> list;

    public List<MyList> getList() {
        return list;
    }

}
