/*
 * Keeps created barcodes in a SQLite table of text, format name and date. Each call opens the
 * database through SQLiteOpenHelper, which runs onCreate on first use. Rows have no key, so adding
 * the same barcode twice stores two rows.
 */
package history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.List;

import model.Barcode;

public final class HistoryStore extends SQLiteOpenHelper {
    private static final String TABLE = "barcodes";

    public HistoryStore(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (text TEXT NOT NULL, format TEXT NOT NULL, date INTEGER NOT NULL)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final void add(Barcode barcode) {
        // Bound arguments keep the text out of the SQL string. The format is stored by enum name
        // so that all() can read it back with valueOf.
        getWritableDatabase().execSQL("INSERT INTO " + TABLE + " VALUES (?, ?, ?)", new Object[] {barcode.text, barcode.format.name(), barcode.date});
    }

    /** Every barcode, newest first. */
    public final List<Barcode> all() {
        final List<Barcode> barcodes = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "date DESC")) {
            while (cursor.moveToNext()) {
                // Columns are read by index in the order text, format, date set by onCreate,
                // because a null column list returns every column in table order.
                barcodes.add(new Barcode(cursor.getString(0), BarcodeFormat.valueOf(cursor.getString(1)), cursor.getLong(2)));
            }
        }
        return barcodes;
    }

    public final void clear() {
        // Null where and arguments delete every row.
        getWritableDatabase().delete(TABLE, null, null);
    }
}
