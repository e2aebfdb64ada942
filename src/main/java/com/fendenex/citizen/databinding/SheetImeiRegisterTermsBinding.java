/*
 * Exposes the four children of the sheet_imei_register_terms layout under a LinearLayoutCompat
 * root: a start button, a confirmation checkbox, a close icon and a terms text view. Inflation and
 * binding follow the same path as the other bindings in this package: inflate delegates to bind,
 * which requires every child to be present before it builds an instance.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class SheetImeiRegisterTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnStart;

  /**
   * No listener is attached here; the binding only holds this reference. Any link between the
   * checkbox and btnStart has to be set up by whoever uses the binding.
   */
  @NonNull
  public final CheckBox cbConfirmTerms;

  @NonNull
  public final AppCompatImageView icCloseBtn;

  @NonNull
  public final TextView tvTermsSheet;

  private SheetImeiRegisterTermsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnStart, @NonNull CheckBox cbConfirmTerms,
      @NonNull AppCompatImageView icCloseBtn, @NonNull TextView tvTermsSheet) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cbConfirmTerms = cbConfirmTerms;
    this.icCloseBtn = icCloseBtn;
    this.tvTermsSheet = tvTermsSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetImeiRegisterTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetImeiRegisterTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so bind gets the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.sheet_imei_register_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetImeiRegisterTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if cb_confirm_terms is absent, btn_start passes, id becomes
    // R.id.cb_confirm_terms, and the error path after the block names that ID.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cb_confirm_terms;
      CheckBox cbConfirmTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmTerms == null) {
        break missingId;
      }

      id = R.id.ic_close_btn;
      AppCompatImageView icCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (icCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_terms_sheet;
      TextView tvTermsSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsSheet == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat is the only check on the root's type, and it runs only
      // after all four lookups succeed.
      return new SheetImeiRegisterTermsBinding((LinearLayoutCompat) rootView, btnStart,
          cbConfirmTerms, icCloseBtn, tvTermsSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
