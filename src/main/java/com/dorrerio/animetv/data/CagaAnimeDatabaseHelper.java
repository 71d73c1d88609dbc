/*
 * Manages a local SQLite database with three tables: favorite anime, a single-row history of the
 * last viewed anime, and a views table of parent and child permalinks. Favorites are added and
 * removed by permalink. Each write runs in a transaction that commits only if every step inside it
 * succeeds. Exceptions inside each method's try block are logged and swallowed, so a failed write
 * leaves the data as it was, and reads fall back to an empty list, false, or a default JSON
 * record. Raising the schema version drops every table with its rows and rebuilds them.
 */
package com.dorrerio.animetv.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dorrerio.animetv.type.AnimeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CagaAnimeDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, which discards all
     * stored favorites, views and history.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_FAVORITE = "favorites";
    private static final String TABLE_VIEWED = "views";

    private static final String TABLE_HISTORY = "history";

    private static final String DATABASE_NAME = "caganimeDb.db";

    /**
     * All three tables use an auto-incremented "id" primary key, but no method here reads it; rows
     * are matched by permalink instead.
     */
    private static final String KEY_FAVORITE_ID = "id";

    private static final String KEY_FAVORITE_NAME = "name";

    private static final String KEY_FAVORITE_GENRES = "genres";

    private static final String KEY_FAVORITE_DESCRIPTION = "description";

    private static final String KEY_FAVORITE_IMAGE = "image";

    private static final String KEY_FAVORITE_STATUS = "status";

	private static final String KEY_FAVORITE_PERMALINK = "permalink";
	
	private static final String KEY_VIEWED_ID = "id";

	private static final String KEY_VIEWED_PARENT_PERMALINK = "parent_permalink";

	private static final String KEY_VIEWED_PERMALINK = "permalink";

    private static final String KEY_HISTORY_ID = "id";

    private static final String KEY_HISTORY_NAME = "name";

	private static final String KEY_HISTORY_PERMALINK = "permalink";
    
    public CagaAnimeDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    //Creating table
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate when the database file is first created, and onUpgrade
        // below calls it too. The column names here must match the keys used by the read and write
        // methods.
        String CREATE_FAVORITE_TABLE = "CREATE TABLE " + TABLE_FAVORITE +
                "(" +
                KEY_FAVORITE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +// Define a primary key
                KEY_FAVORITE_NAME + " TEXT," +
                KEY_FAVORITE_GENRES + " TEXT," +
                KEY_FAVORITE_DESCRIPTION + " TEXT," +
                KEY_FAVORITE_IMAGE + " TEXT," +
                KEY_FAVORITE_STATUS + " TEXT," +
                KEY_FAVORITE_PERMALINK + " TEXT" +
                ")";
        String CREATE_VIEWED_TABLE = "CREATE TABLE " + TABLE_VIEWED +

			"(" +
			KEY_VIEWED_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + // Define a primary key
			KEY_VIEWED_PARENT_PERMALINK + " TEXT," +
				KEY_VIEWED_PERMALINK + " TEXT" +

			")";
        String CREATE_HISTORY_TABLE = "CREATE TABLE " + TABLE_HISTORY +

                "(" +
                KEY_HISTORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + // Define a primary key
                KEY_HISTORY_NAME + " TEXT," +
                KEY_HISTORY_PERMALINK + " TEXT" +

                ")";

        db.execSQL(CREATE_FAVORITE_TABLE);
		db.execSQL(CREATE_VIEWED_TABLE);
        db.execSQL(CREATE_HISTORY_TABLE );
    }

    //Required Upgrade method for database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all three tables and then reuses onCreate, so the result is the same empty schema
        // as a fresh install.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIEWED);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
            onCreate(db);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Keeps the platform's default connection settings.
        super.onConfigure(db);
    }


    //Method to add a favorite anime
    public void addAnimeInfo(AnimeInfo animeInfo) {
        // Create and/or open the database for writing
        SQLiteDatabase db = getWritableDatabase();
        // It's a good idea to wrap our insert in a transaction. This helps with performance and ensures
        // consistency of the database.
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put(KEY_FAVORITE_NAME, animeInfo.getName());
            values.put(KEY_FAVORITE_GENRES, animeInfo.getGenres());
            values.put(KEY_FAVORITE_DESCRIPTION, animeInfo.getDescription());
            values.put(KEY_FAVORITE_IMAGE, animeInfo.getImage());
            values.put(KEY_FAVORITE_STATUS, animeInfo.getStatus());
            values.put(KEY_FAVORITE_PERMALINK, animeInfo.getPermalink());
            // Notice how we haven't specified the primary key. SQLite auto increments the primary key column.
            db.delete(TABLE_FAVORITE, KEY_FAVORITE_PERMALINK + " = ?", new String[]{animeInfo.getPermalink()});
            // Together with the delete above, this keeps one row per permalink. For example,
            // saving "naruto-shippuden" twice leaves a single row that holds the second call's
            // values under a new id.
            db.insertOrThrow(TABLE_FAVORITE, null, values);
            // Reached only if both the delete and insertOrThrow succeed; otherwise endTransaction
            // rolls back, so a failed insert also undoes the delete and the old favorite stays.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("DATABASE", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
        }
    }

	

    //Method to store the last viewed anime, replacing any previous entry
    public void addLastAnimeInfo(String name, String permalink) {
        // Create and/or open the database for writing
        SQLiteDatabase db = getWritableDatabase();
        // It's a good idea to wrap our insert in a transaction. This helps with performance and ensures
        // consistency of the database.
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put(KEY_HISTORY_NAME, name);
            values.put(KEY_HISTORY_PERMALINK, permalink);
            // Notice how we haven't specified the primary key. SQLite auto increments the primary key column.
            db.delete(TABLE_HISTORY, null, null);
            // Because the table is cleared just before, history never holds more than one row, the
            // latest name and permalink. If the insert fails, the rollback restores the previous
            // entry.
            db.insertOrThrow(TABLE_HISTORY, null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("DATABASE", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
        }
    }

    public String getLastAnimeInfo() {

        // Returned when the history table is empty or the read throws.
        String lastAnimeInfoJson = "{\"name\":\"Naruto Shippuden\",\"permalink\":\"naruto-shippuden\"}";
        // Open the database for reading
        AnimeInfo animeInfo = null;
        SQLiteDatabase db = getReadableDatabase();

        try {

            // An empty column array selects every column; up to 30 rows may come back, but only
            // the first is read.
            Cursor cursor = db.query(false, TABLE_HISTORY, new String[]{},
                    null, null, null, null, null, "" + 30);
            try {
                // moveToFirst returns false on an empty table, so control falls through to the
                // default.
                if (cursor.moveToFirst()) {
                    animeInfo = new AnimeInfo();
                    animeInfo.setName(cursor.getString(cursor.getColumnIndex(KEY_HISTORY_NAME)));
                    animeInfo.setPermalink(cursor.getString(cursor.getColumnIndex(KEY_HISTORY_PERMALINK)));
                    Log.d("DATA", animeInfo.toString());
                    // JSONObject escapes quotes and backslashes. A null name throws here and falls
                    // back to the default.
                    return new JSONObject().put("permalink", animeInfo.getPermalink()).put("name", animeInfo.getName().toString()).toString();
                }
            } finally {
                // Runs whether the row is returned, absent, or an exception occurs, so the cursor
                // is always closed once the query has succeeded.
                cursor.close();
            }

        } catch (Exception e) {
            Log.d("DATABASE", "Error while trying to add post to database");
        }
        return lastAnimeInfoJson;
    }

    public void deleteAnimeInfo(String permalink) {
        // Create and/or open the database for writing
        SQLiteDatabase db = getWritableDatabase();
        // Wrap the delete in a transaction to keep the database consistent.
        db.beginTransaction();
        try {
            // Deletes every row that matches the permalink; an unknown permalink deletes nothing
            // and still commits.
            db.delete(TABLE_FAVORITE, KEY_FAVORITE_PERMALINK + " = ?", new String[]{permalink});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("DATABASE", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns up to 30 favorites in whatever order SQLite yields them, since no ORDER BY is given.
     * If an exception occurs partway, the list keeps the rows read before it.
     */
    public List<AnimeInfo> getAllAnimeInfo() {
        List<AnimeInfo> favoriteList = new ArrayList<>();
        AnimeInfo favorite;
        SQLiteDatabase db = getReadableDatabase();
        try {
            Cursor cursor = db.query(false, TABLE_FAVORITE, new String[]{},
                    null, null, null, null, null, "" + 30);
            try {
                // The cursor starts before the first row, so moveToNext visits each row once, the
                // first included.
                while (cursor.moveToNext()) {
                    favorite = new AnimeInfo();
                    favorite.setName(cursor.getString(cursor.getColumnIndex(KEY_FAVORITE_NAME)));
                    favorite.setGenres(cursor.getString(cursor.getColumnIndex(KEY_FAVORITE_GENRES)));
                    favorite.setDescription(cursor.getString(cursor.getColumnIndex(KEY_FAVORITE_DESCRIPTION)));
                    favorite.setImage(cursor.getString(cursor.getColumnIndex(KEY_FAVORITE_IMAGE)));
                    favorite.setPermalink(cursor.getString(cursor.getColumnIndex(KEY_FAVORITE_PERMALINK)));
                    favorite.setStatus(cursor.getString(cursor.getColumnIndex(KEY_FAVORITE_STATUS)));
                    Log.d("DATA", favorite.toString());
                    favoriteList.add(favorite);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.d("DATABASE", "Error while trying to add post to database");
        }
        return favoriteList;
    }


    public boolean isAnimeInfoExist(String permalink) {
        boolean isAvailable = false;
        SQLiteDatabase db = getReadableDatabase();
        int cursorCount = 0;
        try {
            // A null column array selects all columns; the limit of "1" caps the count at 0 or 1.
            Cursor cursor = db.query(false, TABLE_FAVORITE, null,
                    KEY_FAVORITE_PERMALINK + " = ?", new String[]{permalink}, null, null, null, "1");
            try {
                cursorCount = cursor.getCount();
            } finally {
                cursor.close();
            }
            if (cursorCount > 0) {
                isAvailable = true;
            }
        } catch (Exception e) {
            Log.d("DATABASE", "Error while trying to add post to database");
        }
        // Also false when the query throws, so an error reads as "not a favorite".
        return isAvailable;
    }

}
