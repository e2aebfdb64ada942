/*
 * Launches an IntentSenderRequest through the Activity Result API and hands the ActivityResult to
 * a caller's lambda, using a UI-less fragment hosted by the given FragmentActivity. The
 * companion's request() sets the request and callback, then either adds a new fragment or
 * relaunches the one already found under the class-name tag. The fragment registers its launcher
 * in onAttach and launches in onCreate, so the launcher exists before any launch.
 */
package app.common.core.request_result.start_activity

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class ActivityIntentSenderResultFragment: Fragment() {

    /**
     * Must be set before onCreate runs on a first creation, or launch() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestedIntent : IntentSenderRequest
    private lateinit var callback: (ActivityResult)  -> Unit
    private lateinit var launcher : ActivityResultLauncher<IntentSenderRequest>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here, before onCreate, meets the Activity Result API rule that launchers be
        // registered before the fragment is created.
        launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                result->
            // A fragment the framework rebuilt has no callback: nobody is left to take the result.
            if (::callback.isInitialized) callback.invoke(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the framework rebuilds was launched before, and has no request of its own.
        if (savedInstanceState == null) launch()
    }

    private fun launch() {
        launcher.launch(requestedIntent)
    }

    companion object {

        private fun newInstance(): ActivityIntentSenderResultFragment {
            return ActivityIntentSenderResultFragment()
        }

        fun request(
            intent: IntentSenderRequest,
            activity: FragmentActivity,
            callback: (ActivityResult) -> Unit
        ): ActivityIntentSenderResultFragment {
            val supportFragmentManager = activity.supportFragmentManager
            // Lookup by tag means one shared fragment per activity; a second request overwrites
            // the first one's callback, so the first caller gets no result.
            var fragment = findFragment(supportFragmentManager)
            if (fragment == null) {
                fragment = newInstance()
                fragment.apply {
                    requestedIntent = intent
                    this.callback = callback
                }
                // The launch happens in onCreate once the fragment is attached.
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(fragment, ActivityIntentSenderResultFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            } else {
                fragment.apply {
                    requestedIntent = intent
                    this.callback = callback
                }
                // A found fragment was attached already, so its launcher is registered and can
                // launch at once.
                fragment.launch()
            }
            return fragment
        }

        private fun findFragment(
            fragmentManager: FragmentManager,
        ): ActivityIntentSenderResultFragment? {
            return fragmentManager.findFragmentByTag(
                ActivityIntentSenderResultFragment::class.java.simpleName
            ) as ActivityIntentSenderResultFragment?
        }
    }

}
