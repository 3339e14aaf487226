/*
 * Collects a name, username, email and two password entries. It checks that all five are non-empty
 * and that the passwords match, then posts a multipart form to the API's register endpoint. A
 * progress dialog that cannot be cancelled covers the request. On a non-null response the server's
 * first message is shown, and a "Success" status sends the user to Login and closes this screen. A
 * transport failure shows the exception's message.
 */
package galrofen.spices.farmersapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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

public class Register extends AppCompatActivity {

    /**
     * Text inputs read again on each click. The confirm field is only compared locally and is
     * never sent.
     */
    TextView password, con_pass, name, email, user_name;

    Button Register;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        name = (TextView) findViewById(R.id.btn_name);
        email = (TextView) findViewById(R.id.btn_email);
        user_name = (TextView) findViewById(R.id.btn_username);
        password = (TextView) findViewById(R.id.btn_password);
        con_pass = (TextView) findViewById(R.id.btn_confirm_password);
        Register = (Button) findViewById(R.id.btn_register);
        Register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String uname = name.getText().toString();
                String uuser_name = user_name.getText().toString();
                String uemail = email.getText().toString();
                String upassword = password.getText().toString();
                String ucon_pass = con_pass.getText().toString();

                // matches("") is true only for the empty string, so a field holding only spaces
                // passes this check.
                if (!uname.matches("") &&
                        !uuser_name.matches("") &&
                        !uemail.matches("") &&
                        !upassword.matches("") &&
                        !ucon_pass.matches("")) {
                    // Exact, case-sensitive comparison. For example, "abc" and "Abc" give the
                    // mismatch toast.
                    if (upassword.equals(ucon_pass)) {
                        register(uname, uuser_name, uemail, upassword);
                    } else {
                        Toast.makeText(getApplicationContext(), "Password Mis-match", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "All fields are mandatory", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void register(String name, String username, String email, String password) {

        final ProgressDialog pd = new ProgressDialog(this);
        // Not cancelable, so the user cannot close it and submit again while the call is in
        // flight. Both callbacks dismiss it.
        pd.setCancelable(false);
        pd.setMessage("Registering...");
        pd.show();

        // The form part names are the keys the server reads. Parts are matched by name, so their
        // order here does not need to follow the method's parameter order.
        RequestBody requestbody = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", name)
                .addFormDataPart("email", email)
                .addFormDataPart("username", username)
                .addFormDataPart("password", password)
                .build();


        Call<List<Data>> call = APIClient
                .getInstance()
                .getMyApi()
                .register(requestbody);
        call.enqueue(new Callback<List<Data>>() {
            @Override
            public void onResponse(Call<List<Data>> call, Response<List<Data>> response) {
                pd.dismiss();
                List<Data> res = response.body();
                // With a null body the dialog closes and no message is shown. Only the first
                // element of the list is read, and the status must equal "Success" exactly, case
                // included.
                if (res != null) {
                    String msg = res.get(0).getMessage();
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    if (res.get(0).getStatus().equals("Success")) {
                        Intent back = new Intent(Register.this, Login.class);
                        // CLEAR_TOP brings an existing Login instance to the top and removes the
                        // activities above it. finish() then also removes this screen in case it
                        // was not among them.
                        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(back);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<List<Data>> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
