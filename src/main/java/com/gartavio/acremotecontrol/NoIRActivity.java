/*
 * Serves devices that have no built-in infrared emitter. It explains what an IR blaster is in a
 * dialog, and opens a web search for external blasters in whichever app handles links. It shows
 * ads unless the user is premium. The toolbar's home arrow returns to the previous screen.
 */
package com.gartavio.acremotecontrol;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gartavio.acremotecontrol.utils.AdsManager;

public class NoIRActivity extends AppCompatActivity {
    private Button btn_what_ir,btn_use_external_ir,btn_send;
    private Toolbar toolbar;

    /**
     * Hands the URL to whichever installed app handles ACTION_VIEW for its scheme, normally a
     * browser.
     */
    private void openURL(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_ir);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls must stay after it; they hide the title and show the up arrow, whose icon the next
        // line replaces.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.b_back);
        btn_what_ir = findViewById(R.id.btn_what_ir);
        btn_what_ir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog only informs; its OK listener is empty because a positive button
                // dismisses the dialog on its own.
                new AlertDialog.Builder(NoIRActivity.this)
                        .setTitle(getString(R.string.whatisblaster))
                        .setMessage(getString(R.string.irblasterdesc))
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}})
                        .show();
            }
        });
        btn_use_external_ir = findViewById(R.id.btn_use_external_ir);
        btn_use_external_ir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openURL("https://www.amazon.com/ir-blaster-android-phone/s?k=ir+blaster+for+android+phone");
            }
        });
        btn_send=findViewById(R.id.btn_send);
        // The premium check runs once, at creation, so a status change while this screen is open
        // takes effect only when it is recreated.
        if(!AdsManager.getInstance().isPremium(this)){
            AdsManager.getInstance().showAds(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The toolbar's up arrow arrives as android.R.id.home and acts like the back key; the
            // call still falls through to the superclass, whose result is returned.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
