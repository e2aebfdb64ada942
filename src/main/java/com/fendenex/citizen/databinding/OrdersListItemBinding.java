/*
 * Binds the children of the orders_list_item layout to typed, final fields so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly with a view that is already inflated. bind looks up every child by resource ID and
 * passes the results to the private constructor. If any expected child is absent, bind throws an
 * exception rather than returning a partly filled binding, so a returned instance always has all
 * of its fields set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * A construction that succeeds holds twenty-one child references plus the root, one for each
 * lookup that bind performs.
 */
public final class OrdersListItemBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the same object that was passed to
   * bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoneLogo;

  @NonNull
  public final LinearLayoutCompat lnPayTypeLis;

  @NonNull
  public final LinearLayoutCompat lnReqTypeLis;

  @NonNull
  public final LinearLayoutCompat lnStatusTypeLis;

  @NonNull
  public final AppCompatTextView tvNumberPayLis;

  @NonNull
  public final AppCompatTextView tvNumberPayTitleLis;

  @NonNull
  public final AppCompatTextView tvOrderImeiNo;

  @NonNull
  public final AppCompatTextView tvOrderImeiNo2;

  @NonNull
  public final AppCompatTextView tvOrderImeiNo3;

  @NonNull
  public final AppCompatTextView tvOrderPaymentDate;

  @NonNull
  public final AppCompatTextView tvOrderPhoneName;

  @NonNull
  public final AppCompatTextView tvOrderPhoneStatu;

  @NonNull
  public final AppCompatTextView tvPaidFeeLis;

  @NonNull
  public final AppCompatTextView tvPaidFeeTitleLis;

  @NonNull
  public final AppCompatTextView tvPayTypeLis;

  @NonNull
  public final AppCompatTextView tvPayTypeTitleLis;

  @NonNull
  public final AppCompatTextView tvReqTypeLis;

  @NonNull
  public final AppCompatTextView tvReqTypeTitleLis;

  @NonNull
  public final AppCompatTextView tvStatusTypeLis;

  @NonNull
  public final AppCompatTextView tvStatusTypeTitleLis;

  @NonNull
  public final AppCompatTextView tvViewDetails;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found. The constructor itself does no checks and just stores each reference.
   */
  private OrdersListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPhoneLogo, @NonNull LinearLayoutCompat lnPayTypeLis,
      @NonNull LinearLayoutCompat lnReqTypeLis, @NonNull LinearLayoutCompat lnStatusTypeLis,
      @NonNull AppCompatTextView tvNumberPayLis, @NonNull AppCompatTextView tvNumberPayTitleLis,
      @NonNull AppCompatTextView tvOrderImeiNo, @NonNull AppCompatTextView tvOrderImeiNo2,
      @NonNull AppCompatTextView tvOrderImeiNo3, @NonNull AppCompatTextView tvOrderPaymentDate,
      @NonNull AppCompatTextView tvOrderPhoneName, @NonNull AppCompatTextView tvOrderPhoneStatu,
      @NonNull AppCompatTextView tvPaidFeeLis, @NonNull AppCompatTextView tvPaidFeeTitleLis,
      @NonNull AppCompatTextView tvPayTypeLis, @NonNull AppCompatTextView tvPayTypeTitleLis,
      @NonNull AppCompatTextView tvReqTypeLis, @NonNull AppCompatTextView tvReqTypeTitleLis,
      @NonNull AppCompatTextView tvStatusTypeLis, @NonNull AppCompatTextView tvStatusTypeTitleLis,
      @NonNull AppCompatTextView tvViewDetails) {
    this.rootView = rootView;
    this.ivPhoneLogo = ivPhoneLogo;
    this.lnPayTypeLis = lnPayTypeLis;
    this.lnReqTypeLis = lnReqTypeLis;
    this.lnStatusTypeLis = lnStatusTypeLis;
    this.tvNumberPayLis = tvNumberPayLis;
    this.tvNumberPayTitleLis = tvNumberPayTitleLis;
    this.tvOrderImeiNo = tvOrderImeiNo;
    this.tvOrderImeiNo2 = tvOrderImeiNo2;
    this.tvOrderImeiNo3 = tvOrderImeiNo3;
    this.tvOrderPaymentDate = tvOrderPaymentDate;
    this.tvOrderPhoneName = tvOrderPhoneName;
    this.tvOrderPhoneStatu = tvOrderPhoneStatu;
    this.tvPaidFeeLis = tvPaidFeeLis;
    this.tvPaidFeeTitleLis = tvPaidFeeTitleLis;
    this.tvPayTypeLis = tvPayTypeLis;
    this.tvPayTypeTitleLis = tvPayTypeTitleLis;
    this.tvReqTypeLis = tvReqTypeLis;
    this.tvReqTypeTitleLis = tvReqTypeTitleLis;
    this.tvStatusTypeLis = tvStatusTypeLis;
    this.tvStatusTypeTitleLis = tvStatusTypeTitleLis;
    this.tvViewDetails = tvViewDetails;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root
   * element's layout width and height attributes are not applied to the returned root.
   */
  @NonNull
  public static OrdersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built from it. Attaching is
    // always false here and done separately below, so the inflater returns the layout root itself
    // rather than the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.orders_list_item, parent, false);
    // A caller that passes true must also supply a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path after the
    // block, with id still holding the ID that was not found. Only the return at the end of the
    // block skips that path.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so the message names only
      // the first absent ID even when several are missing. For example, if ln_pay_type_lis is
      // absent, id is left at R.id.ln_pay_type_lis, the break fires, and none of the later lookups
      // run.
      id = R.id.iv_phone_logo;
      // findChildViewById searches the children of rootView and their descendants, so the root's
      // own ID never satisfies a lookup.
      AppCompatImageView ivPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLogo == null) {
        break missingId;
      }

      id = R.id.ln_pay_type_lis;
      LinearLayoutCompat lnPayTypeLis = ViewBindings.findChildViewById(rootView, id);
      if (lnPayTypeLis == null) {
        break missingId;
      }

      id = R.id.ln_req_type_lis;
      LinearLayoutCompat lnReqTypeLis = ViewBindings.findChildViewById(rootView, id);
      if (lnReqTypeLis == null) {
        break missingId;
      }

      id = R.id.ln_status_type_lis;
      LinearLayoutCompat lnStatusTypeLis = ViewBindings.findChildViewById(rootView, id);
      if (lnStatusTypeLis == null) {
        break missingId;
      }

      id = R.id.tv_number_pay_lis;
      AppCompatTextView tvNumberPayLis = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPayLis == null) {
        break missingId;
      }

      id = R.id.tv_number_pay_title_lis;
      AppCompatTextView tvNumberPayTitleLis = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPayTitleLis == null) {
        break missingId;
      }

      id = R.id.tv_order_imei_no;
      AppCompatTextView tvOrderImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderImeiNo == null) {
        break missingId;
      }

      id = R.id.tv_order_imei_no2;
      AppCompatTextView tvOrderImeiNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderImeiNo2 == null) {
        break missingId;
      }

      id = R.id.tv_order_imei_no3;
      AppCompatTextView tvOrderImeiNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderImeiNo3 == null) {
        break missingId;
      }

      id = R.id.tv_order_payment_date;
      AppCompatTextView tvOrderPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_order_phone_name;
      AppCompatTextView tvOrderPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_order_phone_statu;
      AppCompatTextView tvOrderPhoneStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhoneStatu == null) {
        break missingId;
      }

      id = R.id.tv_paid_fee_lis;
      AppCompatTextView tvPaidFeeLis = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidFeeLis == null) {
        break missingId;
      }

      id = R.id.tv_paid_fee_title_lis;
      AppCompatTextView tvPaidFeeTitleLis = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidFeeTitleLis == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_lis;
      AppCompatTextView tvPayTypeLis = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeLis == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title_lis;
      AppCompatTextView tvPayTypeTitleLis = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitleLis == null) {
        break missingId;
      }

      id = R.id.tv_req_type_lis;
      AppCompatTextView tvReqTypeLis = ViewBindings.findChildViewById(rootView, id);
      if (tvReqTypeLis == null) {
        break missingId;
      }

      id = R.id.tv_req_type_title_lis;
      AppCompatTextView tvReqTypeTitleLis = ViewBindings.findChildViewById(rootView, id);
      if (tvReqTypeTitleLis == null) {
        break missingId;
      }

      id = R.id.tv_status_type_lis;
      AppCompatTextView tvStatusTypeLis = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTypeLis == null) {
        break missingId;
      }

      id = R.id.tv_status_type_title_lis;
      AppCompatTextView tvStatusTypeTitleLis = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTypeTitleLis == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      AppCompatTextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type that still contains
      // all of these IDs passes every lookup and then fails here with ClassCastException.
      return new OrdersListItemBinding((LinearLayout) rootView, ivPhoneLogo, lnPayTypeLis,
          lnReqTypeLis, lnStatusTypeLis, tvNumberPayLis, tvNumberPayTitleLis, tvOrderImeiNo,
          tvOrderImeiNo2, tvOrderImeiNo3, tvOrderPaymentDate, tvOrderPhoneName, tvOrderPhoneStatu,
          tvPaidFeeLis, tvPaidFeeTitleLis, tvPayTypeLis, tvPayTypeTitleLis, tvReqTypeLis,
          tvReqTypeTitleLis, tvStatusTypeLis, tvStatusTypeTitleLis, tvViewDetails);
    }
    // Converts the numeric ID into its full resource name so the message is readable. This runs
    // only when some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract on bind and on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
