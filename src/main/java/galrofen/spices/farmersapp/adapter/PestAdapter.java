/*
 * Lists pest and disease entries: each row shows the name, scientific name and description, plus
 * an image loaded with Picasso. Tapping a row opens the pestItem screen with the entry's full set
 * of fields as extras. onBindViewHolder fills the row and starts the image load, first from the
 * cache only and then, if that fails, with the default network policy and the launcher icon as the
 * error image. The holder is its own click listener and looks the entry up in the adapter's
 * pestdata list at click time. Both the row image and the image_url extra are built as BASE_URL
 * plus the entry's image path.
 */
package galrofen.spices.farmersapp.adapter;

import android.content.Context;
import android.content.Intent;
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

import java.util.List;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.activity.pestItem;
import galrofen.spices.farmersapp.model.PestDatum;

public class PestAdapter extends RecyclerView.Adapter<PestAdapter.PestViewHolder> {

    private List<PestDatum> pestdata;
    private Context context;
    /**
     * Joined to getImagePath() with no separator, both in onBindViewHolder and in onClick, so a
     * bound row and its detail screen use the same address for one entry.
     */
    private String BASE_URL = "http://farmapp.example/app/";

    public PestAdapter(List<PestDatum> pestdata,Context context)
    {
        this.context=context;
        this.pestdata =pestdata;

    }

    @Override
    public PestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pest_list, parent, false);

        return new PestViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PestViewHolder holder, int position) {
        String imagePath = pestdata.get(position).getImagePath();

        // Final so both nested Picasso callbacks can reuse the same address for the second
        // attempt.
        final String img_url = BASE_URL + imagePath;

        //load the image
        Picasso.with(context).load(img_url).networkPolicy(NetworkPolicy.OFFLINE).into(holder.pest_image, new Callback() {
            @Override
            public void onSuccess() {
            }

            // The first request uses NetworkPolicy.OFFLINE, so it fails for any image not yet
            // cached. That makes this the normal path the first time an image is shown, and the
            // request below may then go to the network.
            @Override
            public void onError() {
                //Try again online if cache failed
                Picasso.with(context).load(img_url).error(R.mipmap.ic_launcher).into(holder.pest_image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // A failure is only logged; the view keeps the launcher icon set by
                        // error() on the second request.
                        Log.v("Picasso","Could not fetch image");
                    }
                });
            }
        });



        String diseaseName= pestdata.get(position).getDiseaseName();
        String diseaseScientificName= pestdata.get(position).getDiseaseScienticName();
        String description= pestdata.get(position).getDescription();


        holder.disease_name.setText(diseaseName);
        holder.disease_scientific_name.setText(diseaseScientificName);
        holder.Description.setText(description);





    }

    @Override
    public int getItemCount() {
        return pestdata.size();
    }

    /**
     * Because the holder implements OnClickListener and registers itself once in its constructor,
     * no new listener is created per bind.
     */
    public class PestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView disease_name;
        TextView disease_scientific_name;
        TextView Description;
        ImageView pest_image;

        public PestViewHolder(View view) {
            super(view);
            disease_name= (TextView) view.findViewById(R.id.disease_name);
            disease_scientific_name= (TextView) view.findViewById(R.id.disease_scientific_name);
            Description= (TextView) view.findViewById(R.id.pest_description);
            pest_image=(ImageView) view.findViewById(R.id.pest_image);

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            Context context = v.getContext();
            // Taken at click time because a holder is rebound to different positions as the list
            // scrolls.
            int position = getAdapterPosition();
            String disease_name = pestdata.get(position).getDiseaseName();
            String type= pestdata.get(position).getType();
            String description= pestdata.get(position).getDescription();
            String symptoms= pestdata.get(position).getSymptoms();
            String parts= pestdata.get(position).getPartsAffected();
            String preventive_measures= pestdata.get(position).getPreventiveMeasures();
            String biological_control= pestdata.get(position).getBiologicalControl();
            String chemical_control= pestdata.get(position).getChemicalControl();
            String imagePath = pestdata.get(position).getImagePath();

            // Built the same way as the row image, so the detail screen receives a full address
            // rather than the bare image path.
            String image_url = BASE_URL + imagePath;

            Intent intent = new Intent(context, pestItem.class);
            intent.putExtra("disease_name", disease_name);
            intent.putExtra("type",type);
            intent.putExtra("description",description);
            intent.putExtra("symptoms",symptoms);
            intent.putExtra("parts",parts);
            intent.putExtra("preventive_measures",preventive_measures);
            intent.putExtra("biological_control",biological_control);
            intent.putExtra("chemical_control",chemical_control);
            intent.putExtra("image_url", image_url);
            // Started from the clicked view's context, with no extra launch flags.
            context.startActivity(intent);
        }
    }

}
