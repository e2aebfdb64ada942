/*
 * Inflates include_header_user and exposes its user button, plus the root LinearLayoutCompat under
 * two names. Both inflate overloads end in bind, which looks up btn_user by ID and builds the
 * binding only if it is present. Otherwise it throws a NullPointerException carrying the resource
 * name of btn_user.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class IncludeHeaderUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnUser;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  private IncludeHeaderUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnUser, @NonNull LinearLayoutCompat headerLayout) {
    this.rootView = rootView;
    this.btnUser = btnUser;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_header_user, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_user;
      AppCompatButton btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      // Reuses the root as headerLayout instead of searching for it, so getRoot() and headerLayout
      // return the same view. A root of any other type throws ClassCastException here.
      LinearLayoutCompat headerLayout = (LinearLayoutCompat) rootView;

      return new IncludeHeaderUserBinding((LinearLayoutCompat) rootView, btnUser, headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
