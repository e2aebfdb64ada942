/*
 * Holds typed references to the views of the fragment_payment_later layout, whose root is a
 * ScrollView. Callers either call inflate, which builds the view tree and passes its root to bind,
 * or give an already inflated root to bind directly. bind looks up each required child by id and
 * builds the binding only when all of them are found, so every public field is non-null once an
 * instance exists. getRoot returns the ScrollView to use as the fragment's content view.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentPaymentLaterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView additionalNotesFour;

  @NonNull
  public final TextView additionalNotesOne;

  @NonNull
  public final TextView additionalNotesThree;

  @NonNull
  public final TextView additionalNotesTwo;

  @NonNull
  public final Button btnPaymentTohome;

  @NonNull
  public final LinearLayout lnPayLater;

  @NonNull
  public final AppCompatTextView paymentDetailsTitle;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvExpiryDateTitle;

  @NonNull
  public final AppCompatTextView tvExpiryDateVCode;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvReferenceNumber;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private FragmentPaymentLaterBinding(@NonNull ScrollView rootView,
      @NonNull TextView additionalNotesFour, @NonNull TextView additionalNotesOne,
      @NonNull TextView additionalNotesThree, @NonNull TextView additionalNotesTwo,
      @NonNull Button btnPaymentTohome, @NonNull LinearLayout lnPayLater,
      @NonNull AppCompatTextView paymentDetailsTitle, @NonNull TextView tvAmountDue,
      @NonNull TextView tvExpiryDateTitle, @NonNull AppCompatTextView tvExpiryDateVCode,
      @NonNull TextView tvPaymentDate, @NonNull TextView tvReferenceNumber) {
    this.rootView = rootView;
    this.additionalNotesFour = additionalNotesFour;
    this.additionalNotesOne = additionalNotesOne;
    this.additionalNotesThree = additionalNotesThree;
    this.additionalNotesTwo = additionalNotesTwo;
    this.btnPaymentTohome = btnPaymentTohome;
    this.lnPayLater = lnPayLater;
    this.paymentDetailsTitle = paymentDetailsTitle;
    this.tvAmountDue = tvAmountDue;
    this.tvExpiryDateTitle = tvExpiryDateTitle;
    this.tvExpiryDateVCode = tvExpiryDateVCode;
    this.tvPaymentDate = tvPaymentDate;
    this.tvReferenceNumber = tvReferenceNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentLaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached and its root layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent, and
    // attaching is done by hand below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentLaterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.additional_notes_four;
      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this order is reported.
      TextView additionalNotesFour = ViewBindings.findChildViewById(rootView, id);
      if (additionalNotesFour == null) {
        break missingId;
      }

      id = R.id.additional_notes_one;
      TextView additionalNotesOne = ViewBindings.findChildViewById(rootView, id);
      if (additionalNotesOne == null) {
        break missingId;
      }

      id = R.id.additional_notes_three;
      TextView additionalNotesThree = ViewBindings.findChildViewById(rootView, id);
      if (additionalNotesThree == null) {
        break missingId;
      }

      id = R.id.additional_notes_two;
      TextView additionalNotesTwo = ViewBindings.findChildViewById(rootView, id);
      if (additionalNotesTwo == null) {
        break missingId;
      }

      id = R.id.btn_payment_tohome;
      Button btnPaymentTohome = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentTohome == null) {
        break missingId;
      }

      id = R.id.ln_Pay_later;
      LinearLayout lnPayLater = ViewBindings.findChildViewById(rootView, id);
      if (lnPayLater == null) {
        break missingId;
      }

      id = R.id.payment_details_title;
      AppCompatTextView paymentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount_due;
      TextView tvAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date_title;
      TextView tvExpiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date_v_code;
      // The generic lookup takes its type from the assignment, so a view with this id but of
      // another class fails with ClassCastException instead of being reported as missing.
      AppCompatTextView tvExpiryDateVCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateVCode == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_reference_number;
      TextView tvReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNumber == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new FragmentPaymentLaterBinding((ScrollView) rootView, additionalNotesFour,
          additionalNotesOne, additionalNotesThree, additionalNotesTwo, btnPaymentTohome,
          lnPayLater, paymentDetailsTitle, tvAmountDue, tvExpiryDateTitle, tvExpiryDateVCode,
          tvPaymentDate, tvReferenceNumber);
    }
    // Turns the numeric id left by the break into its package:type/name resource name, so the
    // message names the view, for example one ending in id/tv_amount_due when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, so a layout lacking any required id fails here rather than
    // leaving a null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
