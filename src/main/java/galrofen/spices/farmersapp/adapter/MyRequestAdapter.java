/*
 * Lists the user's support requests in a RecyclerView. Each row shows the question, the answer and
 * a plant picture that Picasso loads from a fixed upload folder plus the item's image name.
 * Tapping a row opens publicRequestItem with the question, answer and full image address as
 * extras. The delete icon removes the element from the shared list and notifies the adapter. It
 * then starts MyRequests with the request id and a delete flag, and finishes the activity given to
 * the constructor.
 */
package galrofen.spices.farmersapp.adapter;

import android.app.Activity;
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
import galrofen.spices.farmersapp.activity.MyRequests;
import galrofen.spices.farmersapp.activity.publicRequestItem;
import galrofen.spices.farmersapp.model.SupportDatum;

public class MyRequestAdapter extends RecyclerView.Adapter<MyRequestAdapter.MyRequestViewHolder> {


    private Context context;
    private List<SupportDatum> messages;
    /**
     * Kept apart from context because deleting needs startActivity and finish on the hosting
     * Activity.
     */
    private Activity activity;


    public MyRequestAdapter(Context context, List<SupportDatum> messages,Activity activity) {
        this.context = context;
        this.messages = messages;
        this.activity=activity;
    }
    @Override
    public MyRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_myrequest_item,
                parent, false);
        return new MyRequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyRequestViewHolder holder, final int position) {
        String question = messages.get(position).getQuestion();
        String answer = messages.get(position).getAnswer();
        // The image name is appended to the plant upload folder. The row click builds the same
        // address, so the detail screen loads the same picture.
        final String Url = "http://farm-portal.example/SbFarmersApp/uploads/plant/"+messages.get(position).getImageUrl();
        holder.msg.setText(question);
        holder.adm_msg.setText(answer);
        // Turns off Picasso's debug colour markers for the shared instance before loading.
        Picasso.with(context).setIndicatorsEnabled(false);
                // If this load fails, onError starts a second identical load. That load again
                // falls back to the launcher icon, and logs if it fails too.
                Picasso.with(context).load(Url).error(R.mipmap.ic_launcher).into(holder.img_plant, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                        Picasso.with(context)
                                .load(Url)
                                .error(R.mipmap.ic_launcher)
                                .into(holder.img_plant, new Callback() {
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


        holder.deleteRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // The id is read before removeItem, because removing shifts later elements
                        // and this position would then hold a different request.
                        final String id = messages.get(position).getSupportId();
                        removeItem(position);
                        Intent intent=new Intent(context,MyRequests.class);
                        intent.putExtra("id",id);
                        intent.putExtra("delete",true);
                        // With NO_HISTORY, the MyRequests screen started here leaves no back stack
                        // entry once the user moves on.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        activity.startActivity(intent);
                        // An exception while finishing is only printed, so it does not escape the
                        // click handler.
                        try{
                            activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


            }


        });

    }

    /**
     * Removes the element from the list the adapter reads, then calls notifyItemRemoved so
     * RecyclerView updates just that row and its count stays in step. pos must lie between 0 and
     * size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int pos)
    {
        messages.remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MyRequestViewHolder extends RecyclerView.ViewHolder{
        TextView  msg,adm_msg ;
        ImageView img_plant,deleteRequest;
        public MyRequestViewHolder(View itemView) {
            super(itemView);

            adm_msg = (TextView) itemView.findViewById(R.id.admin_answer);
            msg =(TextView) itemView.findViewById(R.id.farmer_question);
            img_plant=(ImageView)itemView.findViewById(R.id.img_plant);
            deleteRequest=(ImageView)itemView.findViewById(R.id.delete_request);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    // The position is read at tap time, so after deletions the extras come from
                    // the element now in that row.
                    int position = getAdapterPosition();

                    String question = messages.get(position).getQuestion();
                    String answer= messages.get(position).getAnswer();
                    String imageurl = "http://farm-portal.example/SbFarmersApp/uploads/plant/"+messages.get(position).getImageUrl();

                    Intent intent = new Intent(context,publicRequestItem.class);
                    intent.putExtra("question",question);
                    intent.putExtra("answer",answer);
                    intent.putExtra("image",imageurl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent);
                }
            });
        }
    }
}
