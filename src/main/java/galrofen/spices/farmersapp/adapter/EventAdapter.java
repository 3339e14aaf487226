/*
 * Lists events in a RecyclerView and opens a detail screen when a row is tapped. onBindViewHolder
 * fills only title, date and description. The holder's click handler reads the tapped element
 * again by adapter position. It passes date, title, description, image address and download path
 * to the eventItem activity as Intent extras. Binding and clicking read the same list, so both see
 * the same element for a position.
 */
package galrofen.spices.farmersapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.activity.eventItem;
import galrofen.spices.farmersapp.model.EventDatum;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {


    public static final String url="http://farm-portal.example/SbFarmersApp/";

    private Context context;
    private List<EventDatum>eventdata;


    public EventAdapter(List<EventDatum> eventdata, Context context){
        this.context = context;
        this.eventdata = eventdata;
    }

    @Override
    public EventAdapter.EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list,
                parent, false);
        return new EventAdapter.EventViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final EventAdapter.EventViewHolder holder, int position) {


        // The image and download fields are not read during binding; they are only passed on when
        // the row is tapped.
        final String title = eventdata.get(position).getTitle();
        final String date = eventdata.get(position).getDate();
        final String description = eventdata.get(position).getDescription();



        holder.event_title.setText(title);
        holder.event_date.setText(date);
        holder.event_description.setText(description);




    }

    @Override
    public int getItemCount() {
        return eventdata.size();
    }

    public class EventViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

        TextView event_title,event_date,event_description;
        ImageView event_image;
        public EventViewHolder(View itemView) {
            super(itemView);

            event_title=(TextView)itemView.findViewById(R.id.event_name);
            event_date=(TextView) itemView.findViewById(R.id.event_scientific_name);
            event_description=(TextView)itemView.findViewById(R.id.event_description);


            // The holder is its own click listener, so one listener exists per holder rather than
            // one per bind. It finds its item through getAdapterPosition at click time.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            // getAdapterPosition gives the row's position at the moment of the tap, so the extras
            // come from the element now shown in that row.
            int position = getAdapterPosition();

            String date = eventdata.get(position).getDate();
            String title= eventdata.get(position).getTitle();
            String description = eventdata.get(position).getDescription();
            String url =eventdata.get(position).getImageUrl();
            String pdf_url = eventdata.get(position).getDownload();

            Intent intent = new Intent(context,eventItem.class);

            // eventItem receives these five values under the keys "date", "title", "description",
            // "url" and "pdf_url".
            intent.putExtra("date",date);
            intent.putExtra("title",title);
            intent.putExtra("description",description);
            intent.putExtra("url",url);
            intent.putExtra("pdf_url",pdf_url);



            context.startActivity(intent);


        }

    }
}
