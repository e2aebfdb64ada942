/*
 * Serves IMEI registration request history as a paged list and checks whether IMEI activation is
 * allowed. The initial load and each later page load both call loadItems. loadItems fetches from
 * the repository, passes the rows to the paging callback and then posts hasData. The same request
 * object carries the page number from one load to the next.
 */
package com.fendenex.app.ui.imeiRegisterHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.DefaultRequest
import app.common.data.model.canMakerequests.CanMakeRequestsResponse
import app.common.data.model.imei_history_response.Value
import app.common.presentation.ui.paging.Pager
import app.common.presentation.ui.vm.AppViewModel
import com.sha.coroutinerequester.RequestOptions

class ImeiRegisterHistoryViewModel(dataManager: Repos) : AppViewModel(dataManager) {
    /**
     * False only when a page has no rows and the server's total is zero; true otherwise.
     */
    val hasData = MutableLiveData<Boolean>()
    fun loadItemPaged(request: DefaultRequest): LiveData<PagedList<Value>> {
        return Pager.pageKeyed<Int, Value> {
            loadInitial = { param ->
                loadItems(request) {
                    // A next page key of 1 means the first loadAfter sets request.nextPage to 2.
                    param.callback.onResult(it, null, 1)
                }
            }
            loadAfter = { param ->
                request.nextPage = param.key + 1

                loadItems(request) {
                    param.callback.onResult(it, param.key + 1)
                }
            }
        }
    }

    private fun loadItems(request: DefaultRequest, onLoad: (List<Value>) -> Unit) {
        // Page loads run without the loading indicator, while canActivateImei uses the default
        // options.
        request(RequestOptions.Builder().showLoading(false).build()) {
            val response = dm.repo.getAllImeiRegisterRequests(request)

            onLoad(response.result.values)

            // No rows on this page and none at all on the server
            if (response.result.values.isNullOrEmpty() && response.paginationInfo.total == 0L) {
                // postValue lets it be set from inside the request block.
                hasData.postValue(false)
            } else {
                hasData.postValue(true)
            }
        }
    }

    fun canActivateImei(completion: (CanMakeRequestsResponse) -> Unit) {
        request() {
            val response = dm.repo.canActivateImei()
            // The completion is switched to the main thread before it runs.
            onMainThread {
                completion(response)
            }
        }
    }
}
