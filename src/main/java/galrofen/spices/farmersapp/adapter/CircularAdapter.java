/*
 * Lists circulars in a RecyclerView. Each row shows a circular's text and a button that opens its
 * PDF. onBindViewHolder reads the element at the row's position. The click handler joins that
 * element's file name to BASE_URL and hands the address to a PDF viewer the user chooses.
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
import galrofen.spices.farmersapp.model.CircularDatum;

public class CircularAdapter extends RecyclerView.Adapter<CircularAdapter.CircularViewHolder> {
    private Context context;
    private List<CircularDatum> circulardata;
    /**
     * Base folder for circular files. The per-item pdf value is appended exactly as given, with no
     * separator added between the two.
     */
    private String BASE_URL="http://trade-portal.example/sites/default/files/";

    public CircularAdapter(Context context, List<CircularDatum> circulardata) {
        this.context = context;

        this.circulardata = circulardata;
    }

    @Override
    public CircularAdapter.CircularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circular_list,
                parent, false);
        return new CircularAdapter.CircularViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final CircularAdapter.CircularViewHolder holder, int position) {
        // Declared final so the anonymous click listener can capture it; each bind gives the row a
        // new listener holding that row's file name.
        final String pdf = circulardata.get(position).getPdf();
       String content = circulardata.get(position).getContent();

        holder.p_description.setText(content);
        holder.pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(BASE_URL+pdf), "application/pdf");
                // NO_HISTORY drops the viewer from the back stack once the user navigates away
                // from it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                // The chooser offers every app able to open application/pdf. NEW_TASK is added so
                // the start works even when the button's context is not an Activity.
                Intent intent2 = Intent.createChooser(intent, "Choose an application to open with:");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.pdf.getContext().startActivity(intent2);

            }
        });



    }

    @Override
    public int getItemCount() {
        return circulardata.size();
    }

    /**
     * Holds the text view and PDF button of one inflated row, so binding reuses them instead of
     * calling findViewById each time.
     */
    public class CircularViewHolder extends RecyclerView.ViewHolder  {

        TextView  p_description;
        Button pdf;
        public CircularViewHolder(View view) {
            super(view);

            pdf = (Button) view.findViewById(R.id.pdfView);
            p_description = (TextView) view.findViewById(R.id.circular_textView);



        }


    }
}
