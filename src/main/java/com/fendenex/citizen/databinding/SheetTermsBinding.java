/*
 * Binds the sheet_terms layout, whose NestedScrollView root is exposed twice: once through getRoot
 * and once as bottomSheet1. Only the terms text view needs a lookup, so bind checks that single
 * view directly instead of using a labeled block.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class SheetTermsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same object as rootView, as bind passes one view for both.
   */
  @NonNull
  public final NestedScrollView bottomSheet1;

  @NonNull
  public final TextView tvTermsSheet;

  private SheetTermsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet1, @NonNull TextView tvTermsSheet) {
    this.rootView = rootView;
    this.bottomSheet1 = bottomSheet1;
    this.tvTermsSheet = tvTermsSheet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetTermsBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so the root is taken directly by casting
    // rather than looked up. A root of another type fails here with ClassCastException before the
    // text view is checked.
    NestedScrollView bottomSheet1 = (NestedScrollView) rootView;

    // This is the only required child. If it is absent, binding throws with its resource name, the
    // same as in the other bindings.
    TextView tvTermsSheet = ViewBindings.findChildViewById(rootView, R.id.tv_terms_sheet);
    if (tvTermsSheet == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_terms_sheet);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same NestedScrollView is passed as both the root and bottomSheet1.
    return new SheetTermsBinding(bottomSheet1, bottomSheet1, tvTermsSheet);
  }
}
