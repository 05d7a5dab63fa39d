/*
 * Shows and edits app settings. It reads stored values from the private preferences file "all",
 * the PrefsManager preferences and static MiscUtils fields, and shows them in check boxes, seek
 * bars and labels. It then attaches listeners that handle later changes. Each check box gets its
 * listener only after its initial state is set, so loading the screen does not trigger them.
 * setOrderCategory relies on prefsEditor, which onCreate creates, and keeps the order-category
 * state the same in three places.
 */
package prisavan.msgatiplus.Main_App;

import app.ui.TextSizeSeekListener;
import app.ui.SettingClickListener;
import app.ui.SettingCheckListener;
import app.ui.FastDownloadListener;

import app.messages.MiscUtils;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import prefs.PrefsManager;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;

public class SettingActive extends Base_Actvity {
    public int orderCategory;
    public CheckBox orderCategoryBox;
    public CheckBox notificationBox;
    public CheckBox darkThemeBox;
    public CheckBox girlThemeBox;
    public CheckBox lightThemeBox;
    public CheckBox fastDownBox;
    public CheckBox alarmBox;
    public int fastDownValue;
    public SharedPreferences.Editor prefsEditor;
    public int selectedValue;
    public TextView titleText;
    public TextView bar1ValueText;
    public TextView bar0ValueText;
    public TextView headerText;
    public TextView aboutView;
    public int pendingValue;

    /**
     * Writes one flag to three places at once: MiscUtils.retryCount, the "ordercaty" preference
     * and orderCategory. All three become 1 when enabled and 0 when not. apply() writes the edit
     * in the background. prefsEditor is only set in onCreate, so this must not run before it.
     */
    public final void setOrderCategory(boolean enabled) {
        this.orderCategoryBox.setChecked(enabled);
        if (enabled) {
            MiscUtils.retryCount = 1;
            this.prefsEditor.putInt("ordercaty", 1);
            this.prefsEditor.apply();
            this.orderCategoryBox.setChecked(enabled);
            this.orderCategory = 1;
        } else {
            MiscUtils.retryCount = 0;
            this.prefsEditor.putInt("ordercaty", 0);
            this.prefsEditor.apply();
            this.orderCategory = 0;
            this.orderCategoryBox.setChecked(enabled);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_active);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        // UI references
        ImageView backButton = findViewById(R.id.back_button);
        SeekBar textSizeSeek = findViewById(R.id.text_size_seek);
        SeekBar minLengthSeek = findViewById(R.id.min_length_seek);
        bar0ValueText = findViewById(R.id.bar0_value_text);
        headerText = findViewById(R.id.header_text);
        titleText = findViewById(R.id.title_text);
        bar1ValueText = findViewById(R.id.bar1_value_text);
        TextView resetSettings = findViewById(R.id.reset_settings);
        TextView versionText = findViewById(R.id.version_text);
        TextView rateApp = findViewById(R.id.rate_app);
        aboutView = findViewById(R.id.about_view);

        // Load prefs
        SharedPreferences prefs = this.getSharedPreferences("all", 0);
        fastDownBox = findViewById(R.id.fast_down_box);
        // Both seek bars and their value labels start from the static MiscUtils values, not from
        // the preferences file.
        textSizeSeek.setProgress(MiscUtils.bufferSize);
        minLengthSeek.setProgress(MiscUtils.minLength);
        bar0ValueText.setText(String.valueOf(MiscUtils.bufferSize));
        bar1ValueText.setText(String.valueOf(MiscUtils.minLength));

        // Set version
        String version = null;
        try {
            // If the package lookup throws, version stays null and the label reads the version
            // label followed by ":null".
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.fillInStackTrace();
        }
        versionText.setText(getResources().getString(R.string.version_label) + ":" + version);

        // Load order category
        this.orderCategoryBox = findViewById(R.id.order_category_box);
        // The initial order-category state comes from MiscUtils.retryCount, the same static that
        // setOrderCategory writes.
        this.orderCategory = MiscUtils.retryCount;
        this.prefsEditor = prefs.edit();

        // Load theme
        PrefsManager.getInstance(this);
        // Any theme value other than AppTheme_Dark or AppTheme_Girl, including the AppTheme_Light
        // default, checks the light box below.
        String theme = PrefsManager.preferences.getString("theme_plus", "AppTheme_Light");

        // Fast download
        this.fastDownValue = prefs.getInt("fast_down", 0);
        // The stored flag is inverted: 0, which is also the default when unset, checks the
        // fast-download box, and any other value unchecks it.
        if (this.fastDownValue == 0) {
            this.fastDownBox.setChecked(true);
        } else {
            this.fastDownBox.setChecked(false);
        }

        // Alarm / notification
        this.alarmBox = findViewById(R.id.alarm_box);
        // Here 0 means off, the opposite of fast_down: 0 leaves the alarm box unchecked and any
        // non-zero value checks it.
        int alarmValue = prefs.getInt("alabrag_noti", 0);
        if (alarmValue == 0) {
            this.alarmBox.setChecked(false);
        } else {
            this.alarmBox.setChecked(true);
        }
        // Attached after setChecked above, because setChecked fires any OnCheckedChangeListener
        // already attached.
        this.alarmBox.setOnCheckedChangeListener(new SettingCheckListener(this, 0));

        // Load theme checkboxes
        this.notificationBox = findViewById(R.id.notification_box);
        this.darkThemeBox = findViewById(R.id.dark_theme_box);
        this.girlThemeBox = findViewById(R.id.girl_theme_box);
        this.lightThemeBox = findViewById(R.id.light_theme_box);

        if(theme.equals("AppTheme_Dark")){
            this.lightThemeBox.setChecked(false);
            this.darkThemeBox.setChecked(true);
            this.girlThemeBox.setChecked(false);
        } else if(theme.equals("AppTheme_Girl")){
            this.lightThemeBox.setChecked(false);
            this.darkThemeBox.setChecked(false);
            this.girlThemeBox.setChecked(true);
        } else {
            this.lightThemeBox.setChecked(true);
            this.darkThemeBox.setChecked(false);
            this.girlThemeBox.setChecked(false);
        }

        // Notification setting
        int acceptNoti = MiscUtils.maxLength;
        this.notificationBox.setChecked(true);
         if(acceptNoti == 1){
                this.notificationBox.setChecked(true);
        } else {
            this.notificationBox.setChecked(false);
        }

        // Listeners
        this.notificationBox.setOnCheckedChangeListener(new SettingCheckListener(this, 1));
        this.fastDownBox.setOnCheckedChangeListener(new FastDownloadListener(this, prefs));
        this.darkThemeBox.setOnCheckedChangeListener(new SettingCheckListener(this, 2));
        this.girlThemeBox.setOnCheckedChangeListener(new SettingCheckListener(this, 3));
        this.lightThemeBox.setOnCheckedChangeListener(new SettingCheckListener(this, 4));

        if (this.orderCategory == 0) {
            this.orderCategoryBox.setChecked(false);
        } else {
            this.orderCategoryBox.setChecked(true);
        }

        resetSettings.setOnClickListener(new SettingClickListener(this, 2));
        // Attached after the box is set from orderCategory just above, so the initial state does
        // not reach the listener.
        this.orderCategoryBox.setOnCheckedChangeListener(new SettingCheckListener(this, 5));
        this.setTitle("");
        // Argument 1 goes with the bar loaded from MiscUtils.bufferSize and 0 with the bar loaded
        // from MiscUtils.minLength.
        textSizeSeek.setOnSeekBarChangeListener(new TextSizeSeekListener(this, 1));
        minLengthSeek.setOnSeekBarChangeListener(new TextSizeSeekListener(this, 0));

        // Back button
        backButton.setOnClickListener(new SettingClickListener(this, 0));

        aboutView.setOnClickListener(new SettingClickListener(this, 1));
    }

}
