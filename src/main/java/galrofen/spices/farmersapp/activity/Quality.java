/*
 * Menu screen with four cards. Two cards start in-app screens (QualityStandards and
 * QualityEvaluation). The other two open PDF files from the quality upload folder on the portal,
 * in an app the user picks from a chooser. The only state is the view references and the base URL.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import galrofen.spices.farmersapp.R;

public class Quality extends AppCompatActivity {
    CardView quality_standards, quality_evaluation, quality_policy, analytical_charges;
    /**
     * Folder URL that the PDF file names are appended to. It must end with a slash, because the
     * names are joined to it directly.
     */
    String base_url = "http://portal.example/app/uploads/quality/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality);

        quality_standards = (CardView) findViewById(R.id.btn_quality_standards);
        quality_evaluation = (CardView) findViewById(R.id.btn_quality_evaluation_labouratory);
        quality_policy = (CardView) findViewById(R.id.btn_quality_policy_statement);
        analytical_charges = (CardView) findViewById(R.id.btn_analytical_charges);
        quality_standards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Quality.this, QualityStandards.class);
                startActivity(intent);
            }
        });

        quality_evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Quality.this, QualityEvaluation.class);
                startActivity(intent);
            }
        });

        quality_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(base_url + "quality_policy.pdf"), "application/pdf");
                // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                // Wrapping the intent in a chooser makes the system ask for an app each time
                // instead of using a default. The chooser shows its own message when no installed
                // app handles PDFs.
                intent = Intent.createChooser(intent, "Choose an application to open with:");
                startActivity(intent);
            }
        });

        analytical_charges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Same pattern as the policy card, with a different file under the same base URL.
                intent.setDataAndType(Uri.parse(base_url + "analytical_charges.pdf"), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                intent = Intent.createChooser(intent, "Choose an application to open with:");
                startActivity(intent);
            }
        });
    }
}
