/*
 * Shows the user's history of IMEI requests in a paged list, with a placeholder when there are
 * none. Once the view exists, setup wires back navigation, the new-request button and
 * pull-to-refresh, and then the first load runs. Each load observes the view model's hasData flag
 * and its paged LiveData, and passes every page list it receives to a single adapter.
 */
package com.fendenex.app.ui.imeiRegisterHistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.common.core.util.linearLayoutManager
import app.common.data.model.DefaultRequest
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.imeiRegister.ImeiRegisterTermsBottomSheetFragment
import com.fendenex.citizen.databinding.FragmentImeiRegisterHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImeiRegisterHistoryFragment : AppFragment<FragmentImeiRegisterHistoryBinding, ImeiRegisterHistoryViewModel>() {
    override val vm: ImeiRegisterHistoryViewModel by viewModel()
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentImeiRegisterHistoryBinding.inflate(inflater, container, false)

    private val sharedPreferences by lazy {
        requireContext().getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)
    }
    /**
     * Created lazily once per fragment, so every refresh submits its lists to the same adapter,
     * which diffs them against the rows it already shows.
     */
    private val adapter by lazy {
        ImeiHistoryListAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        loadList(DefaultRequest())

    }

    private fun setup() {
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and it is enabled from the start so it overrides the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppNavigator(requireActivity()).replace(Host(0), false)
                }
            }
        )
        binding.ivBack.setOnClickListener {
            AppNavigator(requireActivity()).replace(Host(0), false)
        }
        binding.tvMakeRequest.setOnClickListener {

            canActivateImei()



        }
        binding.refreshLayout.setOnRefreshListener {
            loadList(DefaultRequest())
            // The spinner is cleared right after the load is requested, not when the new data
            // arrives.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun canActivateImei() {
            // The terms bottom sheet opens only if the view model invokes this callback, so the
            // view model decides whether a new request can start.
            vm.canActivateImei {
                val myImeiTermsFragment = ImeiRegisterTermsBottomSheetFragment()
                myImeiTermsFragment.show(parentFragmentManager, myImeiTermsFragment.tag)
            }
    }



    private fun loadList(defaultRequest: DefaultRequest) {

        // Swaps the list for the no-data placeholder, and back when requests come.
        vm.hasData.observe(viewLifecycleOwner) {
            if (!it) {
                binding.plNoData.visibility = View.VISIBLE
                binding.rvRequestsList.visibility = View.GONE
            } else {
                binding.plNoData.visibility = View.GONE
                binding.rvRequestsList.visibility = View.VISIBLE
            }
        }

        // On every emission the layout manager and adapter are set again before the new paged list
        // is submitted.
        vm.loadItemPaged(defaultRequest).observe(viewLifecycleOwner) { pagedList ->

            binding.rvRequestsList.linearLayoutManager(context)
            binding.rvRequestsList.adapter = adapter
            adapter.submitList(pagedList)



        }

    }


}
