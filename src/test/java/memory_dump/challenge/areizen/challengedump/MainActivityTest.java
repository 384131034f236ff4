/*
 * Starts MainActivity under Robolectric, types values into the login and password fields, clicks
 * the submit view and checks that both fields end up empty.
 */
package memory_dump.challenge.areizen.challengedump;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void submitClearsTheForm() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        EditText login = activity.findViewById(R.id.loginForm);
        EditText password = activity.findViewById(R.id.passwordForm);
        login.setText("alice");
        password.setText("secret");
        // performClick runs the submit view's click listener, so the two empty-text assertions
        // below check what that listener did to the fields.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("", login.getText().toString());
        assertEquals("", password.getText().toString());
    }
}
