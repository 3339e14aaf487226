/*
 * Binds each PopDatum to a row with its content text and a button that opens the entry's PDF
 * address through an app chooser. Rows are inflated in onCreateViewHolder, and each call to
 * onBindViewHolder replaces the button's click listener with one that captures the currently bound
 * item's pdf value.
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
import galrofen.spices.farmersapp.model.PopDatum;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.PopViewHolder>{

    private List<PopDatum> popData;
    private Context context;

    public class PopViewHolder extends RecyclerView.ViewHolder {
        TextView pop_content;
        Button viewPdf;

        public PopViewHolder(View view) {
            super(view);
            pop_content= (TextView) view.findViewById(R.id.poptextView);
            viewPdf= (Button) view.findViewById(R.id.popdescriptionView);

        }
    }

    public PopAdapter(Context context,List<PopDatum>popData) {
        this.context = context;
        this.popData = popData;

    }

    @Override
    public PopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_pop,parent,false);
        return new PopViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PopViewHolder holder, int position) {
        String content = popData.get(position).getContent();
        // Final so the listener can capture the value read at bind time.
        final String pop_pdf = popData.get(position).getPdf();
        holder.pop_content.setText(content);
        holder.viewPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the address is set, with no MIME type, so the system resolves handlers from
                // the address alone. The fixed prefix is joined to the pdf value with no
                // separator.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://farmapp.example/app/"+ pop_pdf));
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                Intent intent1 = Intent.createChooser(intent, "Choose an application to open with:");
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the button's context is
                // not an activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.viewPdf.getContext().startActivity(intent1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return popData.size();
    }
}
