/*
 * Shows one question-and-answer entry with its picture. onCreate takes the question, answer and
 * image address from the launching Intent's extras, or from the saved state when the screen is
 * recreated. It puts the two texts into their views and has Picasso load the image.
 * onSaveInstanceState writes the same three values under the same keys, so a recreated screen
 * reads back what it showed.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import galrofen.spices.farmersapp.R;

public class publicRequestItem extends AppCompatActivity{

    TextView question_txt,answer_txt;
    ImageView image_imgView;
    Context context;
    String message=null,admin_msg=null;
    String image=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_request_item);

        // A null saved state means a fresh launch, so the values come from the Intent; otherwise
        // they come from what onSaveInstanceState stored. With no extras at all, both texts and
        // the image address stay null.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                message= null;
                admin_msg=null;
                image=null;
            } else {
                message= extras.getString("question");
                admin_msg=extras.getString("answer");
                image=extras.getString("image");
            }
        } else {
            message= (String) savedInstanceState.getSerializable("question");
            admin_msg=(String)savedInstanceState.getSerializable("answer");
            image=(String)savedInstanceState.getSerializable("image");
        }
        context= getApplicationContext();
        question_txt = (TextView) findViewById(R.id.question);
        answer_txt=(TextView)findViewById(R.id.answer);
        question_txt.setText(message);
        answer_txt.setText(admin_msg);
        image_imgView=(ImageView)findViewById(R.id.image);
        // If the image address cannot be loaded, Picasso shows the launcher icon instead; both
        // callbacks do nothing further.
        Picasso.with(context).load(image).error(R.mipmap.ic_launcher).into(image_imgView,new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate, or a recreated screen would show
        // empty fields.
        outState.putSerializable("question", message);
        outState.putSerializable("answer", admin_msg);
        outState.putSerializable("image", image);
    }
}
