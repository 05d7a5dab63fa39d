/*
 * Handles clicks on the profile editing screen, with one listener per button, chosen by an action
 * code. Codes 0 and 1 open the user name editor or close the screen, and codes 2 and 3 start an
 * image pick. Any other code checks the title and description, encodes any newly chosen images,
 * and sends them with the stored account to the edit profile call. ProfileSaveCallback handles the
 * answer and gets the trimmed title and description so it can save them locally.
 */
package app.profile.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;

import app.chat.api.ChatService;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Profile.Edite_User_Name;
import prisavan.msgatiplus.User_Section.Profile.UserediteProfil;

import app.network.ApiClient;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0 to 3 means save.
     */
    public final int action;
    public final UserediteProfil profile;

    public ProfileClickListener(UserediteProfil profile, int action) {
        this.action = action;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.profile.startActivity(new Intent(this.profile, Edite_User_Name.class));
                break;
            case 1:
                this.profile.finish();
                break;
            case 2:
                // Below API 33 the screen's pickImage is called with request code 140, and from
                // API 33 this case's launcher is used. Case 3 makes the same split with code 150
                // and the background launcher.
                if (Build.VERSION.SDK_INT < 33) {
                    this.profile.pickImage(140);
                } else {
                    this.profile.dispatchTouchEvent.launch(
                            new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                }
                break;
            case 3:
                if (Build.VERSION.SDK_INT < 33) {
                    this.profile.pickImage(150);
                } else {
                    this.profile.backgroundImageLauncher.launch(
                            new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                }
                break;
            default:
                // A null title text skips every check and every error, so the click does nothing.
                if (this.profile.title.getText() != null) {
                    String nameText = this.profile.title.getText().toString().trim();
                    // An empty trimmed title fails here and falls through to the title error
                    // below.
                    if (!nameText.startsWith(" ") && !nameText.endsWith(" ") && !nameText.equals("")) {
                        // The name is accepted once it contains a non-whitespace character
                        boolean nameHasText = false;
                        // The loop steps by code point, so a surrogate pair is tested whole. A
                        // title made only of em spaces survives trim, which strips only characters
                        // up to U+0020, yet each code point is whitespace, so it is rejected.
                        for (int i = 0; i < nameText.length(); i += Character.charCount(nameText.codePointAt(i))) {
                            if (!Character.isWhitespace(nameText.codePointAt(i))) {
                                nameHasText = true;
                                break;
                            }
                        }
                        if (nameHasText) {
                            // A null description text leaves this block without setting any error
                            // and reaches the break below.
                            if (this.profile.description.getText() != null) {
                                String descriptionText = this.profile.description.getText().toString().trim();
                                if (!descriptionText.startsWith(" ") && !descriptionText.endsWith(" ") && !descriptionText.equals("")) {
                                    boolean descriptionHasText = false;
                                    for (int i2 = 0; i2 < descriptionText.length(); i2 += Character.charCount(descriptionText.codePointAt(i2))) {
                                        if (!Character.isWhitespace(descriptionText.codePointAt(i2))) {
                                            descriptionHasText = true;
                                            break;
                                        }
                                    }
                                    // The request is sent only when both fields pass, and the
                                    // break inside it skips both error messages.
                                    if (descriptionHasText) {
                                        String title = String.valueOf(this.profile.title.getText().toString().trim());
                                        String description = String.valueOf(this.profile.description.getText().toString().trim());
                                        // "0" is sent for any image whose flag is not 1.
                                        String backgroundImageData = "0";
                                        String profileImageData = "0";
                                        if (this.profile.profileImage == 1) {
                                            // The cast expects the ImageView to hold a
                                            // BitmapDrawable. The bitmap is written as WebP at
                                            // quality 75 and Base64 encoded with flag 0, the
                                            // default, which adds line breaks to the text.
                                            Bitmap bitmap = ((BitmapDrawable) this.profile.profile.getDrawable()).getBitmap();
                                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                            bitmap.compress(Bitmap.CompressFormat.WEBP, 75, byteArrayOutputStream);
                                            profileImageData = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                                        }
                                        if (this.profile.backgroundImage == 1) {
                                            Bitmap bitmap2 = ((BitmapDrawable) this.profile.image_background.getDrawable()).getBitmap();
                                            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                                            bitmap2.compress(Bitmap.CompressFormat.WEBP, 75, byteArrayOutputStream2);
                                            backgroundImageData = Base64.encodeToString(byteArrayOutputStream2.toByteArray(), 0);
                                        }
                                        // ProfileSaveCallback turns progress off on every
                                        // answer and on failure.
                                        this.profile.showProgress(true);
                                        // The account is read from the screen's saved settings and
                                        // sent with the edit. enqueue runs asynchronously, so
                                        // onClick returns while the progress is still showing.
                                        Account_Status account = Account_Status.getProfile_settings(this.profile);
                                        ((ChatService) ApiClient.getInstance().service).editProfile(account, title, description, profileImageData, backgroundImageData).enqueue(new ProfileSaveCallback(this.profile, title, description));
                                        break;
                                    }
                                }
                                // Reached when the trimmed description is empty or only
                                // whitespace, so the error and focus go to that field.
                                this.profile.description.setError(this.profile.getString(R.string.valid_input));
                                this.profile.description.requestFocus();
                            }
                            break;
                        }
                    }
                    // Reached when the trimmed title is empty or only whitespace.
                    this.profile.title.setError(this.profile.getString(R.string.valid_input));
                    this.profile.title.requestFocus();
                }
                break;
        }
    }
}
