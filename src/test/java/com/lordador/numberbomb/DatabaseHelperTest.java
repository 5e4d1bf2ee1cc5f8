/*
 * Checks DatabaseHelper's two tables under Robolectric. One table holds two values per row and the
 * other holds three, and each is tested through insert, read-all, update by id and delete by id. A
 * second test checks that onUpgrade leaves both tables empty and still usable. Every read is
 * flattened by rows into one string, so a whole table can be compared in a single assertion.
 */
package com.lordador.numberbomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Joins each row's columns with commas and ends every row with a semicolon, so id 1, LEVEL, 3
     * gives "1,LEVEL,3;". An empty cursor gives "". The cursor is closed here, so callers pass a
     * fresh one each time.
     */
    private static String rows(Cursor data) {
        StringBuilder text = new StringBuilder();
        while (data.moveToNext()) {
            for (int column = 0; column < data.getColumnCount(); column++) {
                text.append(data.getString(column)).append(column + 1 < data.getColumnCount() ? "," : ";");
            }
        }
        data.close();
        return text.toString();
    }

    @Test
    public void levelAndScratchRowsAreInsertedReadUpdatedAndDeleted() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

        assertTrue(db.insertData("LEVEL", "3"));
        // The expected id of 1 holds because each test starts with empty tables.
        assertEquals("1,LEVEL,3;", rows(db.getAlldata()));
        db.updateData("1", "LEVEL", "4");
        assertEquals("1,LEVEL,4;", rows(db.getAlldata()));
        assertEquals(Integer.valueOf(1), db.deleteData("1"));
        // A second delete of the same id finds no row and returns 0 rather than failing.
        assertEquals(Integer.valueOf(0), db.deleteData("1"));
        assertEquals("", rows(db.getAlldata()));

        assertTrue(db.insertDatas("COLOR", "RED", 7));
        assertEquals("1,COLOR,RED,7;", rows(db.getAlldatas()));
        db.updateDatas("1", "SIZE", "BIG", 9);
        assertEquals("1,SIZE,BIG,9;", rows(db.getAlldatas()));
        assertEquals(Integer.valueOf(1), db.deleteDatas("1"));
        assertEquals("", rows(db.getAlldatas()));
    }

    @Test
    public void upgradeRecreatesBothTablesEmpty() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertData("LEVEL", "3");
        db.insertDatas("COLOR", "RED", 7);

        // Calling onUpgrade directly on the writable database stands in for a version change from
        // 1 to 2.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals("", rows(db.getAlldata()));
        assertEquals("", rows(db.getAlldatas()));
        assertTrue(db.insertData("LEVEL", "1"));
        // The id restarts at 1, so the tables were recreated rather than just cleared of rows.
        assertEquals("1,LEVEL,1;", rows(db.getAlldata()));
    }
}
