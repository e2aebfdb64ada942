/*
 * Holds typed references to the views of the my-info layout, so that screens reach them without
 * lookups by id. inflate builds the layout's view tree and passes its root to bind. bind looks up
 * each required view by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that view's resource. Only when all eight are found is the
 * binding built, around the ScrollView root, so a layout that drops any of these ids fails when it
 * is inflated rather than when a view is first used.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Views of R.layout.fragment_my_info: each stored value with its title, so both can be hidden.
 */
public final class FragmentMyInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tVbdate;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleBod;

  @NonNull
  public final TextView tvTitlePassword;

  @NonNull
  public final TextView tvmobile;

  @NonNull
  public final TextView tvpPassNo;

  private FragmentMyInfoBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tVbdate, @NonNull TextView titleName, @NonNull TextView tvName,
      @NonNull TextView tvTitleBod, @NonNull TextView tvTitlePassword, @NonNull TextView tvmobile,
      @NonNull TextView tvpPassNo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tVbdate = tVbdate;
    this.titleName = titleName;
    this.tvName = tvName;
    this.tvTitleBod = tvTitleBod;
    this.tvTitlePassword = tvTitlePassword;
    this.tvmobile = tvmobile;
    this.tvpPassNo = tvpPassNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root takes no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is attached separately so bind gets the root.
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    // attachToParent needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no inflating and only searches the children of a root that already exists, so it
   * serves any view tree holding these ids.
   */
  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the error names: when iv_back and tv_name are
      // both missing, the message names iv_back.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tVbdate;
      TextView tVbdate = ViewBindings.findChildViewById(rootView, id);
      if (tVbdate == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title_bod;
      TextView tvTitleBod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBod == null) {
        break missingId;
      }

      id = R.id.tv_title_password;
      TextView tvTitlePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassword == null) {
        break missingId;
      }

      id = R.id.tvmobile;
      TextView tvmobile = ViewBindings.findChildViewById(rootView, id);
      if (tvmobile == null) {
        break missingId;
      }

      id = R.id.tvp_pass_no;
      TextView tvpPassNo = ViewBindings.findChildViewById(rootView, id);
      if (tvpPassNo == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ScrollView.
      return new FragmentMyInfoBinding((ScrollView) rootView, ivBack, tVbdate, titleName, tvName,
          tvTitleBod, tvTitlePassword, tvmobile, tvpPassNo);
    }
    // getResourceName turns the int id back into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
