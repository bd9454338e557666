/*
 * SQLiteAssetHelper subclass that opens database wdB at version 1, copying it from the packaged
 * assets on first open.
 */
package com.solretor.woord;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

class AssetDbHelper extends SQLiteAssetHelper {
   private static final String DATABASE_NAME = "wdB";
   private static final int DATABASE_VERSION = 1;
   AssetDbHelper(Context context) {
       super(context, DATABASE_NAME, null, DATABASE_VERSION);
   }
}
