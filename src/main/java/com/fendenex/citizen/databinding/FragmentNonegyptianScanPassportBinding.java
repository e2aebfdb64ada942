/*
 * Wraps the views of the passport-scan screen in final, typed fields so that its code need not
 * look them up. Callers inflate, optionally attaching to a parent, and the inflated root goes to
 * bind. bind checks four required ids under it in order, then casts the root to LinearLayout and
 * builds the binding; a missing id ends in an exception instead.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Views of R.layout.fragment_nonegyptian_scan_passport, the first step of a foreigner's sign-up.
 */
public final class FragmentNonegyptianScanPassportBinding implements ViewBinding {
  /**
   * Only getRoot exposes it, typed as the LinearLayout that bind's cast requires at the top of the
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatImageView icScan;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvLogin;

  /**
   * Reached only from bind, once all four lookups have returned views.
   */
  private FragmentNonegyptianScanPassportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull AppCompatImageView icScan,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvLogin) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.icScan = icScan;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonegyptianScanPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonegyptianScanPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is attached separately so bind gets the root.
    View root = inflater.inflate(R.layout.fragment_nonegyptian_scan_passport, parent, false);
    // When attaching, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonegyptianScanPassportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With ic_scan and tv_login both missing, the first failing lookup wins and the error names
    // ic_scan.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ic_scan;
      AppCompatImageView icScan = ViewBindings.findChildViewById(rootView, id);
      if (icScan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentNonegyptianScanPassportBinding((LinearLayout) rootView, btnContinue,
          icScan, ivBack, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that is out of step with this class fails here, at bind time, rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
