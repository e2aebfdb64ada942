/*
 * Binds R.layout.fragment_scan_passport, whose root is a RelativeLayout, to five typed fields: a
 * Button, a TextView, a RelativeLayout, an AppCompatImageView and a LinearLayout. Each inflate
 * overload builds the view tree and then calls bind. bind checks for every child before it
 * constructs the holder, so a finished instance never has a null field.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so a layout missing any
 * of the five views fails early instead of yielding a partial holder.
 */
public final class FragmentScanPassportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final TextView edtPassport;

    @NonNull
    public final RelativeLayout icScanPassport;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout ln;

    private FragmentScanPassportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull TextView edtPassport,
      @NonNull RelativeLayout icScanPassport, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout ln) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtPassport = edtPassport;
    this.icScanPassport = icScanPassport;
    this.ivBack = ivBack;
    this.ln = ln;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs.
    // The root is only added when attachToParent is true, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_scan_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanPassportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a single exit for failures: any lookup that returns null breaks
    // out with id still holding that view's ID.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edt_passport;
      TextView edtPassport = ViewBindings.findChildViewById(rootView, id);
      if (edtPassport == null) {
        break missingId;
      }

      id = R.id.ic_scan_passport;
      RelativeLayout icScanPassport = ViewBindings.findChildViewById(rootView, id);
      if (icScanPassport == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      // rootView must really be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentScanPassportBinding((RelativeLayout) rootView, btnContinue, edtPassport,
          icScanPassport, ivBack, ln);
    }
    // The error message names the first absent view in lookup order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
