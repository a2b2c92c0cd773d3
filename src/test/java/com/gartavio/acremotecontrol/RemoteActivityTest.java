/*
 * Robolectric tests that launch RemoteActivity for one air conditioner, click its buttons and
 * check what the phone's IR emitter transmits. Each test opens the activity with an ACModel built
 * from a brand and a model name, presses views by id, and compares the newest recorded pattern
 * with the frame that AddUnitTest.mainFrame builds for that model and key. ShadowConsumerIrManager
 * keeps every transmit in static lists, so setUp clears them first and each assertion reads the
 * last entry. The final test also reads ad logging and the stored click counter to check the
 * premium setting.
 */
package com.gartavio.acremotecontrol;

import static com.gartavio.acremotecontrol.AddUnitTest.mainFrame;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.acremotecontrol.adapters.RemoteButtonAdapter;
import com.gartavio.acremotecontrol.models.ACModel;
import com.gartavio.acremotecontrol.stubs.ShadowConsumerIrManager;
import com.gartavio.acremotecontrol.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {

    @Before
    public void setUp() {
        // The shadow's lists are static and Robolectric does not clear them, so without this call
        // they would carry patterns over from earlier tests and break the size check in the
        // temperature test.
        ShadowConsumerIrManager.reset();
        // Runs AsyncTask work inline on the calling thread, so the transmit has already happened
        // once the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private RemoteActivity open(String brand, String fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteActivity.class).putExtra("AC", new ACModel(1, brand, fragment));
        // setup() takes the activity through create, start, resume and visible before the test
        // touches any views.
        RemoteActivity activity = Robolectric.buildActivity(RemoteActivity.class, intent).setup().get();
        // Idling drains tasks posted to the main looper, so each test starts from a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void press(RemoteActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Formats the newest pattern as a string to match mainFrame's output; it fails if nothing has
     * been sent yet.
     */
    private String lastSent() {
        List<int[]> patterns = ShadowConsumerIrManager.patterns;
        return Arrays.toString(patterns.get(patterns.size() - 1));
    }

    /**
     * Temperature starts at 16: one press gives T_17, three more give T_20, and twelve more would
     * reach 32 but stop at T_30. The count of 16 (1 + 3 + 12) shows that presses at the cap still
     * transmit.
     */
    @Test
    public void temperatureCodesStepFrom16AndStopAt30() {
        RemoteActivity activity = open("Arctica", "AR-200");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bar2).getVisibility());
        press(activity, R.id.btn_plus_temp);
        assertEquals(mainFrame("AR-200", "T_17"), lastSent());
        for (int i = 0; i < 3; i++) {
            press(activity, R.id.btn_plus_temp);
        }
        assertEquals(mainFrame("AR-200", "T_20"), lastSent());
        for (int i = 0; i < 12; i++) {
            press(activity, R.id.btn_plus_temp);
        }
        assertEquals(mainFrame("AR-200", "T_30"), lastSent());
        assertEquals(16, ShadowConsumerIrManager.patterns.size());
    }

    /**
     * The code joins temperature, F with the fan speed, and the mode letter: a fan press gives
     * 16_F_2_C, a mode press changes C to H, four temperature presses make it 20, and FAN_HIGH
     * sets the fan to 3.
     */
    @Test
    public void stateCodesFollowTemperatureFanAndMode() {
        RemoteActivity activity = open("Breezio", "BZ-5");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_mode).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_fan).getVisibility());
        press(activity, R.id.btn_plus_fan);
        assertEquals(mainFrame("BZ-5", "16_F_2_C"), lastSent());
        press(activity, R.id.btn_mode);
        assertEquals(mainFrame("BZ-5", "16_F_2_H"), lastSent());
        for (int i = 0; i < 4; i++) {
            press(activity, R.id.btn_plus_temp);
        }
        assertEquals(mainFrame("BZ-5", "20_F_2_H"), lastSent());

        RecyclerView grid = activity.findViewById(R.id.rec_modes);
        RemoteButtonAdapter adapter = (RemoteButtonAdapter) grid.getAdapter();
        // Finds the grid item whose command is FAN_HIGH and clicks its row view, as a user tapping
        // that button would.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).command.equals("FAN_HIGH")) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mainFrame("BZ-5", "20_F_3_H"), lastSent());
    }

    /**
     * AR-100 hides bar2 and sends its own Temp+ and Temp- codes instead of a numbered temperature.
     */
    @Test
    public void dedicatedTemperatureCodeIsSentAsItIs() {
        RemoteActivity activity = open("Arctica", "AR-100");
        assertEquals(View.GONE, activity.findViewById(R.id.bar2).getVisibility());
        press(activity, R.id.btn_plus_temp);
        assertEquals(mainFrame("AR-100", "Temp+"), lastSent());
        press(activity, R.id.btn_minus_temp);
        assertEquals(mainFrame("AR-100", "Temp-"), lastSent());
    }

    @Test
    public void powerButtonsSendTheirCodes() {
        RemoteActivity activity = open("Coolwind", "CW-9");
        press(activity, R.id.btn_on);
        assertEquals(mainFrame("CW-9", "PowerOn"), lastSent());
        press(activity, R.id.btn_off);
        assertEquals(mainFrame("CW-9", "PowerOff"), lastSent());
        // Each transmit is recorded in order, so two presses give two 36000 Hz entries.
        assertEquals(Arrays.asList(36000, 36000), ShadowConsumerIrManager.frequencies);
    }

    @Test
    public void everyThirdCommandAsksForAnAdUnlessPaid() {
        RemoteActivity activity = open("Coolwind", "CW-9");
        ShadowLog.clear();
        for (int i = 0; i < 3; i++) {
            press(activity, R.id.btn_on);
        }
        // Advances the looper clock by two seconds so delayed work from the third click runs
        // before the log is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ShadowLog.getLogsForTag("AdsManager").stream().filter(log -> log.type == Log.DEBUG && log.msg.startsWith("Requesting")).count());

        // commit() writes at once, so the activity opened next already reads premium as true.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("premium", true).commit();
        RemoteActivity paid = open("Coolwind", "CW-9");
        assertEquals(View.GONE, paid.findViewById(R.id.rel_ads).getVisibility());
        int count = AppPreferences.getInstance(paid).getInt("buttonClicksCount", 0);
        press(paid, R.id.btn_on);
        // A paid user's click leaves buttonClicksCount unchanged.
        assertEquals(count, AppPreferences.getInstance(paid).getInt("buttonClicksCount", 0));
    }
}
