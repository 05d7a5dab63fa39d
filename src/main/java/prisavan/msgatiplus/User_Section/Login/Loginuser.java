/*
 * Hosts the login screen: it inflates the layout, finds the toolbar, applies the theme and places
 * a LoginFragment in the fragment container. An intent extra decides whether that fragment starts
 * in update mode. Both back paths hide the toolbar before the normal back handling runs.
 */
package prisavan.msgatiplus.User_Section.Login;

import app.theme.ThemeHelper;

import app.login.LoginFragment;
import app.login.UsernameFragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;

public class Loginuser extends Base_Actvity {

    /**
     * Set in onCreate; both back handlers dereference it, so it must be assigned before any back
     * press reaches them.
     */
    public Toolbar toolbar;
    public TextView textView1;
    public String picturePath;
    public Uri selectedImageUri;


    /**
     * Calls super.onBackPressed directly, skipping this class's override, but hides the toolbar
     * first just as the override does.
     */
    public void log_in_back(View view) {

        toolbar.setVisibility(View.INVISIBLE);
        super.onBackPressed();


    }

    @Override
    public final void onBackPressed() {


        // Hide the toolbar when you go back
        toolbar.setVisibility(View.INVISIBLE);

        super.onBackPressed();
    }






    public UsernameFragment itemHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginuser);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        textView1 =findViewById(R.id.toolbar_title);


        ThemeHelper.applyTheme(this);

        // An extra of 1 adds the fragment with updateMode set; a missing extra reads as 0 and,
        // like any other value, falls to the default branch.
        int value = getIntent().getIntExtra("update_login", 0);
        if (value==1 ){
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            LoginFragment fragment =new LoginFragment();

            fragment.updateMode = true;
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();

        }else if (savedInstanceState == null) {
            // Runs only on first creation: after a recreation the fragment manager restores the
            // fragment that was already added, so adding another is not needed.
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, new LoginFragment());
            fragmentTransaction.commit();

        }








    }





}
