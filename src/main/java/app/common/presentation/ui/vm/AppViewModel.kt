package app.common.presentation.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.data.Repos
import app.common.data.pref.SharedPref
import app.common.presentation.ui.view.ViewInterface
import com.sha.coroutinerequester.CoroutineRequester
import com.sha.coroutinerequester.Presentable
import com.sha.coroutinerequester.RequestOptions
import kotlinx.coroutines.Job

/**
 * Base of the screens' view models: the repositories, the preferences, and requests run through
 * the requester, which shows the screen's loading dialog and its error messages.
 */
open class AppViewModel(val dm: Repos) : ViewModel() {

    val pref: SharedPref
        get() = dm.pref

    /** The screen showing this view model, set while its view exists. */
    var view: ViewInterface? = null

    private val requester = CoroutineRequester(object : Presentable {
        override fun showLoading() {
            view?.showLoadingDialog()
        }

        override fun hideLoading() {
            view?.dismissLoadingDialogs()
        }

        override fun showError(error: String) {
            view?.showErrorInFlashBar(error)
        }
    })

    /**
     * Runs [completion] off the main thread; a failure it does not handle (options' onError) is
     * shown as the screen's flash-bar message. [requestOptions] is another name for [options].
     */
    fun request(
        options: RequestOptions = RequestOptions(),
        requestOptions: RequestOptions = options,
        completion: suspend () -> Unit
    ): Job = requester.request(viewModelScope, requestOptions, completion)
}
