/*
 * Inflates the includ_home layout and holds typed references to its IMEI button, IMEI text field,
 * scan icon, ln container and rate-limiter text. Either inflate overload funnels into bind. bind
 * looks up each required child by ID in a fixed order and only then calls the private constructor,
 * so every public field is non-null once an instance exists. A missing child stops binding with a
 * NullPointerException naming that ID, and a root that is not a LinearLayout fails the cast.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class IncludHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckImei;

  @NonNull
  public final EditText edtImei1;

  @NonNull
  public final AppCompatImageView icScan;

  @NonNull
  public final LinearLayoutCompat ln;

  @NonNull
  public final AppCompatTextView tvRateLimiter;

  private IncludHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCheckImei,
      @NonNull EditText edtImei1, @NonNull AppCompatImageView icScan,
      @NonNull LinearLayoutCompat ln, @NonNull AppCompatTextView tvRateLimiter) {
    this.rootView = rootView;
    this.btnCheckImei = btnCheckImei;
    this.edtImei1 = edtImei1;
    this.icScan = icScan;
    this.ln = ln;
    this.tvRateLimiter = tvRateLimiter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching is done by hand below, and asking to attach needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.includ_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludHomeBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names the first child that was not
    // found. For example, if btn_check_imei resolves but edt_imei_1 does not, the exception
    // message names edt_imei_1.
    int id;
    missingId: {
      id = R.id.btn_check_imei;
      AppCompatButton btnCheckImei = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckImei == null) {
        break missingId;
      }

      id = R.id.edt_imei_1;
      EditText edtImei1 = ViewBindings.findChildViewById(rootView, id);
      if (edtImei1 == null) {
        break missingId;
      }

      id = R.id.ic_scan;
      AppCompatImageView icScan = ViewBindings.findChildViewById(rootView, id);
      if (icScan == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayoutCompat ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      id = R.id.tv_rate_limiter;
      AppCompatTextView tvRateLimiter = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLimiter == null) {
        break missingId;
      }

      return new IncludHomeBinding((LinearLayout) rootView, btnCheckImei, edtImei1, icScan, ln,
          tvRateLimiter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
