/*
 * Collects a display name and an optional picture, then hands both to the host Loginuser activity
 * and moves to PrivacyPolicyFragment on a back-stack transaction. onCreateView inflates the
 * layout, focuses the name field and registers pickImageLauncher; W attaches this fragment as the
 * click listener, and onClick routes by view id to validation or to the image picker, which asks
 * for storage permission first on older Android versions.
 */
package app.login;

import contentcompat.PermissionCheck;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.C_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l_2;

import app.chat.ui.ApiClient;

import com.google.android.material.textfield.TextInputEditText;

import permissions.PermissionHelper;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Login.Loginuser;

public class UsernameFragment extends Fragment implements View.OnClickListener {
    public l_2 pickImageLauncher;
    /**
     * Starts null and is handed to Loginuser on save whatever its value, so Loginuser receives
     * null if it was never set.
     */
    public Uri imageUri = null;
    public ImageView avatarView;
    public TextInputEditText nameInput;
    public Button submitButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.username_maker_fragment, container, false);

        // Find views in the layout
        nameInput = rootView.findViewById(R.id.text_name);
        submitButton = rootView.findViewById(R.id.save);
        avatarView = rootView.findViewById(R.id.avatar);


        // Set initial focus to the name input and show the keyboard
        nameInput.requestFocus();
        // The keyboard is requested only when the fragment has an activity and the input service
        // exists; otherwise the field just keeps focus.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(nameInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }

        // Registered each time the view is created, replacing the previous launcher in the field.
        pickImageLauncher = (l_2) registerForActivityResult(
                new C_2(4),
                new ApiClient(4, this)
        );


        return rootView;
    }

    /**
     * Relies on avatarView and submitButton from onCreateView; called before them,
     * setOnClickListener would throw NullPointerException.
     */
    @Override
    public final void W(View view) {
        // Set click listeners


        avatarView.setOnClickListener(this);


        submitButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.save) {
            nameInput.setError(null);
            // Input is trimmed first, so surrounding spaces never count toward the length checks
            // below.
            String inputName = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(inputName)) {
                // Whitespace-only input trims to empty; the field is cleared so the stray spaces
                // go along with showing the error.
                nameInput.setText("");
                nameInput.setError(A().getString(R.string.name_empty));
            } else if (inputName.length() < 5) {
                nameInput.setError(A().getString(R.string.less_username));
            } else {

                if (getActivity() != null) {
                    // The host must be Loginuser or this cast throws ClassCastException; the
                    // trimmed name and current imageUri are stored on it before navigation.
                    Loginuser loginuser = (Loginuser) getActivity();
                    loginuser.selectedImageUri = imageUri;
                    loginuser.picturePath = inputName;
                    FragmentManager fragmentManager = loginuser.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.k(R.id.main_login, new PrivacyPolicyFragment());
                    // Add the transaction to the back stack before committing it
                    if (!transaction.h) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.g = true;
                    transaction.i = null;
                    transaction.d(false);
                }

            }

        } else if (v.getId() == R.id.avatar && getActivity() != null) {
            // Below API 33 the picker needs WRITE_EXTERNAL_STORAGE first; from 33 up the picker
            // opens with no permission check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (PermissionCheck.check(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.shouldShowRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Both paths request with code 0, and this click does not open the picker.
                        PermissionHelper.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    } else {
                        PermissionHelper.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (pickImageLauncher != null) {
                        pickImageLauncher.a(intent);
                    }
                }

            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (pickImageLauncher != null) {
                    pickImageLauncher.a(intent);
                }
            }
        }
    }

}
