package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;

import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.R;

import prefs.PrefsManager;

/**
 * Theme picker screen. Each theme button saves a theme name and restyles this screen at once,
 * while toggleSwitch leaves the screen.
 */
public class ThemeFragment extends r_2 implements View.OnClickListener {
    public Button toggleSwitch;
    public LinearLayout ll_dtl;
    public TextView tvTitle;
    public View rootView;

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558638, container, false);

        return rootView;
    }

    @Override
    public final void W(View rootView) {
        // Every field that onClick uses is assigned here, and listeners are attached only in this
        // method.
        Button girl_button = rootView.findViewById(R.id.select_girl_theme);
        Button dark_button = rootView.findViewById(R.id.select_dark_theme);
        Button light_button = rootView.findViewById(R.id.select_light_theme);
        toggleSwitch = rootView.findViewById(R.id.switchButton);
         tvTitle =  rootView.findViewById(R.id.theme_title);
        ll_dtl = rootView.findViewById(R.id.ll_dtl);

         girl_button.setOnClickListener(this);
         dark_button.setOnClickListener(this);
         toggleSwitch.setOnClickListener(this);
         light_button.setOnClickListener(this);

        this.rootView = rootView;

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Each theme branch stores its name under "theme_plus" and recolors only the views on this
        // screen. A branch does nothing when v() returns null.
        if(viewId ==R.id.select_girl_theme){
            if(v() != null) {
                PrefsManager.getInstance(v()).putString("theme_plus", "AppTheme_Girl");
                rootView.setBackgroundColor(v().getResources().getColor(2131099805));
                tvTitle.setTextColor(A().getColor(2131099821));
                toggleSwitch.setTextColor(A().getColor(2131099821));
                toggleSwitch.setBackgroundResource(2131230897);
                ll_dtl.setBackgroundResource(2131230852);
                // All three theme branches give the switch the same label. Only its colors and
                // background differ between themes.
                toggleSwitch.setText(A().getText(2131951992));

            }
        }
        else if(viewId ==R.id.select_dark_theme){
            if(v() != null) {
                PrefsManager.getInstance(v()).putString("theme_plus", "AppTheme_Dark");
                rootView.setBackgroundColor(v().getResources().getColor(2131099679));
                tvTitle.setTextColor(A().getColor(2131099744));
                ll_dtl.setBackgroundResource(2131230851);
                toggleSwitch.setTextColor(A().getColor(2131099744));
                 toggleSwitch.setBackgroundResource(2131230896);
                toggleSwitch.setText(A().getText(2131951992));
            }
        }

       else if(viewId ==R.id.select_light_theme){
            if(v() != null) {
                rootView.setBackgroundColor(v().getResources().getColor(2131099680));
                PrefsManager.getInstance(v()).putString("theme_plus", "AppTheme_Light");
                tvTitle.setTextColor(A().getColor(2131100523));
                toggleSwitch.setTextColor(A().getColor(2131100523));
                ll_dtl.setBackgroundResource(2131230853);
                // The light theme uses one background resource for both the container and the
                // switch.
                toggleSwitch.setBackgroundResource(2131230853);
                toggleSwitch.setText(A().getText(2131951992));
            }
        }

        else{
            // the switch button opens the main screen and closes this one
            g0(new Intent(v(), MainActivity.class));
            if(v() != null) {
                v().finish();
            }
        }

        }
}
