/*
 * Lists auction entries in a RecyclerView. Each row shows an entry's name and date, and its button
 * opens the entry's download as a PDF. Rows are inflated once per holder and refilled in
 * onBindViewHolder. The list passed to the constructor is read directly, so its current size sets
 * the row count.
 */
package galrofen.spices.farmersapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.model.AuctionDatum;

public class AuctionAdapter extends RecyclerView.Adapter <AuctionAdapter.AuctionViewHolder> {

    private Context context;
    private List<AuctionDatum>results;


    public AuctionAdapter(Context context, List<AuctionDatum> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public AuctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_auctions,
                parent, false);
        return new AuctionViewHolder(view);    }

    @Override
    public void onBindViewHolder(AuctionViewHolder holder, int position) {


        // Name, date and download path all come from the same list element. The path is relative
        // and is appended to a fixed site address only when the button is pressed.
        String name = results.get(position).getName();
        String date = results.get(position).getDate();
         String auc_pdf=results.get(position).getDownload();

        holder.an.setText(name);
        holder.ad.setText(date);

        holder.pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("http://www.trade-portal.example/"+auc_pdf), "application/pdf");
                // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                // The chooser lets the user pick any installed app that accepts application/pdf.
                // NEW_TASK is added so the start works even when the button's context is not an
                // Activity.
                Intent intent2 = Intent.createChooser(intent, "Choose an application to open with:");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.pdf.getContext().startActivity(intent2);

            }
        });

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Holds the two text views and the PDF button, looked up once per inflated row so that binding
     * does not search the view tree again.
     */
    public class AuctionViewHolder extends RecyclerView.ViewHolder {
        TextView  an,ad ;
        Button pdf;
        public AuctionViewHolder(View itemView) {
            super(itemView);

            an = (TextView) itemView.findViewById(R.id.auctiontextView);
            ad = (TextView) itemView.findViewById(R.id.auction_date);
            pdf = (Button) itemView.findViewById(R.id.auctiondescriptionView);
        }
    }
}
