/*
 * Resolves the two buttons of R.layout.fragment_unauthorized, whose root is a FrameLayout: an
 * AppCompatButton and a MaterialButton. inflate builds the tree and calls bind. bind returns a
 * holder only after finding both buttons by ID; otherwise it throws NullPointerException with the
 * missing ID's resource name.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fendenex.citizen.R;

public final class FragmentUnauthorizedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final MaterialButton btnReturnHome;

    private FragmentUnauthorizedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull MaterialButton btnReturnHome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnReturnHome = btnReturnHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnauthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always receives this layout's root. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_unauthorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnauthorizedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of the block reports whichever button was
    // looked up first and not found.
    missingId: {
      // The ID resource is named btn_Login with a capital L, while the field is btnLogin.
      id = R.id.btn_Login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_return_home;
      MaterialButton btnReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnHome == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a root of any other type.
      return new FragmentUnauthorizedBinding((FrameLayout) rootView, btnLogin, btnReturnHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
