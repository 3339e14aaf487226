/*
 * Shows the user's support conversations, one row per SupportDatum, with the question, the admin's
 * answer and a plant image that Picasso loads from an upload directory plus the item's image
 * value. Tapping a row opens publicRequestItem with the question, answer and image address, read
 * from the messages list at the holder's current position. The click listener is set once per
 * holder in its constructor, while the text and image are set again on every bind.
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
import com.squareup.picasso.Picasso;

import java.util.List;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.activity.publicRequestItem;
import galrofen.spices.farmersapp.model.SupportDatum;

public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.SupportViewHolder> {
    private List<SupportDatum> messages;
    private Context context;

    public class SupportViewHolder extends RecyclerView.ViewHolder {
        TextView msg,adm_msg;
        ImageView img_plant;

        public SupportViewHolder(View view) {
            super(view);
            adm_msg= (TextView) view.findViewById(R.id.admin_answer);
            msg= (TextView) view.findViewById(R.id.farmer_question);
            img_plant= (ImageView) view.findViewById(R.id.img_plant);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context=v.getContext();
                    // Taken at click time because a recycled holder may now show a different
                    // message than when it was created.
                    final int position = getAdapterPosition();
                    String question = messages.get(position).getQuestion();
                    String answer= messages.get(position).getAnswer();
                    // Built with the same prefix as in onBindViewHolder, so the detail screen gets
                    // the same address as the row's image.
                    String image_url= "http://farmapp.example/app/uploads/plant/"+ messages.get(position).getImageUrl();
                    Intent intent = new Intent(context, publicRequestItem.class);
                    intent.putExtra("question", question);
                    intent.putExtra("answer",answer);
                    intent.putExtra("image",image_url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);


                }
            });

        }
    }

    public SupportAdapter(Context context,List<SupportDatum> messages) {
        this.context = context;
        this.messages = messages;

    }

    @Override
    public SupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row layout inflated with the constructor's context and not attached, since the
        // RecyclerView adds it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_chat_message,parent,false);
        return new SupportViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(SupportViewHolder holder, int position) {
        String question= messages.get(position).getQuestion();
        String answer= messages.get(position).getAnswer();
        // Final so both nested Picasso callbacks can reuse the same address; it is rebuilt on each
        // bind from the item's image value.
        final String Url = "http://farmapp.example/app/uploads/plant/"+ messages.get(position).getImageUrl();

        holder.msg.setText(question);
        holder.adm_msg.setText(answer);
        //Load image
        Picasso.with(context).load(Url).error(R.mipmap.ic_launcher).into(holder.img_plant, new Callback() {
            @Override
            public void onSuccess() {

            }

            // When the first request fails, the view already shows the launcher icon from error().
            // The second request uses the same address and error image, and if it also fails the
            // result is only logged.
            @Override
            public void onError() {
                //Retry the same load once
                Picasso.with(context).load(Url).error(R.mipmap.ic_launcher).into(holder.img_plant, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Log.v("Picasso","Could not fetch image");
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
