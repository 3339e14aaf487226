/*
 * Lists training entries, one row per TrainingDatum, showing the programme name and description
 * and a button that opens the programme's PDF link through an app chooser. The holder finds its
 * three views once. onBindViewHolder sets the text and attaches a new listener on each bind, which
 * builds a PDF viewer intent from BASE_URL plus the item's link value. The list is kept by
 * reference, and getItemCount reads its current size.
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
import galrofen.spices.farmersapp.model.TrainingDatum;

public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.TrainingViewHolder> {
    private List<TrainingDatum> trainingdata;
    private Context context;
    /**
     * Joined to each item's PDF link with no separator, so the link must be relative to this
     * directory.
     */
    private String BASE_URL = "http://farmapp.example/app/";

    public class TrainingViewHolder extends RecyclerView.ViewHolder {
        TextView p_name,p_description;

        Button pdf;


        public TrainingViewHolder(View view) {
            super(view);
             p_name= (TextView) view.findViewById(R.id.training_textView);
             pdf= (Button) view.findViewById(R.id.pdfView);
             p_description=(TextView) view.findViewById(R.id.trainingdescriptionView);


        }
    }


    public TrainingAdapter(Context context, List<TrainingDatum> trainingdata) {
        this.context = context;
        this.trainingdata = trainingdata;
    }

    @Override
    public TrainingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.training_list, parent, false);

        return new TrainingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TrainingViewHolder holder, int position) {
        // Final so the anonymous listener can capture the link read at bind time.
        final String pdf = trainingdata.get(position).getPgmPdfLink();
        String pgmName = trainingdata.get(position).getPgmName();
        String pgmDescription=trainingdata.get(position).getPgmDescription();
        holder.p_name.setText(pgmName);
        holder.p_description.setText(pgmDescription);

        holder.pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Marking the data as application/pdf makes the chooser list apps registered for
                // that type rather than any handler for the address.
                intent.setDataAndType(Uri.parse(BASE_URL+pdf), "application/pdf");
                // The viewer is left out of the back stack once the user navigates away from it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                Intent intent1 = Intent.createChooser(intent, "Choose an application to open with:");
                // FLAG_ACTIVITY_NEW_TASK allows the launch from the button's context even if it is
                // not an activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.pdf.getContext().startActivity(intent1);



            }



        });
    }

    @Override
    public int getItemCount() {
        return trainingdata.size();
    }
}
