/*
 * Tests WordDao against the database it opens from the app's assets. A fresh connection is opened
 * before each test and closed after it, so the two tests don't share state through the dao. One
 * test reads the fixed contents; the other marks a word seen and checks how the success counts
 * change and are cleared.
 */
package com.solretor.woord;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordDaoTest {

    private WordDao dao;

    @Before
    public void openAssetDatabase() {
        // open() returns the dao itself, so the opened instance is the one kept.
        dao = new WordDao(RuntimeEnvironment.getApplication()).open();
    }

    @After
    public void close() {
        dao.close();
    }

    @Test
    public void assetDatabaseHoldsWordsAndTheStartingRecord() {
        assertEquals(1, dao.countWord("WORD"));
        assertEquals(0, dao.countWord("QXZQ"));
        // WOORD is also present as a word in the database.
        assertEquals(1, dao.countWord("WOORD"));
        // Letter values W4 O1 R1 D2; alternate values B4 U2 G3.
        assertEquals(8, dao.getSpForWord("WORD"));
        assertEquals(9, dao.getWpForWord("BUG"));
        Cursor rc = dao.queryRc();
        // The row from queryRc is read by column index, without names.
        assertEquals("xyt", rc.getString(7));
        assertEquals("s", rc.getString(6));
        assertEquals(89, rc.getInt(18));
        assertEquals(1, rc.getInt(19));
        rc.close();
    }

    @Test
    public void foundWordsAreCountedByDictionaryLengthAndMode() {
        dao.markWordSeen("WORD");
        dao.incrementVc();
        // After WORD is marked seen, both of these arrays count it, while {1, 4, 2}, which differs
        // only in its last entry, counts nothing.
        assertEquals(1, dao.countSuccess(new int[] {1, 4, 1}));
        assertEquals(1, dao.countSuccess(new int[] {2, 0, 1}));
        assertEquals(0, dao.countSuccess(new int[] {1, 4, 2}));
        // resetByMode(10) clears the seen mark that {1, 4, 1} counted.
        dao.resetByMode(10);
        assertEquals(0, dao.countSuccess(new int[] {1, 4, 1}));
    }
}
