/*
 * Settings screen that loads stored choices from the "all" preferences file into checkboxes and
 * seek bars, then writes each change back to that file and mirrors some of them into AppSettings
 * static fields. Several listeners toggle from a field or static value instead of the checked
 * argument, and they rely on setChecked firing a listener only when the state really changes. A
 * theme choice is saved and applied by recreating the activity, which reruns onCreate and reloads
 * every control from storage.
 */
package prisavan.msgatiplus.mainclass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.util.AppSettings;
import prisavan.msgatiplus.util.NetworkChecker;

public class SettingActive extends Base_Actvity {
	/**
	 * Updated live while the text-size bar is dragged, and persisted only when the drag ends.
	 */
	public int textSize;
	public int catyTextSize;
	/**
	 * Mirrors the stored ordercaty value: 1 when the order box is checked, 0 otherwise.
	 */
	public int orderMode;
	private TextView textSizeValue,catySizeValue;
	private TextView catyTitleText,fontSizeText;
	private CheckBox orderCheckBox,internetModeCheckBox,darkThemeCheckBox,girlThemeCheckBox,lightThemeCheckBox,stopNotifCheckBox,fastDownloadCheckBox;
	/**
	 * Inverted flag read from fast_down: 0 shows the fast-download box checked, 1 shows it
	 * unchecked.
	 */
	private int fastDown;
	/**
	 * Created once in onCreate and reused by setCatyOrder and several listeners, which is why the
	 * lint warning about uncommitted edits is suppressed.
	 */
	SharedPreferences.Editor prefsEditor;
	TextView cacheTitle; TextView cacheInfo;
	/**
	 * Persists the order choice, updates AppSettings.orderCaty and orderMode, and syncs the box.
	 * Trace from a label click with orderMode 0: setCatyOrder(true) checks the box, which fires
	 * its listener and calls setCatyOrder(true) again; that inner setChecked changes nothing, so
	 * the recursion stops after one level.
	 */
	public void setCatyOrder(boolean isCaty){
		orderCheckBox.setChecked(isCaty);
		if (isCaty) {
			AppSettings.orderCaty = 1;
			prefsEditor.putInt("ordercaty", 1);
			prefsEditor.apply();
			orderCheckBox.setChecked(isCaty);
			orderMode = 1;
		}else{
			AppSettings.orderCaty=0;
			prefsEditor.putInt("ordercaty",0);
			prefsEditor.apply();
			orderMode = 0;
			orderCheckBox.setChecked(isCaty);
		}
	}
	@Override
	@SuppressLint("CommitPrefEdits")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_active);
		setSupportActionBar((Toolbar) findViewById(R.id.messagtoolbarseeting));
		ImageView back=findViewById(R.id.itembackmessagesetting);
		SeekBar SeekBartextSize=findViewById(R.id.seekbarsizetext);
		SeekBar SeekBarcatTextSize=findViewById(R.id.seekbarsizetextcaty);
		textSizeValue=findViewById(R.id.textfontsizesetting);
		fontSizeText=findViewById(R.id.fontsizesittingtext);
		catyTitleText=findViewById(R.id.titlesizesittingcaty);
		catySizeValue=findViewById(R.id.textfontsizesettincaty);
		fastDownloadCheckBox=findViewById(R.id.download_fast);
		// Initial values are set before any listener is attached, so opening the screen neither
		// previews nor rewrites sizes.
		SeekBartextSize.setProgress(AppSettings.textSize);
		SeekBarcatTextSize.setProgress(AppSettings.catyTextSize);
		textSizeValue.setText(String.valueOf(AppSettings.textSize));
		catySizeValue.setText(String.valueOf(AppSettings.catyTextSize));
		orderCheckBox=findViewById(R.id.checkboxcatysettingorder);
		TextView order=findViewById(R.id.texttitlecatyettingorder);
		internetModeCheckBox=findViewById(R.id.saveinterntsetting);
		darkThemeCheckBox=findViewById(R.id.setting_theme_dark);
		girlThemeCheckBox=findViewById(R.id.setting_theme_girl);
		lightThemeCheckBox=findViewById(R.id.setting_theme_linth);
		stopNotifCheckBox=findViewById(R.id.stop_alaprag_botifaction);
		cacheTitle=findViewById(R.id.cachtitle);
		cacheInfo=findViewById(R.id.cachinfo);
		// Every setting stored here lives in the private "all" file, except the image base
		// address, which goes to "url".
		final SharedPreferences prefs = getSharedPreferences("all", MODE_PRIVATE);
		orderMode=AppSettings.orderCaty;
		prefsEditor=prefs.edit();
		// A missing theme defaults to light; any unrecognized name is shown as dark.
		String themeName=prefs.getString("theme_plus","AppTheme_Light");
		fastDown=prefs.getInt("fast_down",0);
		if(fastDown==0){
			fastDownloadCheckBox.setChecked(true);
		}else{
			fastDownloadCheckBox.setChecked(false);
		}
		int alabrag_noti=prefs.getInt("alabrag_noti",0);
		if(alabrag_noti==0){
			stopNotifCheckBox.setChecked(false);
		}else{
			stopNotifCheckBox.setChecked(true);
		}
		stopNotifCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton p1, boolean p2){
					// Checking requires a connection. Without one the box is unchecked again,
					// which reenters this listener with false and stores 0; unchecking only stores
					// 0 and makes no FirebaseMessaging call.
					if(p2){
						if(new NetworkChecker(SettingActive.this).isConnected()){
							prefsEditor.putInt("alabrag_noti",1).apply();
							FirebaseMessaging.g().y("alabrag");	
						}else{
							stopNotifCheckBox.setChecked(false);
							Toast.makeText(SettingActive.this,"يجب توافر اتصال بالانترنت",Toast.LENGTH_LONG).show();
						}
					}else{
						prefsEditor.putInt("alabrag_noti",0).apply();	
					}
				}
			});
		if(themeName.equals("AppTheme_Light")){
			lightThemeCheckBox.setChecked(true);
			darkThemeCheckBox.setChecked(false);
			girlThemeCheckBox.setChecked(false);
		}else if(themeName.equals("AppTheme_Girl")){
			lightThemeCheckBox.setChecked(false);
			darkThemeCheckBox.setChecked(false);
			girlThemeCheckBox.setChecked(true);}else{
			lightThemeCheckBox.setChecked(false);
			darkThemeCheckBox.setChecked(true);
			girlThemeCheckBox.setChecked(false);}
		int intentmod=AppSettings.internetMode;
		internetModeCheckBox.setChecked(true);
		if(intentmod==1){
			internetModeCheckBox.setChecked(true);
		}else{
			internetModeCheckBox.setChecked(false);
		}
		internetModeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton p1, boolean p2){
					int ntm=AppSettings.internetMode;
					if(ntm==0){
						internetModeCheckBox.setChecked(true);
						prefsEditor.putInt("internt_mod",1);
						prefsEditor.apply();
						AppSettings.internetMode=1;
					}else if(ntm==1){
						prefsEditor.putInt("internt_mod",0);
						AppSettings.internetMode=0;
						prefsEditor.apply();
						internetModeCheckBox.setChecked(false);
					}
				}
			});
		fastDownloadCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton p1, boolean p2){
					if(fastDown==0){
						fastDownloadCheckBox.setChecked(false);
						prefs.edit().putInt("fast_down",1).apply();
						if (Build.VERSION.SDK_INT<29) {
							SharedPreferences urlSettings = getSharedPreferences("url",Context.MODE_PRIVATE);
							urlSettings.edit().putString("url","http://images.example/messages/images/").apply();
							}
						fastDown=1;
					}else{
						fastDownloadCheckBox.setChecked(true);
							SharedPreferences urlSettings = getSharedPreferences("url",Context.MODE_PRIVATE);
							urlSettings.edit().putString("url","https://images.example/messages/images/").apply();
						prefs.edit().putInt("fast_down",0).apply();
						fastDown=0;
					}
				}
			});
		darkThemeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton p1, boolean p2){
					// Acts only on checking. Setting the other two boxes to false fires their
					// listeners with false, which do nothing, so only one recreate runs;
					// unchecking a theme box changes nothing stored.
					if(p2){
						lightThemeCheckBox.setChecked(false);
						darkThemeCheckBox.setChecked(true);
						girlThemeCheckBox.setChecked(false);
						getSharedPreferences("all",MODE_PRIVATE).edit().putString("theme_plus","AppTheme_Dark").apply();
						// recreate rebuilds the activity, so onCreate reads theme_plus again and
						// resets every box.
						recreate();	
					}
				}
			});
		girlThemeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton p1, boolean p2){
					if(p2){
						lightThemeCheckBox.setChecked(false);
						darkThemeCheckBox.setChecked(false);
						girlThemeCheckBox.setChecked(true);
						getSharedPreferences("all",MODE_PRIVATE).edit().putString("theme_plus","AppTheme_Girl").apply();
						recreate();	
					}
				}
			});
		lightThemeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton p1, boolean p2){
					if(p2){
						lightThemeCheckBox.setChecked(true);
						darkThemeCheckBox.setChecked(false);
						girlThemeCheckBox.setChecked(false);
						getSharedPreferences("all",MODE_PRIVATE).edit().putString("theme_plus","AppTheme_Light").apply();
						recreate();	
					}	
				}
			});
		// Set before the order listener is attached, so showing the stored value neither writes it
		// back nor calls setCatyOrder.
		if(orderMode==0){
			orderCheckBox.setChecked(false);
		}else{
			orderCheckBox.setChecked(true);
		}
		order.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1) {
					if(orderMode==0){
						setCatyOrder(true);
					}else{
						setCatyOrder(false);
					}
				}
		});
		orderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton p1, boolean p2) {
					setCatyOrder(p2);
				}
			});
		back.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1) {
					finish();	
				}
			
			
		});
		setTitle("");
		SeekBartextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
				@Override
				public void onProgressChanged(SeekBar p1, int p2,boolean p3){
					textSizeValue.setText(String.valueOf(p2));
					fontSizeText.setTextSize(p2);
					textSize=p2;
				}
				@Override
				public void onStartTrackingTouch(SeekBar p1) {
				}
				@Override
				public void onStopTrackingTouch(SeekBar p1) {
					// Persisted only when the drag ends, so one drag writes textsize and
					// AppSettings.textSize once rather than on every step.
					textSize=p1.getProgress();
					prefsEditor.putInt("textsize",textSize);
					prefsEditor.apply();
					AppSettings.textSize=textSize;
				}
			});
			SeekBarcatTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
				@Override
				public void onProgressChanged(SeekBar p1, int p2,boolean p3){
					catySizeValue.setText(String.valueOf(p2));
					catyTitleText.setTextSize(p2);
					catyTextSize=p2;
				}
				@Override
				public void onStartTrackingTouch(SeekBar p1) {
				}
				@Override
				public void onStopTrackingTouch(SeekBar p1) {
					// Same pattern for the category title size, stored under catytextsize.
					catyTextSize=p1.getProgress();
					prefsEditor.putInt("catytextsize",catyTextSize);
					prefsEditor.apply();
					AppSettings.catyTextSize=catyTextSize;
				}
			});
		cacheInfo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View p1) {
				// The toast follows as soon as the CacheCleaner constructor returns.
				new CacheCleaner(SettingActive.this);
				Toast.makeText(SettingActive.this,"تم مسح التخزين المؤقت بنجاح",Toast.LENGTH_SHORT).show();
			}
		});
}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
