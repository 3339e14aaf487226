/*
 * Feeds a RecyclerView with news rows, one per NewsDatum in the supplied list, each showing the
 * item's content text and a button that opens the item's PDF. onCreateViewHolder inflates a row
 * and the holder looks up its two views once. onBindViewHolder then fills those views for a
 * position and attaches a click listener that builds a PDF viewer intent from BASE_URL plus the
 * item's pdf value. The list is held by reference, so getItemCount reports whatever the caller's
 * list holds when it is asked.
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
import galrofen.spices.farmersapp.model.NewsDatum;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder>{
    private List<NewsDatum> newsdata;
    private Context context;
    /**
     * Joined directly to each item's pdf value with no separator added, so that value must be a
     * path relative to this directory.
     */
    private String BASE_URL = "http://news.example/sites/default/files/";

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView p_description;
        Button pdf;


        public NewsViewHolder(View view) {
            super(view);
             p_description= (TextView) view.findViewById(R.id.circular_textView);
            pdf= (Button) view.findViewById(R.id.pdfView);

        }
    }


    public NewsAdapter(Context context,List<NewsDatum>newsdata) {
        this.context = context;
        this.newsdata = newsdata;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circular_list, parent, false);

        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Final so the anonymous listener can capture it; a click opens the value read at bind
        // time, not whatever sits at that position later.
        final String pdf = newsdata.get(position).getPdf();
        String content = newsdata.get(position).getContent();
        holder.p_description.setText(content);

        holder.pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(BASE_URL+pdf), "application/pdf");
                // The viewer activity is not kept in the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                Intent intent1 = Intent.createChooser(intent, "Choose an application to open with:");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity launch the chooser even when the
                // button's context is not an activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.pdf.getContext().startActivity(intent1);



            }



        });
    }

    @Override
    public int getItemCount() {
        return newsdata.size();
    }
}
