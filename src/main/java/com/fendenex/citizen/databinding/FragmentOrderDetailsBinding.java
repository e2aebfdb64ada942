/*
 * Wraps the order-details layout: inflate builds the view tree from
 * R.layout.fragment_order_details and hands it to bind. bind resolves each child view by its ID
 * and passes the results to the private constructor, so a caller only ever gets an instance whose
 * view fields are all non-null. The root must be a LinearLayoutCompat, and it is stored both as
 * the private root and as the public lnMainOrderDetails field, so those two refer to one object.
 * All fields are final and set once, so a new view tree needs a new binding from bind or inflate.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this layout's own set of fields.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given,
   * so it is the same object as lnMainOrderDetails.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final LinearLayoutCompat cvMain;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivPassportLogo;

  @NonNull
  public final AppCompatImageView ivPhoneLogo;

  @NonNull
  public final LinearLayoutCompat lnDatePayment;

  @NonNull
  public final LinearLayoutCompat lnDownload;

  /**
   * Unlike the other fields, this one is not looked up by ID: bind assigns the root view itself
   * here, so any change made through this field also affects getRoot().
   */
  @NonNull
  public final LinearLayoutCompat lnMainOrderDetails;

  @NonNull
  public final LinearLayoutCompat lnOrderStatus;

  @NonNull
  public final LinearLayoutCompat lnOrderType;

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
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvArrivalDateDatail;

  @NonNull
  public final AppCompatTextView tvAttachment;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvDateProcess;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvFullname;

  @NonNull
  public final AppCompatTextView tvImeiNo;

  @NonNull
  public final AppCompatTextView tvImeiNo2;

  @NonNull
  public final AppCompatTextView tvImeiNo3;

  @NonNull
  public final AppCompatTextView tvPaidFee;

  @NonNull
  public final AppCompatTextView tvPassportNo;

  @NonNull
  public final AppCompatTextView tvPaymentDate;

  @NonNull
  public final AppCompatTextView tvPhoneName;

  @NonNull
  public final AppCompatTextView tvPhoneStatus;

  @NonNull
  public final AppCompatTextView tvRefrencePaid;

  @NonNull
  public final AppCompatTextView tvRegisterStatusValue;

  @NonNull
  public final AppCompatTextView tvRequestStatus;

  @NonNull
  public final AppCompatTextView tvRequestType;

  @NonNull
  public final AppCompatTextView tvTiltlrPay;

  @NonNull
  public final AppCompatTextView tvTitleMainOrderDetails;

  private FragmentOrderDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clData, @NonNull LinearLayoutCompat cvMain,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivPassportLogo, @NonNull AppCompatImageView ivPhoneLogo,
      @NonNull LinearLayoutCompat lnDatePayment, @NonNull LinearLayoutCompat lnDownload,
      @NonNull LinearLayoutCompat lnMainOrderDetails, @NonNull LinearLayoutCompat lnOrderStatus,
      @NonNull LinearLayoutCompat lnOrderType, @NonNull LinearLayoutCompat lnPeedFee,
      @NonNull LinearLayoutCompat lnPhoneStatus, @NonNull LinearLayoutCompat lnRefrenceId,
      @NonNull LinearLayoutCompat lnRegisterStatus, @NonNull LinearLayoutCompat lnStat,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvArrivalDateDatail,
      @NonNull AppCompatTextView tvAttachment, @NonNull AppCompatTextView tvData,
      @NonNull AppCompatTextView tvDateProcess, @NonNull AppCompatTextView tvDownload,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvFullname,
      @NonNull AppCompatTextView tvImeiNo, @NonNull AppCompatTextView tvImeiNo2,
      @NonNull AppCompatTextView tvImeiNo3, @NonNull AppCompatTextView tvPaidFee,
      @NonNull AppCompatTextView tvPassportNo, @NonNull AppCompatTextView tvPaymentDate,
      @NonNull AppCompatTextView tvPhoneName, @NonNull AppCompatTextView tvPhoneStatus,
      @NonNull AppCompatTextView tvRefrencePaid, @NonNull AppCompatTextView tvRegisterStatusValue,
      @NonNull AppCompatTextView tvRequestStatus, @NonNull AppCompatTextView tvRequestType,
      @NonNull AppCompatTextView tvTiltlrPay, @NonNull AppCompatTextView tvTitleMainOrderDetails) {
    this.rootView = rootView;
    this.clData = clData;
    this.cvMain = cvMain;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivPassportLogo = ivPassportLogo;
    this.ivPhoneLogo = ivPhoneLogo;
    this.lnDatePayment = lnDatePayment;
    this.lnDownload = lnDownload;
    this.lnMainOrderDetails = lnMainOrderDetails;
    this.lnOrderStatus = lnOrderStatus;
    this.lnOrderType = lnOrderType;
    this.lnPeedFee = lnPeedFee;
    this.lnPhoneStatus = lnPhoneStatus;
    this.lnRefrenceId = lnRefrenceId;
    this.lnRegisterStatus = lnRegisterStatus;
    this.lnStat = lnStat;
    this.progressBar = progressBar;
    this.tvArrivalDateDatail = tvArrivalDateDatail;
    this.tvAttachment = tvAttachment;
    this.tvData = tvData;
    this.tvDateProcess = tvDateProcess;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvFullname = tvFullname;
    this.tvImeiNo = tvImeiNo;
    this.tvImeiNo2 = tvImeiNo2;
    this.tvImeiNo3 = tvImeiNo3;
    this.tvPaidFee = tvPaidFee;
    this.tvPassportNo = tvPassportNo;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPhoneName = tvPhoneName;
    this.tvPhoneStatus = tvPhoneStatus;
    this.tvRefrencePaid = tvRefrencePaid;
    this.tvRegisterStatusValue = tvRegisterStatusValue;
    this.tvRequestStatus = tvRequestStatus;
    this.tvRequestType = tvRequestType;
    this.tvTiltlrPay = tvTiltlrPay;
    this.tvTitleMainOrderDetails = tvTitleMainOrderDetails;
  }

  /**
   * Returns the view that bind received, already typed as LinearLayoutCompat so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the root gets no layout
   * parameters from a container and the caller must add it to one.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent, then binds it; parent may be null only when attachToParent
   * is false, because the attach step calls parent.addView without a null check.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true: the parent only supplies the root's
    // layout parameters, and attaching is done separately below, so inflate returns the layout's
    // own root rather than the parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // Attaching after inflation adds the root as the parent's last child; a null parent here
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by ID in a fixed order and then builds the binding; rootView must be a
   * LinearLayoutCompat, or the casts throw ClassCastException. For example, if the layout lacks
   * iv_back, the checks for cl_data and cv_main pass, id is set to R.id.iv_back, its lookup
   * returns null, and control jumps past the labelled block to throw with that ID's resource name.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets each failed lookup leave with a single break while id still holds
    // the ID that failed; only a full pass reaches the return at the end of the block.
    missingId: {
      // Each ID is stored in id before its lookup, so that on failure the code after the block
      // knows which view was missing.
      id = R.id.cl_data;
      // If a view exists under an ID but has a different type, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cv_main;
      LinearLayoutCompat cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_passport_logo;
      AppCompatImageView ivPassportLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassportLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone_logo;
      AppCompatImageView ivPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLogo == null) {
        break missingId;
      }

      id = R.id.ln_date_payment;
      LinearLayoutCompat lnDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (lnDatePayment == null) {
        break missingId;
      }

      id = R.id.ln_download;
      LinearLayoutCompat lnDownload = ViewBindings.findChildViewById(rootView, id);
      if (lnDownload == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup and no null check; the cast
      // throws ClassCastException if the root is some other view type.
      LinearLayoutCompat lnMainOrderDetails = (LinearLayoutCompat) rootView;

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

      // This ID is camelCase, unlike the snake_case IDs around it, so it is referenced as
      // R.id.progressBar; renaming it in the layout means changing this line too.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_arrival_date_datail;
      AppCompatTextView tvArrivalDateDatail = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDateDatail == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      AppCompatTextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_data;
      AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_date_process;
      AppCompatTextView tvDateProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvDateProcess == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      AppCompatTextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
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

      id = R.id.tv_passport_no;
      AppCompatTextView tvPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportNo == null) {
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

      id = R.id.tv_tiltlr_pay;
      AppCompatTextView tvTiltlrPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTiltlrPay == null) {
        break missingId;
      }

      // Last check; reaching the return below means every lookup found a view.
      id = R.id.tv_title_main_order_details;
      AppCompatTextView tvTitleMainOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMainOrderDetails == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; many neighbouring
      // arguments share a type, such as the run of AppCompatTextView ones, so a swap would still
      // compile but bind views to the wrong fields.
      return new FragmentOrderDetailsBinding((LinearLayoutCompat) rootView, clData, cvMain, ivBack,
          ivDownload, ivPassportLogo, ivPhoneLogo, lnDatePayment, lnDownload, lnMainOrderDetails,
          lnOrderStatus, lnOrderType, lnPeedFee, lnPhoneStatus, lnRefrenceId, lnRegisterStatus,
          lnStat, progressBar, tvArrivalDateDatail, tvAttachment, tvData, tvDateProcess, tvDownload,
          tvFileName, tvFullname, tvImeiNo, tvImeiNo2, tvImeiNo3, tvPaidFee, tvPassportNo,
          tvPaymentDate, tvPhoneName, tvPhoneStatus, tvRefrencePaid, tvRegisterStatusValue,
          tvRequestStatus, tvRequestType, tvTiltlrPay, tvTitleMainOrderDetails);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full name, such as
    // package:id/iv_back, and itself throws Resources.NotFoundException if the resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
