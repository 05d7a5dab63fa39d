/*
 * Activity that asks for media-read permission suited to the running Android version as soon as it
 * is created, and shows a chosen media item in a ShareStatusFragment inside the status_container
 * frame. Its result launchers are registered in the constructor, each with a ResultHandler bound
 * to this activity, so permission and media results come back through those handlers.
 * showMediaFragment relies on onCreate having set fragmentContainer first.
 */
package prisavan.msgatiplus.User_Section.Store.Add_Status;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.C_2;
import androidx.fragment.app.FragmentManager;

import holders.UriHolder;

import handlers.ResultHandler;

import result.ActivityResultLauncher;

import app.anim.ShareStatusFragment;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;

public final class Add_Status extends Base_Actvity {
    public FrameLayout fragmentContainer;
    public static final int MODE_NONE = 0;

    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher pickMediaLauncher;

    public Add_Status() {
        // Registration happens in the constructor because AndroidX requires
        // registerForActivityResult to be called before the activity is started.
        this.pickMediaLauncher = (ActivityResultLauncher) registerForActivityResult(new C_2(1), new ResultHandler(this, 1));
        this.permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new C_2(2), new ResultHandler(this, 2));
    }

    public final void showMediaFragment(Uri uri) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        android.os.Bundle bundle = new android.os.Bundle();
        ShareStatusFragment fragment = new ShareStatusFragment();
        // A null uri throws here, before any bundle entry or fragment transaction is made.
        Intrinsics.checkNotNull(uri);
        bundle.putString("uri", uri.toString());
        bundle.putString("path", uri.getPath());
        bundle.putString("path", uri.getPath());
        // The Uri is also wrapped in UriHolder so the fragment can read it back as the
        // Serializable "MyUri", next to the plain string forms.
        UriHolder obj = new UriHolder();
        obj.uri = uri;
        bundle.putSerializable("MyUri", obj);
        fragment.f0(bundle);
        BackStackRecord beginTransaction = new BackStackRecord(supportFragmentManager);
        View view = this.fragmentContainer;
        // Fails if called before onCreate has looked up the container; its view id is where the
        // fragment is placed.
        Intrinsics.checkNotNull(view);
        beginTransaction.k(view.getId(), fragment);
        beginTransaction.e();
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_status);

        fragmentContainer = (FrameLayout) findViewById(R.id.status_container);
        // The 34 check must come first, since 34 also satisfies 33. Each level launches exactly
        // one permission request. On 34 a partial grant already held goes straight to the picker;
        // otherwise the user-selected permission is asked together with images and video.
        if (Build.VERSION.SDK_INT >= 34 && checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
            // With the user-selected grant already held, only that one permission is requested
            // again.
            this.permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});

        } else if (Build.VERSION.SDK_INT >= 34) {
            this.permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});

        } else if (Build.VERSION.SDK_INT >= 33) {
            this.permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});

        } else {
            this.permissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});

        }

        // A third contract is registered here with handler kind 0, and its launcher is not kept in
        // a field.
        registerForActivityResult(new C_2(4), new ResultHandler(this, 0));
    }
}
