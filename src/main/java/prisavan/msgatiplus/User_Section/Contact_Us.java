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

/**
 * Contact form. The submit listener is given both inputs, the form layout and the progress bar.
 */
public class Contact_Us extends Base_Actvity {
    public Call pendingCall;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558434);
        ImageView return_back = findViewById(2131362152);
        return_back.setOnClickListener(new ClickHandler(6, this));
        final LinearLayout views = findViewById(2131362278);
        final ProgressBar pb = findViewById(2131362510);
        Button sent_endd = findViewById(2131361926);
        final EditText name_ = findViewById(2131362075);
        final EditText subject_ = findViewById(2131362076);

        sent_endd.setOnClickListener(new ContactUsSubmitListener(this, name_, subject_, views, pb));
    }



    @Override
    public final void onDestroy() {
        // Nothing in this class assigns pendingCall. Any request stored there is cancelled when
        // the screen is destroyed.
        if (pendingCall != null) { pendingCall.cancel(); pendingCall = null; }
        super.onDestroy();
    }

}
