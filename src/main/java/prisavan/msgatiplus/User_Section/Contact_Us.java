/*
 * Builds the contact form screen. The back button gets a ClickHandler, and the send button gets a
 * ContactUsSubmitListener that is handed the activity, the name and subject fields, the form
 * container and the progress bar. onDestroy cancels pendingCall when it holds a request.
 */
package prisavan.msgatiplus.User_Section;

import retrofit2.Call;

import app.ui.ClickHandler;

import app.chat.handlers.ContactUsSubmitListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;

public class Contact_Us extends Base_Actvity {
    public Call pendingCall;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ImageView return_back = findViewById(R.id.back_button);
        return_back.setOnClickListener(new ClickHandler(6, this));
        final LinearLayout views = findViewById(R.id.form_layout);
        final ProgressBar pb = findViewById(R.id.progress);
        Button sent_endd = findViewById(R.id.btn_send);
        final EditText name_ = findViewById(R.id.input_name);
        final EditText subject_ = findViewById(R.id.input_subject);

        // The listener receives the EditText views themselves rather than their text, so it can
        // read whatever is entered when send is tapped.
        sent_endd.setOnClickListener(new ContactUsSubmitListener(this, name_, subject_, views, pb));
    }



    @Override
    public final void onDestroy() {
        if (pendingCall != null) { pendingCall.cancel(); pendingCall = null; }
        super.onDestroy();
    }

}
