/*
 * Binds the frag layout, a CoordinatorLayout root holding a bottom app bar and a bottom navigation
 * view. inflate builds the tree, and bind resolves the two children by id. containertest is not
 * looked up; it is the root itself, so containertest and getRoot() return the same object. A
 * missing child makes bind throw a NullPointerException naming it.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fendenex.citizen.R;

public final class FragBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Always the same instance as rootView, set from it in bind.
   */
  @NonNull
  public final CoordinatorLayout containertest;

  private FragBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull CoordinatorLayout containertest) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.containertest = containertest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // No id lookup is made here because the root is reused, so this step cannot fail and is
      // outside the missing-id handling.
      CoordinatorLayout containertest = (CoordinatorLayout) rootView;

      return new FragBinding((CoordinatorLayout) rootView, bottomAppBar, bottomNavigationView,
          containertest);
    }
    // Only bottomAppBar or bottomNavigationView can lead here. For example, if bottomAppBar exists
    // but bottomNavigationView does not, id holds R.id.bottomNavigationView and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
