/*
 * Drives an infrared air-conditioner remote screen. onCreate wires the temperature, fan, mode and
 * power buttons, then the setupAC task reads the rows of the "remote" table whose fragment matches
 * the AC passed in the intent. It sorts them into power, temperature-step, temperature,
 * combined-state and general button commands, and its onPostExecute shapes the layout from what
 * was found and fills the button grid. Button presses end in sendCommand, which vibrates and hands
 * the frequency and pattern to sendCommandAsync for ConsumerIrManager, and each finished
 * transmission bumps a persisted click count that paces interstitial ads. The shared fields
 * progress, fan and mode hold the current state that sendFan and sendTemp turn into a lookup, so
 * the command lists must be filled by setupAC before any lookup can match.
 */
package com.gartavio.acremotecontrol;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gartavio.acremotecontrol.adapters.RemoteButtonAdapter;
import com.gartavio.acremotecontrol.db.DBHelper;
import com.gartavio.acremotecontrol.models.ACModel;
import com.gartavio.acremotecontrol.models.CommandModel;
import com.gartavio.acremotecontrol.utils.AdsManager;
import com.gartavio.acremotecontrol.utils.AppPreferences;
import com.gartavio.acremotecontrol.utils.ItemClickSupport;
import com.gartavio.acremotecontrol.utils.ScreenChecker;
import com.shinelw.library.ColorArcProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

@SuppressWarnings("deprecation")
public class RemoteActivity extends AppCompatActivity {
    private static final String TAG = "RemoteActivity";
    private CardView card_temp,card_fan;
    private ImageButton btn_mode,btn_on,btn_off;
    /**
     * Query result over the remote table, opened in setupAC's background step and closed at the
     * end of the scan and again in onDestroy.
     */
    private Cursor cursor;
    private DBHelper mDBHelper;
    private GridLayoutManager manager;
    private RecyclerView recyclerView;
    private TextView tv_temp;
    private Button btn_plus_temp, btn_minus_temp,btn_plus_fan,btn_minus_fan;
    private SharedPreferences sharedPref;
    private ProgressDialog progressDialog;
    private RemoteButtonAdapter adapter;
    /**
     * Readable database opened by setupAC; released in onDestroy.
     */
    private SQLiteDatabase mDb;
    private Vibrator vibe;
    private ColorArcProgressBar bar;
    private Toolbar toolbar;
    private ACModel acModel;
    /**
     * Single-command fallbacks found during setup; a row named Power fills both powerOn and
     * powerOff. When both tempPlus and tempMinus exist, the plus and minus buttons send them
     * instead of stepping progress.
     */
    private CommandModel powerOff,powerOn,tempPlus,tempMinus;
    private RelativeLayout adsView;
    /**
     * Current target temperature shown on the arc, stepped one degree at a time within min..max
     * (16 to 30) when no step command exists; it is also the first part of every combined code
     * lookup.
     */
    private int progress = 16;
    private int min = 16;
    private int max = 30;
    private boolean On = false;
    private NestedScrollView nested;
    /**
     * Mode letter, C or H, used as the last part of a combined code and toggled by btn_mode.
     */
    private String mode ="C";
    /**
     * Fan letter, one of 1, 2, 3 or A, used as the third part of a combined code.
     */
    private String fan ="1";
    /**
     * Loaded native ad, kept so onDestroy can destroy it.
     */
    private NativeAd nativeAd;

    /**
     * temps holds T_<n> commands; tempValues collects the numbers parsed from T_ names and from
     * combined-code names.
     */
    private ArrayList<CommandModel> temps = new ArrayList<>();
    private ArrayList<Integer> tempValues = new ArrayList<>();
    /**
     * buttons feeds the grid adapter; modes holds the combined state codes matched by pattMode.
     */
    private ArrayList<CommandModel> buttons = new ArrayList<>();
    private ArrayList<CommandModel> modes = new ArrayList<>();
    /**
     * Temperature command names: uppercase letters, an underscore, then optional digits, e.g.
     * "T_24".
     */
    String pattTemp = "^([A-Z]+)_([0-9]*)";
    /**
     * General button names: letters, an underscore, then optional letters, e.g. FAN_AUTO or
     * Navigate_Up; the grid later treats names containing FAN as fan selectors.
     */
    String pattBtn = "^([A-Za-z]+)_([A-Za-z]*)";
    /**
     * Combined state codes "<temp>_<letter>_<fan>_<mode>", e.g. "24_F_2_C". sendFan and sendTemp
     * rebuild this shape to look a code up.
     */
    String pattMode = "^([0-9]+)_([A-Z])_([A-Z1-9])_([A-Z])";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);

        // The chosen AC arrives as a serializable extra; its fragment value filters the database
        // query in setupAC.
        acModel = (ACModel) getIntent().getSerializableExtra("AC");
        sharedPref = getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        mDBHelper = new DBHelper(this);
        // Settings Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Up navigation is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.b_back);
        bar = findViewById(R.id.bar2);
        btn_minus_temp = findViewById(R.id.btn_minus_temp);
        btn_minus_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a dedicated step-down command the app steps its own progress and looks
                // up the code for the new value; at 16 the value stays and the code for 16 is sent
                // again.
                if (tempMinus == null) {
                    if (progress > min){
                        progress = progress - 1;
                        bar.setCurrentValues(progress);
                    }
                    sendTemp(progress);
                }else {
                    // With a step-down command the AC changes temperature itself, so progress and
                    // the arc are left untouched.
                    sendCommand(tempMinus.freq,tempMinus.code);
                }

            }
        });
        btn_plus_temp = findViewById(R.id.btn_plus_temp);
        btn_plus_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Mirror of the minus button: at 30 the value stays and the code for 30 is
                    // resent.
                    if (tempPlus == null) {
                        if (progress < max) {
                            progress = progress + 1;
                            bar.setCurrentValues(progress);
                        }
                        sendTemp(progress);
                    }else {
                        sendCommand(tempPlus.freq,tempPlus.code);
                    }

            }
        });
        btn_plus_fan = findViewById(R.id.btn_plus_fan);
        btn_plus_fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Cycles 1 to 2 to 3 to A and back to 1; any other value is left unchanged.
                    // Example: fan 3 with progress 16 and mode C becomes A, and sendFan looks up
                    // 16_F_A_C.
                    switch (fan){
                        case "1" :
                            fan = "2";
                            break;
                        case "2" :
                            fan = "3";
                            break;

                        case "3" :
                            fan = "A";
                            break;
                        case "A" :
                            fan = "1";
                            break;

                    }
                    sendFan(fan,mode);


            }
        });
        btn_minus_fan = findViewById(R.id.btn_minus_fan);
        btn_minus_fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Reverse cycle: A to 3 to 2 to 1 and back to A, then the full state is
                    // resent.
                    switch (fan){
                        case "1" :
                            fan = "A";
                            break;
                        case "2" :
                            fan = "1";
                            break;

                        case "3" :
                            fan = "2";
                            break;
                        case "A" :
                            fan = "3";
                            break;

                    }
                    sendFan(fan,mode);


            }
        });
        card_fan = findViewById(R.id.card_fan);
        card_temp = findViewById(R.id.card_temp);
        nested = findViewById(R.id.nested);
        // Scrolls to the top; repeated once the grid is filled, since new content can move the
        // scroll position.
        nested.fullScroll(ScrollView.FOCUS_UP);
        btn_on = findViewById(R.id.btn_on);
        btn_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Before setupAC finishes, or for an AC with no power rows, powerOn is null;
                    // the exception is caught and the tap does nothing.
                    if (powerOn.code !=null){
                        sendCommand(powerOn.freq,powerOn.code);
                    }
                }catch (Exception e){
                }
            }
        });
        btn_off = findViewById(R.id.btn_off);
        btn_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same as the on button: a missing powerOff makes the tap a silent no-op.
                    if (powerOff.code !=null){
                        sendCommand(powerOff.freq,powerOff.code);
                    }
                }catch (Exception e){
                }
            }
        });
        btn_mode = findViewById(R.id.btn_mode);
        btn_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Toggles between C and H and swaps the icon, then sends the combined code for
                    // the current temperature and fan so the AC receives the full state, not just
                    // the mode.
                    if (mode.equals("C")){
                        mode ="H";
                        btn_mode.setImageResource(R.drawable.i_mode_h);
                    }else {
                        mode = "C";
                        btn_mode.setImageResource(R.drawable.i_mode);
                    }
                    sendFan(fan,mode);
                }catch (Exception e){
                }
            }
        });

        tv_temp = findViewById(R.id.tv_temp);
        recyclerView = findViewById(R.id.rec_modes);
        // Loads commands off the main thread; the controls above act on empty lists and null
        // fallbacks until it completes.
        new setupAC().execute();

        adsView = findViewById(R.id.rel_ads);
        // The native ad is requested only once AdsManager reports readiness.
        if (AdsManager.getInstance().adsIsReady) {
            refreshAd();
        }

    }
    private void refreshAd() {
        // Premium users skip the request entirely.
        boolean isPremium = AdsManager.getInstance().isPremium(this);
        if (!isPremium){
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            // Builds a native-ad loader whose loaded ad is only stored in the field; load failures
            // are ignored.
            AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");

            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        // OnLoadedListener implementation.
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // If this callback occurs after the activity is destroyed, you must call
                            // destroy and return or you may get a memory leak.
                            boolean isDestroyed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                                    isDestroyed();
                            if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                                nativeAd.destroy();
                                return;
                            }

                            // Stored so onDestroy can release it along with the activity.
                            RemoteActivity.this.nativeAd = nativeAd;

                        }

                    });
            AdLoader adLoader = builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }
                    })
                    .withNativeAdOptions(adOptions)
                    .build();
            // Loading is asynchronous; the result arrives in the listener above.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover an activity destroyed before setupAC opened the cursor and database or
        // before an ad arrived.
        if(cursor != null){
            cursor.close();
        }
        if(mDb != null){
            mDb.close();
        }
        if(nativeAd != null){
            nativeAd.destroy();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen.
        if(item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the ad area hides as soon as isPremium reports true.
        if (AdsManager.getInstance().isPremium(this)){
            adsView.setVisibility(View.GONE);
        }
    }

    /**
     * Vibrates at once on the UI thread, wraps freq and code into a new CommandModel, and queues a
     * sendCommandAsync so the IR transmit does not block the UI.
     */
    public void sendCommand(int freq, final int[] code){
        vibrate();
        CommandModel model = new CommandModel();
        model.freq = freq;
        model.code = code;
        new sendCommandAsync().execute(model);
    }

    /**
     * Takes the temperature from the field progress, not from a parameter.
     */
    public void sendFan(String fan,String mode){
        // Example: progress 22, fan "A", mode "H" gives "22_F_A_H". Only an exact match in modes
        // is sent. With no match, nothing is transmitted.
        String command = String.format("%s_F_%s_%s", progress,fan,mode);
        if (modes.size() > 0){
            for (CommandModel model : modes){
                if (model.command.equals(command)){
                    sendCommand(model.freq,model.code);
                    return;
                }
            }
        }
    }

    /**
     * Prefers T_<n> codes: the first one in table order whose name contains the digits of progress
     * is sent, e.g. progress 24 matches T_24. With no T_ codes it falls back to the combined-code
     * lookup with the current fan and mode, the same as sendFan.
     */
    public void sendTemp(int progress){
        if (temps.size() > 0){
            for (CommandModel model :temps){
                if (model.command.contains(String.valueOf(progress))){
                    sendCommand(model.freq,model.code);
                    return;
                }
            }
        }else {
            String command = String.format("%s_F_%s_%s", progress,fan,mode);
            for (CommandModel model : modes){
                if (model.command.equals(command)){
                    sendCommand(model.freq,model.code);
                    return;
                }
            }
        }
    }

    /**
     * Linear exact-name search; setup uses it so a command name repeated across rows is added only
     * once, keeping the code from the first such row.
     */
    public boolean check(ArrayList<CommandModel> models,String value){
        boolean is = false;
        for (CommandModel model: models){
            if (model.command.equals(value)){
                is = true;
                break;
            }
        }
        return is;
    }
    /**
     * Non-premium presses bump a persisted counter; with the default interval 3, counts 3, 6 and 9
     * each trigger a delayed ad.
     */
    public void checkForAds(){
        boolean isPremium = AdsManager.getInstance().isPremium(RemoteActivity.this);
        if (!isPremium){
            int buttonClicksCount = AppPreferences.getInstance(this).getInt("buttonClicksCount",0);
            int clicksAdsInterval = AppPreferences.getInstance(this).getInt("clicksAdsInterval",3);
            buttonClicksCount = buttonClicksCount + 1;
            AppPreferences.getInstance(this).saveData("buttonClicksCount",buttonClicksCount);
            if (buttonClicksCount % clicksAdsInterval == 0) {
                AdsManager.getInstance().showAdsDelay(this);
            }
        }

    }

    /**
     * Parses a stored pattern such as "[9000, 4500, 560]": brackets and whitespace are stripped,
     * then the text is split on commas into 9000, 4500 and 560.
     */
    public int[] getCommandArray(String array){
        String newline = array.replaceAll("\\[","");
        newline = newline.replaceAll("\\]","");
        newline = newline.replaceAll("\\s","");
        String[] stringArray = newline.split(",");

        int[] result = new int[stringArray.length];

        for (int i = 0; i < stringArray.length; i++) {
            try {
                result[i] = Integer.parseInt(stringArray[i]);
            } catch (NumberFormatException nfe) {};
        }
        return result;
    }

    /**
     * Transmits one pattern on a background thread, then counts the press toward ads back on the
     * UI thread.
     */
    private class sendCommandAsync extends AsyncTask<CommandModel,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(CommandModel... commandModels) {
            try {
                CommandModel model = commandModels[0];
                // Devices without an IR service or emitter send nothing, yet the press still
                // counts in onPostExecute.
                ConsumerIrManager irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
                if (irManager != null) {
                    try {
                        if (irManager.hasIrEmitter()) {
                            irManager.transmit(model.freq, model.code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            checkForAds();
        }
    }

    /**
     * Clearing the field lets showProgress create a fresh dialog next time; calling this while
     * nothing is showing does nothing.
     */
    public void hideProgress(){
        if(progressDialog != null && progressDialog.isShowing() == true){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showProgress(String message){

        // Non-cancellable, so the user waits until setupAC's onPostExecute hides it.
        progressDialog = new ProgressDialog(this,R.style.AlertDialogTheme);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * Reads and classifies the AC's commands in the background, then builds the layout from the
     * results on the UI thread.
     */
    private class setupAC extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.loadingdata));
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A failure to create the database is rethrown as an Error from the background
                // thread.
                mDBHelper.createDataBase();
            } catch (IOException mIOException) {
                throw new Error("Unable to create database");
            }
            mDBHelper.openDataBase();
            mDb = mDBHelper.getReadableDatabase();
            // Column indices used below: 2 is button_fragment (the command name), 5 is frequency
            // parsed as an int, 6 is main_frame parsed by getCommandArray. The filter uses LIKE
            // with acModel.fragment as its argument.
            cursor = mDb.query("remote",
                    new String[]{"_id", "fragment","button_fragment", "device","brand","frequency","main_frame"},
                    "fragment Like ?",
                    new String[]{acModel.fragment},
                    null, null, null);




            while (cursor.moveToNext()){
                String command = cursor.getString(2);
                Log.e(TAG,"command: "+command);

                // Each if below is tested separately, so one row can land in several lists; check
                // prevents the same name from entering one list twice.
                if (command.equals("PowerOff")){
                    powerOff = new CommandModel();
                    powerOff.image = 0;
                    powerOff.command = command;
                    powerOff.freq = Integer.parseInt(cursor.getString(5));
                    powerOff.code = getCommandArray(cursor.getString(6));
                }
                if (command.equals("PowerOn")){
                    powerOn = new CommandModel();
                    powerOn.image = 0;
                    powerOn.command = command;
                    powerOn.freq = Integer.parseInt(cursor.getString(5));
                    powerOn.code = getCommandArray(cursor.getString(6));
                }
                // A single toggle code serves both the on and the off button.
                if (command.equals("Power")){
                    powerOff = new CommandModel();
                    powerOn = new CommandModel();
                    powerOn.image = 0;
                    powerOn.command = command;
                    powerOn.freq = Integer.parseInt(cursor.getString(5));
                    powerOn.code = getCommandArray(cursor.getString(6));

                    powerOff.image = 0;
                    powerOff.command = command;
                    powerOff.freq = Integer.parseInt(cursor.getString(5));
                    powerOff.code = getCommandArray(cursor.getString(6));
                }
                // Any name containing swing, in any case, gets the swing icon; names such as
                // SWING1 are then skipped by the later name list because check finds them.
                if (command.toLowerCase().contains("swing")){
                    if (!check(buttons, command)){
                        buttons.add(new CommandModel(command,R.drawable.i_swing, Integer.parseInt(cursor.getString(5)), getCommandArray(cursor.getString(6))));
                    }
                }
                if (command.equals("Sleep")){
                    if (!check(buttons, command)){
                        buttons.add(new CommandModel(command,R.drawable.i_sleep, Integer.parseInt(cursor.getString(5)), getCommandArray(cursor.getString(6))));
                    }
                }
                if (command.equals("Timer")){
                    if (!check(buttons, command)){
                        buttons.add(new CommandModel(command,R.drawable.i_timer, Integer.parseInt(cursor.getString(5)), getCommandArray(cursor.getString(6))));
                    }

                }
                if (command.equals("Mode")){
                    if (!check(buttons, command)){
                        buttons.add(new CommandModel(command,R.drawable.i_mode, Integer.parseInt(cursor.getString(5)), getCommandArray(cursor.getString(6))));
                    }

                }

                // By operator precedence Temp+ is always taken and overwrites any earlier value,
                // while TempUp is taken only when tempPlus is still null.
                if (command.equals("Temp+") ||command.equals("TempUp") && tempPlus == null){
                    tempPlus = new CommandModel();
                    tempPlus.image = 0;
                    tempPlus.command = command;
                    tempPlus.freq = Integer.parseInt(cursor.getString(5));
                    tempPlus.code = getCommandArray(cursor.getString(6));

                }
                // Same precedence as above: Temp- always overwrites, TempDown only fills an empty
                // tempMinus.
                if (command.equals("Temp-") ||command.equals("TempDown") && tempMinus == null){
                    tempMinus = new CommandModel();
                    tempMinus.image  = 0;
                    tempMinus.command = command;
                    tempMinus.freq = Integer.parseInt(cursor.getString(5));
                    tempMinus.code = getCommandArray(cursor.getString(6));
                }
                // Known names without an icon of their own enter the grid with image 0; Mode was
                // already added with its icon above, so check skips it here.
                if (command.equals("Auto")||command.equals("Cancel")||command.equals("Clock")||command.equals("DEL ACay")||command.equals("Defrost")||command.equals("Display")
                        ||command.equals("Eject")||command.equals("Enter")||command.equals("Exit")||command.equals("FCool")||
                        command.equals("FHeat")||command.equals("Fan")||command.equals("FanSpeed")
                        ||command.equals("Med")||command.equals("Menu")
                        ||command.equals("Mode")||command.equals("Mode1")||command.equals("Mode2")
                        ||command.equals("Mode3")||command.equals("Mode4")||command.equals("Mode5")
                        ||command.equals("Mute")||command.equals("Navigate_Down") || command.equals("Navigate_Left")|| command.equals("Navigate_Right")
                        || command.equals("Navigate_Up") || command.equals("Next") || command.equals("Pause")|| command.equals("Play")
                        || command.equals("Quiet")|| command.equals("Rewind") || command.equals("Previous") || command.equals("Saver")
                        || command.equals("SWING 1") || command.equals("SWING 2") || command.equals("SWING1")
                        || command.equals("SWING2") || command.equals("Select") || command.equals("Slow")
                        || command.equals("Stop") || command.equals("SwingHoizontal") || command.equals("SwingVertical")
                        || command.equals("TITLE") || command.equals("TimerSet")|| command.equals("Turbo")
                        || command.equals("Volume_Down") || command.equals("Volume_Up") || command.equals("WindAuto")
                        || command.equals("WindHigh") || command.equals("WindLow") || command.equals("WindMed") ){
                    if (!check(buttons, command)){
                        buttons.add(new CommandModel(command,0, Integer.parseInt(cursor.getString(5)), getCommandArray(cursor.getString(6))));
                    }

                }

                // A match adds its number to tempValues on every row, duplicates included, while
                // temps keeps one entry per name.
                if (Pattern.compile(pattTemp).matcher(command).matches()){
                    tempValues.add(Integer.parseInt(command.replace("T_","")));
                    if (!check(temps, command)){
                        temps.add(new CommandModel(command,0, Integer.parseInt(cursor.getString(5)), getCommandArray(cursor.getString(6))));
                    }
                }
                // Names such as FAN_LOW or Navigate_Up land in the grid buttons here.
                if (Pattern.compile(pattBtn).matcher(command).matches()){
                    if (!check(buttons, command)){
                        buttons.add(new CommandModel(command,0, Integer.parseInt(cursor.getString(5)), getCommandArray(cursor.getString(6))));
                    }
                }
                // Example: 24_F_2_C adds 24 to tempValues and a modes entry that sendFan and
                // sendTemp compare against by exact name.
                if (Pattern.compile(pattMode).matcher(command).matches()){
                    String [] split =command.split("_");
                    tempValues.add(Integer.parseInt(split[0]));
                    if (!check(modes, command)){
                        modes.add(new CommandModel(command,0, Integer.parseInt(cursor.getString(5)), getCommandArray(cursor.getString(6))));
                    }
                }

            }
            cursor.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            int columnCount;
            // Tablets get four grid columns, phones three.
            if (ScreenChecker.tabletCheck(RemoteActivity.this)){
                columnCount = 4;
            }else{
                columnCount = 3;
            }

            // The arc only matters when the app tracks temperature itself; with both step commands
            // the arc is hidden and the temperature card shrinks to 125 dp on tablets or 100 dp on
            // phones.
            if (tempMinus == null || tempPlus == null){
                bar.setCurrentValues(progress);
                bar.setMaxValues(max);
            }else {
                bar.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) card_temp.getLayoutParams();
                if (ScreenChecker.tabletCheck(RemoteActivity.this)){
                    layoutParams.height = dipToPx(125);
                }else {
                    layoutParams.height = dipToPx(100);
                }

                card_temp.setLayoutParams(layoutParams);
            }
            // Combined codes mean fan and mode can be set, so their controls appear and the
            // temperature text gets a bottom margin (125 dp tablet, 95 dp phone) to make room.
            if (modes.size() > 0){
                ConstraintLayout.LayoutParams lparams = (ConstraintLayout.LayoutParams)tv_temp.getLayoutParams();
                if (ScreenChecker.tabletCheck(RemoteActivity.this)){
                    lparams.setMargins(0,0,0,dipToPx(125));
                }else {
                    lparams.setMargins(0,0,0,dipToPx(95));
                }
                tv_temp.setLayoutParams(lparams);
                btn_mode.setVisibility(View.VISIBLE);
                card_fan.setVisibility(View.VISIBLE);
            }


            // Dismissed before the grid is attached, after all layout changes above are applied.
            hideProgress();
            manager = new GridLayoutManager(RemoteActivity.this,columnCount);
            adapter = new RemoteButtonAdapter(RemoteActivity.this,buttons);
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    vibrate();
                    CommandModel command = adapter.getItem(position);
                    // Without combined codes each button sends its own code. With them, FAN_*
                    // buttons only update fan and resend the full state, e.g. FAN_MED with
                    // progress 20 and mode C sends 20_F_2_C; other names containing FAN keep fan
                    // as is but still resend.
                    if (modes.size() == 0){
                        sendCommand(command.freq,command.code);
                    }else {
                        if (command.command.contains("FAN")){
                            if (command.command.equals("FAN_AUTO")){
                                fan = "A";
                            }else if (command.command.equals("FAN_LOW")){
                                fan = "1";
                            }else if (command.command.equals("FAN_MED")){
                                fan = "2";
                            }else if (command.command.equals("FAN_HIGH")){
                                fan = "3";
                            }
                            sendFan(fan,mode);
                        }else {
                            sendCommand(command.freq,command.code);
                        }
                    }
                }
            });
            // Scrolls back to the top now that the grid has content.
            nested.fullScroll(ScrollView.FOCUS_UP);

            // Non-premium users see an ad once loading finishes.
            boolean isPremium = AdsManager.getInstance().isPremium(RemoteActivity.this);
            if (!isPremium) {
                AdsManager.getInstance().showAds(RemoteActivity.this);
            }
        }
    }

    /**
     * Respects the vibration setting, which defaults to on; each call vibrates for 100 ms.
     */
    public void vibrate() {
        boolean vibration = sharedPref.getBoolean("vibration", true);

       if (vibration){
        vibe.vibrate(100);
       }
    }
    /**
     * Rounds to the nearest pixel away from zero: 100 dp at density 2.75 gives 275.5, cast to 275;
     * -10 dp at 1.5 gives -15.5, cast to -15.
     */
    private int dipToPx(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        int offset = (dpValue >= 0) ? 1 : -1;
        return (int) (dpValue * scale + (offset * 0.5f));
    }
    /**
     * Binds the asset views inside adView to the ad and hides the body and call-to-action views
     * when the ad lacks them, using INVISIBLE so their layout space is kept; setNativeAd must come
     * last, after the views are filled.
     */
    private void populateUnifiedNativeAdViewMain(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }
}
