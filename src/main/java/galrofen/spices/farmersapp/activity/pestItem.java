package galrofen.spices.farmersapp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import galrofen.spices.farmersapp.R;

/**
 * Shows one pest or disease from the extras PestAdapter sends, with its image.
 */
public class pestItem extends AppCompatActivity {

    /** Each extra, and at the same index the view that shows it. */
    String[] extras = {"disease_name", "type", "description", "symptoms", "parts",
            "preventive_measures", "biological_control", "chemical_control"};
    int[] views = {R.id.disease_name, R.id.type, R.id.pest_description, R.id.symptoms, R.id.parts,
            R.id.preventive_measures, R.id.biological_control, R.id.chemical_control};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pest_item);

        for (int i = 0; i < extras.length; i++) {
            ((TextView) findViewById(views[i])).setText(getIntent().getStringExtra(extras[i]));
        }
        Picasso.with(getApplicationContext())
                .load(getIntent().getStringExtra("image_url"))
                .error(R.mipmap.ic_launcher)
                .into((ImageView) findViewById(R.id.pest_image));
    }
}
