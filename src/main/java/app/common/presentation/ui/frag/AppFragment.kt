package app.common.presentation.ui.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.presentation.ui.view.ViewInterface
import app.common.presentation.ui.vm.AppViewModel
import com.sha.bulletin.Bulletin

/**
 * Base of the screens: inflates the binding, joins the view model to this screen, and shows
 * messages and the loading dialog on the host activity.
 */
abstract class AppFragment<B : ViewBinding, VM : AppViewModel> : Fragment(), ViewInterface {

    abstract val vm: VM

    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?): B

    /** The binding of the last view created; it stays readable after the view is destroyed. */
    lateinit var binding: B
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, container)
        vm.view = this
        return binding.root
    }

    override fun onDestroyView() {
        if (vm.view === this) vm.view = null
        dismissLoadingDialogs()
        super.onDestroyView()
    }

    fun <T : View> findViewById(@IdRes id: Int): T = requireView().findViewById(id)

    fun toast(message: String, duration: Int = Toast.LENGTH_SHORT): Toast? =
        context?.let { Toast.makeText(it, message, duration).apply { show() } }

    override fun showErrorInFlashBar(message: String) {
        activity?.let { Bulletin.showFlashBar(it, message) }
    }

    @JvmName("showTextInFlashBar")
    fun String.showErrorInFlashBar() = showErrorInFlashBar(this)

    override fun showLoadingDialog() {
        activity?.let { Bulletin.showLoading(it) }
    }

    override fun dismissLoadingDialogs() {
        activity?.let { Bulletin.dismissLoading(it) }
    }
}
