/*
 * Lets the user change their password using three password fields with eye toggles, local checks
 * on the input, and a request sent through ChangePasswordViewModel. onViewCreated calls setup,
 * which wires the toggles, the submit button and both back paths. On submit, changePassword reads
 * the fields. Only when validateInputs passes does it build a ChangePasswordRequest from the
 * current and new password, so the confirmation is never sent. The view model's callback arrives
 * on the main thread: a 200 code clears the fields and shows a success dialog, and any other code
 * shows the response's errorMsg.
 */
package com.fendenex.app.ui.changePassword

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import app.common.data.model.change_password.ChangePasswordRequest
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : AppFragment<FragmentChangePasswordBinding, ChangePasswordViewModel>() {

    /**
     * Resolved by Koin from changePasswordModule, whose factory builds the view model with the
     * Repos instance.
     */
    override val vm: ChangePasswordViewModel by viewModel()
    private var isPasswordVisible = false

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentChangePasswordBinding {
        return FragmentChangePasswordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        val currentPassword = binding.edtCurrentPassword
        val newPassword = binding.edtNewPassword
        val confirmNewPassword = binding.edtConfirmPassword

        // Each eye icon is passed along with its field, so a tap swaps the icon on the same row
        // whose text it reveals or masks.
        val toggleCurrentPassword = findViewById<ImageView>(R.id.ic_eye_current)
        val toggleNewPassword = findViewById<ImageView>(R.id.ic_eye)
        val toggleConfirmNewPassword = findViewById<ImageView>(R.id.ic_eye_con)

        binding.icEyeCurrent.setOnClickListener {
            togglePasswordVisibility(currentPassword, toggleCurrentPassword)
        }
        binding.icEye.setOnClickListener {
            togglePasswordVisibility(newPassword, toggleNewPassword)
        }
        binding.icEyeCon.setOnClickListener {
            togglePasswordVisibility(confirmNewPassword, toggleConfirmNewPassword)
        }

        binding.btnChangePass.setOnClickListener {
            changePassword()
        }


        // Back press is tied to this screen's view and, like the back arrow, replaces this
        // screen with Host(2).
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppNavigator(requireActivity()).replace(Host(2), false)
                }
            }
        )

        binding.ivBack.setOnClickListener {

            AppNavigator(requireActivity()).replace(Host(2), false)
        }


    }

    /**
     * Flips one field between masked and plain text, using the field's current transformation
     * method as the state. A masked field becomes readable and shows visibility_on, and anything
     * else is masked again and shows eye_slash_red.
     */
    private fun togglePasswordVisibility(passwordField: EditText, toggleButton: ImageView) {
        if (passwordField.transformationMethod is PasswordTransformationMethod) {
            passwordField.transformationMethod = HideReturnsTransformationMethod.getInstance()
            toggleButton.setImageResource(R.drawable.visibility_on)
        } else {
            passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
            toggleButton.setImageResource(R.drawable.eye_slash_red)
        }
        // Puts the cursor back at the end of the text, so typing after a toggle continues after
        // the last character.
        passwordField.setSelection(passwordField.text.length)
    }

    private fun changePassword() {

        val currentPass = binding.edtCurrentPassword.text.toString()
        val newPass = binding.edtNewPassword.text.toString()
        val confirmPass = binding.edtConfirmPassword.text.toString()

        // Nothing is sent when a check fails, because validateInputs has already shown a toast
        // naming the first problem.
        if (validateInputs(currentPass,newPass,confirmPass)) {
            vm.changePassword(ChangePasswordRequest(currentPass,newPass)
            ) {
                // Loading dialogs are closed first, on both the success and the error path.
                dismissLoadingDialogs()
                // The status code is compared as an Int: exactly 200 is success, and every other
                // code, including other 2xx values, goes to the error branch.
                when (it.status.code.toInt()) {
                    200 -> {
                        // Emptied on success so neither the old nor the new password stays on
                        // screen.
                        binding.edtCurrentPassword.setText("")
                        binding.edtNewPassword.setText("")
                        binding.edtConfirmPassword.setText("")


                        val dialogBuilder = AlertDialog.Builder(context)
                        val dialogView = layoutInflater.inflate(R.layout.dialog_success_password, null)
                        dialogBuilder.setView(dialogView)
                        val alertDialog = dialogBuilder.create()


                        val btnHome = dialogView.findViewById<Button>(R.id.btn_home)
                        btnHome.setOnClickListener {
                            // Home replaces this screen with Host(0) before closing the dialog,
                            // while the close icon only dismisses it and leaves the user here with
                            // empty fields.
                            AppNavigator(requireActivity()).replace(Host(0), false)
                            alertDialog.dismiss()
                        }

                        val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.ic_close_btn)
                        ivClose.setOnClickListener {
                            alertDialog.dismiss()
                        }

                        // A transparent window background means only the inflated layout is drawn,
                        // without the default dialog background behind it.
                        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        alertDialog.show()
                    }
                    else -> {
                        // The fields are left as typed, so the user can correct them and submit
                        // again.
                        showErrorInFlashBar(it.status.errorMsg)
                    }
                }
            }
        }


    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast, so the user sees
     * one message at a time. The current password only has to be non-empty, the strength rules
     * apply to the new one, and the match with the confirmation is checked last.
     */
    private fun validateInputs(currentPass: String, newPass: String, confirmPass: String): Boolean {
        if (TextUtils.isEmpty(currentPass)) {
            showToast(getString(R.string.current_password_is_required))
            return false
        }
        if (TextUtils.isEmpty(newPass)) {
            showToast(getString(R.string.new_password_is_required))
            return false
        }
        // Length, lowercase and digit failures all show the same general message as the full
        // pattern below.
        if (newPass.length < 8) {
            showToast(getString(R.string.new_password_general_error))
            return false
        }

        val lowercaseRegex = Regex(".*[a-z].*")
        if (!lowercaseRegex.matches(newPass)) {
            showToast(getString(R.string.new_password_general_error))
            return false
        }

        val digitRegex = Regex(".*\\d.*")
        if (!digitRegex.matches(newPass)) {
            showToast(getString(R.string.new_password_general_error))
            return false
        }

        // The full rule is at least 8 characters, with at least one lowercase letter, one
        // uppercase letter, one digit and one of @$!%*?&, and no other characters. For example,
        // abcdefg1 passes the earlier checks but fails here, lacking an uppercase letter and a
        // symbol, while Abcdefg1! passes; a space or # anywhere fails.
        val newPasswordRegex =
            Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&])[A-Za-z\\d@\$!%*?&]{8,}$")
        if (!newPasswordRegex.matches(newPass)) {
            showToast(getString(R.string.new_password_general_error))
            return false
        }



        // The comparison is exact, including case and spaces, so a confirmation typed with a
        // trailing space is rejected.
        if (newPass != confirmPass) {
            showToast(getString(R.string.new_password_and_confirm_password_do_not_match))
            return false
        }



        return true
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

}
