/*
 * Deletes events older than a cutoff from the SQLite events table, first reporting how many are
 * being dropped for each transport. invoke forwards the captured pair to a_2.j. apply expects the
 * database as its argument and returns the number of deleted rows.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p_2;

import encoding.PayloadEncoding;

import metrics.DroppedEvent;

import storage.SqliteEventStorage;

public final class z_2 implements p_2.a_2, SqliteEventStorage.Operation {
    public final Object d;
    public final long c;

    public z_2(Object obj, long j) {
        this.d = obj;
        this.c = j;
    }

    @Override
    public final Object apply(Object obj) {
        SqliteEventStorage storage = (SqliteEventStorage) this.d;
        long cutoffMs = this.c;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = SqliteEventStorage.DEFAULT_ENCODING;
        storage.getClass();
        // The same argument array binds the cutoff in both the count query and the delete, so both
        // use the same boundary. The test is strict, so a row whose timestamp equals the cutoff is
        // kept.
        String[] args = {String.valueOf(cutoffMs)};
        Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
        try {
            PayloadEncoding loopEncoding = SqliteEventStorage.DEFAULT_ENCODING;
            // record the expired events per transport before deleting them
            while (cursor.moveToNext()) {
                // Each grouped row holds a count in column 0 and a transport name in column 1. For
                // example, 3 old rows for one transport are reported as 3 dropped events for that
                // transport.
                storage.recordDroppedEvents(cursor.getInt(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
            }
        } finally {
            // Closing in finally releases the cursor even if recording a drop throws.
            cursor.close();
        }
        // The delete's affected-row count becomes the operation's result, boxed as an Object.
        return database.delete("events", "timestamp_ms < ?", args);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.j((b_2.a_2) d, c, (b_2) obj);
    }
}
