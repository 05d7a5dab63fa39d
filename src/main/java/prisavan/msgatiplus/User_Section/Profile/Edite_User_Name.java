/*
 * Screen for editing the user name: it shows the stored title, wires a text watcher that drives
 * the clear button, and hands the input field to a click listener on the send button. Any pending
 * request held in apiCall is cancelled when the screen is destroyed.
 */
package prisavan.msgatiplus.User_Section.Profile;

import retrofit2.Call;

import app.ui.ClickHandler;

import app.list.ActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.profile.ui.UserNameTextWatcher;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

/**
 * Edite name Activity
 */
public class Edite_User_Name extends Base_Actvity {

    public boolean isUpdating = false;
    public Call apiCall;
    public ProgressBar progressBar;
    public LinearLayout loadingLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_user_name);
        EditText editText=findViewById(R.id.input_user_name);
        TextView titile=findViewById(R.id.userName);
        ImageView imageView=findViewById(R.id.clear_button);
        // Starts hidden; the text watcher receives this view along with the field.
        imageView.setVisibility(View.INVISIBLE);
        editText.setLongClickable(false);
        Button btn=findViewById(R.id.btn_send);
        Account_Status account_status =Account_Status.getProfile_settings(Edite_User_Name.this);
        titile.setText(account_status.getUser_title());
        ImageView img_back = (ImageView) this.findViewById(R.id.back);
        img_back.setOnClickListener(new ClickHandler(16,this));
        progressBar=findViewById(R.id.progressBar2);
        loadingLayout=findViewById(R.id.loadingLayout);

        editText.addTextChangedListener(new UserNameTextWatcher(this,editText,imageView));
        // The listener gets the field itself, so it reads the text at click time rather than a
        // copy taken here.
        btn.setOnClickListener(new ActionClickListener(this,9 , editText));
    }

    @Override
    public final void onDestroy() {
        // Copies the call to a local before cancelling, then clears the field so the cancelled
        // call is no longer held after destruction.
        if (this.apiCall != null) {
            Call call = this.apiCall;



            call.cancel();

            this.apiCall = null;
        }

        super.onDestroy();
    }
}
