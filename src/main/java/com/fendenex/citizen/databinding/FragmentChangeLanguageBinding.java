/*
 * Binds the change-language layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_change_language and passes its root to bind. bind resolves five child views by
 * ID and hands them, with the LinearLayout root, to the private constructor. Callers reach the
 * views through the public final fields and the root through getRoot. A layout lacking any of the
 * five IDs makes bind throw instead of returning a binding with empty fields.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCheckAr;

  @NonNull
  public final AppCompatImageView ivCheckEn;

  @NonNull
  public final AppCompatTextView tvAr;

  @NonNull
  public final AppCompatTextView tvEn;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * final fields is ever null.
   */
  private FragmentChangeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheckAr,
      @NonNull AppCompatImageView ivCheckEn, @NonNull AppCompatTextView tvAr,
      @NonNull AppCompatTextView tvEn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheckAr = ivCheckAr;
    this.ivCheckEn = ivCheckEn;
    this.tvAr = tvAr;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so the parent only supplies layout parameters; the root is
   * added here only when asked. attachToParent true therefore needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in a fixed order inside the labelled block. The first lookup that returns null
   * breaks out with id still holding that view's ID, so only the first missing view is reported.
   */
  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_ar;
      AppCompatImageView ivCheckAr = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAr == null) {
        break missingId;
      }

      id = R.id.iv_check_en;
      AppCompatImageView ivCheckEn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckEn == null) {
        break missingId;
      }

      id = R.id.tv_ar;
      AppCompatTextView tvAr = ViewBindings.findChildViewById(rootView, id);
      if (tvAr == null) {
        break missingId;
      }

      id = R.id.tv_en;
      AppCompatTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other type throws
      // ClassCastException here, even when all five children were found.
      return new FragmentChangeLanguageBinding((LinearLayout) rootView, ivBack, ivCheckAr,
          ivCheckEn, tvAr, tvEn);
    }
    // Yields the full name, e.g. "com.fendenex.citizen:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so a missing view surfaces as
    // NullPointerException rather than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
