/*
 * Binds the home layout: a CoordinatorLayout root holding a bottom app bar, a bottom navigation
 * view and two included sections. inflate loads R.layout.fragment_home and passes the root to
 * bind, which looks up the four IDs in order. The two included views are wrapped in their own
 * binding classes, IncludeHeaderBinding and IncludHomeBinding. Those bindings are stored in place
 * of the views.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Set from the view under R.id.incude_header. The field and the ID keep that spelling, so
   * lookups must use it exactly as written.
   */
  @NonNull
  public final IncludeHeaderBinding incudeHeader;

  @NonNull
  public final IncludHomeBinding incudeHome;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull IncludeHeaderBinding incudeHeader, @NonNull IncludHomeBinding incudeHome) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.incudeHeader = incudeHeader;
    this.incudeHome = incudeHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false; with true, parent.addView needs a
   * real parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id carries the last attempted lookup out of the labelled block so the error message can name
    // it.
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

      id = R.id.incude_header;
      View incudeHeader = ViewBindings.findChildViewById(rootView, id);
      if (incudeHeader == null) {
        break missingId;
      }
      // The included header is wrapped only after its null check, so bind never passes null to
      // IncludeHeaderBinding.bind.
      IncludeHeaderBinding binding_incudeHeader = IncludeHeaderBinding.bind(incudeHeader);

      id = R.id.incude_home;
      View incudeHome = ViewBindings.findChildViewById(rootView, id);
      if (incudeHome == null) {
        break missingId;
      }
      // The home include is handled the same way, but through IncludHomeBinding; the class name
      // keeps its spelling.
      IncludHomeBinding binding_incudeHome = IncludHomeBinding.bind(incudeHome);

      // Fails with ClassCastException if the view given to bind is not a CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, bottomAppBar,
          bottomNavigationView, binding_incudeHeader, binding_incudeHome);
    }
    // Reports the first missing ID, e.g. "com.fendenex.citizen:id/bottomAppBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
