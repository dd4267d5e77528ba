/*
 * Maps a query cursor's first row to an Interval pairing column 0's long with the row ID fixed at
 * construction.
 */
package db.cursor;

import android.database.Cursor;

import app.model2.Interval;

public final class CursorIdMapper implements CursorMapper {

    public final long rowId;

    public CursorIdMapper(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Advances onto the first row; the result of moveToNext is not checked before reading
        // column 0.
        cursor.moveToNext();
        return new Interval(cursor.getLong(0), this.rowId);
    }
}
