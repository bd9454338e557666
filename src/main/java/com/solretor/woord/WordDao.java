/*
 * Reads and writes the tw and rc tables through one SQLiteDatabase held in a static field that
 * open() fills from AssetDbHelper, so open() must run before any other method, including the
 * static queryWords, or db is null. Mode arguments pick a column family: 1, 10 or "uone" for the
 * unsuffixed columns, 2, 20 or "utwo" for the _t ones, and 3, 30 or "uthr" for the _h ones. Apart
 * from resetByMode, every rc write targets the row with _id 1. updateWordStats and markWordSeen
 * set tm to 9, incrementVc adds 1 to vc on those rows, and resetByMode or resetWords set tm back
 * to 0.
 */
package com.solretor.woord;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class WordDao {
	/**
	 * Used only to build helper in the constructor.
	 */
	private final Context context; 
	
	/**
	 * Owns the database file: open() asks it for the writable database and close() closes it.
	 */
	AssetDbHelper helper;
	
	/**
	 * Static, so every WordDao shares it; each open() replaces it, and the static queryWords reads
	 * whichever database was opened last.
	 */
	private static SQLiteDatabase db;

	public WordDao(Context ctx) {
		this.context = ctx;
		// Building the helper does not open the database; that waits for open().
		helper = new AssetDbHelper(context);
	}
	

	/**
	 * Returns distinct _id, w, vc and cs rows from tw, ordered by vc descending, capped at 999 and
	 * moved to the first row. The tens of dictFilter pick the column and the last digit the ln
	 * value: 43 gives "vc_t != 0 and ln = 3", while 60 gives "vc_h != 0" alone. Unlisted values
	 * such as 21 or 29 leave selection empty, so no WHERE clause is added and all rows come back.
	 */
	public static Cursor queryWords(int dictFilter) {
		String[] columns = new String[] { "_id", "w", "vc", "cs"};
		String selection = "";

		if (dictFilter == 1) {
			selection = "tm != 0";
		} else if (dictFilter == 20) {
			selection = "vc != 0";
		} else if (dictFilter == 22) {
			selection = "vc != 0 and ln = 2";
		} else if (dictFilter == 23) {
			selection = "vc != 0 and ln = 3";
		} else if (dictFilter == 24) {
			selection = "vc != 0 and ln = 4";
		} else if (dictFilter == 25) {
			selection = "vc != 0 and ln = 5";
		} else if (dictFilter == 26) {
			selection = "vc != 0 and ln = 6";
		} else if (dictFilter == 27) {
			selection = "vc != 0 and ln = 7";
		} else if (dictFilter == 28) {
			selection = "vc != 0 and ln = 8";
		} else if (dictFilter == 40) {
			selection = "vc_t != 0";
		} else if (dictFilter == 42) {
			selection = "vc_t != 0 and ln = 2";
		} else if (dictFilter == 43) {
			selection = "vc_t != 0 and ln = 3";
		} else if (dictFilter == 44) {
			selection = "vc_t != 0 and ln = 4";
		} else if (dictFilter == 45) {
			selection = "vc_t != 0 and ln = 5";
		} else if (dictFilter == 46) {
			selection = "vc_t != 0 and ln = 6";
		} else if (dictFilter == 47) {
			selection = "vc_t != 0 and ln = 7";
		} else if (dictFilter == 48) {
			selection = "vc_t != 0 and ln = 8";
		} else if (dictFilter == 60) {
			selection = "vc_h != 0";
		} else if (dictFilter == 62) {
			selection = "vc_h != 0 and ln = 2";
		} else if (dictFilter == 63) {
			selection = "vc_h != 0 and ln = 3";
		} else if (dictFilter == 64) {
			selection = "vc_h != 0 and ln = 4";
		} else if (dictFilter == 65) {
			selection = "vc_h != 0 and ln = 5";
		} else if (dictFilter == 66) {
			selection = "vc_h != 0 and ln = 6";
		} else if (dictFilter == 67) {
			selection = "vc_h != 0 and ln = 7";
		} else if (dictFilter == 68) {
			selection = "vc_h != 0 and ln = 8";
		}

		// On an empty result moveToFirst returns false and is ignored, so callers must check the
		// count before reading a row.
		Cursor mCursor = db.query(true, "tw", columns, selection, null, null,
				null, "vc DESC", "999");
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * Reads sp for the first row whose w equals word. longForQuery throws SQLiteDoneException when
	 * no row matches. A null word becomes the text "null" through String.valueOf.
	 */
	public long getSpForWord(String word) {
		String sql = "SELECT sp FROM tw where  w = ?";
		return DatabaseUtils.longForQuery(db, sql, new String[] { String.valueOf(word) });
	}
	
	/**
	 * Returns this so construction and opening can be chained. With SQLiteAssetHelper, the first
	 * call copies the database out of the assets.
	 */
	public WordDao open() {
		db = helper.getWritableDatabase();
		return this;
	}

	/**
	 * Zeroes one mode's columns on every tw row and every rc row, since no WHERE clause is given:
	 * 10 resets the unsuffixed ones, 20 the _t ones and 30 the _h ones, and any other value
	 * changes nothing. tm has no suffix and all three branches reset it, so any reset removes the
	 * marks incrementVc looks for.
	 */
	public void resetByMode(int module) {
		if (module == 10) {

			ContentValues initialValues = new ContentValues();
			initialValues.put("cs", 0);
			initialValues.put("bn", 0);
			initialValues.put("dtl", "oo");
			initialValues.put("tm", 0);
			initialValues.put("vc", 0);
			db.update("tw", initialValues, null, null);
			
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("mw", 0);
			initialRValues.put("bs", 0);
			initialRValues.put("nv", 0);
			initialRValues.put("ne", 0);
			initialRValues.put("bw", "xyt");
			initialRValues.put("bwp", 0);
			initialRValues.put("tp", 0);
			initialRValues.put("tw", 0);
			initialRValues.put("fc", 0);
			initialRValues.put("ctw","A");
			initialRValues.put("cth","A");
			initialRValues.put("cfr","A");
			initialRValues.put("cfv","A");
			initialRValues.put("csx","A");
			initialRValues.put("csv","A");
			initialRValues.put("cei","A");
			db.update("rc", initialRValues, null, null);
			
		} else if (module == 20) {

			ContentValues initialValues = new ContentValues();
			initialValues.put("cs_t", 0);
			initialValues.put("bn_t", 0);
			initialValues.put("dtl_t", "oo");
			initialValues.put("tm", 0);
			initialValues.put("vc_t", 0);
			db.update("tw", initialValues, null, null);
			
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("mw_t", 0);
			initialRValues.put("bs_t", 0);
			initialRValues.put("nv_t", 0);
			initialRValues.put("ne_t", 0);
			initialRValues.put("bw_t", "xyt");
			initialRValues.put("bwp_t", 0);
			initialRValues.put("tp_t", 0);
			initialRValues.put("tw_t", 0);
			initialRValues.put("fc_t", 0);
			initialRValues.put("ctw_t","A");
			initialRValues.put("cth_t","A");
			initialRValues.put("cfr_t","A");
			initialRValues.put("cfv_t","A");
			initialRValues.put("csx_t","A");
			initialRValues.put("csv_t","A");
			initialRValues.put("cei_t","A");
			db.update("rc", initialRValues, null, null);
			
		} else if (module == 30) {

			ContentValues initialValues = new ContentValues();
			initialValues.put("cs_h", 0);
			initialValues.put("bn_h", 0);
			initialValues.put("dtl_h", "oo");
			initialValues.put("tm", 0);
			initialValues.put("vc_h", 0);
			db.update("tw", initialValues, null, null);
			
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("mw_h", 0);
			initialRValues.put("bs_h", 0);
			initialRValues.put("nv_h", 0);
			initialRValues.put("ne_h", 0);
			initialRValues.put("bw_h", "xyt");
			initialRValues.put("bwp_h", 0);
			initialRValues.put("tp_h", 0);
			initialRValues.put("tw_h", 0);
			initialRValues.put("fc_h", 0);
			initialRValues.put("ctw_h","A");
			initialRValues.put("cth_h","A");
			initialRValues.put("cfr_h","A");
			initialRValues.put("cfv_h","A");
			initialRValues.put("csx_h","A");
			initialRValues.put("csv_h","A");
			initialRValues.put("cei_h","A");
			db.update("rc", initialRValues, null, null);
		}
	}

	/**
	 * firstNum[0] is the count and firstNum[1] the mode 1, 2 or 3, which chooses mw, mw_t or mw_h;
	 * other modes write nothing. The array needs at least two elements, and setBsByMode uses the
	 * same order.
	 */
	public void setMwByMode(int[] firstNum) {
		int mwCount = firstNum[0];
		int tttMode = firstNum[1];
		if (tttMode == 1) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("mw", mwCount);
			// rowIdClause is declared further down, but instance field initializers run at
			// construction, so it already holds "_id = 1" here.
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 2) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("mw_t", mwCount);
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 3) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("mw_h", mwCount);
			db.update("rc", initialRValues, rowIdClause, null);
		}
	}

	/**
	 * Writes firstStr[1] as text into the rc column named by firstStr[0] on row _id 1; both
	 * entries must be present.
	 */
	public void updateRcColumn(String[] firstStr) {
		String source = firstStr[0];
		String target = firstStr[1];
		ContentValues initialRValues = new ContentValues();
		initialRValues.put(source, target);
		db.update("rc", initialRValues, rowIdClause, null);
	}
	
	/**
	 * Same lookup as getSpForWord but for column wp, and it throws the same exception when the
	 * word is absent.
	 */
	public long getWpForWord(String word) {
		String sql = "SELECT wp FROM tw where  w = ?";
		return DatabaseUtils.longForQuery(db, sql, new String[] { String.valueOf(word) });
	}

	/**
	 * Closes the helper's database, but the static db still refers to it, so open() must be called
	 * again before any further use.
	 */
	public void close() {
		helper.close();
	}

	/**
	 * Same layout as setMwByMode: firstNum[0] is the count and firstNum[1] the mode, which selects
	 * bs, bs_t or bs_h.
	 */
	public void setBsByMode(int[] firstNum) {
		int bsCount = firstNum[0];
		int tttMode = firstNum[1];
		if (tttMode == 1) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("bs", bsCount);
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 2) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("bs_t", bsCount);
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 3) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("bs_h", bsCount);
			db.update("rc", initialRValues, rowIdClause, null);
		}
	}

	/**
	 * cstValue[0] is the w to match, and cstValue[1] must parse as an int, or Integer.parseInt
	 * throws NumberFormatException before anything is written. Setting tm to 9 marks the row for
	 * the next incrementVc.
	 */
	public void updateWordStats(String[] cstValue) {
		String wordKey = cstValue[0];
		int cs = Integer.parseInt(cstValue[1]);;
		String where = "w = ? ";
		ContentValues initialRValues = new ContentValues();
		initialRValues.put("cs", cs);
		initialRValues.put("tm",9);
		db.update("tw", initialRValues, where, new String[] { String.valueOf(wordKey) });
	}

	/**
	 * Unlike the sp and wp lookups, this never throws for a missing word, since COUNT(*) always
	 * yields one row; 0 means the word is absent.
	 */
	public long countWord(String word) {
		String sql = "SELECT COUNT(*) FROM tw where  w = ?";
		return DatabaseUtils.longForQuery(db, sql, new String[] { String.valueOf(word) });
	}

	/**
	 * Same text as rowIdClause; the queryRc methods filter with this one.
	 */
	String rowIdFilter = "_id = 1";
	
	/**
	 * Only the unsuffixed fc is raised; fc_t and fc_h are left unchanged.
	 */
	public void incrementFc() {
		String sql = "update rc set fc = fc+ 1 where _id =1";
		db.execSQL(sql);
	}
	
	/**
	 * pc and cu have no mode variants, so setPc and setCu write the shared column on row _id 1.
	 */
	public void setPc(int uc) {
		ContentValues initialRValues = new ContentValues();
		initialRValues.put("pc", uc);
		db.update("rc", initialRValues, rowIdClause, null);
	}
	
	/**
	 * Here firstNum[0] is the mode and firstNum[1] the value, the reverse of setMwByMode; {2, 7}
	 * writes 7 into nv_t, while {7, 2} writes nothing.
	 */
	public void setNvByMode(int[] firstNum) {
		int tttMode = firstNum[0];
		int nvCount = firstNum[1];
		if (tttMode == 1) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("nv", nvCount);
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 2) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("nv_t", nvCount);
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 3) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("nv_h", nvCount);
			db.update("rc", initialRValues, rowIdClause, null);
		}
	}
	
	/**
	 * words holds the w text, a bwp value that must parse as an int, and a mode string; "uone",
	 * "utwo" or "uthr" choose bw/bwp, bw_t/bwp_t or bw_h/bwp_h. The checks are separate ifs, but
	 * the strings differ, so at most one update runs, and any other mode writes nothing.
	 */
	public void setBwByMode(String[] words) {
		String wordToAdd = words[0];
		int bwp = Integer.parseInt(words[1]);
		String tttMode = words[2];
		ContentValues initialRValues = new ContentValues();
		if (tttMode.equals("uone")) {
			initialRValues.put("bw", wordToAdd);
			initialRValues.put("bwp", bwp);
			db.update("rc", initialRValues, rowIdClause, null);
		}
		if (tttMode.equals("utwo")) {
			initialRValues.put("bw_t", wordToAdd);
			initialRValues.put("bwp_t", bwp);
			db.update("rc", initialRValues, rowIdClause, null);
		}
		if (tttMode.equals("uthr")) {
			initialRValues.put("bw_h", wordToAdd);
			initialRValues.put("bwp_h", bwp);
			db.update("rc", initialRValues, rowIdClause, null);
		}
	}

	/**
	 * Clears cs, bn, dtl and tm on every tw row as resetByMode(10) does, but leaves vc and the rc
	 * table alone.
	 */
	public void resetWords() {
		ContentValues initialValues = new ContentValues();
		initialValues.put("cs", 0);
		initialValues.put("bn", 0);
		initialValues.put("dtl", "oo");
		initialValues.put("tm", 0);
		db.update("tw", initialValues, null, null);
	}

	public void setCu(int uc) {
		ContentValues initialRValues = new ContentValues();
		initialRValues.put("cu", uc);
		db.update("rc", initialRValues, rowIdClause, null);
	}

	/**
	 * Sets only tm to 9 on the rows matching word, marking them for incrementVc without changing
	 * cs.
	 */
	public void markWordSeen(String word) {
		String where = "w = ?";
		ContentValues initialRValues = new ContentValues();
		initialRValues.put("tm",9);
		db.update("tw", initialRValues, where, new String[] { String.valueOf(word) });
	}
	/**
	 * The mode comes first, as in setNvByMode: {3, 40} stores 40 in ne_h.
	 */
	public void setNeByMode(int[] firstNum) {
		int tttMode = firstNum[0];
		int averageTime = firstNum[1];
		if (tttMode == 1) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("ne", averageTime);
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 2) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("ne_t", averageTime);
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 3) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("ne_h", averageTime);
			db.update("rc", initialRValues, rowIdClause, null);
		}
	}

	/**
	 * Same effect as updateRcColumn, with the _id = 1 clause written inline.
	 */
	public void updateRcWhereId(String[] words) {
		ContentValues cv = new ContentValues();
		cv.put(words[0], words[1]);
		db.update("rc", cv, "_id = 1", null);
	}
	
	/**
	 * Every single-row rc update passes this clause, so each one touches only row _id 1.
	 */
	String rowIdClause = "_id = 1";
	
	/**
	 * len is appended as digits, so len 5 gives "... vc = 0 and ln = 5"; the result is 0 when no
	 * row fits.
	 */
	public long countZeroVcByLen(int len) {
		String sql = "SELECT COUNT(*) FROM tw where  vc = 0 and ln = " + Integer.toString(len);
		return DatabaseUtils.longForQuery(db, sql,null);
	}

	/**
	 * Reads row _id 1 of rc with the unsuffixed columns and pc and cu last. queryRcT and queryRcH
	 * put pc and cu right after _id, so column indexes differ between these cursors and columns
	 * are best looked up by name.
	 */
	public Cursor queryRc() {
		String[] columns = new String[] { "_id", "mw", "bs", "fc", "nv", "ne", "vp", "bw", "bwp","tp", "tw", "ctw", "cth", "cfr", "cfv","csx", "csv", "cei", "pc", "cu"};
		Cursor mCursor = db.query(true, "rc", columns, rowIdFilter, null, null,null, null, "1");
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	/**
	 * Picks one random w among rows with vc = 0 whose ln equals len, which is pasted into the SQL
	 * as given. stringForQuery throws SQLiteDoneException when no such row exists, which
	 * countZeroVcByLen can reveal beforehand.
	 */
	public String randomWordByLen(String len) {
		String sql = "SELECT w FROM tw where  vc = 0 and ln = " + len + " ORDER BY RANDOM() LIMIT 1";
		return DatabaseUtils.stringForQuery(db, sql, null);
	}
	
	/**
	 * firstNum[0] goes to tp, firstNum[1] to tw, and firstNum[2] is the mode, so the array needs
	 * three elements; {12, 30, 2} writes tp_t = 12 and tw_t = 30.
	 */
	public void setTpTwByMode(int[] firstNum) {
		int tttMode = firstNum[2];
		if (tttMode == 1) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("tp", firstNum[0]);
			initialRValues.put("tw", firstNum[1]);
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 2) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("tp_t", firstNum[0]);
			initialRValues.put("tw_t", firstNum[1]);
			db.update("rc", initialRValues, rowIdClause, null);
		} else if (tttMode == 3) {
			ContentValues initialRValues = new ContentValues();
			initialRValues.put("tp_h", firstNum[0]);
			initialRValues.put("tw_h", firstNum[1]);
			db.update("rc", initialRValues, rowIdClause, null);
		}
	}
	
	/**
	 * pfs[0] picks the column that must equal 1 (1 selects s, 2 selects t, 3 selects e, anything
	 * else s). pfs[1] is the ln value, where 0 means any, and pfs[2] picks the vc column that must
	 * be non-zero. For {2, 4, 3} the query is SELECT COUNT(*) FROM tw where t = 1 and ln = 4 and
	 * vc_h != 0.
	 */
	public long countSuccess(int[] pfs) {
		String word;
		String successWord = "s";
		String sql;
		int dictFilter = pfs[0];
		if (dictFilter == 1) {
			successWord = "s";
		} else if (dictFilter == 2) {
			successWord = "t";
		} else if (dictFilter == 3) {
			successWord = "e";
		}
		int lenFilter = pfs[1];
		int modeFilter = pfs[2];
		if (modeFilter == 1) {
			word = "vc";
		} else if (modeFilter == 2) {
			word = "vc_t";
		} else if (modeFilter == 3) {
			word = "vc_h";
		} else {
			word = " ";
		}
		if (lenFilter == 0) {
			sql = "SELECT COUNT(*) FROM tw where " + successWord + " = 1 and "+ word +" != 0";
		} else {
			String lenChar = Integer.toString(lenFilter); 
			sql = "SELECT COUNT(*) FROM tw where " + successWord + " = 1 and ln = " + lenChar + " and "+ word +" != 0";
		}
		return DatabaseUtils.longForQuery(db, sql,null);
	}
	
	/**
	 * Single-row read like queryRc, returning the _t column set plus the shared pc and cu.
	 */
	public Cursor queryRcT() {
		String[] columns = new String[] {"_id", "pc", "cu", "mw_t", "bs_t", "fc_t", "nv_t", "ne_t", "vp_t", "bw_t", "bwp_t","tp_t", "tw_t", "ctw_t", "cth_t", "cfr_t", "cfv_t","csx_t", "csv_t", "cei_t"};
		Cursor mCursor = db.query(true, "rc", columns, rowIdFilter, null, null,null, null, "1");
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * Single-row read like queryRc, returning the _h column set plus the shared pc and cu.
	 */
	public Cursor queryRcH() {
		String[] columns = new String[] {"_id", "pc", "cu", "mw_h", "bs_h", "fc_h", "nv_h", "ne_h", "vp_h", "bw_h", "bwp_h","tp_h", "tw_h", "ctw_h", "cth_h", "cfr_h", "cfv_h","csx_h", "csv_h", "cei_h"};
		Cursor mCursor = db.query(true, "rc", columns, rowIdFilter, null, null,null, null, "1");
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	/**
	 * Returns row _id 1 with all three column sets in one cursor: the 20 columns of queryRc, then
	 * 17 _t and 17 _h columns, 54 in total.
	 */
	public Cursor queryRcAll() {
		String[] columns = new String[] {"_id", "mw", "bs", "fc", "nv", "ne", "vp", "bw", "bwp","tp", "tw", "ctw", "cth", "cfr", "cfv","csx", "csv", "cei", "pc", "cu",						
		"mw_t", "bs_t", "fc_t", "nv_t", "ne_t", "vp_t", "bw_t", "bwp_t","tp_t", "tw_t", "ctw_t", "cth_t", "cfr_t", "cfv_t","csx_t", "csv_t", "cei_t",
		"mw_h", "bs_h", "fc_h", "nv_h", "ne_h", "vp_h", "bw_h", "bwp_h","tp_h", "tw_h", "ctw_h", "cth_h", "cfr_h", "cfv_h","csx_h", "csv_h", "cei_h"};
		Cursor mCursor = db.query(true, "rc", columns, rowIdFilter, null, null,null, null, "1");
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	/**
	 * Adds 1 to vc on every tw row with tm = 9, the mark set by updateWordStats and markWordSeen.
	 * vc_t and vc_h are never raised here, and tm stays 9 until a reset.
	 */
	public void incrementVc() {
		String sql = "update tw set vc = vc+ 1 where tm =9";
		db.execSQL(sql);
	}
}
