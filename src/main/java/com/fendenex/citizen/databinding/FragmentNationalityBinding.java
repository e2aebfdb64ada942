/*
 * Holds typed references to the nationality layout's Continue button, close icon and the two
 * nationality radio buttons. inflate builds the view tree and hands its root to bind. bind
 * searches that tree for the four ids in order, and at the first missing one it throws a
 * NullPointerException naming that id. A layout that drops any of these views therefore fails when
 * it is inflated rather than when a view is first used, and the binding is built only around a
 * LinearLayout root.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Views of R.layout.fragment_nationality: the two nationality choices, Continue and close.
 */
public final class FragmentNationalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNationalContinue;

  @NonNull
  public final AppCompatImageView icCloseBtn;

  @NonNull
  public final RadioButton rdEgyptian;

  @NonNull
  public final RadioButton rdForeigner;

  private FragmentNationalityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNationalContinue, @NonNull AppCompatImageView icCloseBtn,
      @NonNull RadioButton rdEgyptian, @NonNull RadioButton rdForeigner) {
    this.rootView = rootView;
    this.btnNationalContinue = btnNationalContinue;
    this.icCloseBtn = icCloseBtn;
    this.rdEgyptian = rdEgyptian;
    this.rdForeigner = rdForeigner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is attached separately so bind gets the root.
    View root = inflater.inflate(R.layout.fragment_nationality, parent, false);
    // attachToParent needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no inflating; it only searches the children of a root that already exists.
   */
  @NonNull
  public static FragmentNationalityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Continue is checked first, so when several views are missing, the error names
      // btn_national_continue.
      id = R.id.btn_national_continue;
      Button btnNationalContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnNationalContinue == null) {
        break missingId;
      }

      id = R.id.ic_close_btn;
      AppCompatImageView icCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (icCloseBtn == null) {
        break missingId;
      }

      id = R.id.rd_egyptian;
      RadioButton rdEgyptian = ViewBindings.findChildViewById(rootView, id);
      if (rdEgyptian == null) {
        break missingId;
      }

      id = R.id.rd_foreigner;
      RadioButton rdForeigner = ViewBindings.findChildViewById(rootView, id);
      if (rdForeigner == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentNationalityBinding((LinearLayout) rootView, btnNationalContinue,
          icCloseBtn, rdEgyptian, rdForeigner);
    }
    // getResourceName turns the int id back into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
