/*
 * Inflates include_header_wep and holds typed references to its back image and link title text
 * inside a LinearLayout root. The inflate overloads hand the new view to bind, which resolves
 * iv_back_wepview first and tv_link_title second. It constructs the binding only when both exist.
 * Because the lookup order is fixed, a layout lacking both reports iv_back_wepview in the
 * NullPointerException, not tv_link_title.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class IncludeHeaderWepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackWepview;

  @NonNull
  public final AppCompatTextView tvLinkTitle;

  private IncludeHeaderWepBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBackWepview, @NonNull AppCompatTextView tvLinkTitle) {
    this.rootView = rootView;
    this.ivBackWepview = ivBackWepview;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderWepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderWepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root receive layout params built for that
    // parent. The optional attach happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.include_header_wep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderWepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back_wepview;
      AppCompatImageView ivBackWepview = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWepview == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      AppCompatTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, after both children were found.
      return new IncludeHeaderWepBinding((LinearLayout) rootView, ivBackWepview, tvLinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
