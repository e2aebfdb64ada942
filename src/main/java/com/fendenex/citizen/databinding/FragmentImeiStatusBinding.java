/*
 * Inflates or wraps the fragment_imei_status layout and exposes fourteen of its views with
 * concrete types: a MaterialButton, a CheckBox, two image views, a LinearLayout, eight TextViews
 * and one AppCompatTextView. The root is a ScrollView. Both inflate overloads hand the inflated
 * root to bind, which resolves every id in a fixed order before calling the private constructor.
 * The first id that cannot be found stops bind with a NullPointerException, so an instance exists
 * only when all fourteen lookups succeeded.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fendenex.citizen.R;

public final class FragmentImeiStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to ScrollView, so a layout with another
   * root type cannot be bound here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final CheckBox cbConfirmPay;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPhoneLogo;

  @NonNull
  public final LinearLayout lnNumberOrImeis;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDeviceStatus;

  /**
   * Declared as TextView, so the view under tv_imei_no must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvImeiNo;

  @NonNull
  public final TextView tvNoOfImeis;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvPhoneStatus;

  @NonNull
  public final TextView tvRegistrationStatus;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final AppCompatTextView tvUnregisteredMsg;

  /**
   * Arguments follow the lookup order in bind; several share the TextView type, so swapping two of
   * them would still compile but would leave the fields pointing at the wrong views.
   */
  private FragmentImeiStatusBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnPay,
      @NonNull CheckBox cbConfirmPay, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPhoneLogo, @NonNull LinearLayout lnNumberOrImeis,
      @NonNull TextView tvAmount, @NonNull TextView tvDeviceStatus, @NonNull TextView tvImeiNo,
      @NonNull TextView tvNoOfImeis, @NonNull TextView tvPhoneName,
      @NonNull TextView tvPhoneStatus, @NonNull TextView tvRegistrationStatus,
      @NonNull TextView tvScreenTitle, @NonNull AppCompatTextView tvUnregisteredMsg) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbConfirmPay = cbConfirmPay;
    this.ivBack = ivBack;
    this.ivPhoneLogo = ivPhoneLogo;
    this.lnNumberOrImeis = lnNumberOrImeis;
    this.tvAmount = tvAmount;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvImeiNo = tvImeiNo;
    this.tvNoOfImeis = tvNoOfImeis;
    this.tvPhoneName = tvPhoneName;
    this.tvPhoneStatus = tvPhoneStatus;
    this.tvRegistrationStatus = tvRegistrationStatus;
    this.tvScreenTitle = tvScreenTitle;
    this.tvUnregisteredMsg = tvUnregisteredMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which bind
    // needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_imei_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With btn_pay and tv_amount both absent, the loop stops at btn_pay first, so only that id is
    // reported.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById is generic, so the result is cast to the variable's type here; a view of
      // another class under this id throws ClassCastException instead of breaking out.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_confirm_pay;
      CheckBox cbConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_phone_logo;
      AppCompatImageView ivPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLogo == null) {
        break missingId;
      }

      id = R.id.ln_number_or_imeis;
      LinearLayout lnNumberOrImeis = ViewBindings.findChildViewById(rootView, id);
      if (lnNumberOrImeis == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_imei_no;
      TextView tvImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo == null) {
        break missingId;
      }

      id = R.id.tv_no_of_imeis;
      TextView tvNoOfImeis = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfImeis == null) {
        break missingId;
      }

      id = R.id.tv_phone_name;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_phone_status;
      TextView tvPhoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStatus == null) {
        break missingId;
      }

      id = R.id.tv_registration_status;
      TextView tvRegistrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationStatus == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      // Declared as TextView, unlike tv_unregistered_msg below, so this lookup accepts any
      // TextView under tv_screen_title.
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tv_unregistered_msg;
      AppCompatTextView tvUnregisteredMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregisteredMsg == null) {
        break missingId;
      }

      // Runs only after all fourteen checks pass; the ScrollView cast is the last thing that can
      // fail.
      return new FragmentImeiStatusBinding((ScrollView) rootView, btnPay, cbConfirmPay, ivBack,
          ivPhoneLogo, lnNumberOrImeis, tvAmount, tvDeviceStatus, tvImeiNo, tvNoOfImeis, tvPhoneName,
          tvPhoneStatus, tvRegistrationStatus, tvScreenTitle, tvUnregisteredMsg);
    }
    // The resource name, such as "com.fendenex.citizen:id/btn_pay", is put into the message so the
    // absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
