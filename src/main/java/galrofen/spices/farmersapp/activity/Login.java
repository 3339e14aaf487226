/*
 * Checks that both fields are filled, then posts them to checkLoginUser while a non-cancellable
 * dialog covers the screen. It acts only on the first element of the reply: that element's message
 * is shown as a toast. A status of exactly "Success" also stores the username and closes the
 * screen. The register button opens Register without looking at the fields.
 */
package galrofen.spices.farmersapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.model.Data;
import galrofen.spices.farmersapp.service.APIClient;

/**
 * Sign-in form. It posts the username and password as a multipart form and, on success, keeps the
 * username under "user" in the default preferences, where MyRequests and Notifications read it.
 */
public class Login extends AppCompatActivity {

    TextView user_name, password;

    Button login, register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        user_name = (TextView) findViewById(R.id.btn_username);
        password = (TextView) findViewById(R.id.btn_password);
        login = (Button) findViewById(R.id.btn_login);
        register = (Button) findViewById(R.id.btn_register);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is taken as typed, with no trimming, so a single space counts as filled.
                String uuser_name = user_name.getText().toString();
                String upassword = password.getText().toString();

                // matches("") is true only for the empty string, so this works as an emptiness
                // check on each field.
                if (!uuser_name.matches("") && !upassword.matches("")) {
                    login(uuser_name, upassword);
                } else {
                    Toast.makeText(getApplicationContext(), "All fields are mandatory", Toast.LENGTH_SHORT).show();
                }
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this, Register.class));
            }
        });
    }

    /**
     * The password parameter hides the field of the same name; this method uses only the string it
     * is given.
     */
    private void login(final String username, String password) {

        final ProgressDialog pd = new ProgressDialog(this);
        // Not cancellable, so the user cannot dismiss it; each callback dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Logging in...");
        pd.show();

        // Sent as multipart/form-data with two text parts named username and password.
        RequestBody requestbody = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("username", username)
                .addFormDataPart("password", password)
                .build();

        Call<List<Data>> call = APIClient
                .getInstance()
                .getMyApi()
                .checkLoginUser(requestbody);
        call.enqueue(new Callback<List<Data>>() {
            @Override
            public void onResponse(Call<List<Data>> call, Response<List<Data>> response) {
                pd.dismiss();
                List<Data> res = response.body();
                // A non-2xx reply gives a null body, and then nothing is shown; the dialog is
                // already gone.
                if (res != null) {
                    Toast.makeText(getApplicationContext(), res.get(0).getMessage(), Toast.LENGTH_SHORT).show();
                    // Compared case-sensitively. Any other status, such as a wrong password,
                    // leaves the screen open with the server's message as the only feedback.
                    if (res.get(0).getStatus().equals("Success")) {
                        PreferenceManager.getDefaultSharedPreferences(Login.this)
                                .edit().putString("user", username).apply();
                        // Closing returns to whichever screen opened Login.
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Data>> call, Throwable t) {
                pd.dismiss();
                // Shows the exception's message as it is, for example the text of a timeout or
                // connection error.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
