/*
 * Shows daily price rows in a RecyclerView. Each row lists a serial number, auction date, market,
 * type and price taken from one DailyPriceLcDatum. The adapter only displays data: the constructor
 * keeps the given list, getItemCount reports its size, and onBindViewHolder copies five strings
 * into the holder's text views.
 */
package galrofen.spices.farmersapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.model.DailyPriceLcDatum;

public class DailyPriceAdapter_lc extends RecyclerView.Adapter<DailyPriceAdapter_lc.lc_DailyPriceViewHolder> {

    private Context context;
    private List<DailyPriceLcDatum>lc_daily_priceData;


    public DailyPriceAdapter_lc(Context context, List<DailyPriceLcDatum> lc_daily_priceData) {
        this.context = context;
        this.lc_daily_priceData = lc_daily_priceData;
    }

    @Override
    public lc_DailyPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context. attachToRoot is false because RecyclerView adds the
        // row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.lc_daily_price,
                parent, false);
        return new lc_DailyPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(lc_DailyPriceViewHolder holder, int position) {
        // All five values are model strings set as they arrive, with no formatting. The price
        // column shows the value from getLargePrice.
        String slno = lc_daily_priceData.get(position).getSno();
        String auc_date = lc_daily_priceData.get(position).getAucDate();
        String market = lc_daily_priceData.get(position).getMarket();
        String type = lc_daily_priceData.get(position).getType();
        String price = lc_daily_priceData.get(position).getLargePrice();

        holder.slno.setText(slno);
        holder.date_of_auction.setText(auc_date);
        holder.market.setText(market);
        holder.type.setText(type);
        holder.price.setText(price);
    }

    @Override
    public int getItemCount() {
        return lc_daily_priceData.size();
    }

    /**
     * Caches the five text views of one row layout, so each bind only sets text on views found
     * once at creation.
     */
    public class lc_DailyPriceViewHolder extends RecyclerView.ViewHolder {
        TextView slno,date_of_auction,market,type,price;
        public lc_DailyPriceViewHolder(View itemView) {
            super(itemView);

            slno=(TextView)itemView.findViewById(R.id.lc_id);
            date_of_auction = (TextView)itemView.findViewById(R.id.lc_auc_date);
            market = (TextView) itemView.findViewById(R.id.lc_market);
            type= (TextView) itemView.findViewById(R.id.lc_type);
            price = (TextView) itemView.findViewById(R.id.lc_price);

        }
    }
}
