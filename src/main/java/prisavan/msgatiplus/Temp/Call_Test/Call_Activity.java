package prisavan.msgatiplus.Temp.Call_Test;

import viewsupport.ViewSupport;

import insets.InsetsCallback;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import activitybase.CompatActivity;

public class Call_Activity extends CompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws behind the system bars; the insets listener set below is what keeps content clear
        // of them.
        EdgeToEdge.enable(this);
        setContentView(2131558430);
        ViewSupport.setWindowInsetsListener(findViewById(2131362326), new InsetsCallback(11));
    }

}
