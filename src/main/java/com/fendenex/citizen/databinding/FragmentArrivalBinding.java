/*
 * Exposes the sixteen child views of the fragment_arrival layout, whose root is a ScrollView, as
 * final typed fields. inflate builds the tree and passes its root to bind. bind resolves every
 * child by id in field order and stops at the first absent one with a NullPointerException naming
 * it. The fields mix platform and AppCompat classes, so each view in the layout must be an
 * instance of its declared type. Once built, the holder never changes, and getRoot returns the
 * ScrollView.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentArrivalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Declared as AppCompatTextView, so bind accepts any view with id edt_arrival that is that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatTextView edtArrival;

  /**
   * edtImei1 and edtImei2 are plain EditText, while edtImei3 and edtImei4 are AppCompatEditText,
   * so a layout change must keep each view compatible with its field's class.
   */
  @NonNull
  public final EditText edtImei1;

  @NonNull
  public final EditText edtImei2;

  @NonNull
  public final AppCompatEditText edtImei3;

  @NonNull
  public final AppCompatEditText edtImei4;

  @NonNull
  public final AppCompatImageView icScan;

  @NonNull
  public final AppCompatImageView icScan2;

  @NonNull
  public final AppCompatImageView icScan3;

  @NonNull
  public final AppCompatImageView icScan4;

  @NonNull
  public final AppCompatImageView ivArrivalStamp;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Layout fields exist for indices 2 to 4 only; there is no lnImei1 field.
   */
  @NonNull
  public final LinearLayout lnImei2;

  @NonNull
  public final LinearLayout lnImei3;

  @NonNull
  public final LinearLayout lnImei4;

  @NonNull
  public final TextView tvTitleStamp;

  /**
   * Takes views that are already resolved. It is private, so instances come only from bind, which
   * has checked that every argument is non-null.
   */
  private FragmentArrivalBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull AppCompatTextView edtArrival, @NonNull EditText edtImei1, @NonNull EditText edtImei2,
      @NonNull AppCompatEditText edtImei3, @NonNull AppCompatEditText edtImei4,
      @NonNull AppCompatImageView icScan, @NonNull AppCompatImageView icScan2,
      @NonNull AppCompatImageView icScan3, @NonNull AppCompatImageView icScan4,
      @NonNull AppCompatImageView ivArrivalStamp, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout lnImei2, @NonNull LinearLayout lnImei3, @NonNull LinearLayout lnImei4,
      @NonNull TextView tvTitleStamp) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtArrival = edtArrival;
    this.edtImei1 = edtImei1;
    this.edtImei2 = edtImei2;
    this.edtImei3 = edtImei3;
    this.edtImei4 = edtImei4;
    this.icScan = icScan;
    this.icScan2 = icScan2;
    this.icScan3 = icScan3;
    this.icScan4 = icScan4;
    this.ivArrivalStamp = ivArrivalStamp;
    this.ivBack = ivBack;
    this.lnImei2 = lnImei2;
    this.lnImei3 = lnImei3;
    this.lnImei4 = lnImei4;
    this.tvTitleStamp = tvTitleStamp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent contributes only layout parameters for the ScrollView
    // root. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArrivalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // failed. For example, if edt_imei_3 is missing, the eleven later lookups are skipped and the
    // message reports edt_imei_3.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_arrival;
      AppCompatTextView edtArrival = ViewBindings.findChildViewById(rootView, id);
      if (edtArrival == null) {
        break missingId;
      }

      id = R.id.edt_imei_1;
      EditText edtImei1 = ViewBindings.findChildViewById(rootView, id);
      if (edtImei1 == null) {
        break missingId;
      }

      id = R.id.edt_imei_2;
      EditText edtImei2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_arrival_stamp;
      AppCompatImageView ivArrivalStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivalStamp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The ln_imei lookups are required like the rest, so each of these views must be present in
      // the layout for bind to succeed.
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

      id = R.id.tv_title_stamp;
      TextView tvTitleStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStamp == null) {
        break missingId;
      }

      // Constructor arguments follow field order, and the cast requires the layout root to be a
      // ScrollView.
      return new FragmentArrivalBinding((ScrollView) rootView, btnNext, edtArrival, edtImei1,
          edtImei2, edtImei3, edtImei4, icScan, icScan2, icScan3, icScan4, ivArrivalStamp, ivBack,
          lnImei2, lnImei3, lnImei4, tvTitleStamp);
    }
    // getResourceName turns the int id into a readable name, such as package:id/ic_scan_2, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
