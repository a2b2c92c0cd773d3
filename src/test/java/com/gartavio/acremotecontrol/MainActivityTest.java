/*
 * Exercises the main screen under Robolectric. It covers the list of saved units behind the add
 * cell, the IR emitter check, deleting a unit in edit mode, the vibration toggle as the remote
 * screen sees it, and the no-IR screen. Units are stored by inserting into my_acs directly. start
 * builds a main screen and idles the looper before the checks run.
 */
package com.gartavio.acremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.acremotecontrol.db.DBHelper;
import com.gartavio.acremotecontrol.models.ACModel;
import com.gartavio.acremotecontrol.stubs.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        ShadowConsumerIrManager.reset();
    }

    static void saveUnit(String brand, String fragment) throws Exception {
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
        // createDataBase comes first so the my_acs table exists before the insert.
        helper.createDataBase();
        ContentValues values = new ContentValues();
        values.put("brand", brand);
        values.put("fragment", fragment);
        helper.getWritableDatabase().insert("my_acs", null, values);
        helper.close();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever startup posted to the main thread, so the list is laid out before any rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(MainActivity activity, int position) {
        RecyclerView rec = activity.findViewById(R.id.rec_main);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a bad
        // position fails here.
        return rec.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void startListsSavedUnitsAfterTheAddCellAndOpensThem() throws Exception {
        MainActivity empty = start();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_ac).getVisibility());
        // With no saved units, the list still has one item, the add cell.
        assertEquals(1, ((RecyclerView) empty.findViewById(R.id.rec_main)).getAdapter().getItemCount());

        saveUnit("Arctica", "AR-100");
        saveUnit("Breezio", "BZ-5");
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.no_ac).getVisibility());
        assertEquals(activity.getString(R.string.addnewac), ((TextView) row(activity, 0)).getText().toString());
        // Row 2 is BZ-5, the second unit saved, because row 0 is the add cell and units follow in
        // id order.
        assertEquals("BZ-5", ((TextView) row(activity, 2).findViewById(R.id.ac_name)).getText().toString());

        row(activity, 0).performClick();
        assertEquals(ACListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(activity, 2).performClick();
        Intent remote = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoteActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals("BZ-5", ((ACModel) remote.getSerializableExtra("AC")).fragment);
    }

    @Test
    public void phoneWithoutEmitterOpensNoIRActivity() {
        MainActivity withEmitter = start();
        // With the shadow's emitter present, no activity is started, so the later check sees only
        // the no-IR activity.
        assertEquals(null, shadowOf(withEmitter).getNextStartedActivity());
        ShadowConsumerIrManager.hasEmitter = false;
        MainActivity activity = start();
        assertEquals(NoIRActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingAUnitInEditModeRemovesItFromStorage() throws Exception {
        saveUnit("Arctica", "AR-100");
        MainActivity activity = start();
        TextView edit = activity.findViewById(R.id.btn_edit_list);
        edit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.finishediting), edit.getText().toString());
        // In edit mode, row 0 holds the delete button of the only saved unit.
        row(activity, 0).findViewById(R.id.btn_delete).performClick();
        // The confirmation is an androidx AlertDialog, hence the cast to that type.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // LocalBroadcastManager delivers through a handler on the main looper, so the "DELETE"
        // broadcast reaches the receiver only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_ac).getVisibility());

        // A second main screen reloads from the table, which shows the row itself was deleted.
        MainActivity restarted = start();
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.no_ac).getVisibility());
        assertEquals(1, ((RecyclerView) restarted.findViewById(R.id.rec_main)).getAdapter().getItemCount());
    }

    @Test
    public void vibrationButtonTurnsOffTheRemotesVibration() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_vibration).performClick();
        // Vibration defaults to on, so the first press reports it off.
        assertEquals(activity.getString(R.string.vibrooff), ShadowToast.getTextOfLatestToast());

        Intent remote = new Intent(activity, RemoteActivity.class).putExtra("AC", new ACModel(1, "Arctica", "AR-100"));
        // A fresh remote screen reads the stored setting, and with vibration off, vibrate leaves
        // the vibrator still.
        Robolectric.buildActivity(RemoteActivity.class, remote).setup().get().vibrate();
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertFalse(shadowOf(vibrator).isVibrating());

        activity.findViewById(R.id.btn_vibration).performClick();
        assertEquals(activity.getString(R.string.vibroon), ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(RemoteActivity.class, remote).setup().get().vibrate();
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void noIRScreenExplainsAndLinksToTheShop() {
        NoIRActivity activity = Robolectric.buildActivity(NoIRActivity.class).setup().get();
        activity.findViewById(R.id.btn_what_ir).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.whatisblaster), dialog.getTitle().toString());
        assertEquals(activity.getString(R.string.irblasterdesc), dialog.getMessage().toString());
        activity.findViewById(R.id.btn_use_external_ir).performClick();
        // The external-blaster button opens a link through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
