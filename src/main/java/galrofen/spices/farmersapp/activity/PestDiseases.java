/*
 * Lists pest records for one variety, read from the local database. On first creation the variety
 * comes from the launching intent's "variety" extra. After recreation it comes from the saved
 * state, and onSaveInstanceState writes it back so the same variety survives rotation.
 */
package galrofen.spices.farmersapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.adapter.PestAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.PestDatum;

public class PestDiseases extends AppCompatActivity {
    RecyclerView recyclerView;
    String variety;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pest_diseases);

        recyclerView = (RecyclerView) findViewById(R.id.pest_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // On a fresh start the intent decides; after recreation the value saved in
        // onSaveInstanceState is used.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                // With no extras, variety stays null and null is then passed to the database
                // query.
                variety = null;
            } else {
                variety = extras.getString("variety");
            }
        } else {
            // It was stored as a Serializable, so it is cast back to String here.
            variety = (String) savedInstanceState.getSerializable("variety");
        }
        getOfflinePestData(variety);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("variety", variety);
    }

    /**
     * Builds a new DatabaseHelper on each call and replaces the adapter with the rows for the
     * given variety.
     */
    private void getOfflinePestData(String variety) {
        DatabaseHelper db = new DatabaseHelper(PestDiseases.this);
        List<PestDatum> pestData = db.getAllPestsByVariety(variety);

        PestAdapter pestAdapter = new PestAdapter(pestData, getApplicationContext());
        recyclerView.setAdapter(pestAdapter);
    }
}
