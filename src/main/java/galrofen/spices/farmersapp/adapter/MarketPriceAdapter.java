/*
 * Displays market price records in a RecyclerView, one row per MarketPriceDatum with its date,
 * spice, market, grade, average price and source. The adapter keeps the list given to its
 * constructor and reads it directly, so getItemCount follows its current size. onBindViewHolder
 * copies six strings into the holder's views unchanged.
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
import galrofen.spices.farmersapp.model.MarketPriceDatum;

public class MarketPriceAdapter extends RecyclerView.Adapter<MarketPriceAdapter.MarketPriceViewHolder> {

    private Context context;
    private List<MarketPriceDatum>market_priceData;


    public MarketPriceAdapter(Context context, List<MarketPriceDatum> market_priceData) {
        this.context = context;
        this.market_priceData = market_priceData;
    }

    @Override
    public MarketPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context. attachToRoot is false because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.market_price,
                parent, false);
        return new MarketPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MarketPriceViewHolder holder, int position) {
        String date = market_priceData.get(position).getDate();
        String spice = market_priceData.get(position).getSpice();
        String market = market_priceData.get(position).getMarket();
        String grade = market_priceData.get(position).getGrade();
        // The price column is filled from getAveragePrice and shown as the model's text, with no
        // number formatting.
        String price = market_priceData.get(position).getAveragePrice();
        String source = market_priceData.get(position).getSource();


        holder.date.setText(date);
        holder.spice.setText(spice);
        holder.market.setText(market);
        holder.grade.setText(grade);
        holder.price.setText(price);
        holder.source.setText(source);

    }

    @Override
    public int getItemCount() {
        return market_priceData.size();
    }

    /**
     * Holds the six text views found once per inflated row, so that binding only sets their text.
     */
    public class MarketPriceViewHolder extends RecyclerView.ViewHolder {
        TextView date,spice,market,grade,price,source;
        public MarketPriceViewHolder(View itemView) {
            super(itemView);

            date=(TextView)itemView.findViewById(R.id.mk_date);
            spice = (TextView)itemView.findViewById(R.id.mk_spice);
            market = (TextView) itemView.findViewById(R.id.mk_market);
           grade= (TextView) itemView.findViewById(R.id.mk_grade);
            price = (TextView) itemView.findViewById(R.id.mk_price);
            source = (TextView) itemView.findViewById(R.id.mk_source);

        }
    }
}
