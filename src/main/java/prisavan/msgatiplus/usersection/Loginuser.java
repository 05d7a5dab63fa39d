/*
 * Hosts the login flow's fragments in R.id.login_content and controls the toolbar above them.
 * onCreate picks the first screen: when AppSettings marks both first run and registered, it shows
 * a PhoneFragment with the number prompt; otherwise it shows a StartFragment. showNameStep and
 * showPhoneStep switch between steps, each reusing a fragment that is cached the first time it is
 * needed. Both back paths hide the toolbar before the default back handling runs.
 */
package prisavan.msgatiplus.usersection;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.FirebaseApp;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.s.AppSettings;

public class Loginuser extends Base_Actvity {
    public String theme;

    String extraData;  Uri uri;
    private Toolbar toolbar;
    private TextView toolbarTitle;

    private PhoneFragment phoneFragment;
    private NameFragment nameFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginuser);
        toolbar = (Toolbar) findViewById(R.id.login_toolbar);
        // The theme name comes from the "all" preferences and defaults to AppTheme_Light when none
        // is stored.
        theme = getSharedPreferences("all", 0).getString("theme_plus", "AppTheme_Light");
        toolbarTitle = (TextView) findViewById(R.id.login_toolbar_text);
        // Firebase is initialised before any fragment is created below.
        FirebaseApp.initializeApp(this);
        if (AppSettings.firstRun && AppSettings.registered) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarTitle.setText(getString(R.string.inter_your_numer));
            // This branch makes a new PhoneFragment instead of storing one in phoneFragment, so a
            // later showPhoneStep still creates its own.
            PhoneFragment fragment = new PhoneFragment();
            FragmentTransaction transaction = u().g();
            transaction.k(R.id.login_content, fragment);
            transaction.f();
        } else {
            FragmentTransaction transaction = u().g();
            transaction.b(R.id.login_content, new StartFragment());
            transaction.f();
        }

    }

    void showNameStep() {
        toolbar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.name));
        // The NameFragment is created on the first call and reused after that.
        if (nameFragment == null) nameFragment = new NameFragment();
        FragmentTransaction transaction = u().g();
        transaction.k(R.id.login_content, nameFragment);
        transaction.e(null);
        transaction.f();
    }

    void showPhoneStep() {
        toolbar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.inter_your_numer));
        if (phoneFragment == null) phoneFragment = new PhoneFragment();
        FragmentTransaction transaction = u().g();
        transaction.k(R.id.login_content, phoneFragment);
        transaction.f();
    }
    /**
     * The public void(View) signature is the form a layout onClick attribute calls; apart from
     * that it does the same as onBackPressed.
     */
    public void log_in_back(View view) {
        toolbar.setVisibility(View.INVISIBLE);
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        toolbar.setVisibility(View.INVISIBLE);
        super.onBackPressed();
    }
}
