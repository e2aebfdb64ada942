/*
 * Hosts the signed-in area, where a bottom navigation bar switches between home, orders and
 * profile pages shown as child fragments in one container. The starting page comes from the "from"
 * argument, which setup reads once the view exists; after that, each tab press loads a fresh page
 * through loadFragment. Connectivity is checked when the view is created and again on every
 * resume, and a dialog is shown when the device is offline. A Back callback finishes the activity,
 * and navigatetoHost replaces everything on the activity's back stack with a new Host opened on a
 * given page.
 */
package com.fendenex.app.ui.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.IsConnected
import com.fendenex.app.ui.loggedInHome.LoggedInHomeFragment
import com.fendenex.app.ui.orders.OrdersListFragment
import com.fendenex.app.ui.profile.ProfileFragment
import com.fendenex.citizen.databinding.FragBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class Host(
     from: Int = 0,
) : AppFragment<FragBinding, HostViewModel>() {

    // Kept in the arguments, so a Host that the framework rebuilds opens the same page again.
    init {
        arguments = bundleOf("from" to from)
    }
    /**
     * Read back from the arguments on each access; 0, 1 and 2 select home, orders and profile in
     * setup, and any other value loads no page.
     */
    val from get() = requireArguments().getInt("from")

    override val vm by viewModel<HostViewModel>()
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        FragBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        // Pads the bottom navigation by the system bars' bottom inset so its items stay clear of
        // the navigation bar; the insets are returned unconsumed so other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigationView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }

        setup()
        setupToolbar()
        setupBottom()
        checkConnection()
    }

    override fun onResume() {
        // Rechecking on resume lets the dialog appear again when the user comes back to this
        // screen while still offline.
        super.onResume()
        checkConnection()
    }

    private fun checkConnection() {
        if (!IsConnected.isInternetAvailable(requireContext()))
            IsConnected.showNoInternetDialog(requireContext())

    }

    private fun setupToolbar() {

        // Bound to viewLifecycleOwner, so the callback is removed with the view and is not
        // registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    private fun setup() {


        // Each case must pair the page with the menu item at the same position, so the menu's item
        // order has to match these indexes.
        when (from) {
            0 -> {
                binding.bottomNavigationView.menu.getItem(0).isChecked = true
                loadFragment(
                    LoggedInHomeFragment()
                )
            }

            1 -> {
                loadFragment(
                    OrdersListFragment()
                )
                binding.bottomNavigationView.menu.getItem(1).isChecked = true
            }

            2 -> {
                loadFragment(
                    ProfileFragment()
                )
                binding.bottomNavigationView.menu.getItem(2).isChecked = true
            }
        }



    }

    private fun setupBottom() {
        binding.bottomNavigationView.background = null
        // Drawn and touched above the tab's page, which is added after it (BottomAppBar hands its
        // elevation to its background, not to the view).
        binding.bottomAppBar.translationZ = 8 * resources.displayMetrics.density

        // Every tap, even on the tab already shown, builds a new fragment and adds another back
        // stack entry.
        binding.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                // This id comes from the common core module's R, while the other two come from the
                // app's R.
                app.common.core.R.id.home -> {
                    loadFragment(
                        LoggedInHomeFragment()
                    )
                    binding.bottomNavigationView.menu.getItem(0).isChecked = true
                }

                com.fendenex.citizen.R.id.order -> {
                    loadFragment(
                        OrdersListFragment()
                    )
                    binding.bottomNavigationView.menu.getItem(1).isChecked = true
                }

                com.fendenex.citizen.R.id.profile -> {

                    loadFragment(
                        ProfileFragment()
                    )
                    binding.bottomNavigationView.menu.getItem(2).isChecked = true

                }
            }
            // Returning false stops the view from selecting the item itself, which is why each
            // branch sets isChecked by hand.
            false
        }
    }



    private fun loadFragment(fragment: Fragment) {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(com.fendenex.citizen.R.id.containertest, fragment)
        // Each page switch is recorded with no name; commit is asynchronous, so the new page
        // appears on a later frame.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Clears the activity's back stack first, so the new Host, opened on page [page], has no
     * earlier screens beneath it.
     */
    fun navigatetoHost(actvity : FragmentActivity,  page: Int) {
        AppNavigator.AppFragmentManager.clearBackStack(actvity.supportFragmentManager)
        // The page is stored in the new Host's arguments, so its setup opens that tab.
        AppNavigator(actvity).replace(
            Host(page),
            false
        )
    }

}
