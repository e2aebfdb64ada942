/*
 * Binds the passport-info layout, rooted in a RelativeLayout, to its button, checkbox, back image
 * and the text views prefixed edt and tv. inflate builds the tree from
 * R.layout.fragment_passport_info, and bind resolves each child by ID before calling the private
 * constructor. Lookups run in a fixed order, and the first miss ends binding with an exception, so
 * no partly bound instance is ever returned.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentPassportInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbConfirm;

  /**
   * Typed AppCompatTextView despite the edt prefix; the view under R.id.edt_fullname must be of
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView edtFullname;

  @NonNull
  public final AppCompatTextView edtNid;

  @NonNull
  public final AppCompatTextView edtPassport;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvNid;

  private FragmentPassportInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbConfirm, @NonNull AppCompatTextView edtFullname,
      @NonNull AppCompatTextView edtNid, @NonNull AppCompatTextView edtPassport,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvNid) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbConfirm = cbConfirm;
    this.edtFullname = edtFullname;
    this.edtNid = edtNid;
    this.edtPassport = edtPassport;
    this.ivBack = ivBack;
    this.tvNid = tvNid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other inflate methods: attachToParent true needs a non-null parent,
    // since attaching is done afterwards by parent.addView.
    View root = inflater.inflate(R.layout.fragment_passport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_confirm;
      CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.edt_fullname;
      AppCompatTextView edtFullname = ViewBindings.findChildViewById(rootView, id);
      if (edtFullname == null) {
        break missingId;
      }

      id = R.id.edt_nid;
      AppCompatTextView edtNid = ViewBindings.findChildViewById(rootView, id);
      if (edtNid == null) {
        break missingId;
      }

      id = R.id.edt_passport;
      AppCompatTextView edtPassport = ViewBindings.findChildViewById(rootView, id);
      if (edtPassport == null) {
        break missingId;
      }

      // The same ID name, iv_back, is used in the order-details layout; each binding searches only
      // under its own rootView, so the shared name does not mix the two screens.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_nid;
      TextView tvNid = ViewBindings.findChildViewById(rootView, id);
      if (tvNid == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; edtFullname, edtNid and edtPassport share a
      // type, so swapping them would compile but bind each view to the wrong field.
      return new FragmentPassportInfoBinding((RelativeLayout) rootView, btnNext, cbConfirm,
          edtFullname, edtNid, edtPassport, ivBack, tvNid);
    }
    // Reached only through a break; for example, when cb_confirm is absent, id holds
    // R.id.cb_confirm, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
