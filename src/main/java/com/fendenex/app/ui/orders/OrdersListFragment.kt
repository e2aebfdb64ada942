/*
 * Shows the user's orders in a paged list, with a placeholder when there are none,
 * pull-to-refresh, and a details screen when an order is tapped. onViewCreated sets up the list
 * and refresh listener, observes the view model's hasData flag and paged list, and then checks the
 * connection. Each load starts from a new DefaultRequest.
 */
package com.fendenex.app.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.common.core.util.linearLayoutManager
import app.common.data.model.DefaultRequest
import app.common.data.model.order.OrderItem
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.IsConnected
import com.fendenex.app.ui.orderDetails.OrderDetailsFragment
import com.fendenex.app.ui.orderdetailslater.OrderDetailsLaterFragment
import com.fendenex.citizen.databinding.FragmentOrdersListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrdersListFragment : AppFragment<FragmentOrdersListBinding, OrdersListViewModel>(),
    OrderListAdapter.Listener {
    override val vm: OrdersListViewModel by viewModel()

    /**
     * Created on first access, so one adapter instance is reused by every load and refresh.
     */
    private val adapter by lazy { OrderListAdapter(this, this) }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentOrdersListBinding {
        return FragmentOrdersListBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        // Runs after setup so the layout manager is already attached when the first adapter is
        // set.
        loadOrders(DefaultRequest())

        // To Check Internet connection
        checkConnection()
    }

    // To Check Internet connection
    private fun checkConnection() {
        // Shows a dialog only; the load started above carries on either way.
        if (!IsConnected.isInternetAvailable(requireContext())) {
            IsConnected.showNoInternetDialog(requireContext())
        }
    }


    private fun loadOrders(defaultRequest: DefaultRequest) {
        vm.hasData.observe(viewLifecycleOwner, Observer { hasData ->
            // Check if data is available
            if (!hasData) {
                // Show "No data available" view
                binding.plNoData.visibility = View.VISIBLE
                binding.rvList.visibility = View.GONE

            } else {
                binding.plNoData.visibility = View.GONE
                binding.rvList.visibility = View.VISIBLE
            }
        })

        // Each call gets a new paged list from the view model. Every emitted list goes to the same
        // adapter, which is attached to the list here.
        vm.loadItemPaged(defaultRequest).observe(viewLifecycleOwner, { items ->
            binding.rvList.adapter = adapter
            adapter.submitList(items)
        })
    }

    private fun setup() {
        binding.rvList.linearLayoutManager(context)
        with(binding) {
            refreshLayout.setOnRefreshListener {
                loadOrders(DefaultRequest())
                refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onItemClick(item: OrderItem) {

        // PAY_LATER opens the pay-later details. PAY_NOW, or a null or empty type, opens the
        // standard details. Any other value, such as a differently cased PAY_NOW, makes the tap do
        // nothing.
        if (item.paymentType.equals("PAY_LATER")) {
            AppNavigator(requireActivity()).replace(OrderDetailsLaterFragment(item.registrationNumber), false)

        } else if (item.paymentType.equals("PAY_NOW")) {
            AppNavigator(requireActivity()).replace(OrderDetailsFragment(item.registrationNumber), false)

        } else if (item.paymentType.isNullOrEmpty()) {
            AppNavigator(requireActivity()).replace(OrderDetailsFragment(item.registrationNumber), false)

        }
    }

    override fun onOptionsClick(item: OrderItem) {
        TODO("Not yet implemented")
    }


}
