/*
 * Base adapter for one row type: the diff callback compares items, and binding hands each loaded
 * item to its holder's bindView.
 */
package app.common.presentation.ui.adapter

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.common.presentation.ui.view.ViewInterface

/**
 * A paged list of one row type, shown on [baseView].
 */
abstract class BasePagedListAdapter<T : Any>(
    val baseView: ViewInterface,
    diffUtilCallback: DiffUtil.ItemCallback<T>
) : PagedListAdapter<T, BaseViewHolder<T>>(diffUtilCallback) {

    /**
     * A null item, a placeholder, is skipped, so the holder keeps its earlier content.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        getItem(position)?.let { holder.bindView(it) }
    }
}
