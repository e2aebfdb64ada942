/*
 * Reads a named column from the cursor's current row, looking up its index on each call.
 */
package app.common.data.extension

import android.database.Cursor

fun Cursor.string(columnName: String): String? {
    return this.getString(this.getColumnIndex(columnName))
}
fun Cursor.int(columnName: String): Int {
    return this.getInt(this.getColumnIndex(columnName))
}
