/*
 * Wraps the paging library's page-keyed data source so that a screen supplies only two loader
 * blocks. pageKeyed runs the block once to fill a PageKeyed holder, then builds a factory. Each
 * data source the factory creates passes its initial and later loads to those blocks, with params
 * and callback wrapped together. The default config takes both page sizes from Constant and turns
 * placeholders off.
 */
package app.common.presentation.ui.paging

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.common.core.util.Constant

/**
 * Builds paged lists whose pages are loaded by the given blocks.
 */
object Pager {

    /**
     * A loader gives the first page, with its keys, to callback.onResult.
     */
    class InitialParams<K, V>(
        val params: PageKeyedDataSource.LoadInitialParams<K>,
        val callback: PageKeyedDataSource.LoadInitialCallback<K, V>
    )

    class AfterParams<K, V>(
        val params: PageKeyedDataSource.LoadParams<K>,
        val callback: PageKeyedDataSource.LoadCallback<K, V>
    ) {
        /**
         * The key of the page to load, as given by the previous result's next key.
         */
        val key: K get() = params.key
    }

    /**
     * The loaders of a page-keyed list, set as properties or through the functions of the same
     * names.
     */
    class PageKeyed<K : Any, V : Any> {
        /**
         * The defaults never call back, so a list without a loader gets no page.
         */
        var loadInitial: (InitialParams<K, V>) -> Unit = {}
        var loadAfter: (AfterParams<K, V>) -> Unit = {}

        /**
         * With the receiver form, the block reads params and callback without naming them.
         */
        fun loadInitial(block: InitialParams<K, V>.() -> Unit) {
            loadInitial = block
        }

        fun loadAfter(block: AfterParams<K, V>.() -> Unit) {
            loadAfter = block
        }
    }

    fun <K : Any, V : Any> pageKeyed(
        config: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(Constant.PAGE_SIZE)
            .setInitialLoadSizeHint(Constant.INITIAL_PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build(),
        block: PageKeyed<K, V>.() -> Unit
    ): LiveData<PagedList<V>> {
        // block runs here only once, and every data source the factory creates shares these
        // loaders.
        val loaders = PageKeyed<K, V>().apply(block)
        val factory = object : DataSource.Factory<K, V>() {
            override fun create(): DataSource<K, V> = object : PageKeyedDataSource<K, V>() {
                override fun loadInitial(params: LoadInitialParams<K>, callback: LoadInitialCallback<K, V>) =
                    loaders.loadInitial(InitialParams(params, callback))

                override fun loadAfter(params: LoadParams<K>, callback: LoadCallback<K, V>) =
                    loaders.loadAfter(AfterParams(params, callback))

                // Lists start at their first page: nothing comes before it.
                override fun loadBefore(params: LoadParams<K>, callback: LoadCallback<K, V>) = Unit
            }
        }
        return LivePagedListBuilder(factory, config).build()
    }
}
