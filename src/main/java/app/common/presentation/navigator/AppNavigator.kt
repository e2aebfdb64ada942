/*
 * Wraps a fragment navigation library so that an activity can add, replace or remove fragments in
 * one container, and can clear the back stack.
 */
package app.common.presentation.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sha.kamel.navigator.FragmentNavigator
import com.sha.kamel.navigator.NavigatorOptions

class AppNavigator(private val activity:FragmentActivity, private val frameResourceId  : Int = NavigatorOptions.frameLayoutId ) {

    init {
        // Writes a global option, so the most recently built navigator decides the container for
        // all of them; the default argument reads that same value and leaves it unchanged.
        NavigatorOptions.frameLayoutId = frameResourceId
    }
    fun add(fragment: Fragment, addToBackStack: Boolean = true) {
        // Only add goes through the UI thread; replace and remove run on whichever thread calls
        // them.
        activity.runOnUiThread {
            FragmentNavigator(activity).add(fragment, addToBackStack)
        }
    }
    fun replace(fragment: Fragment, addToBackStack: Boolean = true){
        FragmentNavigator(activity).replace(fragment, addToBackStack)
    }
    fun remove(fragment: Fragment){
        FragmentNavigator(activity).remove(fragment)
    }

     object AppFragmentManager {
        fun clearBackStack(fm: FragmentManager) {
            try {
                // A null name with the inclusive flag pops every entry; any exception is printed
                // and swallowed.
                fm.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
