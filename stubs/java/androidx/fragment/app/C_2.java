// Stand-in for androidx.activity.result.contract.ActivityResultContracts (obfuscated): the contract kinds
// 1 pick visual media (Uri), 2 request permissions (Map), 3 request permission (Boolean), 4 start activity for result.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

public class C_2 {
    public final int kind;

    public C_2(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Object input) {
        if (kind == 4) {
            return (Intent) input;
        }
        Intent intent = input instanceof Intent ? (Intent) input : new Intent(Intent.ACTION_PICK);
        if (intent.getType() == null && intent.getData() == null) {
            intent.setType("*/*");
        }
        return intent;
    }

    public Object parseResult(int resultCode, Intent data) {
        if (kind == 4) {
            return new activityresult.ActivityResult(resultCode, data);
        }
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
