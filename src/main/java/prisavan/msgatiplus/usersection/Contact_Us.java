/*
 * Lets the user send a subject and details to the web service and closes the screen on success.
 * The button handler checks the subject first, then the details, and shows one field error per
 * tap. A valid form is sent with AppSettings.userId and AppSettings.userToken, and the card is
 * hidden behind the progress bar. The callback then either shows the server message and finishes,
 * or shows the card again. The pending Call is kept in contactCall so that onDestroy can cancel
 * it.
 */
package prisavan.msgatiplus.usersection;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.config.AppSettings;
import prisavan.msgatiplus.usersection.models.ActionResponse;
import prisavan.msgatiplus.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Contact_Us extends Base_Actvity {

    Call<ActionResponse> contactCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        final LinearLayout linearLayout = findViewById(R.id.layout_card);
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        final Button button = findViewById(R.id.button);
        final EditText editText = findViewById(R.id.edit_text);
        final EditText editText_details = (EditText) findViewById(R.id.edit_text_details);



        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String subject = editText.getText().toString();
                String details = editText_details.getText().toString();
                // The length counts every character, spaces included: "Hello" has 5 and is
                // refused, while "Hello!" has 6 and passes.
                if (subject.length() < 6) {
                    editText.setError(getResources().getString(R.string.most_ltter_count));
                } else if (details.length() < 16) {
                    editText_details.setError(getResources().getString(R.string.most_ltter_count_low));
                } else {
                    // Only the details are checked for a leading space, so a subject such as "
                    // Hello" still passes.
                    if (editText_details.getText().toString().startsWith(" ")) {
                        editText_details.setError(getResources().getString(R.string.space_text));
                    } else {
                        // Reassigned on each send. The card holding the button stays hidden until
                        // the request ends, so only one call is pending at a time.
                        contactCall = ApiClient.getInstance().getService().add_contact(AppSettings.userId,AppSettings.userToken, getPackageName(),editText.getText().toString(), editText_details.getText().toString());
                        linearLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        contactCall.enqueue(new Callback<ActionResponse>() {
                            @Override
                            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                                // A non-2xx status, a missing body and success false all count as
                                // failure. The server message is shown only when a body exists,
                                // and the form comes back for another try.
                                if (!response.isSuccessful() || response.body() == null || !response.body().success) {
                                    if (response.body() != null) {
                                        Toast.makeText(Contact_Us.this, response.body().message, Toast.LENGTH_SHORT).show();
                                    }
                                    linearLayout.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(Contact_Us.this, response.body().message, Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<ActionResponse> call, Throwable error) {
                                // Network errors and cancellation restore the form without any
                                // message.
                                linearLayout.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a late reply from reaching onResponse, and with it finish, after the
        // activity is gone.
        if (contactCall != null) {
            contactCall.cancel();
            contactCall = null;
        }
        super.onDestroy();
    }
}
