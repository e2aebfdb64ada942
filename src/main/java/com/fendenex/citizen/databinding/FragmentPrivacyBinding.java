/*
 * Binds the fragment_privacy layout, a ScrollView containing the views iv_back and
 * tv_profile_email, to two typed fields. inflate builds the tree from the layout and passes it to
 * bind. bind looks up iv_back and then tv_profile_email, and throws NullPointerException naming
 * the first absent id.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound only from this binding's own root, so it is a different view from the iv_back field of
   * any other binding built on another tree.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvProfileEmail;

  private FragmentPrivacyBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvProfileEmail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvProfileEmail = tvProfileEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_profile_email;
      AppCompatTextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      // Both lookups succeeded at this point, but the ScrollView cast can still throw
      // ClassCastException if bind was given a root of another class, for example a tree inflated
      // from a different layout that happens to contain both ids.
      return new FragmentPrivacyBinding((ScrollView) rootView, ivBack, tvProfileEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
