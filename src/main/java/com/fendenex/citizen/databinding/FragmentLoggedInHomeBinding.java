/*
 * Inflates or wraps the fragment_logged_in_home layout and holds typed references to twelve of its
 * views under a RelativeLayout root. These include a BottomAppBar, a BottomNavigationView, a
 * Button, two EditTexts, four AppCompatImageViews, a TextView, a LinearLayout and a FrameLayout.
 * Both inflate overloads pass the root to bind, which checks every id in a fixed order and
 * constructs the object only when all are present. A missing id makes bind throw a
 * NullPointerException that carries the id's resource name.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fendenex.citizen.R;

public final class FragmentLoggedInHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to RelativeLayout, so the layout's root
   * must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button btnCheckImei;

  @NonNull
  public final LinearLayout cardExemption;

  /**
   * edtImei1 and edtImei2 share the EditText type, so the constructor's argument order is all that
   * keeps them from being swapped.
   */
  @NonNull
  public final EditText edtImei1;

  @NonNull
  public final EditText edtImei2;

  @NonNull
  public final AppCompatImageView icScan;

  @NonNull
  public final AppCompatImageView icScan2;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * Typed as TextView, so bind requires the view under iv_change_lang to be a TextView or
   * subclass.
   */
  @NonNull
  public final TextView ivChangeLang;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Typed as FrameLayout, so the view with id iv_toolbar must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout ivToolbar;

  /**
   * Private; bind is the only caller and passes the views in the same order it found them.
   */
  private FragmentLoggedInHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull Button btnCheckImei, @NonNull LinearLayout cardExemption, @NonNull EditText edtImei1,
      @NonNull EditText edtImei2, @NonNull AppCompatImageView icScan,
      @NonNull AppCompatImageView icScan2, @NonNull AppCompatImageView ivAvatar,
      @NonNull TextView ivChangeLang, @NonNull AppCompatImageView ivLogo,
      @NonNull FrameLayout ivToolbar) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.btnCheckImei = btnCheckImei;
    this.cardExemption = cardExemption;
    this.edtImei1 = edtImei1;
    this.edtImei2 = edtImei2;
    this.icScan = icScan;
    this.icScan2 = icScan2;
    this.ivAvatar = ivAvatar;
    this.ivChangeLang = ivChangeLang;
    this.ivLogo = ivLogo;
    this.ivToolbar = ivToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggedInHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the new root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggedInHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root; attaching, if requested, is done
    // by the addView below.
    View root = inflater.inflate(R.layout.fragment_logged_in_home, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggedInHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from bottomAppBar to iv_toolbar; if several ids are absent, only the earliest in
    // this order is reported.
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

      id = R.id.btn_check_imei;
      Button btnCheckImei = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckImei == null) {
        break missingId;
      }

      id = R.id.card_exemption;
      LinearLayout cardExemption = ViewBindings.findChildViewById(rootView, id);
      if (cardExemption == null) {
        break missingId;
      }

      id = R.id.edt_imei_1;
      EditText edtImei1 = ViewBindings.findChildViewById(rootView, id);
      if (edtImei1 == null) {
        break missingId;
      }

      id = R.id.edt_imei_2;
      EditText edtImei2 = ViewBindings.findChildViewById(rootView, id);
      if (edtImei2 == null) {
        break missingId;
      }

      id = R.id.ic_scan;
      AppCompatImageView icScan = ViewBindings.findChildViewById(rootView, id);
      if (icScan == null) {
        break missingId;
      }

      id = R.id.ic_scan_2;
      AppCompatImageView icScan2 = ViewBindings.findChildViewById(rootView, id);
      if (icScan2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_change_lang;
      // findChildViewById casts to the target type, so a non-TextView under this id throws
      // ClassCastException rather than taking the missing-view path.
      TextView ivChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLang == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      FrameLayout ivToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup has succeeded.
      return new FragmentLoggedInHomeBinding((RelativeLayout) rootView, bottomAppBar,
          bottomNavigationView, btnCheckImei, cardExemption, edtImei1, edtImei2, icScan, icScan2,
          ivAvatar, ivChangeLang, ivLogo, ivToolbar);
    }
    // The message names the first id not found, e.g. "com.fendenex.citizen:id/bottomAppBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
