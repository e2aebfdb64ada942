/*
 * Gives a fragment typed, final references to the views it needs from the
 * fragment_payment_later_details layout, so screen code can read and set them without its own
 * findViewById calls. Either inflate overload builds the view tree from that layout and passes the
 * root to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks
 * up 43 child views by id in a fixed order, then either hands all of them to the private
 * constructor or throws on the first one it cannot find, so a constructed binding never holds a
 * null view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Each public field is assigned once in the constructor and points into the tree under rootView,
 * so all of them live as long as that tree does. Each inflate call creates a fresh tree and a
 * fresh binding and never reuses an earlier binding's views.
 */
public final class FragmentPaymentLaterDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its static type is ScrollView because bind
   * casts the bound root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The four additionalNotes fields are separate TextViews bound from ids additional_notes_one
   * through additional_notes_four. bind looks them up in the order four, one, three, two, which
   * decides which one is reported when several are absent.
   */
  @NonNull
  public final TextView additionalNotesFour;

  @NonNull
  public final TextView additionalNotesOne;

  @NonNull
  public final TextView additionalNotesThree;

  @NonNull
  public final TextView additionalNotesTwo;

  /**
   * The only Button among the bound views; no click handling is attached to it here, so whoever
   * holds the binding has to set it.
   */
  @NonNull
  public final Button btnPaymentContinue;

  /**
   * Typed as LinearLayoutCompat, matching the local type bind assigns it from; if the layout's
   * cv_main element were some other class, that assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat cvMain;

  @NonNull
  public final TextView deviceDetailsTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPhoneLogo;

  /**
   * lnAddtional and lnDetailsLater are plain LinearLayout, while the other ln fields are
   * LinearLayoutCompat. Each field's type must be compatible with the class used in the layout for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout lnAddtional;

  @NonNull
  public final LinearLayoutCompat lnDatePayment;

  @NonNull
  public final LinearLayout lnDetailsLater;

  @NonNull
  public final LinearLayoutCompat lnOrderStatus;

  @NonNull
  public final LinearLayoutCompat lnOrderType;

  @NonNull
  public final LinearLayoutCompat lnPayTypeLis;

  @NonNull
  public final LinearLayoutCompat lnPeedFee;

  @NonNull
  public final LinearLayoutCompat lnPhoneStatus;

  @NonNull
  public final LinearLayoutCompat lnRefrenceId;

  @NonNull
  public final LinearLayoutCompat lnRegisterStatus;

  @NonNull
  public final LinearLayoutCompat lnStat;

  @NonNull
  public final AppCompatTextView paymentDetailsTitle;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final AppCompatTextView tvDateProcess;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvExpiryDateCode;

  @NonNull
  public final TextView tvExpiryDateTitle;

  /**
   * Three separate AppCompatTextView fields, one each for ids tv_imei_no, tv_imei_no2 and
   * tv_imei_no3, and each is looked up and null-checked on its own in bind.
   */
  @NonNull
  public final AppCompatTextView tvImeiNo;

  @NonNull
  public final AppCompatTextView tvImeiNo2;

  @NonNull
  public final AppCompatTextView tvImeiNo3;

  @NonNull
  public final AppCompatTextView tvPaidFee;

  @NonNull
  public final AppCompatTextView tvPayTypeLis;

  @NonNull
  public final AppCompatTextView tvPayTypeTitleLis;

  @NonNull
  public final TextView tvPaymentDatExe;

  @NonNull
  public final AppCompatTextView tvPaymentDate;

  @NonNull
  public final AppCompatTextView tvPhoneName;

  @NonNull
  public final AppCompatTextView tvPhoneStatus;

  @NonNull
  public final TextView tvReferenceNumber;

  @NonNull
  public final AppCompatTextView tvRefrencePaid;

  @NonNull
  public final AppCompatTextView tvRegisterStatusValue;

  @NonNull
  public final AppCompatTextView tvRequestStatus;

  @NonNull
  public final AppCompatTextView tvRequestType;

  @NonNull
  public final TextView tvTitleAmountDue;

  @NonNull
  public final AppCompatTextView tvTitlePaidFee;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor only stores each view in the field of the same name and adds no checks of its own.
   */
  private FragmentPaymentLaterDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView additionalNotesFour, @NonNull TextView additionalNotesOne,
      @NonNull TextView additionalNotesThree, @NonNull TextView additionalNotesTwo,
      @NonNull Button btnPaymentContinue, @NonNull LinearLayoutCompat cvMain,
      @NonNull TextView deviceDetailsTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPhoneLogo, @NonNull LinearLayout lnAddtional,
      @NonNull LinearLayoutCompat lnDatePayment, @NonNull LinearLayout lnDetailsLater,
      @NonNull LinearLayoutCompat lnOrderStatus, @NonNull LinearLayoutCompat lnOrderType,
      @NonNull LinearLayoutCompat lnPayTypeLis, @NonNull LinearLayoutCompat lnPeedFee,
      @NonNull LinearLayoutCompat lnPhoneStatus, @NonNull LinearLayoutCompat lnRefrenceId,
      @NonNull LinearLayoutCompat lnRegisterStatus, @NonNull LinearLayoutCompat lnStat,
      @NonNull AppCompatTextView paymentDetailsTitle, @NonNull TextView tvAmountDue,
      @NonNull AppCompatTextView tvDateProcess, @NonNull TextView tvExpired,
      @NonNull TextView tvExpiryDateCode, @NonNull TextView tvExpiryDateTitle,
      @NonNull AppCompatTextView tvImeiNo, @NonNull AppCompatTextView tvImeiNo2,
      @NonNull AppCompatTextView tvImeiNo3, @NonNull AppCompatTextView tvPaidFee,
      @NonNull AppCompatTextView tvPayTypeLis, @NonNull AppCompatTextView tvPayTypeTitleLis,
      @NonNull TextView tvPaymentDatExe, @NonNull AppCompatTextView tvPaymentDate,
      @NonNull AppCompatTextView tvPhoneName, @NonNull AppCompatTextView tvPhoneStatus,
      @NonNull TextView tvReferenceNumber, @NonNull AppCompatTextView tvRefrencePaid,
      @NonNull AppCompatTextView tvRegisterStatusValue, @NonNull AppCompatTextView tvRequestStatus,
      @NonNull AppCompatTextView tvRequestType, @NonNull TextView tvTitleAmountDue,
      @NonNull AppCompatTextView tvTitlePaidFee) {
    this.rootView = rootView;
    this.additionalNotesFour = additionalNotesFour;
    this.additionalNotesOne = additionalNotesOne;
    this.additionalNotesThree = additionalNotesThree;
    this.additionalNotesTwo = additionalNotesTwo;
    this.btnPaymentContinue = btnPaymentContinue;
    this.cvMain = cvMain;
    this.deviceDetailsTitle = deviceDetailsTitle;
    this.ivBack = ivBack;
    this.ivPhoneLogo = ivPhoneLogo;
    this.lnAddtional = lnAddtional;
    this.lnDatePayment = lnDatePayment;
    this.lnDetailsLater = lnDetailsLater;
    this.lnOrderStatus = lnOrderStatus;
    this.lnOrderType = lnOrderType;
    this.lnPayTypeLis = lnPayTypeLis;
    this.lnPeedFee = lnPeedFee;
    this.lnPhoneStatus = lnPhoneStatus;
    this.lnRefrenceId = lnRefrenceId;
    this.lnRegisterStatus = lnRegisterStatus;
    this.lnStat = lnStat;
    this.paymentDetailsTitle = paymentDetailsTitle;
    this.tvAmountDue = tvAmountDue;
    this.tvDateProcess = tvDateProcess;
    this.tvExpired = tvExpired;
    this.tvExpiryDateCode = tvExpiryDateCode;
    this.tvExpiryDateTitle = tvExpiryDateTitle;
    this.tvImeiNo = tvImeiNo;
    this.tvImeiNo2 = tvImeiNo2;
    this.tvImeiNo3 = tvImeiNo3;
    this.tvPaidFee = tvPaidFee;
    this.tvPayTypeLis = tvPayTypeLis;
    this.tvPayTypeTitleLis = tvPayTypeTitleLis;
    this.tvPaymentDatExe = tvPaymentDatExe;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPhoneName = tvPhoneName;
    this.tvPhoneStatus = tvPhoneStatus;
    this.tvReferenceNumber = tvReferenceNumber;
    this.tvRefrencePaid = tvRefrencePaid;
    this.tvRegisterStatusValue = tvRegisterStatusValue;
    this.tvRequestStatus = tvRequestStatus;
    this.tvRequestType = tvRequestType;
    this.tvTitleAmountDue = tvTitleAmountDue;
    this.tvTitlePaidFee = tvTitlePaidFee;
  }

  /**
   * Returns the same object that was passed to bind, already cast to ScrollView, so a fragment can
   * return it directly as its content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup to build layout parameters from and the
   * root's layout_ attributes are not applied. The caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentPaymentLaterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, the code calls parent.addView
   * directly, and a null parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentPaymentLaterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // View is the layout's own root rather than parent. That keeps bind working on the right tree,
    // while a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_payment_later_details, parent, false);
    // Attaching here, after inflation, puts the view in the same place on screen as letting the
    // inflater attach it, but keeps root pointing at the inflated view instead of at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attachment, so if a view is missing, the new root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any View whose subtree holds all 43 ids, whether it came from these inflate methods
   * or from elsewhere. Either every field of the result is non-null, or nothing is returned and an
   * exception is thrown.
   */
  @NonNull
  public static FragmentPaymentLaterDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as the single exit for every failed lookup. A break skips the constructor
    // call and goes straight to the error path, and because id is declared outside the block it
    // still holds the id that failed.
    missingId: {
      // id is set before each lookup, so at a break it names the first missing view in this order.
      // For example, if additional_notes_four is present but additional_notes_one is absent, id
      // equals R.id.additional_notes_one at the break and the later lookups are never tried.
      id = R.id.additional_notes_four;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches. Its result is cast to the declared local
      // type, so a view with this id but an incompatible class throws ClassCastException instead
      // of reaching the null check.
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

      id = R.id.btn_payment_continue;
      Button btnPaymentContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentContinue == null) {
        break missingId;
      }

      id = R.id.cv_main;
      LinearLayoutCompat cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.device_details_title;
      TextView deviceDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back is also bound by the privacy screen's binding; each binding searches only under
      // the root it was given, so an id shared between layouts never mixes their views.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_phone_logo;
      AppCompatImageView ivPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLogo == null) {
        break missingId;
      }

      id = R.id.ln_addtional;
      LinearLayout lnAddtional = ViewBindings.findChildViewById(rootView, id);
      if (lnAddtional == null) {
        break missingId;
      }

      id = R.id.ln_date_payment;
      LinearLayoutCompat lnDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (lnDatePayment == null) {
        break missingId;
      }

      id = R.id.ln_details_later;
      LinearLayout lnDetailsLater = ViewBindings.findChildViewById(rootView, id);
      if (lnDetailsLater == null) {
        break missingId;
      }

      id = R.id.ln_order_status;
      LinearLayoutCompat lnOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnOrderStatus == null) {
        break missingId;
      }

      id = R.id.ln_order_type;
      LinearLayoutCompat lnOrderType = ViewBindings.findChildViewById(rootView, id);
      if (lnOrderType == null) {
        break missingId;
      }

      id = R.id.ln_pay_type_lis;
      LinearLayoutCompat lnPayTypeLis = ViewBindings.findChildViewById(rootView, id);
      if (lnPayTypeLis == null) {
        break missingId;
      }

      id = R.id.ln_peed_fee;
      LinearLayoutCompat lnPeedFee = ViewBindings.findChildViewById(rootView, id);
      if (lnPeedFee == null) {
        break missingId;
      }

      id = R.id.ln_phone_status;
      LinearLayoutCompat lnPhoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnPhoneStatus == null) {
        break missingId;
      }

      id = R.id.ln_refrence_id;
      LinearLayoutCompat lnRefrenceId = ViewBindings.findChildViewById(rootView, id);
      if (lnRefrenceId == null) {
        break missingId;
      }

      id = R.id.ln_register_status;
      LinearLayoutCompat lnRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnRegisterStatus == null) {
        break missingId;
      }

      id = R.id.ln_stat;
      LinearLayoutCompat lnStat = ViewBindings.findChildViewById(rootView, id);
      if (lnStat == null) {
        break missingId;
      }

      // Some views are bound as AppCompatTextView and others as plain TextView. AppCompatTextView
      // extends TextView, so a TextView local also accepts an AppCompatTextView from the layout,
      // but an AppCompatTextView local rejects a plain TextView.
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

      id = R.id.tv_date_process;
      AppCompatTextView tvDateProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvDateProcess == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date_code;
      TextView tvExpiryDateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateCode == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date_title;
      TextView tvExpiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_imei_no;
      AppCompatTextView tvImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo == null) {
        break missingId;
      }

      id = R.id.tv_imei_no2;
      AppCompatTextView tvImeiNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo2 == null) {
        break missingId;
      }

      id = R.id.tv_imei_no3;
      AppCompatTextView tvImeiNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo3 == null) {
        break missingId;
      }

      id = R.id.tv_paid_fee;
      AppCompatTextView tvPaidFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidFee == null) {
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

      id = R.id.tv_payment_dat_exe;
      TextView tvPaymentDatExe = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDatExe == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      AppCompatTextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_phone_name;
      AppCompatTextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_phone_status;
      AppCompatTextView tvPhoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStatus == null) {
        break missingId;
      }

      id = R.id.tv_reference_number;
      TextView tvReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_refrence_paid;
      AppCompatTextView tvRefrencePaid = ViewBindings.findChildViewById(rootView, id);
      if (tvRefrencePaid == null) {
        break missingId;
      }

      id = R.id.tv_register_status_value;
      AppCompatTextView tvRegisterStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_request_status;
      AppCompatTextView tvRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestStatus == null) {
        break missingId;
      }

      id = R.id.tv_request_type;
      AppCompatTextView tvRequestType = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestType == null) {
        break missingId;
      }

      id = R.id.tv_title_amount_due;
      TextView tvTitleAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmountDue == null) {
        break missingId;
      }

      // Last required lookup; control reaches the constructor call below only once every check
      // above has passed.
      id = R.id.tv_title_paid_fee;
      AppCompatTextView tvTitlePaidFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaidFee == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all children were found, so a root of another class
      // passes every lookup and then fails here with ClassCastException rather than with the
      // missing-view exception.
      return new FragmentPaymentLaterDetailsBinding((ScrollView) rootView, additionalNotesFour,
          additionalNotesOne, additionalNotesThree, additionalNotesTwo, btnPaymentContinue, cvMain,
          deviceDetailsTitle, ivBack, ivPhoneLogo, lnAddtional, lnDatePayment, lnDetailsLater,
          lnOrderStatus, lnOrderType, lnPayTypeLis, lnPeedFee, lnPhoneStatus, lnRefrenceId,
          lnRegisterStatus, lnStat, paymentDetailsTitle, tvAmountDue, tvDateProcess, tvExpired,
          tvExpiryDateCode, tvExpiryDateTitle, tvImeiNo, tvImeiNo2, tvImeiNo3, tvPaidFee,
          tvPayTypeLis, tvPayTypeTitleLis, tvPaymentDatExe, tvPaymentDate, tvPhoneName,
          tvPhoneStatus, tvReferenceNumber, tvRefrencePaid, tvRegisterStatusValue, tvRequestStatus,
          tvRequestType, tvTitleAmountDue, tvTitlePaidFee);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException whose message names the resource, for
    // example one ending in id/cv_main when cv_main is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
