/*
 * Gives typed access to the children of the payment_option_fragment layout, whose root is a
 * ScrollView. Both inflate overloads funnel into bind, which resolves eight children by ID in the
 * same order as the fields and passes them to a private constructor. A missing child aborts
 * binding with an exception that names its ID.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class PaymentOptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPaymentContinue;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivAllenex;

  @NonNull
  public final AppCompatImageView ivFawry;

  /**
   * The two RadioButton fields are independent references with no RadioGroup bound here. Nothing
   * in this class makes them mutually exclusive, so any such link has to come from the layout or
   * the caller.
   */
  @NonNull
  public final RadioButton rdAllenex;

  @NonNull
  public final RadioButton rdFawry;

  @NonNull
  public final RelativeLayout rvAllenex;

  @NonNull
  public final RelativeLayout rvFawry;

  private PaymentOptionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnPaymentContinue, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivAllenex, @NonNull AppCompatImageView ivFawry,
      @NonNull RadioButton rdAllenex, @NonNull RadioButton rdFawry,
      @NonNull RelativeLayout rvAllenex, @NonNull RelativeLayout rvFawry) {
    this.rootView = rootView;
    this.btnPaymentContinue = btnPaymentContinue;
    this.ivBack = ivBack;
    this.ivAllenex = ivAllenex;
    this.ivFawry = ivFawry;
    this.rdAllenex = rdAllenex;
    this.rdFawry = rdFawry;
    this.rvAllenex = rvAllenex;
    this.rvFawry = rvFawry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached by hand afterwards, so bind
    // always receives the ScrollView and not the parent.
    View root = inflater.inflate(R.layout.payment_option_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups follow field order. The first one that returns null leaves id pointing at
    // that view's ID and jumps past the return to the error path.
    missingId: {
      id = R.id.btn_payment_continue;
      Button btnPaymentContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentContinue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_allenex;
      AppCompatImageView ivAllenex = ViewBindings.findChildViewById(rootView, id);
      if (ivAllenex == null) {
        break missingId;
      }

      id = R.id.iv_fawry;
      AppCompatImageView ivFawry = ViewBindings.findChildViewById(rootView, id);
      if (ivFawry == null) {
        break missingId;
      }

      id = R.id.rd_allenex;
      RadioButton rdAllenex = ViewBindings.findChildViewById(rootView, id);
      if (rdAllenex == null) {
        break missingId;
      }

      id = R.id.rd_fawry;
      RadioButton rdFawry = ViewBindings.findChildViewById(rootView, id);
      if (rdFawry == null) {
        break missingId;
      }

      id = R.id.rv_allenex;
      RelativeLayout rvAllenex = ViewBindings.findChildViewById(rootView, id);
      if (rvAllenex == null) {
        break missingId;
      }

      id = R.id.rv_fawry;
      RelativeLayout rvFawry = ViewBindings.findChildViewById(rootView, id);
      if (rvFawry == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root's type, and it runs only after all eight
      // children were found.
      return new PaymentOptionFragmentBinding((ScrollView) rootView, btnPaymentContinue, ivBack,
          ivAllenex, ivFawry, rdAllenex, rdFawry, rvAllenex, rvFawry);
    }
    // getResourceName turns the int ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
