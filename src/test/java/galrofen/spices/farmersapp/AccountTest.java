/*
 * Drives Login and Register against the stub back end: one new registration, three refused
 * registrations, one successful login and one refused login. The stub starts with one user, ravi
 * with password cardamom1, and both the taken-username case and the login cases rely on it. After
 * the refused registrations, the users list still holds only that entry. Each check reads what the
 * user sees, a toast or the screen closing, and, where it matters, the stub's stored users or the
 * saved preference.
 */
package galrofen.spices.farmersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.junit.Test;

import galrofen.spices.farmersapp.activity.Login;
import galrofen.spices.farmersapp.activity.Register;
import galrofen.spices.farmersapp.service.APIClient;
import okhttp3.RequestBody;

public class AccountTest extends ScreenTest {

    /**
     * Name and email are fixed; only username, password and confirmation vary, so one call sets up
     * each case.
     */
    private void fillRegister(Activity register, String username, String password, String confirmation) {
        type(register, R.id.btn_name, "Meena Joseph");
        type(register, R.id.btn_email, "meena@example.com");
        type(register, R.id.btn_username, username);
        type(register, R.id.btn_password, password);
        type(register, R.id.btn_confirm_password, confirmation);
    }

    /**
     * Reads the key Login writes; null means no login has succeeded in this test.
     */
    private String user() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString("user", null);
    }

    @Test
    public void registerFromLoginAddsTheUserAndGoesBackToLogin() throws Exception {
        Activity register = follow(tap(open(Login.class), R.id.btn_register));
        fillRegister(register, "meena", "pepper9", "pepper9");
        // A successful registration starts Login and finishes Register, so the test checks both
        // the started screen and isFinishing.
        assertEquals(Login.class.getName(), tap(register, R.id.btn_register).getComponent().getClassName());
        assertToast("Registered successfully");
        assertTrue(register.isFinishing());
        // Matches the stored JSON text, so the order username before password matters.
        assertTrue(stub.list("users").toString().contains("\"username\":\"meena\",\"password\":\"pepper9\""));
    }

    @Test
    public void registerRefusesEmptyFieldsAMismatchAndATakenUsername() {
        Register register = open(Register.class);
        fillRegister(register, "meena", "pepper9", "");
        register.findViewById(R.id.btn_register).performClick();
        assertToast("All fields are mandatory");
        // The same form is reused; each fill overwrites the previous values before the next tap.
        fillRegister(register, "meena", "pepper9", "pepper8");
        register.findViewById(R.id.btn_register).performClick();
        assertToast("Password Mis-match");
        fillRegister(register, "ravi", "pepper9", "pepper9");
        register.findViewById(R.id.btn_register).performClick();
        assertToast("Username already taken");
        assertFalse(register.isFinishing());
        assertEquals(1, stub.list("users").size());
    }

    @Test
    public void loginKeepsTheUsernameAndCloses() {
        Login login = open(Login.class);
        type(login, R.id.btn_username, "ravi");
        type(login, R.id.btn_password, "cardamom1");
        login.findViewById(R.id.btn_login).performClick();
        // The reply arrives asynchronously, so the test waits until the screen starts closing
        // before it reads the preference.
        waitFor(login::isFinishing);
        assertEquals("ravi", user());
        // Builds a checkLoginUser call with an empty body only to inspect its request URL; the
        // call is never run.
        assertTrue(APIClient.getInstance().getMyApi().checkLoginUser(RequestBody.create(null, "")).request().isHttps());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        Login login = open(Login.class);
        type(login, R.id.btn_username, "ravi");
        login.findViewById(R.id.btn_login).performClick();
        assertToast("All fields are mandatory");
        type(login, R.id.btn_password, "cardamom2");
        login.findViewById(R.id.btn_login).performClick();
        assertToast("Invalid username or password");
        assertFalse(login.isFinishing());
        // A wrong password must leave no stored user.
        assertNull(user());
    }
}
