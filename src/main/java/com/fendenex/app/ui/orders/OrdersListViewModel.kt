/*
 * Gives the orders screen a page-keyed list of orders from the repository and a hasData flag. Both
 * paging callbacks use loadItems, which fetches a page without a loading indicator.
 */
package com.fendenex.app.ui.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.common.data.Repos
import app.common.data.model.DefaultRequest
import app.common.data.model.order.OrderItem
import app.common.presentation.ui.paging.Pager
import app.common.presentation.ui.vm.AppViewModel
import com.sha.coroutinerequester.RequestOptions

class OrdersListViewModel(dataManager: Repos) : AppViewModel(dataManager) {

    // Tracks whether any data is available
    val hasData = MutableLiveData<Boolean>()

    fun loadItemPaged(defaultRequest: DefaultRequest): LiveData<PagedList<OrderItem>> =
        Pager.pageKeyed<Int, OrderItem> {
            loadInitial {
                loadItems(defaultRequest) { orders ->
                    callback.onResult(orders, null, 1)
                }
            }

            loadAfter {
                // This changes the shared request. After the initial load the key is 1, so the
                // first loadAfter asks for page 2 and passes on key 2.
                defaultRequest.nextPage = key + 1
                loadItems(defaultRequest) { orders -> callback.onResult(orders, key + 1) }
            }
        }

    fun checkhasData(): LiveData<Boolean> {
        return hasData
    }

    private fun loadItems(
            defaultRequest: DefaultRequest,
            onLoad: (List<OrderItem>) -> Unit
    ) {
        request(RequestOptions.Builder().showLoading(false).build()) {
            val result = dm.repo.getAllOrder(defaultRequest)
            onLoad(result.result.values)

            // Check if data is empty
            if (result.result.values.isNullOrEmpty() && result.paginationInfo.total==0) {
                hasData.postValue(false)
            } else {
                hasData.postValue(true)
            }
        }
    }

}
