/*
 * Binds the nine views of the fragment_request_summary layout to typed fields under a LinearLayout
 * root. inflate builds the layout and then calls bind, which looks up each child id in turn and
 * stops at the first one not found, throwing an exception that names it. When every lookup
 * succeeds, the private constructor stores the views in final fields, so a returned binding always
 * has every view present.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentRequestSummaryBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout after all the child
   * lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The only AppCompat type here; all other display fields are plain TextView and the submit
   * control is a plain Button.
   */
  @NonNull
  public final AppCompatImageView ivPhoneLogo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvArrivalDate;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvImeiNo;

  @NonNull
  public final TextView tvNoOfImeis;

  @NonNull
  public final TextView tvPhoneName;

  /**
   * Bound to the id tv_phone_status_2; the field name drops the underscore before the digit.
   */
  @NonNull
  public final TextView tvPhoneStatus2;

  /**
   * Private, with bind as the only caller, so every argument has already been checked for null.
   */
  private FragmentRequestSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatImageView ivPhoneLogo, @NonNull TextView tvAmount,
      @NonNull TextView tvArrivalDate, @NonNull TextView tvFullname, @NonNull TextView tvImeiNo,
      @NonNull TextView tvNoOfImeis, @NonNull TextView tvPhoneName,
      @NonNull TextView tvPhoneStatus2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivPhoneLogo = ivPhoneLogo;
    this.tvAmount = tvAmount;
    this.tvArrivalDate = tvArrivalDate;
    this.tvFullname = tvFullname;
    this.tvImeiNo = tvImeiNo;
    this.tvNoOfImeis = tvNoOfImeis;
    this.tvPhoneName = tvPhoneName;
    this.tvPhoneStatus2 = tvPhoneStatus2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root neither receives a container's layout params nor is
   * attached to anything.
   */
  @NonNull
  public static FragmentRequestSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the code calls addView on it
   * without a check.
   */
  @NonNull
  public static FragmentRequestSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the value returned is the layout root itself and can be
    // passed straight to bind.
    View root = inflater.inflate(R.layout.fragment_request_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_submit, iv_phone_logo, the seven text views, so the reported id
   * is the earliest missing one in that sequence.
   */
  @NonNull
  public static FragmentRequestSummaryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // A null result from findChildViewById means rootView holds no view with this id and ends
      // the block at once.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_phone_logo;
      AppCompatImageView ivPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLogo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_arrival_date;
      TextView tvArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDate == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      TextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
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

      id = R.id.tv_phone_status_2;
      TextView tvPhoneStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStatus2 == null) {
        break missingId;
      }

      // Reached only once all nine children are non-null.
      return new FragmentRequestSummaryBinding((LinearLayout) rootView, btnSubmit, ivPhoneLogo,
          tvAmount, tvArrivalDate, tvFullname, tvImeiNo, tvNoOfImeis, tvPhoneName, tvPhoneStatus2);
    }
    // The id kept from the failed lookup is turned into its resource name to build a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
