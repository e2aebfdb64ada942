/*
 * Binds the fragment_reset_message layout's ten views to typed fields under a LinearLayout root: a
 * verify button, six one-character-style edit fields, a back image and two text views. inflate
 * builds the layout and calls bind, which checks each id in a fixed sequence and throws on the
 * first one absent, naming that id. The six edit fields are separate fields rather than an array,
 * so code that walks them in order must refer to each one by name.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentResetMessageBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the passed view to LinearLayout after the last child
   * lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVerify;

  /**
   * edtOtp1 to edtOtp6 are bound from edt_otp_1 to edt_otp_6 in that order and are all
   * AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText edtOtp1;

  @NonNull
  public final AppCompatEditText edtOtp2;

  @NonNull
  public final AppCompatEditText edtOtp3;

  @NonNull
  public final AppCompatEditText edtOtp4;

  @NonNull
  public final AppCompatEditText edtOtp5;

  @NonNull
  public final AppCompatEditText edtOtp6;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * tvResend and tvTimer are both AppCompatTextView, looked up after the back image.
   */
  @NonNull
  public final AppCompatTextView tvResend;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Private and reached only from bind, so none of the eleven references can be null.
   */
  private FragmentResetMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnVerify, @NonNull AppCompatEditText edtOtp1,
      @NonNull AppCompatEditText edtOtp2, @NonNull AppCompatEditText edtOtp3,
      @NonNull AppCompatEditText edtOtp4, @NonNull AppCompatEditText edtOtp5,
      @NonNull AppCompatEditText edtOtp6, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvResend, @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.edtOtp1 = edtOtp1;
    this.edtOtp2 = edtOtp2;
    this.edtOtp3 = edtOtp3;
    this.edtOtp4 = edtOtp4;
    this.edtOtp5 = edtOtp5;
    this.edtOtp6 = edtOtp6;
    this.ivBack = ivBack;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentResetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws from addView, so callers asking to attach must
   * pass a parent.
   */
  @NonNull
  public static FragmentResetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root passed to bind is the layout's own top view even when it is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_reset_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because lookups run from btn_verify through the six edit fields to tv_timer, a missing
   * edt_otp_3 is the one reported only if btn_verify, edt_otp_1 and edt_otp_2 were found first.
   */
  @NonNull
  public static FragmentResetMessageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_verify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edt_otp_1;
      // Each edit-field lookup follows the same pattern: set id, search under rootView, leave the
      // block on null.
      AppCompatEditText edtOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp1 == null) {
        break missingId;
      }

      id = R.id.edt_otp_2;
      AppCompatEditText edtOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp2 == null) {
        break missingId;
      }

      id = R.id.edt_otp_3;
      AppCompatEditText edtOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp3 == null) {
        break missingId;
      }

      id = R.id.edt_otp_4;
      AppCompatEditText edtOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp4 == null) {
        break missingId;
      }

      id = R.id.edt_otp_5;
      AppCompatEditText edtOtp5 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp5 == null) {
        break missingId;
      }

      id = R.id.edt_otp_6;
      AppCompatEditText edtOtp6 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp6 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // All ten lookups succeeded, so the binding is built with every field set.
      return new FragmentResetMessageBinding((LinearLayout) rootView, btnVerify, edtOtp1, edtOtp2,
          edtOtp3, edtOtp4, edtOtp5, edtOtp6, ivBack, tvResend, tvTimer);
    }
    // The id saved before the failed lookup is turned into its resource name so the exception
    // reports which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
