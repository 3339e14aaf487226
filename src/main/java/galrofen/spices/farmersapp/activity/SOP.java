/*
 * Two text items that each open a PDF from the development upload folder through an app chooser.
 * The click handlers pass only the file name, and the shared showPdf builds the full URL from
 * base_url.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import galrofen.spices.farmersapp.R;

public class SOP extends AppCompatActivity {
    TextView sop_small_cardamom, sop_large_cardamom;
    /**
     * Must end with a slash, because showPdf appends the file name directly.
     */
    String base_url = "http://portal.example/app/uploads/development/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sop);

        sop_small_cardamom = (TextView) findViewById(R.id.sop_small_cardamom);
        sop_large_cardamom = (TextView) findViewById(R.id.sop_large_cardamom);
        sop_small_cardamom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPdf("sop_small_cardamom.pdf");
            }
        });

        sop_large_cardamom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPdf("sop_large_cardamom.pdf");
            }
        });

    }

    /**
     * name is appended unchanged, so it must be a bare file name. For example,
     * "sop_large_cardamom.pdf" gives base_url followed by sop_large_cardamom.pdf. NO_HISTORY keeps
     * the viewer out of the back stack, and the chooser makes the user pick an app each time.
     */
    private void showPdf(String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(base_url + name), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(Intent.createChooser(intent, "Choose an application to open with:"));

    }
}
