/*
 * Maps the IMEI-check layout to typed fields: a next button, four IMEI inputs, four scan icons, a
 * back icon, a screen title and three row containers. inflate loads R.layout.fragment_imei_check
 * and hands the root to bind. bind checks fourteen IDs in order and builds the binding only when
 * every one is found. Callers use the fields directly, and getRoot for the LinearLayout.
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

public final class FragmentImeiCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNextIme;

  /**
   * There are row fields lnImei2 to lnImei4, but none for this first input.
   */
  @NonNull
  public final AppCompatEditText edtImei1;

  @NonNull
  public final AppCompatEditText edtImei2;

  @NonNull
  public final AppCompatEditText edtImei3;

  @NonNull
  public final AppCompatEditText edtImei4;

  /**
   * icScan has no numeric suffix while its siblings are icScan2 to icScan4, following their IDs
   * ic_scan and ic_scan_2 to ic_scan_4.
   */
  @NonNull
  public final AppCompatImageView icScan;

  @NonNull
  public final AppCompatImageView icScan2;

  @NonNull
  public final AppCompatImageView icScan3;

  @NonNull
  public final AppCompatImageView icScan4;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The row containers are looked up after the icons and the back view, so a missing row is
   * reported only if every earlier view was found.
   */
  @NonNull
  public final LinearLayout lnImei2;

  @NonNull
  public final LinearLayout lnImei3;

  @NonNull
  public final LinearLayout lnImei4;

  @NonNull
  public final AppCompatTextView tvScreenTitle;

  /**
   * Parameter order fixes the argument order in bind. Swapping two same-typed arguments, such as
   * two AppCompatEditText or two AppCompatImageView, would compile yet bind the wrong views.
   */
  private FragmentImeiCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNextIme, @NonNull AppCompatEditText edtImei1,
      @NonNull AppCompatEditText edtImei2, @NonNull AppCompatEditText edtImei3,
      @NonNull AppCompatEditText edtImei4, @NonNull AppCompatImageView icScan,
      @NonNull AppCompatImageView icScan2, @NonNull AppCompatImageView icScan3,
      @NonNull AppCompatImageView icScan4, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout lnImei2, @NonNull LinearLayout lnImei3, @NonNull LinearLayout lnImei4,
      @NonNull AppCompatTextView tvScreenTitle) {
    this.rootView = rootView;
    this.btnNextIme = btnNextIme;
    this.edtImei1 = edtImei1;
    this.edtImei2 = edtImei2;
    this.edtImei3 = edtImei3;
    this.edtImei4 = edtImei4;
    this.icScan = icScan;
    this.icScan2 = icScan2;
    this.icScan3 = icScan3;
    this.icScan4 = icScan4;
    this.ivBack = ivBack;
    this.lnImei2 = lnImei2;
    this.lnImei3 = lnImei3;
    this.lnImei4 = lnImei4;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static FragmentImeiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, which the cast in bind relies on;
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_imei_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiCheckBinding bind(@NonNull View rootView) {
    int id;
    // For example, if ic_scan_3 is missing, the first seven lookups succeed and id is set to
    // ic_scan_3. That lookup returns null, the break skips the constructor, and the message names
    // ic_scan_3.
    missingId: {
      id = R.id.btn_next_ime;
      AppCompatButton btnNextIme = ViewBindings.findChildViewById(rootView, id);
      if (btnNextIme == null) {
        break missingId;
      }

      id = R.id.edt_imei_1;
      AppCompatEditText edtImei1 = ViewBindings.findChildViewById(rootView, id);
      if (edtImei1 == null) {
        break missingId;
      }

      id = R.id.edt_imei_2;
      AppCompatEditText edtImei2 = ViewBindings.findChildViewById(rootView, id);
      if (edtImei2 == null) {
        break missingId;
      }

      id = R.id.edt_imei_3;
      AppCompatEditText edtImei3 = ViewBindings.findChildViewById(rootView, id);
      if (edtImei3 == null) {
        break missingId;
      }

      id = R.id.edt_imei_4;
      AppCompatEditText edtImei4 = ViewBindings.findChildViewById(rootView, id);
      if (edtImei4 == null) {
        break missingId;
      }

      // The scan icons follow the four inputs in lookup order, so a missing input is reported
      // before any missing icon.
      id = R.id.ic_scan;
      AppCompatImageView icScan = ViewBindings.findChildViewById(rootView, id);
      if (icScan == null) {
        break missingId;
      }

      id = R.id.ic_scan_2;
      AppCompatImageView icScan2 = ViewBindings.findChildViewById(rootView, id);
      if (icScan2 == null) {
        break missingId;
      }

      id = R.id.ic_scan_3;
      AppCompatImageView icScan3 = ViewBindings.findChildViewById(rootView, id);
      if (icScan3 == null) {
        break missingId;
      }

      id = R.id.ic_scan_4;
      AppCompatImageView icScan4 = ViewBindings.findChildViewById(rootView, id);
      if (icScan4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ln_imei_2;
      LinearLayout lnImei2 = ViewBindings.findChildViewById(rootView, id);
      if (lnImei2 == null) {
        break missingId;
      }

      id = R.id.ln_imei_3;
      LinearLayout lnImei3 = ViewBindings.findChildViewById(rootView, id);
      if (lnImei3 == null) {
        break missingId;
      }

      id = R.id.ln_imei_4;
      LinearLayout lnImei4 = ViewBindings.findChildViewById(rootView, id);
      if (lnImei4 == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // All fourteen references are non-null here, and the root cast requires a LinearLayout.
      return new FragmentImeiCheckBinding((LinearLayout) rootView, btnNextIme, edtImei1, edtImei2,
          edtImei3, edtImei4, icScan, icScan2, icScan3, icScan4, ivBack, lnImei2, lnImei3, lnImei4,
          tvScreenTitle);
    }
    // Yields the full resource name, e.g. "com.fendenex.citizen:id/ln_imei_3".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The exception type is NullPointerException even though the
    // cause is a layout without the expected ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
