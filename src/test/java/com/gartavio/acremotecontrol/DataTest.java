/*
 * Checks that a fresh install copies ACLOCAL.db into place and can answer a brand query. It also
 * checks that each R.type.name written in the main sources still names the same resource.
 */
package com.gartavio.acremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.gartavio.acremotecontrol.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallCopiesTheDatabaseAndAnswersABrandQuery() throws Exception {
        // Each Robolectric test starts with an empty databases folder, so the file must not exist
        // yet.
        assertFalse(app.getDatabasePath("ACLOCAL.db").exists());
        DBHelper helper = new DBHelper(app);
        helper.createDataBase();
        assertTrue(app.getDatabasePath("ACLOCAL.db").exists());
        helper.openDataBase();
        // SQLite's LIKE ignores ASCII case, so "arctica" matches "Arctica". The distinct
        // fragments, ordered by name, give two rows with AR-100 first.
        Cursor cursor = helper.getReadableDatabase().query(true, "remote", new String[]{"fragment"}, "brand Like ?", new String[]{"arctica"}, null, null, "fragment", null);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("AR-100", cursor.getString(0));
        cursor.close();
        helper.close();
    }

    /** Every R.type.name in the sources resolves, in the resource apk, to the id that R.java gives it. */
    @Test
    public void everyResourceTheCodeNamesKeepsItsId() throws Exception {
        // The lookbehind skips framework references such as android.R.id.home. For example,
        // "R.id.rec_ac" yields the groups "id" and "rec_ac".
        Pattern use = Pattern.compile("(?<!android\\.)\\bR\\.(\\w+)\\.(\\w+)");
        int checked = 0;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java") && !p.endsWith("R.java"))::iterator) {
                Matcher m = use.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                while (m.find()) {
                    // Reads the static field of the nested class, for example R$id.rec_ac, to get
                    // the id that R.java assigns.
                    int expected = Class.forName("com.gartavio.acremotecontrol.R$" + m.group(1)).getField(m.group(2)).getInt(null);
                    String name = app.getResources().getResourceTypeName(expected) + "." + app.getResources().getResourceEntryName(expected);
                    assertEquals(file.toString(), m.group(1) + "." + m.group(2), name);
                    checked++;
                }
            }
        }
        // A low count means the walk found few or no sources, for instance when the test runs from
        // another working directory, since the path is relative.
        assertTrue(checked > 50);
    }
}
