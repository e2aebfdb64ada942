// Stand-in for com.sha.kamel.navigator.FragmentNavigator (fragment navigator library, not served
// here). Written from its caller, AppNavigator: add / replace / remove a fragment in the container
// NavigatorOptions.frameLayoutId of the activity, through its supportFragmentManager.
package com.sha.kamel.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

class FragmentNavigator(private val activity: FragmentActivity) {

    private val fm get() = activity.supportFragmentManager

    /** Adds [fragment] on top of what the container holds; the entry is named by its class. */
    fun add(fragment: Fragment, addToBackStack: Boolean = true) =
        commit(addToBackStack, fragment) { add(NavigatorOptions.frameLayoutId, fragment, tagOf(fragment)) }

    /** Replaces whatever the container holds with [fragment]. */
    fun replace(fragment: Fragment, addToBackStack: Boolean = true) =
        commit(addToBackStack, fragment) { replace(NavigatorOptions.frameLayoutId, fragment, tagOf(fragment)) }

    fun remove(fragment: Fragment, addToBackStack: Boolean = false) =
        commit(addToBackStack, fragment) { remove(fragment) }

    private fun tagOf(fragment: Fragment) = fragment.javaClass.name

    /**
     * Asynchronous commit (runs on the main thread's next turn). Once the activity has saved its
     * state (e.g. a network answer arriving while it is stopped) the transaction would throw, so it
     * is committed allowing state loss instead.
     */
    private fun commit(addToBackStack: Boolean, fragment: Fragment, op: FragmentTransaction.() -> Unit) {
        if (activity.isDestroyed) return
        val tx = fm.beginTransaction().apply(op)
        if (addToBackStack) tx.addToBackStack(tagOf(fragment))
        if (fm.isStateSaved) tx.commitAllowingStateLoss() else tx.commit()
    }
}
