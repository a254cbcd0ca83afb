/*
 * Maps every ContentResolver call straight onto one SQLite table, opened through a
 * SQLiteOpenHelper. No UriMatcher picks a table, so the Uri matters only for change notifications.
 * Each write notifies the Uri it was called with, and query registers its cursor on that same Uri,
 * so observers of that Uri hear about every insert, update and delete.
 */
package com.elbelix.xiaowan.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Minimal SQLite store of the readings DDMIntentService saves: one table with the columns
 * _id, device_name, date, value, device_address. Selections are passed through with their
 * arguments, never concatenated. It needs a manifest entry with AUTHORITY before use.
 */
public class DDMProvider extends ContentProvider {

	public static final String AUTHORITY = "com.elbelix.xiaowan.provider.DDMProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/data");

	private static final String TABLE = "data";
	/**
	 * Created in onCreate; SQLiteOpenHelper opens the database file only on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	private SQLiteOpenHelper mHelper;

	@Override
	public boolean onCreate() {
		mHelper = new DbHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = mHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
		// Registers the cursor for notifications on the same Uri that insert, update and delete
		// notify.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public String getType(Uri uri) {
		// Every Uri gets the dir type, since single-row Uris are not told apart.
		return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = mHelper.getWritableDatabase().insert(TABLE, null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		// SQLiteDatabase.insert returns -1 on failure, which maps to null. Otherwise row 7, for
		// example, comes back as CONTENT_URI with /7 appended.
		return id < 0 ? null : Uri.withAppendedPath(CONTENT_URI, String.valueOf(id));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int n = mHelper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return n;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int n = mHelper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return n;
	}

	private static class DbHelper extends SQLiteOpenHelper {
		DbHelper(Context context) {
			// Schema version 1. onUpgrade is empty, so raising this number runs no migration.
			super(context, "ddm.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// AUTOINCREMENT never reuses the ids of deleted rows; all data columns are TEXT.
			db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " device_name TEXT, date TEXT, value TEXT, device_address TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
