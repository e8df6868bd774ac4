/*
 * Keeps the app's SQLite database of sures, translated verses and Arabic verses. onCreate makes
 * the three empty tables, and createDataBase must then run once to copy the asset files into them.
 * Each getter returns a Cursor over a query on the readable database. The verse getters share
 * MEAL_SEC, so their cursors have the same column layout, and sorgu turns their typed arguments
 * into string bindings.
 */
package com.pridedor.birsima;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;

/**
 * The sures, their verses in each author's translation ("meal") and their Arabic text ("arapca").
 * createDataBase() fills the app's database from the tab-separated files in assets on first use.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Load order for createDataBase; each name is both a table and, with ".tsv" added, the asset
     * file it is filled from.
     */
    private static final String[] TABLOLAR = {"sureler", "meal", "arapca"};
    // Columns as the screens read them: 0 _id, 2 sure id, 3 verse number, 4 "ayet", 5 "sureadi".
    private static final String MEAL_SEC = "SELECT m._id, m.yazar, m.sureid, m.ayetno, m.ayet, s.isim AS sureadi"
            + " FROM meal m JOIN sureler s ON s._id = m.sureid WHERE m.yazar = ?";
    private final Context context;

    public DBHelper(Context context) {
        super(context, "meal.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here must match the field order of each .tsv line, because createDataBase
        // inserts with positional VALUES and no column list.
        db.execSQL("CREATE TABLE sureler (_id INTEGER PRIMARY KEY, isim TEXT, adet INTEGER)");
        db.execSQL("CREATE TABLE meal (_id INTEGER PRIMARY KEY, yazar INTEGER, sureid INTEGER, ayetno INTEGER, ayet TEXT)");
        db.execSQL("CREATE TABLE arapca (_id INTEGER PRIMARY KEY, sureid INTEGER, ayetno INTEGER, ayet TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDataBase() throws IOException {
        SQLiteDatabase db = getWritableDatabase();
        // Any row in sureler means the import already ran, so repeat calls return at once. A
        // failed import is rolled back as a whole, which leaves sureler empty so the next call
        // tries again.
        if (DatabaseUtils.queryNumEntries(db, "sureler") > 0) {
            return;
        }
        // One transaction covers all three tables, so either every row lands or none does.
        db.beginTransaction();
        try {
            for (String tablo : TABLOLAR) {
                BufferedReader okuyucu = new BufferedReader(new InputStreamReader(context.getAssets().open(tablo + ".tsv"), "UTF-8"));
                try {
                    for (String satir = okuyucu.readLine(); satir != null; satir = okuyucu.readLine()) {
                        // String.split drops trailing empty fields, so a line whose last fields
                        // are empty gives fewer values than the table has columns. Its INSERT then
                        // throws and the import rolls back.
                        String[] alanlar = satir.split("\t");
                        // One ? per field, so a 4-field arapca line gives "?,?,?,?". The values
                        // are bound as strings, and SQLite's INTEGER column affinity stores the
                        // numeric ones as integers.
                        String yerler = TextUtils.join(",", Collections.nCopies(alanlar.length, "?"));
                        db.execSQL("INSERT INTO " + tablo + " VALUES (" + yerler + ")", alanlar);
                    }
                } finally {
                    okuyucu.close();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // 0 sure id, 1 "isim", 2 page count (20 verses a page), 3 verse count
    public Cursor getSureler() {
        // (adet + 19) / 20 is integer ceiling division: 26 verses give 45 / 20 = 2 pages, and 20
        // or 7 verses give 1 page.
        return getReadableDatabase().rawQuery("SELECT _id, isim, (adet + 19) / 20 AS sayfa, adet FROM sureler ORDER BY _id", null);
    }

    public Cursor getAlt(int yazar, int sure, int ilk) {
        // ilk is the zero-based offset of the page's first row in verse order, so ilk = 20 skips
        // verses 1 to 20 and returns at most 20 rows from verse 21.
        return sorgu(MEAL_SEC + " AND m.sureid = ? ORDER BY m.ayetno LIMIT 20 OFFSET ?", yazar, sure, ilk);
    }

    public Cursor getGenelAra(int yazar, String kelime) {
        // kelime is bound as a value wrapped in %, so it matches anywhere in the verse. A % or _
        // inside it still acts as a LIKE wildcard, and SQLite's LIKE ignores case only for ASCII
        // letters.
        return sorgu(MEAL_SEC + " AND m.ayet LIKE ? ORDER BY m.sureid, m.ayetno", yazar, "%" + kelime + "%");
    }

    public Cursor getSureIcindeAra(int yazar, int sure, String kelime) {
        return sorgu(MEAL_SEC + " AND m.sureid = ? AND m.ayet LIKE ? ORDER BY m.ayetno", yazar, sure, "%" + kelime + "%");
    }

    public Cursor getGoster(int yazar, int sure, int ayet) {
        // An unknown sure or verse number gives an empty cursor, not an error.
        return sorgu(MEAL_SEC + " AND m.sureid = ? AND m.ayetno = ?", yazar, sure, ayet);
    }

    public Cursor getArapcaGoster(int sure, int ayet) {
        // NULL takes the yazar column's place so that column indexes 2 to 5 mean the same as in
        // the translation cursors.
        return sorgu("SELECT a._id, NULL, a.sureid, a.ayetno, a.ayet, s.isim AS sureadi"
                + " FROM arapca a JOIN sureler s ON s._id = a.sureid WHERE a.sureid = ? AND a.ayetno = ?", sure, ayet);
    }

    /**
     * Every argument goes through String.valueOf because rawQuery binds only strings. SQLite's
     * type affinity still lets them match the INTEGER columns in the WHERE comparisons.
     */
    private Cursor sorgu(String sql, Object... degerler) {
        String[] args = new String[degerler.length];
        for (int i = 0; i < degerler.length; i++) {
            args[i] = String.valueOf(degerler[i]);
        }
        return getReadableDatabase().rawQuery(sql, args);
    }
}
