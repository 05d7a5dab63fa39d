/*
 * Lets the user pick one of three themes or move on to the main screen. W binds the buttons, keeps
 * the root view and registers this fragment as the click listener, so every field onClick uses is
 * set before any click can arrive. A theme click stores the theme name under the theme_plus key
 * through PrefsManager and restyles the current screen with that theme's colours and drawables at
 * once. The remaining registered view, the switch button, starts MainActivity and then calls
 * finish on what v() returns.
 */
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

public class ThemeFragment extends r_2 implements View.OnClickListener {
    public Button toggleSwitch;
    public LinearLayout ll_dtl;
    public TextView tvTitle;
    public View rootView;

    /**
     * Only inflates fragment_theme without attaching it; the view is wired up later in W.
     */
    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_theme, container, false);

        return rootView;
    }

    @Override
    public final void W(View rootView) {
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

        // Kept so onClick can repaint the whole screen background when a theme is picked.
        this.rootView = rootView;

    }

    /**
     * Only the four views registered in W reach this handler, so the final else serves the switch
     * button alone.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId ==R.id.select_girl_theme){
            // When v() returns null the click does nothing, neither saving the theme nor
            // restyling; the other two theme branches check the same way.
            if(v() != null) {
                PrefsManager.getInstance(v()).putString("theme_plus", "AppTheme_Girl");
                rootView.setBackgroundColor(v().getResources().getColor(R.color.theme_girl_bg));
                tvTitle.setTextColor(A().getColor(R.color.theme_girl_text));
                toggleSwitch.setTextColor(A().getColor(R.color.theme_girl_text));
                toggleSwitch.setBackgroundResource(R.drawable.theme_switch_girl);
                ll_dtl.setBackgroundResource(R.drawable.theme_panel_girl);
                toggleSwitch.setText(A().getText(R.string.theme_switch_label));

            }
        }
        else if(viewId ==R.id.select_dark_theme){
            if(v() != null) {
                PrefsManager.getInstance(v()).putString("theme_plus", "AppTheme_Dark");
                rootView.setBackgroundColor(v().getResources().getColor(R.color.theme_dark_bg));
                tvTitle.setTextColor(A().getColor(R.color.theme_dark_text));
                ll_dtl.setBackgroundResource(R.drawable.theme_panel_dark);
                toggleSwitch.setTextColor(A().getColor(R.color.theme_dark_text));
                 toggleSwitch.setBackgroundResource(R.drawable.theme_switch_dark);
                toggleSwitch.setText(A().getText(R.string.theme_switch_label));
            }
        }

       else if(viewId ==R.id.select_light_theme){
            if(v() != null) {
                rootView.setBackgroundColor(v().getResources().getColor(R.color.theme_light_bg));
                PrefsManager.getInstance(v()).putString("theme_plus", "AppTheme_Light");
                tvTitle.setTextColor(A().getColor(R.color.theme_light_text));
                toggleSwitch.setTextColor(A().getColor(R.color.theme_light_text));
                ll_dtl.setBackgroundResource(R.drawable.theme_panel_light);
                toggleSwitch.setBackgroundResource(R.drawable.theme_panel_light);
                toggleSwitch.setText(A().getText(R.string.theme_switch_label));
            }
        }

        else{
            // the switch button opens the main screen and closes this one
            g0(new Intent(v(), MainActivity.class));
            // The intent is launched before this check, and finish is skipped when v() returns
            // null.
            if(v() != null) {
                v().finish();
            }
        }

        }
}
