/*
 * Shows a vertical list with dividers for one MainItems kind, read from the fragment arguments
 * under KEY_MAIN_TYPE. That kind is handed to Koin when the view model is first requested. Once
 * the view exists, the list is configured and the view model's uiState is fed to UiStateCollector
 * while the fragment is at least started. onWebViewItemCLicked puts a FakeWebView under "web_item"
 * in a new PointersFragment and adds that fragment through AppNavigator.
 */
package com.fendenex.app.ui.mainpage

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.data.model.FakeWebView
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.pointer.PointersFragment
import com.fendenex.citizen.databinding.FragmentMainpageBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class MainPageFragment : AppFragment<FragmentMainpageBinding, MainPageFragmentViewModel>() {

    companion object {
        /**
         * Callers must put a MainItems value under this key, or reading type throws.
         */
        const val KEY_MAIN_TYPE = "object_type"
    }

    /**
     * Lazy because arguments can only be read once they are set, and the !! throws if the entry is
     * missing or is not a MainItems.
     */
    private val type: MainItems by lazy {
        requireArguments().run {
            // API 33 added the typed getSerializable overload, and older releases fall back to the
            // untyped call with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(KEY_MAIN_TYPE, MainItems::class.java)
            else getSerializable(KEY_MAIN_TYPE) as? MainItems
        }!!
    }

    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    override val vm: MainPageFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Reading type here means the first use of vm also validates the arguments.
        getViewModel { parametersOf(type) }
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentMainpageBinding = FragmentMainpageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() = binding.run {
        val viewDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val layoutManager = LinearLayoutManager(context)

        rvWebItems.apply {
            addItemDecoration(viewDivider)
            this.layoutManager = layoutManager
        }

        // repeatOnLifecycle stops collection below STARTED and restarts it on the next start, so
        // no states are handled while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect(UiStateCollector)
            }
        }
    }

    private fun onWebViewItemCLicked(item: FakeWebView) {
        val navigator: AppNavigator = AppNavigator(requireActivity())
        val webViewFragment = PointersFragment(false).apply {
            // bundleOf throws for value types it cannot store, so FakeWebView must be a
            // bundle-compatible type such as Parcelable or Serializable.
            arguments = bundleOf(
                "web_item" to item
            )
        }
        navigator.add(webViewFragment)
    }

}
