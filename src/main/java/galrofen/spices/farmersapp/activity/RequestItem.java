/*
 * Detail screen for one request. It shows the question and answer text and loads an image from a
 * URL with Picasso. The four values come from the intent extras on first creation and from the
 * saved-state bundle after the activity is recreated. onSaveInstanceState writes the same four
 * keys back, so the key names in both places must stay in step. request_id is carried through but
 * never displayed.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import galrofen.spices.farmersapp.R;

public class RequestItem extends AppCompatActivity {
    Context context;
    ImageView pest_image;
    TextView far_question, adm_answer;
    /**
     * Screen state that survives recreation through the bundle. Any of the four may be null.
     */
    String question = null, answer = null, image_url = null, request_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrequest_item);

        // savedInstanceState is null only on a fresh launch, and then the extras are the source.
        // With no extras, all four values stay null and the text views show nothing.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                question = null;
                answer = null;
                image_url = null;
                request_id = null;
            } else {
                question = extras.getString("question");
                answer = extras.getString("answer");
                image_url = extras.getString("image_url");
                request_id = extras.getString("request_id");
            }
        } else {
            // Read back under the same keys that onSaveInstanceState writes. The cast holds
            // because only Strings or null are stored under them.
            question = (String) savedInstanceState.getSerializable("question");
            answer = (String) savedInstanceState.getSerializable("answer");
            image_url = (String) savedInstanceState.getSerializable("image_url");
            request_id = (String) savedInstanceState.getSerializable("request_id");
        }
        context = getApplicationContext();
        far_question = (TextView) findViewById(R.id.farmer_question);
        adm_answer = (TextView) findViewById(R.id.admin_answer);
        far_question.setText(question);
        adm_answer.setText(answer);

        pest_image = (ImageView) findViewById(R.id.img_plant);
        // Turns off Picasso's debug indicator ribbons on loaded images.
        Picasso.with(context).setIndicatorsEnabled(false);
        // The launcher icon replaces the image when loading fails. Both callbacks are empty, so
        // success or failure has no effect beyond the ImageView.
        Picasso.with(context)
                .load(image_url)
                .error(R.mipmap.ic_launcher)
                .into(pest_image, new com.squareup.picasso.Callback() {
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
        outState.putSerializable("question", question);
        outState.putSerializable("answer", answer);
        outState.putSerializable("image_url", image_url);
        outState.putSerializable("request_id", request_id);
    }
}
