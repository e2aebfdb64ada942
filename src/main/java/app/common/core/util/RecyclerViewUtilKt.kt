/*
 * Gives a RecyclerView a vertical LinearLayoutManager; a null Context leaves the current layout
 * manager unchanged.
 */
@file:JvmName("RecyclerViewUtilKt")

package app.common.core.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.linearLayoutManager(context: Context?) {
    if (context == null)
        return

    layoutManager = LinearLayoutManager(context)
}
