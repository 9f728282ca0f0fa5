/*
 * Companion-side settings screen for a Wear watch face. It connects one GoogleApiClient with the
 * Wearable and sign-in APIs and reads the stored config data item of the peer watch named in the
 * launch intent. When that read returns, it builds the controls, and each control updates a local
 * preview and sends only the changed key to the watch as a message. Calls run in this order:
 * onCreate builds the client, onStart connects and tries silent sign-in, onConnected requests the
 * data item, and onResult wires the UI and starts a background promo check. A positive promo
 * answer reveals a button that leads through sign-in to onActivityResult. The fields for format,
 * separator and toggles hold the current choices, which the config load, the dialogs and the
 * listeners share.
 */
package qwf.ammarptn.com.qwf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ammarptn.promolibrary.ControlActivity;
import com.ammarptn.watchfacelist.WatchFaceListActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

import java.text.DateFormatSymbols;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ConfigActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<DataApi.DataItemResult>
{
    /**
     * Log tag for every message in this class; some calls log only when Log.isLoggable reports
     * DEBUG for this tag.
     */
    private static final String TAG = "QWatchFaceConfig";

    /**
     * DataMap keys. onResult reads them from the stored data item and sendConfigUpdateMessage
     * writes them, so both directions stay in step only while both use these constants;
     * KEY_IS_ROUND is only logged here.
     */
    private static final String KEY_COLOR = "COLOR";
    private static final String KEY_IS_ROUND = "IS_ROUND";
    private static final String KEY_NON_MILITARY_TIME = "NON_MILITARY_TIME";
    private static final String KEY_DATE_FORMAT = "DATE_FORMAT";
    private static final String KEY_SEPARATOR = "SEPARATOR";
    private static final String KEY_WEEKDAY = "WEEKDAY";
    private static final String KEY_BATTERY = "BATTERY";

    private static final String PATH_WITH_FEATURE = "/watch_face_config/qwatchface";

    /**
     * Node id of the watch, taken from the launch intent. When it is null, onConnected shows the
     * no-device dialog instead of reading config, and every send is skipped.
     */
    private String mPeerId;
    /**
     * Preview view, created on the first onResult call. The listeners attached later in onResult
     * dereference it, which is why it is created before any of them are set.
     */
    private watchFaceDemoView watchFaceDemoView;

    /**
     * These defaults stay in effect until a config data item is read successfully.
     */
    private boolean showWeekDays= false;
    private boolean showNonMilitaryTime=true;

    private String dateFormat= "DD/MM/YYYY";
    /**
     * The six format codes that the date dialogs compare against by exact string equality.
     */
    private String[] dateFormatArray = {"DD/MM/YYYY","YYYY/MM/DD","MM/DD/YYYY","DD","DD/MMMM","DD/MMMM/YYYY"};
    /**
     * Inserted between date parts in the dialog previews and sent to the watch under
     * KEY_SEPARATOR.
     */
    private String DateSeparator="/";

    /**
     * Rating helper, created lazily in initRate and kept for the button callbacks of the rate
     * dialog.
     */
    private Rating r;
    /**
     * Set when any rate dialog button is pressed, so the dismiss listener can tell a button press
     * from a plain dismissal.
     */
    private boolean RateActionDone;
    private SharedPreferences mySharedPreferences;
    private SharedPreferences.Editor prefEditor;
    /**
     * Filled by silent sign-in in onStart, then replaced in onResult by any email saved in
     * preferences; it is sent to the promo check.
     */
    private String email ="";

    /**
     * Request code for the sign-in activity; onActivityResult acts only on results carrying it.
     */
    private int RC_SIGN_IN = 9001;
    private FloatingActionButton fabPromo;
    private GoogleApiClient mGoogleApiClient;

    private boolean showBattery = true;
    /**
     * Becomes true after a sign-in completes, so later onResult calls do not start another promo
     * check.
     */
    private boolean mPromoChecked =false;
    private OkHttpClient client;
    private int checkedItemIndex;
    private String mCheckedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);


        // Default preferences hold the "email" saved after sign-in and the "showRate" flag read by
        // initRate.
        mySharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());

        // Peer id extra supplied by the wearable support library when the watch face config is
        // launched; absent when no watch is connected.
        mPeerId = getIntent().getStringExtra("android.support.wearable.watchface.extra.PEER_ID");

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Wearable.API)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Component of the watch face being configured; it is only logged.
        ComponentName name = getIntent().getParcelableExtra("android.support.wearable.watchface.extra.WATCH_FACE_COMPONENT");
        Log.d(TAG, "name = " + name.getClassName());
        // instantiate client used to send requests to the server


        client = new OkHttpClient();


    }

    @Override
    protected void onStart() {
        super.onStart();
        // connect() returns at once; onConnected or onConnectionFailed is called later, and the
        // config read happens only in onConnected.
        mGoogleApiClient.connect();
        Log.d(TAG, "on start Connected: ");
        // Silent sign-in fills email when possible; the email is read later in onResult and sent
        // to the promo check, whether or not it has been filled.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
            // and the GoogleSignInResult will be available instantly.

            GoogleSignInResult result = opr.get();
            // A done result may still carry no account, for example when sign-in failed, so both
            // levels are checked before reading the email.
            if(result!=null) {
                GoogleSignInAccount acct = result.getSignInAccount();
                if (acct != null) {
                    email = result.getSignInAccount().getEmail();
                }
            }
        } else {
            // If the user has not previously signed in on this device or the sign-in has expired,
            // this asynchronous branch will attempt to sign in the user silently.  Cross-device
            // single sign-on will occur in this branch.
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(@NonNull GoogleSignInResult result) {
                    if( result.getSignInAccount()!=null) {
                        // The callback may run after onResult has already started the promo check,
                        // in which case that check used the earlier email value.
                        email = result.getSignInAccount().getEmail();
                    }
                }
            });
        }
    }

    @Override
    protected void onStop() {
        // Disconnect only a live client; onStart reconnects it, so each return to the screen reads
        // the config again and re-runs onResult.
        if (null != mGoogleApiClient && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_config, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_rate) {
            // Fixed store listing URL for this package, opened by whatever app handles the VIEW
            // intent.
            Intent viewIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=qwf.ammarptn.com.qwf"));
           startActivity(viewIntent);
           return true;
       }

        return super.onOptionsItemSelected(item);
    }
    @Override  // GoogleApiClient.ConnectionCallbacks
    public void onConnected(Bundle connectionHint) {
        Log.d(TAG, "onConnected: " + connectionHint);

        if(mPeerId!=null) {
            Uri.Builder builder = new Uri.Builder();
            Uri uri = builder.scheme("wear").path(PATH_WITH_FEATURE)
                    .authority(mPeerId).build();
            Wearable.DataApi.getDataItem(mGoogleApiClient, uri)
                    .setResultCallback(this);
        }
        else{
            // Without a peer id no data item is requested, so onResult never runs and the controls
            // are not wired.
            displayNoConnectedDeviceDialog();
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch; its only button closes it and
     * does nothing else.
     */
    private void displayNoConnectedDeviceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ConfigActivity.this);
        String titleText = getResources().getString(R.string.title_no_device_connected);
        String okText = getResources().getString(R.string.ok_no_device_connected);
        builder.setMessage(titleText)
                .setCancelable(false)
                .setPositiveButton(okText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    @Override  // GoogleApiClient.ConnectionCallbacks
    public void onConnectionSuspended(int cause) {
        // Only logged; no reconnect is attempted here, as the client handles that itself.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onConnectionSuspended: " + cause);
        }
    }

    @Override  // GoogleApiClient.OnConnectionFailedListener
    public void onConnectionFailed(ConnectionResult result) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            // Failure is only logged, so onConnected and onResult do not run and the controls stay
            // unwired.
            Log.d(TAG, "onConnectionFailed: " + result);
        }
    }

    /**
     * Runs each time the data item request completes, which can be several times per activity
     * because onStart reconnects. The preview and SV bar are added only on the first call, while
     * each listener below is set again and replaces the previous one.
     */
    @Override  // ResultCallback<DataApi.DataItemResult>
    public void onResult(DataApi.DataItemResult dataItemResult) {
        // May show the rating dialog over the settings before the controls are filled in.
        initRate();
        final ColorPicker picker = (ColorPicker) findViewById(R.id.picker);
        SVBar svBar = (SVBar) findViewById(R.id.svbar);

        picker.setShowOldCenterColor(false);

        // The null check keeps repeated calls from stacking extra SV bars and preview views in the
        // layout.
        if (watchFaceDemoView == null) {
            picker.addSVBar(svBar);

            watchFaceDemoView = new watchFaceDemoView(getApplicationContext());
            RelativeLayout layout =(RelativeLayout) findViewById(R.id.demo_layout);
            if(layout != null) {
                // If the layout is missing, the preview still exists and receives updates but is
                // not shown.
                layout.addView(watchFaceDemoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // On failure, or when the watch never stored config, the fields keep their defaults or the
        // values from an earlier call, and the controls below are still wired.
        if (dataItemResult.getStatus().isSuccess() && dataItemResult.getDataItem() != null) {
            DataItem dataItem = dataItemResult.getDataItem();
            DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
            DataMap config = dataMapItem.getDataMap();

            Log.d(TAG, "config COLOR"+ config.getInt(KEY_COLOR));
            Log.d(TAG, "config WEEKDAYS"+ config.getBoolean(KEY_WEEKDAY));
            Log.d(TAG, "config FORMAT"+ config.getString(KEY_DATE_FORMAT,"DD/MM/YYYY"));
            Log.d(TAG, "config KEY_SEPARATOR"+ config.getString(KEY_SEPARATOR,"/"));
            Log.d(TAG, "config MILITARY_TIME"+ config.getBoolean(KEY_NON_MILITARY_TIME));
            Log.d(TAG, "config KEY_IS_ROUND"+ config.getBoolean(KEY_IS_ROUND));

            // DataMap.getInt and getBoolean return 0 and false for missing keys. A missing
            // KEY_BATTERY therefore turns showBattery from its default true to false, and the
            // battery switch starts off.
            picker.setColor(config.getInt(KEY_COLOR));
            watchFaceDemoView.setColor(config.getInt(KEY_COLOR));
            showWeekDays = config.getBoolean(KEY_WEEKDAY);
            watchFaceDemoView.setShowWeekdays(showWeekDays);
            DateSeparator = config.getString(KEY_SEPARATOR,"/");
            watchFaceDemoView.setDateSeparator(DateSeparator);
            showNonMilitaryTime = config.getBoolean(KEY_NON_MILITARY_TIME);
            showBattery = config.getBoolean(KEY_BATTERY);
            // Only the string getters here pass explicit defaults; "DD/MM/YYYY" and "/" match the
            // field initialisers.
            dateFormat = config.getString(KEY_DATE_FORMAT,"DD/MM/YYYY");
            for(int i=0;i<dateFormatArray.length;i++){
                dateFormat.equals(dateFormatArray[i]);
            }
            watchFaceDemoView.setDateFormat(dateFormat);
            watchFaceDemoView.setNonMilitaryTime(showNonMilitaryTime);
            watchFaceDemoView.setShowBattry(showBattery);
            // An email saved by an earlier sign-in takes priority; if none is saved, the silent
            // sign-in value, or "", is kept.
            email = mySharedPreferences.getString("email",email);
            fabPromo = (FloatingActionButton) findViewById(R.id.fab_promo);
            // Runs in the background and only ever makes the promo button visible; it does not
            // change any config.
            if(!mPromoChecked)
                new checkAvailability().execute(email);

        } else {
            Log.d(TAG, "config is null");
        }

        picker.getWidth();
        picker.getHeight();

        // Each reported color is sent to the watch and applied to the preview, without waiting for
        // any confirmation.
        picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                sendConfigUpdateMessage(KEY_COLOR, color);
                watchFaceDemoView.setColor(color);
            }
        });




        Switch showBattrySwitch = (Switch) findViewById(R.id.switch_show_battery);
        // The switch is checked before the new listener is attached, so the loaded value is not
        // sent back to the watch through this listener.
        showBattrySwitch.setChecked(showBattery);
        showBattrySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                watchFaceDemoView.setShowBattry(isChecked);
                sendConfigUpdateMessage(KEY_BATTERY,isChecked);
            }
        });

        Switch showWeekDaySwitch = (Switch) findViewById(R.id.show_weekday_switch);
        showWeekDaySwitch.setChecked(showWeekDays);
        showWeekDaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                watchFaceDemoView.setShowWeekdays(isChecked);
                sendConfigUpdateMessage(KEY_WEEKDAY,isChecked);
            }
        });

        final TextView resultTimeFormat = (TextView) findViewById(R.id.textView_result_time_format);
        if(resultTimeFormat != null){
            // The label text is the toggle state. A click showing "12h" switches it to "24h" and
            // sends false; any other text switches it to "12h" and sends true.
            resultTimeFormat.setText(showNonMilitaryTime ? "12h" : "24h");
            resultTimeFormat.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    boolean non_militaryTime=false;
                    if(resultTimeFormat.getText().equals("12h")){
                        resultTimeFormat.setText("24h");
                        non_militaryTime=false;
                    }else{
                        resultTimeFormat.setText("12h");
                        non_militaryTime=true;
                    }
                    watchFaceDemoView.setNonMilitaryTime(non_militaryTime);
                    sendConfigUpdateMessage(KEY_NON_MILITARY_TIME, non_militaryTime);
                }
            });
        }

       TextView listGallery = (TextView) findViewById(R.id.watch_list_gallery);
        // Opens the watch face list screen and changes no config.
        listGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WatchFaceListActivity.class);

                startActivity(intent);
            }
        });

        TextView resultDateFormat = (TextView) findViewById(R.id.textView_date_format);
        if(resultDateFormat != null){
            resultDateFormat.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Builds the format dialog from the same layout the separator dialog uses.
                    // Each of the six radio buttons previews today's date in one format, using the
                    // current separator.
                    Time now = new Time();
                    now.setToNow();

                    final Dialog myDateFormatDialog = new Dialog(ConfigActivity.this);
                    myDateFormatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    myDateFormatDialog.setContentView(R.layout.date_format_dialog);
                    TextView textView = (TextView) myDateFormatDialog.findViewById(R.id.textView5);
                    textView.setText(R.string.select_date_format);
                    // Time.month is zero-based
                    String month = String.format("%02d",now.month + 1);
                    // Month name from the default locale, indexed by the zero-based Time.month.
                    String monthString= new DateFormatSymbols().getMonths()[now.month];
                    final RadioButton DMY = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton);
                    DMY.setText(now.monthDay +DateSeparator+month+ DateSeparator + now.year);
                    final RadioButton MDY = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton2);
                    MDY.setText(month+DateSeparator+ now.monthDay + DateSeparator + now.year);
                    final RadioButton YMD = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton3);
                    YMD.setText(now.year +DateSeparator+month+ DateSeparator + now.monthDay);
                    final RadioButton DM = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton4);
                    DM.setText(now.monthDay +DateSeparator+monthString);
                    final RadioButton D = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton5);
                    D.setText(""+now.monthDay );
                    final RadioButton DMMMMY = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton6);
                    DMMMMY.setText(now.monthDay+DateSeparator+monthString+DateSeparator + now.year);
                    Log.d(TAG, "onClick: "+ dateFormat);
                    // Preselects the button for the current format; a format outside these six
                    // leaves every button unchecked.
                    if(dateFormat.equals("DD/MM/YYYY")){
                        DMY.setChecked(true);
                    }else if(dateFormat.equals("MM/DD/YYYY")){
                        MDY.setChecked(true);
                    }else if(dateFormat.equals("YYYY/MM/DD")){
                        YMD.setChecked(true);
                    }else if(dateFormat.equals("DD/MMMM")){
                        DM.setChecked(true);
                    }else if(dateFormat.equals("DD")){
                        D.setChecked(true);
                    }else if(dateFormat.equals("DD/MMMM/YYYY")){
                        DMMMMY.setChecked(true);
                    }

                    // textView6 closes the dialog without changes, and textView7 applies the
                    // chosen format.
                    TextView button = (TextView) myDateFormatDialog.findViewById(R.id.textView6);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDateFormatDialog.dismiss();
                        }
                    });

                    TextView button1 = (TextView) myDateFormatDialog.findViewById(R.id.textView7);
                    button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDateFormatDialog.dismiss();

                            // The buttons are checked in order, so a later checked one would win.
                            // If none is checked, dateFormat keeps its old value and is still
                            // sent.
                            if(DMY.isChecked()){
                                 dateFormat = "DD/MM/YYYY";
                            }
                            if(MDY.isChecked()){
                                dateFormat = "MM/DD/YYYY";
                            }
                            if(YMD.isChecked()){
                                dateFormat = "YYYY/MM/DD";
                            }
                            if(DM.isChecked()){
                                dateFormat = "DD/MMMM";
                            }
                            if(D.isChecked()){
                                dateFormat = "DD";
                            }
                            if(DMMMMY.isChecked()){
                                dateFormat = "DD/MMMM/YYYY";
                            }
                            watchFaceDemoView.setDateFormat(dateFormat);
                            sendConfigUpdateMessage(KEY_DATE_FORMAT, dateFormat);
                        }
                    });

                    myDateFormatDialog.show();

                }
            });
        }

        TextView resultDateSeparator = (TextView) findViewById(R.id.textView_date_separator);
        if(resultDateSeparator != null){
            resultDateSeparator.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Builds the separator dialog from the same layout, using five buttons whose
                    // previews show the current format with each separator.
                    Time now = new Time();
                    now.setToNow();

                    final Dialog myDateFormatDialog = new Dialog(ConfigActivity.this);
                    myDateFormatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    myDateFormatDialog.setContentView(R.layout.date_format_dialog);
                    TextView textView = (TextView) myDateFormatDialog.findViewById(R.id.textView5);
                    textView.setText(R.string.select_date_separator);
                    // Time.month is zero-based
                    String month = String.format("%02d",now.month + 1);
                    String monthString= new DateFormatSymbols().getMonths()[now.month];
                    // The template holds up to two %s slots for the separator. For "DD/MM/YYYY"
                    // with monthDay 5 it is "5%s03%s" plus the year, and formatting with "." gives
                    // "5.03." plus the year. "DD" has no slot, so the extra arguments are ignored.
                    // An unrecognised format leaves the template empty, and every preview is
                    // blank.
                    String dateTemplate = "";
                    if(dateFormat.equals("DD/MM/YYYY")){
                        dateTemplate = now.monthDay + "%s" + month + "%s" + now.year;
                    }else if(dateFormat.equals("MM/DD/YYYY")){
                        dateTemplate = month + "%s" + now.monthDay + "%s" + now.year;
                    }else if(dateFormat.equals("YYYY/MM/DD")){
                        dateTemplate = now.year + "%s" + month + "%s" + now.monthDay;
                    }else if(dateFormat.equals("DD/MMMM")){
                        dateTemplate = now.monthDay + "%s" + monthString;
                    }else if(dateFormat.equals("DD")){
                        dateTemplate = ""+now.monthDay +"";
                    }else if(dateFormat.equals("DD/MMMM/YYYY")){
                        dateTemplate = now.monthDay+"%s"+monthString+"%s" + now.year;
                    }
                    final RadioButton comma = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton);
                    comma.setText(String.format(dateTemplate, ",", ","));
                    final RadioButton dash = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton2);
                    dash.setText(String.format(dateTemplate,"-","-"));
                    final RadioButton slash = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton3);
                    slash.setText(String.format(dateTemplate,"/","/"));
                    final RadioButton dot = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton4);
                    dot.setText(String.format(dateTemplate,".","."));
                    final RadioButton space = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton5);
                    space.setText(String.format(dateTemplate," "," "));
                    final RadioButton not = (RadioButton) myDateFormatDialog.findViewById(R.id.radioButton6);
                    // Only five separators exist, so the layout's sixth button is hidden.
                    not.setVisibility(View.GONE);
                    // Preselects the current separator; any other value leaves all five unchecked.
                    if(DateSeparator.equals(","))
                        comma.setChecked(true);
                    else if(DateSeparator.equals("-"))
                        dash.setChecked(true);
                    else if(DateSeparator.equals("/"))
                        slash.setChecked(true);
                    else if(DateSeparator.equals("."))
                        dot.setChecked(true);
                    else if(DateSeparator.equals(" "))
                        space.setChecked(true);

                    Log.d(TAG, "onClick: "+ dateFormat);

                    TextView button = (TextView) myDateFormatDialog.findViewById(R.id.textView6);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDateFormatDialog.dismiss();
                        }
                    });

                    TextView button1 = (TextView) myDateFormatDialog.findViewById(R.id.textView7);
                    button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDateFormatDialog.dismiss();

                            // As in the format dialog, a later checked button wins; with none
                            // checked, the old separator is kept and re-sent.
                            if(slash.isChecked()){
                                DateSeparator = "/";
                            }
                            if(dash.isChecked()){
                                DateSeparator = "-";
                            }
                            if(comma.isChecked()){
                                DateSeparator = ",";
                            }
                            if(dot.isChecked()){
                                DateSeparator = ".";
                            }
                            if(space.isChecked()){
                                DateSeparator = " ";
                            }

                            // Only the separator is sent; the watch keeps the format it already
                            // has.
                            watchFaceDemoView.setDateSeparator(DateSeparator);
                            sendConfigUpdateMessage(KEY_SEPARATOR, DateSeparator);
                        }
                    });
                    myDateFormatDialog.show();

                }
            });
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Acts only on a successful sign-in result for RC_SIGN_IN; every other result is just
        // logged.
        Log.d(TAG, "onActivityResult: resultCode " + resultCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_SIGN_IN ) {
                // The signed-in email is both passed to ControlActivity with a connection-type
                // string resource and saved in preferences, so later onResult calls prefer it.
                GoogleSignInResult res = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                Intent controlIntent = new Intent(getApplicationContext(), ControlActivity.class);
                controlIntent.putExtra("email", res.getSignInAccount().getEmail());
                controlIntent.putExtra("type", "" + getResources().getString(R.string.connectionType));
                prefEditor = mySharedPreferences.edit();
                prefEditor.putString("email", res.getSignInAccount().getEmail());
                prefEditor.apply();

                startActivity(controlIntent);
                // Slides the promo button 1000 px to the left over 100 ms, hides it, and blocks
                // further promo checks for this activity instance.
                Animation imgSlide5 = new TranslateAnimation(0.0f, -1000.0f, 0.0f, 0.0f);
                imgSlide5.setDuration(100); //use your desired value here for animation speed
                imgSlide5.setFillAfter(false);
                fabPromo.startAnimation(imgSlide5);
                fabPromo.hide();
                mPromoChecked=true;
            }
        }
    }
    /**
     * Background check of promo availability for an email, given as the only execute argument. The
     * form posts the email and a fixed app name, and any exception yields false.
     */
    private class checkAvailability extends AsyncTask<String, Integer, Boolean> {
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected Boolean doInBackground(String... params) {
            boolean available=false;
            try {
                RequestBody formBody = new FormBody.Builder()
                        .add("email", params[0])
                        .add("app", "holo")
                        .build();
                // The endpoint comes from the promoCheckUrl system property when it is set,
                // otherwise from the built-in default.
                String post = readAPI(System.getProperty("promoCheckUrl", "http://203.0.113.10/willow/promo/checkAvailibility.php"), formBody);

                Log.d(TAG, "doInBackground: " + post);
                // The response body is compared, not the HTTP status: availability is true only
                // when the body text is exactly "404".
                if (post.equals("404")) {
                    available = true;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            return  available;
        }
        /**
         * Runs on the main thread. When the button is GONE, it slides in from 1000 px to the right
         * over one second, becomes visible and plays the bell. The click listener is set on every
         * positive result, even when the button was already visible.
         */
        protected void onPostExecute(Boolean result) {
            if(result){
                if(fabPromo.getVisibility() == View.GONE)
                {
                    Animation imgSlide = new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
                    imgSlide.setDuration(1000); //use your desired value here for animation speed
                    imgSlide.setFillAfter(true);
                    fabPromo.startAnimation(imgSlide);
                    fabPromo.setVisibility(View.VISIBLE);
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.bell);
                    // The player is released when playback ends; if start did not leave it
                    // playing, it is released at once instead.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    if(!mp.isPlaying()) {
                        mp.release();
                    }
                }
                fabPromo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sign-in result returns through onActivityResult under RC_SIGN_IN.
                        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    }
                });
            }
        }
    }
    /**
     * Blocking POST through the shared client, so it must run off the main thread, as it does from
     * doInBackground. It returns the body text whatever the HTTP status, and network errors
     * propagate to the caller.
     */
    public String readAPI(String url, RequestBody body) throws Exception {
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        response.isSuccessful();
        return response.body().string();
    }
    private class ButtonClickedListener implements DialogInterface.OnClickListener {

        private CharSequence mShowWhenClicked;

        public ButtonClickedListener(CharSequence onClickMsg) {
            this.mShowWhenClicked = onClickMsg;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    /**
     * The three overloads differ only in value type. Each packs a single key into a new DataMap,
     * serialises it, and sends it to mPeerId on PATH_WITH_FEATURE without checking the send
     * result. With no peer id nothing is sent.
     */
    private void sendConfigUpdateMessage(String config, int color) {
        if (mPeerId != null) {
            DataMap dataMap = new DataMap();
            dataMap.putInt(config, color);
            byte[] rawData = dataMap.toByteArray();
            Wearable.MessageApi.sendMessage(mGoogleApiClient, mPeerId, PATH_WITH_FEATURE, rawData);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                // Colors are logged in hex, so opaque red 0xFFFF0000 appears as "ffff0000".
                Log.d(TAG, "Sent watch face config message: " + config + " -> "
                        + Integer.toHexString(color));
            }
        }
    }
    /**
     * Used by the battery, weekday and 12h/24h toggles.
     */
    private void sendConfigUpdateMessage(String config, boolean show) {
        if (mPeerId != null) {
            DataMap dataMap = new DataMap();
            dataMap.putBoolean(config, show);
            byte[] rawData = dataMap.toByteArray();
            Wearable.MessageApi.sendMessage(mGoogleApiClient, mPeerId, PATH_WITH_FEATURE, rawData);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Sent watch face config message: " + config + " -> "
                        + (show));
            }
        }
    }
    /**
     * Used for the date format code and for the separator.
     */
    private void sendConfigUpdateMessage(String config, String format) {
        if (mPeerId != null) {
            DataMap dataMap = new DataMap();
            dataMap.putString(config, format);
            byte[] rawData = dataMap.toByteArray();
            Wearable.MessageApi.sendMessage(mGoogleApiClient, mPeerId, PATH_WITH_FEATURE, rawData);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Sent watch face config message: " + config + " -> "
                        + (format));
            }
        }
    }

    /**
     * Shows the rating dialog only when the Rating helper reports its condition met and the
     * "showRate" preference, default true, is still set. Because onResult calls this on every
     * completed read, the dialog can appear again within the same session while those conditions
     * hold.
     */
    private void initRate() {
        if(r==null){
            r = new Rating(getApplicationContext());
        }
        if(r.checkIfMeetCondition()){
            if(mySharedPreferences.getBoolean("showRate", true)){
                // Reset for each new dialog so an earlier dialog's button press does not stop this
                // one's dismiss fallback.
                RateActionDone=false;
                final Dialog RateDialog = new Dialog(this);
                RateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                RateDialog.setContentView(R.layout.rate_dialog);
                Button buttonNever = (Button) RateDialog.findViewById(R.id.button2);
                Button buttonLater = (Button) RateDialog.findViewById(R.id.button3);
                Button buttonRate = (Button) RateDialog.findViewById(R.id.button4);
                buttonNever.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        r.setNever();
                        RateActionDone = true;
                        RateDialog.dismiss();
                    }
                });
                buttonLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        r.setRateLater();
                        RateActionDone = true;
                        RateDialog.dismiss();
                    }
                });
                buttonRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        r.setRated();
                        final String appName = getPackageName();
                        try {
                            // The market: scheme is tried first; if no app handles it, the web
                            // listing is opened instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                        }
                        RateActionDone = true;
                        RateDialog.dismiss();
                    }
                });
                // Any dismissal without a button press, such as back or an outside touch, is
                // recorded as rate later.
                RateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!RateActionDone) {
                            r.setRateLater();
                        }
                    }
                });
                RateDialog.show();
            }
        }

    }

}
