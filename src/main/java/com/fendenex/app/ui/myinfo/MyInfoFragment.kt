/*
 * Shows profile values from the view model's pref: user ID, mobile number, name and date of birth.
 * Once the view exists, onViewCreated calls setup. That wires both the system back press and the
 * back icon to the same Host(2) replacement, then fills the text views. It hides both the title
 * and the value of any empty field. The view model adds no logic here; the fragment only reads its
 * pref.
 */
package com.fendenex.app.ui.myinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.citizen.databinding.FragmentMyInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyInfoFragment :AppFragment<FragmentMyInfoBinding, MyInfoViewModel>() {
    override val vm by viewModel<MyInfoViewModel>()
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentMyInfoBinding {
        return FragmentMyInfoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }
    private fun setup(){
        // Tied to viewLifecycleOwner, so the callback goes away with the view. Passing true
        // enables it at once, so system back is intercepted while this view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppNavigator(requireActivity()).replace(Host(2), false)
            }
        })
        binding.ivBack.setOnClickListener {
            AppNavigator(requireActivity()).replace(Host(2), false)
        }
        // userId, name and dateOfbirth must be non-null, since !! throws otherwise. An empty
        // string hides that row's title and value together.
        if (vm.pref.userId!!.length == 0){
            binding.tvpPassNo.visibility = View.GONE
            binding.tvTitlePassword.visibility = View.GONE

        }else{
            binding.tvpPassNo.setText(vm.pref.userId)

        }
        var mobile =""
        // Adds a leading zero: "1001234567" becomes "01001234567", while "0100" stays as it is. A
        // null phone_number throws here.
        if (vm.pref.phone_number!!.startsWith("0")) {
            mobile = vm.pref.phone_number.toString()
        } else {
            mobile = "0" + vm.pref.phone_number
        }
        binding.tvmobile.setText(mobile)
        if (vm.pref.name!!.length == 0){
            binding.tvName.visibility = View.GONE
            binding.titleName.visibility = View.GONE

        }else{
            binding.tvName.setText(vm.pref.name)

        }
        if (vm.pref.dateOfbirth!!.length == 0){
            binding.tVbdate.visibility = View.GONE
            binding.tvTitleBod.visibility = View.GONE
        }else{
            binding.tVbdate.setText(vm.pref.dateOfbirth)
        }


    }
}
