/*
 * Reads a login and password from two text fields when the submit button is pressed,
 * Base64-encodes them joined by a colon, hashes that encoding with MD5 and passes the digest on.
 * After this login step the click handler drops its references to the fields, requests garbage
 * collection and writes an HPROF heap dump to the app's data directory. Any exception in the
 * handler is swallowed.
 */
package memory_dump.challenge.areizen.challengedump;

import android.os.Bundle;
import android.os.Debug;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.security.MessageDigest;

public class MainActivity extends AppCompatActivity {

    private EditText loginForm;
    private EditText passwordForm;
    private MessageDigest md;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        loginForm = findViewById(R.id.loginForm);
        passwordForm = findViewById(R.id.passwordForm);
        Button submit = findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    onLogin();

                    // Dump memory ^^ after the actual login
                    loginForm = null;
                    passwordForm = null;
                    Runtime.getRuntime().gc(); // collect garbage before the dump
                    Debug.dumpHprofData(new File(getApplicationInfo().dataDir, "dump.hprof").getAbsolutePath()); // dump heap into the app data dir

                } catch (Exception e) {
                }
            }
        });
    }

    private void onLogin() throws Exception {
        // For login "a" and password "b" this yields the bytes of "YTpi" plus a trailing newline,
        // which the DEFAULT flag adds.
        byte[] credentials = Base64.encode(
                (loginForm.getText().toString() + ":" + passwordForm.getText().toString()).getBytes(), Base64.DEFAULT
        );

        // Clear form fields
        loginForm.setText("");
        passwordForm.setText("");

        // A new MD5 instance is taken on each login and kept in the field.
        md = MessageDigest.getInstance("MD5");
        md.update(credentials);

        try {
            // Send Credentials
            sendCredentials(md.digest());
        } catch (Exception e) {}

        // Clear credentials before dump
        int i;
        // Overwrites each encoded byte with zero after the digest is taken.
        for (i = 0; i < credentials.length; i++)
            credentials[i] = 0;
    }

    private void sendCredentials(byte[] md5Token) throws Exception {
        throw new Exception("TODO : not implemented yet (btw you lost)");
    }

}
