/*
 * Sets up an edge-to-edge screen: EdgeToEdge.enable runs before setContentView so the
 * activity_call layout draws behind the system bars, and an InsetsCallback on main_root then
 * receives the window insets.
 */
package prisavan.msgatiplus.Temp.Call_Test;

import viewsupport.ViewSupport;

import insets.InsetsCallback;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import activitybase.CompatActivity;
import prisavan.msgatiplus.R;

public class Call_Activity extends CompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_call);
        ViewSupport.setWindowInsetsListener(findViewById(R.id.main_root), new InsetsCallback(11));
    }

}
