/*
 * Runs a runtime permission request through a fragment with no view, added to the activity under
 * its class's simple name. On the first call, request creates the fragment and sets permissions
 * and callback before the commit, so onCreate can launch with them. Later calls find the same
 * fragment by that tag, replace both fields and launch again at once. The answer is a map from
 * each permission asked to whether it was granted, and it goes to whichever callback was set last.
 */
package app.common.presentation.permission

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * A headless fragment that asks the system for permissions and hands the answers to its callback.
 */
class PermissionFrag : Fragment() {

    /**
     * Set by request before the fragment is added, and replaced on each later request; launch
     * reads it each time.
     */
    private lateinit var permissions: List<String>
    private lateinit var callback: (Map<String, Boolean>) -> Unit
    private lateinit var launcher: ActivityResultLauncher<Array<String>>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher must be registered before onCreate; it reads callback when the answer comes.
        launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            callback.invoke(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch()
    }

    private fun launch() = launcher.launch(permissions.toTypedArray())

    companion object {

        fun request(
            permissions: List<String>,
            activity: FragmentActivity,
            callback: (Map<String, Boolean>) -> Unit
        ) {
            // The tag lookup keeps a single fragment per activity, so repeated requests reuse it
            // rather than adding more.
            val fragment = findFragment(activity.supportFragmentManager)
            if (fragment == null) {
                PermissionFrag().apply {
                    this.permissions = permissions
                    this.callback = callback
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state.
                    activity.supportFragmentManager.beginTransaction()
                        .add(this, PermissionFrag::class.java.simpleName)
                        .commitAllowingStateLoss()
                }
            } else {
                // Already past onCreate: launch the new request directly.
                fragment.permissions = permissions
                fragment.callback = callback
                fragment.launch()
            }
        }

        private fun findFragment(fragmentManager: FragmentManager): PermissionFrag? =
            fragmentManager.findFragmentByTag(PermissionFrag::class.java.simpleName) as PermissionFrag?
    }
}
