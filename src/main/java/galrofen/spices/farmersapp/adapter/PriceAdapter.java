/*
 * Shows daily auction price records, one row per DailyPriceScDatum. Each row copies eight string
 * fields into matching TextViews: serial number, auction date, auctioneer, lot count, quantity
 * arrived, quantity sold, maximum price and average price. The holder resolves each view by id
 * once, and onBindViewHolder sets the text without parsing or formatting, so values appear exactly
 * as the model holds them. No click handling is attached to the rows.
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
import galrofen.spices.farmersapp.model.DailyPriceScDatum;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {

    private List<DailyPriceScDatum> sc_daily_priceData;
    private Context context;
    public class PriceViewHolder extends RecyclerView.ViewHolder
    {
        TextView slno;
        TextView date_of_auction;
        TextView auctioner;
        TextView num_lots;
        TextView tot_qty_arrd;
        TextView qty_sold;
        TextView max_price;
        TextView avg_price;
        TextView test;


        /**
         * Each view is looked up by id only here, so rebinding a recycled row costs no further
         * lookups.
         */
        public PriceViewHolder(View view) {
            super(view);
            slno= (TextView) view.findViewById(R.id.sc_id);
            date_of_auction= (TextView) view.findViewById(R.id.sc_auc_date);
            auctioner= (TextView) view.findViewById(R.id.sc_auctioner);
            num_lots= (TextView) view.findViewById(R.id.sc_num_lots);
            tot_qty_arrd= (TextView) view.findViewById(R.id.sc_total_qty);
            qty_sold= (TextView) view.findViewById(R.id.sc_qty_sold);
            max_price= (TextView) view.findViewById(R.id.sc_max_price);
            avg_price= (TextView) view. findViewById(R.id.sc_avg_price);


        }
    }

    public PriceAdapter(Context context,List<DailyPriceScDatum>sc_daily_priceData) {
        this.context = context;
        this.sc_daily_priceData = sc_daily_priceData;
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the constructor's context, and attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.sc_daily_price,parent,false);
        return new PriceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        // Every getter returns a String, so counts and prices pass straight to setText; a value
        // like "1,250.50" is shown exactly as delivered, with no numeric handling.
        String slno = sc_daily_priceData.get(position).getSno();
        String aucDate= sc_daily_priceData.get(position).getAucDate();
        String aucName= sc_daily_priceData.get(position).getAucName();
        String numLots= sc_daily_priceData.get(position).getNumLots();
        String totalQtyArrived= sc_daily_priceData.get(position).getTotalQtyArrived();
        String qtySold= sc_daily_priceData.get(position).getQtySold();
        String maxPrice= sc_daily_priceData.get(position).getMaxPrice();
        String avgPrice= sc_daily_priceData.get(position).getAvgPrice();


        holder.slno.setText(slno);
        holder.date_of_auction.setText(aucDate);
        holder.auctioner.setText(aucName);
        holder.num_lots.setText(numLots);
        holder.tot_qty_arrd.setText(totalQtyArrived);
        holder.qty_sold.setText(qtySold);
        holder.max_price.setText(maxPrice);
        holder.avg_price.setText(avgPrice);


    }

    @Override
    public int getItemCount() {
        // Read from the list held by reference, so the count follows the caller's list.
        return sc_daily_priceData.size();
    }
}
