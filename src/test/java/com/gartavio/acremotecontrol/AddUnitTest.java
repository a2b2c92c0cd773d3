/*
 * Drives the add-a-unit path under Robolectric. One test searches the brand list and taps a brand.
 * The other steps through the power check for one brand, sends each model's power code through the
 * shadow IR manager and saves the one that worked. The shadow records each transmitted frequency
 * and pattern in order and is reset before every test.
 */
package com.gartavio.acremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartavio.acremotecontrol.models.ACModel;
import com.gartavio.acremotecontrol.stubs.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddUnitTest {

    @Before
    public void setUp() {
        ShadowConsumerIrManager.reset();
        // AsyncTask work then runs at once on the posting thread, so the tests need not wait for
        // background tasks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The stored pattern of a command, in the form "[9000, 4500, ...]". */
    static String mainFrame(String fragment, String command) {
        // Opens the app's copied ACLOCAL.db directly, so this only works once the app has created
        // that file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("ACLOCAL.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT main_frame FROM remote WHERE fragment = ? AND button_fragment = ?", new String[]{fragment, command});
        // This assumes a matching row exists; with none, getString throws.
        cursor.moveToFirst();
        String frame = cursor.getString(0);
        cursor.close();
        db.close();
        return frame;
    }

    @Test
    public void typingFiltersTheBrandsAndATapOpensThePowerCheck() throws Exception {
        ACListActivity activity = Robolectric.buildActivity(ACListActivity.class).setup().get();
        RecyclerView rec = activity.findViewById(R.id.rec_ac);
        // Before any typing, the list holds every brand of the array, three here.
        assertEquals(3, rec.getAdapter().getItemCount());
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("ZIO", false);
        // The filtered list arrives later, so this polls up to 200 times, 10 ms apart, idling the
        // main looper each time until one row is left.
        for (int i = 0; i < 200 && rec.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, rec.getAdapter().getItemCount());
        // Idling again lets the RecyclerView lay out the row, because
        // findViewHolderForAdapterPosition returns null for a row not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        rec.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PowerCheckActivity.class.getName(), next.getComponent().getClassName());
        // Breezio is the only brand containing "zio", and it matched the upper-case query "ZIO".
        assertEquals("Breezio", next.getStringExtra("ac_name"));
    }

    @Test
    public void powerCheckSendsEachModelsCodeAndSavesTheOneThatWorked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerCheckActivity.class).putExtra("ac_name", "Arctica");
        PowerCheckActivity activity = Robolectric.buildActivity(PowerCheckActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager viewPager = activity.findViewById(R.id.viewpager);
        // Arctica has two remote models, AR-100 and AR-200, which gives two pages with AR-200
        // second.
        assertEquals(2, viewPager.getAdapter().getCount());
        assertEquals("AR-200", viewPager.getAdapter().getPageTitle(1));
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();

        View first = pages.get(0).getView();
        first.findViewById(R.id.btn_turn).performClick();
        assertEquals(Integer.valueOf(38000), ShadowConsumerIrManager.frequencies.get(0));
        // The sent pattern, printed as text, must equal the stored frame of AR-100's Power
        // command.
        assertEquals(mainFrame("AR-100", "Power"), Arrays.toString(ShadowConsumerIrManager.patterns.get(0)));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_work).getVisibility());
        first.findViewById(R.id.btn_no).performClick();
        assertEquals(1, viewPager.getCurrentItem());

        View second = pages.get(1).getView();
        second.findViewById(R.id.btn_turn).performClick();
        assertEquals(mainFrame("AR-200", "Power"), Arrays.toString(ShadowConsumerIrManager.patterns.get(1)));
        second.findViewById(R.id.btn_yes).performClick();
        Intent remote = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoteActivity.class.getName(), remote.getComponent().getClassName());
        ACModel saved = (ACModel) remote.getSerializableExtra("AC");
        assertEquals("AR-200", saved.fragment);
        // Pressing yes also finishes the power check.
        assertTrue(activity.isFinishing());

        // A new main screen reads the saved row, so one add cell plus the one unit gives two
        // items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rec_main);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
