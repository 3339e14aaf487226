/*
 * Shows weather forecast entries in a RecyclerView, one row per element of the
 * WeatherForecastResult list. For each row, onBindViewHolder builds an icon address from BASE_URL
 * and the first weather entry's icon code. It loads that icon with Picasso from the cache first,
 * and from the network only if the cache fails. It then formats the entry's timestamp and date
 * text and fills the temperature, pressure, humidity and description views. getItemCount and
 * binding both read results.getList(), so that list must exist before the adapter is attached.
 */
package galrofen.spices.farmersapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.model.WeatherForecastResult;

public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ForecastViewHolder> {

    private Context context;
    private WeatherForecastResult results;

    /**
     * Icon folder; an icon address is built as BASE_URL + icon code + ".png".
     */
    private String BASE_URL="http://farm-portal.example/SbFarmersApp/uploads/icons/";

    public ForecastAdapter(WeatherForecastResult results, Context context){
        this.context = context;
        this.results = results;
    }

    @Override
    public ForecastViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.list_forecast_new,
                parent, false);
        return new ForecastViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ForecastAdapter.ForecastViewHolder holder, int position ){


        // Only the first weather element of an entry is used, both for the icon here and for the
        // description further down.
        String icon=results.getList().get(position).weather.get(0).getIcon();

        final String img_url= BASE_URL+icon+".png";


        // NetworkPolicy.OFFLINE makes Picasso answer from its cache alone. onError then starts a
        // normal load, which shows the launcher icon and logs if that load fails as well.
        Picasso.with(context)
                .load(img_url)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(holder.forecast_image, new Callback() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        //Try again online if cache failed
                        Picasso.with(context)
                                .load(img_url)
                                .error(R.mipmap.ic_launcher)
                                .into(holder.forecast_image, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        Log.v("Picasso","Could not fetch image");
                                    }
                                });
                    }
                });

        String dt_txt=results.getList().get(position).getDtTxt();
        // dt is seconds since the epoch, while dt_txt is a text date whose first part is
        // yyyy-MM-dd.
        long unixSeconds = results.getList().get(position).getDt();

        // hh is the 12-hour clock and a adds AM or PM. The format uses the English locale and the
        // device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM hh:mm a", Locale.ENGLISH);

        // The multiplication is done in long, so a value such as 1,700,000,000 seconds becomes
        // 1,700,000,000,000 ms without overflow.
        Date date = new Date(unixSeconds*1000L); // *1000 is to convert seconds to milliseconds
        String formattedDate = sdf.format(date);

        String day="";
        try{
            // parse reads only the leading yyyy-MM-dd part of dt_txt and ignores any time text
            // after it. EEEE then turns that date into the full weekday name in the default
            // locale.
            Date sdate=new SimpleDateFormat("yyyy-MM-dd").parse(dt_txt);
            day=new SimpleDateFormat("EEEE").format(sdate);
        }catch(ParseException e){
            // On a ParseException, the day label shows the exception's message instead of a
            // weekday.
            day=e.getMessage();
            e.printStackTrace();
        }


        String description=results.getList().get(position).weather.get(0).getDescription();
        // These are boxed values and toString is called on each, so every one must be present in
        // the entry. A temp of 27.5, for example, is shown as "Temperature:27.5°C ".
        Double temp=results.getList().get(position).getMain().getTemp();
        Double temp_max=results.getList().get(position).getMain().getTempMax();
        Double temp_min=results.getList().get(position).getMain().getTempMin();
        Double pressure=results.getList().get(position).getMain().getPressure();
        Integer humidity=results.getList().get(position).getMain().getHumidity();

        holder.forecast_temp.setText("Temperature:"+temp.toString()+"\u00b0C ");
        holder.forecast_temp_max.setText("Temp max:"+temp_max.toString()+"\u00b0C ");
        holder.forecast_temp_min.setText("Temp min:"+temp_min.toString()+"\u00b0C ");
        holder.forecast_pressure.setText("Pressure:"+pressure.toString());
        holder.forecast_humidity.setText("Humidity:"+humidity.toString());
        holder.forecast_description.setText(description);
        holder.forecast_date.setText(formattedDate);
        holder.forecast_day.setText(day);


    }
    @Override
    public int getItemCount() {
        return results.getList().size();
    }

    /**
     * Caches the image view and the eight text views of one forecast row, looked up once when the
     * row is inflated.
     */
    public class ForecastViewHolder extends RecyclerView.ViewHolder{

        ImageView forecast_image;
        TextView forecast_description,forecast_temp_max,forecast_temp_min,forecast_temp,forecast_pressure,forecast_humidity,forecast_date,forecast_day;

        public ForecastViewHolder(View itemView) {
            super(itemView);
            forecast_image=(ImageView)itemView.findViewById(R.id.forecast_image);
            forecast_date=(TextView)itemView.findViewById(R.id.forecast_date);
            forecast_temp_max=(TextView)itemView.findViewById(R.id.forecast_temp_max);
            forecast_temp_min=(TextView)itemView.findViewById(R.id.forecast_temp_min);
            forecast_temp=(TextView)itemView.findViewById(R.id.forecast_temp);
            forecast_pressure=(TextView)itemView.findViewById(R.id.forecast_pressure);
            forecast_humidity=(TextView)itemView.findViewById(R.id.forecast_humidity);
            forecast_description=(TextView)itemView.findViewById(R.id.forecast_description);
            forecast_day=(TextView)itemView.findViewById(R.id.forecast_day);
        }
    }
}
