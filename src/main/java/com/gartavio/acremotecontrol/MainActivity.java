/*
 * Lists the user's saved units from the my_acs table and reloads them on every resume, so a unit
 * saved by the power check appears on return. Row 0 is the add cell that opens the brand list, and
 * row n opens the remote for acs[n - 1]. The edit toggle rebuilds the adapter in edit mode and
 * silences row taps. A deletion arrives as a local "DELETE" broadcast and removes the row from the
 * table. A second button flips the "vibration" setting, and a phone without an IR emitter is sent
 * to the no-IR screen.
 */
package com.gartavio.acremotecontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.acremotecontrol.adapters.MainAdapter;
import com.gartavio.acremotecontrol.db.DBHelper;
import com.gartavio.acremotecontrol.models.ACModel;
import com.gartavio.acremotecontrol.utils.AdsManager;
import com.gartavio.acremotecontrol.utils.ItemClickSupport;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RecyclerView rec_main;
    private Button btn_edit_list, btn_vibration;
    private TextView no_ac;
    private DBHelper mDBHelper;
    private SharedPreferences sharedPref;
    private ArrayList<ACModel> acs = new ArrayList<>();
    private boolean edit = false;

    /**
     * MainAdapter sends "DELETE" with the unit's id when the user confirms its removal.
     */
    private final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int id = intent.getIntExtra("id", -1);
            // Only the table row is removed here, and acs itself is left as it is. So showNoAc
            // shows the empty label only if acs has already lost the unit by the time the
            // broadcast lands.
            mDBHelper.getWritableDatabase().delete("my_acs", "id = ?", new String[]{String.valueOf(id)});
            showNoAc();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The application context keeps the preferences independent of this activity. The same
        // "settings" file holds the "premium" flag that AdsManager reads.
        sharedPref = getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        mDBHelper = new DBHelper(this);
        AdsManager.getInstance().init(this);
        no_ac = findViewById(R.id.no_ac);
        rec_main = findViewById(R.id.rec_main);
        rec_main.setLayoutManager(new LinearLayoutManager(this));
        ItemClickSupport.addTo(rec_main).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Row taps are ignored while editing, which leaves the row's own delete button as
                // the only action.
                if (edit) {
                    return;
                }
                // Row 0 is the add cell, so saved units start at row 1. For example, with two
                // saved units, row 2 opens acs.get(1), the unit with the larger id.
                if (position == 0) {
                    startActivity(new Intent(MainActivity.this, ACListActivity.class));
                } else {
                    Intent intent = new Intent(MainActivity.this, RemoteActivity.class);
                    intent.putExtra("AC", acs.get(position - 1));
                    startActivity(intent);
                }
            }
        });
        btn_edit_list = findViewById(R.id.btn_edit_list);
        btn_edit_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit = !edit;
                // MainAdapter takes the edit flag only when it is constructed, so a new adapter
                // over the same acs list is set each time the mode flips.
                btn_edit_list.setText(edit ? R.string.finishediting : R.string.editaclist);
                rec_main.setAdapter(new MainAdapter(MainActivity.this, acs, edit));
            }
        });
        btn_vibration = findViewById(R.id.btn_vibration);
        btn_vibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting defaults to true, so the first press on a fresh install turns
                // vibration off.
                boolean vibration = !sharedPref.getBoolean("vibration", true);
                sharedPref.edit().putBoolean("vibration", vibration).apply();
                Toast.makeText(MainActivity.this, vibration ? R.string.vibroon : R.string.vibrooff, Toast.LENGTH_SHORT).show();
            }
        });
        // The receiver is registered here and unregistered in onDestroy, so it stays active for
        // the activity's whole life, including while it is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(deleteReceiver, new IntentFilter("DELETE"));

        ConsumerIrManager irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // A missing IR service counts as having no emitter. The no-IR screen opens on top, and
        // this activity is not finished.
        if (irManager == null || !irManager.hasIrEmitter()) {
            startActivity(new Intent(this, NoIRActivity.class));
        }
    }

    /**
     * Reads the saved units again, so that one saved by the power check shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The database is made sure to exist before each read. An IOException becomes an
            // Error, which ends the app instead of showing an empty list.
            mDBHelper.createDataBase();
        } catch (IOException mIOException) {
            throw new Error("Unable to create database");
        }
        acs.clear();
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // Ordering by id keeps the rows in a stable order, so list positions line up with acs
        // across resumes.
        Cursor cursor = db.query("my_acs", new String[]{"id", "brand", "fragment"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            acs.add(new ACModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        // A fresh adapter is built with the current edit flag, which survives while the activity
        // is paused.
        rec_main.setAdapter(new MainAdapter(this, acs, edit));
        showNoAc();
    }

    private void showNoAc() {
        no_ac.setVisibility(acs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed before the helper closes, so no delete can reach a closed
        // database.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver);
        mDBHelper.close();
    }
}
