// Stand-in for com.sha.kamel.navigator.NavigatorOptions (fragment navigator library, not served
// here). Written from its callers: App calls NavigatorOptions.setFrameLayoutId(id); AppNavigator
// reads and writes NavigatorOptions.frameLayoutId. A Java class is used so that both forms compile
// from Kotlin: the public static field is the property, the static method the setter.
package com.sha.kamel.navigator;

public final class NavigatorOptions {
    /** The container (a FrameLayout id) that FragmentNavigator puts fragments into. */
    public static int frameLayoutId;

    private NavigatorOptions() {
    }

    public static void setFrameLayoutId(int id) {
        frameLayoutId = id;
    }
}
