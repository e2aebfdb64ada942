/*
 * Binds the user-home layout: a CoordinatorLayout root, a LinearLayout container and two included
 * sections. The sections are wrapped as IncludeHeaderUserBinding and IncludeHomeUserBinding.
 * inflate loads R.layout.fragment_home_user and hands the root to bind, which returns a binding
 * only when all three IDs resolve.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentHomeUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.container. The local variable in bind fixes its type, so a view of another
   * type under that ID fails with ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IncludeHeaderUserBinding incudeHeaderUser;

  @NonNull
  public final IncludeHomeUserBinding incudeHomeUser;

  private FragmentHomeUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull IncludeHeaderUserBinding incudeHeaderUser,
      @NonNull IncludeHomeUserBinding incudeHomeUser) {
    this.rootView = rootView;
    this.container = container;
    this.incudeHeaderUser = incudeHeaderUser;
    this.incudeHomeUser = incudeHomeUser;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching the result anywhere.
   */
  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is container, then the header include, then the home include. Only the first
    // absent ID appears in the exception.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.incude_header_user;
      View incudeHeaderUser = ViewBindings.findChildViewById(rootView, id);
      if (incudeHeaderUser == null) {
        break missingId;
      }
      // Built as soon as the header include is found, before the home include has been checked.
      IncludeHeaderUserBinding binding_incudeHeaderUser = IncludeHeaderUserBinding.bind(incudeHeaderUser);

      id = R.id.incude_home_user;
      View incudeHomeUser = ViewBindings.findChildViewById(rootView, id);
      if (incudeHomeUser == null) {
        break missingId;
      }
      IncludeHomeUserBinding binding_incudeHomeUser = IncludeHomeUserBinding.bind(incudeHomeUser);

      // The root cast and the constructor call run only after all three lookups and both wraps
      // succeed.
      return new FragmentHomeUserBinding((CoordinatorLayout) rootView, container,
          binding_incudeHeaderUser, binding_incudeHomeUser);
    }
    // id still names the view whose lookup failed, e.g. "com.fendenex.citizen:id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
