/*
 * Stores favourites as plain strings in a one-column SQLite table and lists, adds or removes them.
 * Callers encode each entry themselves; MuslimNamesHelper uses a name:type form.
 */
package com.ixberix.apps.muslim.names;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FavouritePersistenceHelper extends SQLiteOpenHelper {
	static private final String DATABASE_NAME = "muslimnamesdb";
	static private final int DATABASE_VERSION = 1;
	static private final String FAVOURITE_TABLE_NAME = "favorites";
	static private final String FAV_COL_NAME = "NAMEGENDER";
	/**
	 * The table has no primary key or unique constraint, so inserting the same entry twice keeps
	 * two rows.
	 */
	static private final String FAVOURITE_TABLE_CREATE = "CREATE TABLE "
			+ FAVOURITE_TABLE_NAME + " (" + FAV_COL_NAME + " VARCHAR);";

	FavouritePersistenceHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(FAVOURITE_TABLE_CREATE);
	}

	/**
	 * Empty at version 1, so raising DATABASE_VERSION leaves the existing table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	public void insertFav(String entry) {
		ContentValues map = new ContentValues(1);
		map.put(FAV_COL_NAME, entry);
		this.getWritableDatabase().insert(FAVOURITE_TABLE_NAME, null,
				map);
	}

	public void deleteFav(String entry) {
		// Deletes every row equal to the entry, duplicates included.
		this.getWritableDatabase().delete(FAVOURITE_TABLE_NAME,
				FAV_COL_NAME + "=?", new String[]{entry});
	}

	public List<String> listFav() {
		List<String> favourites = new ArrayList<String>();
		// The query has no ordering clause, so rows come back in whatever order SQLite yields; an
		// empty table gives an empty list.
		Cursor cursor = this.getReadableDatabase().query(
				FAVOURITE_TABLE_NAME, new String[]{FAV_COL_NAME}, null,
				null, null, null, null);

		while (cursor.moveToNext()) {
			favourites.add(cursor.getString(0));
		}
		cursor.close();
		return favourites;
	}
}
