/*
 * Hosts the app's fragments in one activity. On a fresh start it shows Host(1) when the
 * fromPayment extra is true, and the splash screen otherwise. Back presses pop the fragment back
 * stack before the activity may close. It also installs a global token-expiry handler. That
 * handler either opens a logout page in an in-app web view or clears preferences except language
 * and restarts this activity in a new task.
 */
package com.fendenex.app.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import app.common.core.app.CoreApp
import app.common.core.util.LocaleHelper
import app.common.data.model.FakeWebView
import app.common.data.network.interceptor.TokenInterceptor
import app.common.data.pref.SharedPref
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.activity.BaseActivity
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.pointer.PointersFragment
import com.fendenex.app.ui.splash.SplashFragment
import com.fendenex.notifications.RemoteConfig

class MainActivity : BaseActivity() {

    override var layoutId = com.fendenex.citizen.R.layout.activity_nav_host




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Added without a lifecycle owner, so it is not added again (as the newest) each time the
        // activity starts, and the screens' own callbacks keep coming first.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        // Disabling itself before re-dispatching hands the press to the next
                        // callback or the default finish, instead of looping back here.
                        this.isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            })

        // Assigned on each onCreate, so the newest activity instance replaces any earlier handler.
        TokenInterceptor.onTokenExpired = {
            if(SharedPref.instance.isEgyption){
                LocaleHelper.isArabic(CoreApp.context)
                openInAppBrowser(RemoteConfig.logoutUrl)
            }else{

                SharedPref.instance.clearExceptLanguage()
                // runOnUiThread runs the block at once on the main thread, and otherwise posts it
                // there.
                this@MainActivity.runOnUiThread {
                    val intent = Intent(this@MainActivity, MainActivity::class.java)
                    // Together these flags remove every activity in the task, leaving only the
                    // restarted one.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            }
        }

        // After recreation the fragment manager restores the shown fragment, so a replace here
        // would duplicate it.
        if (savedInstanceState == null) {
            if(intent.hasExtra("fromPayment") && intent.getBooleanExtra("fromPayment",false)){
                AppNavigator(this).replace(Host(1), false)
            }else{
                AppNavigator(this).replace(SplashFragment(), false)
            }

        }

    }

    private fun handleIntent(){
    }

    private fun openInAppBrowser(url: String) {
        AppNavigator(this).add(
            PointersFragment(true).apply {
                // The URL is passed twice, as the last two FakeWebView values.
                arguments = bundleOf(
                    "web_item" to FakeWebView("", "", url, url)
                )
            }
        )
    }

}
