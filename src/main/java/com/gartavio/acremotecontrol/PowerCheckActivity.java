/*
 * Loads every remote-code row whose button is a power button for one AC brand, passed in the
 * launching intent as "ac_name", and shows the list in a tabbed ViewPager. An AsyncTask first
 * shows a blocking progress dialog on the main thread, then queries the bundled database on a
 * worker thread. Back on the main thread it builds the pager adapter and dismisses the dialog. For
 * non-premium users, creation also requests a native ad when the ad manager reports it is ready.
 * onResume hides the ad area once the user is premium.
 */
package com.gartavio.acremotecontrol;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.gartavio.acremotecontrol.adapters.ACPageAdapter;
import com.gartavio.acremotecontrol.db.DBHelper;
import com.gartavio.acremotecontrol.models.PowerModel;
import com.gartavio.acremotecontrol.utils.AdsManager;

import java.io.IOException;
import java.util.ArrayList;

public class PowerCheckActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private String ac_name;
    /**
     * Non-null only while a progress dialog is showing; hideProgress sets it back to null, so a
     * second call does nothing.
     */
    private ProgressDialog progressDialog;
    private DBHelper mDBHelper;
    private SQLiteDatabase mDb;
    private Cursor cursor;
    private ACPageAdapter adapter;
    private SmartTabLayout tabLayout;
    /**
     * Static, so it always refers to the pager of the most recently created instance of this
     * activity.
     */
    public static ViewPager viewPager;
    private RelativeLayout adsView;
    private NativeAd nativeAd;

    /**
     * Not cancelable, so neither back nor an outside tap closes it; it stays until hideProgress
     * runs.
     */
    public void showProgress(String message) {
        progressDialog = new ProgressDialog(this,  R.style.AlertDialogTheme);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Binds each asset view of the native ad layout by id, then fills the headline and media. Body
     * and call-to-action become INVISIBLE rather than GONE when the ad lacks them, so the layout
     * keeps its size. setNativeAd is called last, once every asset view is registered.
     */
    private void populateUnifiedNativeAdViewMain(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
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
        adView.setNativeAd(nativeAd);
    }

    /**
     * Does nothing for premium users; otherwise it builds a native-ad loader whose video assets
     * start muted and sends one ad request.
     */
    private void refreshAd() {
        if(!AdsManager.getInstance().isPremium(this)) {
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                    .forNativeAd(ad -> {})
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_check);
        // Brand name used as the LIKE argument of the query in loadListAsync, so it must be read
        // before that task starts below.
        ac_name=getIntent().getStringExtra("ac_name");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.b_back);
        // The helper is only constructed here; the background task opens the database and closes
        // it again.
        mDBHelper=new DBHelper(this);
        tabLayout=findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        new loadListAsync().execute();
        adsView=findViewById(R.id.rel_ads);
        // adsIsReady is read once, at creation; if ads become ready later, this screen makes no
        // request.
        if(AdsManager.getInstance().adsIsReady) {
            refreshAd();
        }
    }

    /**
     * doInBackground runs on a worker thread while onPreExecute and onPostExecute run on the main
     * thread, so the dialog and pager are touched only there. pModel is filled in the background
     * and read after.
     */
    private class loadListAsync extends AsyncTask<Void,Void,Void> {
        ArrayList<PowerModel> pModel;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.loadingdata));
        }
        @Override
        protected Void doInBackground(Void... voids) {
            pModel=new ArrayList<>();
            try {
                // A failure to create the database becomes an unchecked Error, so the task never
                // goes on to open or query it.
                mDBHelper.createDataBase();
            } catch (IOException mIOException) {
                throw new Error("Unable to create database");
            }
            mDBHelper.openDataBase();
            mDb=mDBHelper.getReadableDatabase();
            // With no wildcards in the argument, LIKE matches the whole brand, and SQLite's LIKE
            // ignores ASCII case, so "lg" also matches a row stored as "LG".
            cursor = mDb.query("remote", new String[]{"_id","fragment","button_fragment","device","brand","frequency","main_frame"}, "brand Like ?", new String[]{ac_name}, null, null, null);
            // moveToFirst tests the first row and the while loop then tests each later row, so
            // every matched row is examined once. With zero rows nothing is added and pModel stays
            // empty.
            if(cursor.getCount()>0) {
                cursor.moveToFirst();
                // A row is kept only when button_fragment equals exactly Power, PowerOn or
                // PowerOff, case-sensitive, so a row labelled "power" is skipped. PowerModel
                // receives brand, fragment, frequency, main_frame and button_fragment, in that
                // order.
                if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {
                    pModel.add(new PowerModel(cursor.getString(cursor.getColumnIndex("brand")), cursor.getString(cursor.getColumnIndex("fragment")), cursor.getString(cursor.getColumnIndex("frequency")), cursor.getString(cursor.getColumnIndex("main_frame")), cursor.getString(cursor.getColumnIndex("button_fragment"))));
                }
                while (cursor.moveToNext()) {
                    if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {
                        pModel.add(new PowerModel(cursor.getString(cursor.getColumnIndex("brand")), cursor.getString(cursor.getColumnIndex("fragment")), cursor.getString(cursor.getColumnIndex("frequency")), cursor.getString(cursor.getColumnIndex("main_frame")), cursor.getString(cursor.getColumnIndex("button_fragment"))));
                    }
                }
            }
            // Closing here, on the worker thread, is fine because every kept row has already been
            // copied into PowerModel objects.
            cursor.close();
            mDBHelper.close();
            return null;
        }
        @Override
        protected void onPostExecute(Void feed) {
            // Runs on the main thread with the list filled in doInBackground. setViewPager must
            // follow setAdapter, because the tab strip reads its tabs from the pager's adapter.
            adapter = new ACPageAdapter(getSupportFragmentManager(), pModel);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                @Override
                public void onPageSelected(int position) {}
                @Override
                public void onPageScrollStateChanged(int state) {}
            });
            // The dialog is dismissed only after the pager and tabs are set up, so it covers the
            // whole load.
            hideProgress();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The up arrow behaves like the back key, and the superclass result is still returned.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, so premium status gained while
        // away hides the ad container on return. For non-premium users the visibility is left
        // unchanged.
        if(AdsManager.getInstance().isPremium(this)){
            adsView.setVisibility(View.GONE);
        }
    }
}
