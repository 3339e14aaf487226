/*
 * Shows one row per SupportDatum, with text saying whether the admin has answered that query.
 * Tapping a row opens the publicRequestItem screen with the item's question, answer and full image
 * address as extras. The holder sets its click listener once, when it is created, and reads the
 * item from the adapter's results list at click time, while onBindViewHolder only rewrites the
 * status text.
 */
package galrofen.spices.farmersapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.activity.publicRequestItem;
import galrofen.spices.farmersapp.model.SupportDatum;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {
    private List<SupportDatum> results;
    private Context context;

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView status;

        public NotificationViewHolder(View view) {
            super(view);
            status = (TextView) view.findViewById(R.id.notificationsdescriptionView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context=v.getContext();
                    // Read at click time rather than captured in the constructor, because one
                    // holder is recycled across many positions.
                    int position = getAdapterPosition();
                    String question = results.get(position).getQuestion();
                    String answer= results.get(position).getAnswer();
                    // The item's image value is appended to a fixed upload directory, so the extra
                    // carries a full address rather than the bare value.
                    String imageUrl= "http://farmapp.example/app/uploads/plant/"+ results.get(position).getImageUrl();
                    Intent intent = new Intent(context, publicRequestItem.class);
                    intent.putExtra("question", question);
                    intent.putExtra("answer",answer);
                    // The three extras are passed under these key names; renaming one here changes
                    // what the receiving screen finds.
                    intent.putExtra("image",imageUrl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }
    public NotificationsAdapter(Context context,List<SupportDatum> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the constructor's context, and attachToRoot is false so the RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.notifications_list,parent,false);

        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        String status = results.get(position).getStatus();
        String question= results.get(position).getQuestion();
        // equals is case-sensitive, which is why both "Updated" and "updated" are listed. For
        // example, "Verified" gives the answered text, while "UPDATED" or "Pending" falls to the
        // not-replied text.
        if(status.equals("Answered") || status.equals("Verified") || status.equals("Updated") || status.equals("updated"))
        {
            holder.status.setText("Admin has answered your query:[" + question +"]");

        }
        else {holder.status.setText("Admin has not replied to your query:[" + question +"]");
        }

    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
