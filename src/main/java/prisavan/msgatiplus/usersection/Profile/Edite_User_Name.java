/*
 * Lets the signed-in user pick a new unique user name and save it on the server. Every edit is
 * checked locally first: the name must be 5 to 15 characters long and must not start or end with a
 * space. Each valid edit then sends an availability search, and only a successful answer sets
 * nameAvailable and shows the green icon. The button is active only while nameAvailable is true;
 * it sends the update, writes the name the server returns to the "cook" preferences under
 * user_name, and closes the screen. The search call and the update call share the searchCall
 * field, so cancelling it in onDestroy stops whichever request is pending.
 */
package prisavan.msgatiplus.usersection.Profile;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.utils.AppSettings;
import prisavan.msgatiplus.utils.ImageSaver;
import prisavan.msgatiplus.usersection.model.ActionResponse;
import prisavan.msgatiplus.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Edite_User_Name extends Base_Actvity {
    /**
     * Hidden while the update request runs, shown again when that request ends without success.
     */
    private LinearLayout contentLayout;
    private ProgressBar progressBar;
    /**
     * True only after the server confirmed the current text; every new valid edit resets it to
     * false until the new answer arrives.
     */
    private boolean nameAvailable = false;
    /**
     * Holds the latest search call, or the update call after the button is pressed.
     */
    private Call<ActionResponse> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_user_name);
        EditText editText = (EditText) findViewById(R.id.edit_user_name);
        final TextView userNameTextView = (TextView) findViewById(R.id.user_name);
        final ImageView statusImage = (ImageView) findViewById(R.id.status_user_name);
        // The status icon stays hidden until the first edit has been checked.
        statusImage.setVisibility(View.INVISIBLE);
        // Turning off long-click keeps the long-press menu of the field from opening.
        editText.setLongClickable(false);
        Button button = (Button) findViewById(R.id.button);
        // Mode 0 is MODE_PRIVATE; "cook" is the same preferences file that UserediteProfil reads
        // user_name from.
        SharedPreferences prefs = Edite_User_Name.this.getSharedPreferences("cook", 0);
        userNameTextView.setText(prefs.getString("user_name",getString(R.string.unavailable)));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        contentLayout = (LinearLayout) findViewById(R.id.layout);
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every text change. The checks run in order and return at the first
                // failure, with nameAvailable false and a red icon: "abcd" (4 characters) fails
                // the length check, " abcde" fails the space check, and a 16-character name fails
                // the maximum, while 5 to 15 characters pass on to the server check.
                if (editText.getText().toString().length() < 5) {
                    editText.setError(getString(R.string.most_ltter_count).replace("6","4"));
                    statusImage.setVisibility(View.VISIBLE);
                    nameAvailable = false;
                    statusImage.setImageResource(R.drawable.ic_error_red_24dp);
                    return;
                }
                 else if (editText.getText().toString().startsWith(" ") || editText.getText().toString().endsWith(" ")) {
                    editText.setError(getString(R.string.space_text));
                    statusImage.setImageResource(R.drawable.ic_error_red_24dp);
                    nameAvailable = false;
                    statusImage.setVisibility(View.VISIBLE);
                    return;
                } else if (editText.getText().toString().length() > 15) {
                    editText.setError(getString(R.string.most_ltter_count_low));
                    nameAvailable = false;
                    statusImage.setImageResource(R.drawable.ic_error_red_24dp);
                    statusImage.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // For the first valid text both blocks below run: the call built here is
                    // cancelled before it is ever enqueued and is replaced by a fresh one. On
                    // later edits the second block cancels the previous, possibly in-flight
                    // search, so only the answer for the latest text can change the icon; a
                    // cancelled call reaches the empty onFailure.
                    if (searchCall == null) {
                        searchCall =
                                ApiClient.getInstance().getService().search_user_name(AppSettings.userId, AppSettings.token
                                        , getPackageName(), editText.getText().toString());
                    }
                    if (searchCall != null) {
                        searchCall.cancel();
                        searchCall = ApiClient.getInstance().getService().search_user_name(AppSettings.userId, AppSettings.token
                                , getPackageName(), editText.getText().toString());
                    }
                    Activity activity = Edite_User_Name.this;
                    // A stored lock flag other than the default closes the app
                    String storedFlag = AppSettings.lockFlag;
                    // The flag is kept in AppSettings once read; when it is still null or empty it
                    // is loaded below, so the check applies from the next valid edit on.
                    if (storedFlag != null && !storedFlag.isEmpty()) {
                        if (!AppSettings.lockFlag.equals("defvalue")) {
                            activity.finishAffinity();
                        }
                    } else {
                        AppSettings.lockFlag = activity.getSharedPreferences("cook", 0)
                                .getString("a_s", "defvalue");
                    }
                    ImageSaver.verify(Edite_User_Name.this);
                    statusImage.setVisibility(View.INVISIBLE);
                    // Cleared before the request goes out, so the button cannot submit a name
                    // whose check has not come back yet.
                    nameAvailable = false;
                    searchCall.enqueue(new Callback<ActionResponse>() {
                        @Override
                        public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                            // An unsuccessful HTTP status or an empty body leaves the icon hidden
                            // and nameAvailable false, so the name cannot be saved.
                            if (response != null && response.isSuccessful() && response.body() != null) {

                                if (response.body().success) {
                                    statusImage.setImageResource(R.drawable.ic_correct);
                                    statusImage.setVisibility(View.VISIBLE);
                                    nameAvailable = true;

                                } else {
                                    statusImage.setImageResource(R.drawable.ic_error_red_24dp);
                                    // On a refusal the server's result text is shown as the field
                                    // error, and nameAvailable stays false from the reset above.
                                    editText.setError(response.body().result);
                                    statusImage.setVisibility(View.VISIBLE);
                                }
                            }

                        }

                        // Network failures and cancelled searches change nothing, so the icon
                        // stays hidden.
                        @Override
                        public void onFailure(Call<ActionResponse> call, Throwable t) {

                        }
                    });
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the last search for the current text succeeded.
                if (nameAvailable) {
                    contentLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    if (searchCall != null) {
                        // A pending search is cancelled, and searchCall is then reused for the
                        // update so that onDestroy can cancel it too.
                        if (searchCall.isExecuted()) searchCall.cancel();
                    }
                    searchCall =ApiClient.getInstance().getService().update_user_name
                            (AppSettings.userId, AppSettings.token
                                    , getPackageName(), editText.getText().toString());
                    searchCall.enqueue(new Callback<ActionResponse>() {
                        @Override
                        public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                if (response.body().success) {
                                    SharedPreferences preferences = getSharedPreferences("cook", 0);
                                    // The stored name is the server's result string, not the typed
                                    // text. UserediteProfil shows this value with an "@" prefix
                                    // when it comes back to the front.
                                    preferences.edit().putString("user_name", response.body().result).apply();
                                    Toast.makeText(Edite_User_Name.this,response.body().message,Toast.LENGTH_SHORT ).show();
                                    finish();
                                } else {
                                    contentLayout.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(Edite_User_Name.this,response.body().message,Toast.LENGTH_SHORT ).show();

                                }
                            } else {
                                // An HTTP error or an empty body restores the form without a
                                // message, so the user can press the button again.
                                contentLayout.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(Call<ActionResponse> call, Throwable t) {
                            contentLayout.setVisibility(View.VISIBLE);
                            Toast.makeText(Edite_User_Name.this, "aa" + t.toString(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Stops a pending search or update; Retrofit reports a cancelled call through onFailure,
        // not onResponse.
        if (searchCall!=null){
            searchCall.cancel();
            searchCall =null;
        }
        super.onDestroy();
    }
}
