/*
 * Holds typed references to the three text views of the dialog_otp layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each child by id and fails fast when one is absent. getRoot returns that root for use as
 * the dialog content.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class DialogOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView edtCode;

  @NonNull
  public final AppCompatTextView tvResend;

  @NonNull
  public final AppCompatTextView tvTimer;

  private DialogOtpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView edtCode,
      @NonNull AppCompatTextView tvResend, @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout parameters. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in field order, and the first miss breaks out with id still set, so only
    // that view is reported. For example, if tv_resend and tv_timer are both absent, the message
    // names tv_resend.
    missingId: {
      id = R.id.edt_code;
      AppCompatTextView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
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

      return new DialogOtpBinding((LinearLayout) rootView, edtCode, tvResend, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
