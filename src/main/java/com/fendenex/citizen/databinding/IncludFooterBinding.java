/*
 * Exposes the three MaterialButtons of R.layout.includ_footer, whose root is a LinearLayout.
 * inflate builds the tree and calls bind. bind returns a holder only after finding all three
 * buttons by ID, in the order btn_cont, btn_sart, btn_start. If one is missing it throws and names
 * the first absent ID.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fendenex.citizen.R;

public final class IncludFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCont;

    /**
     * btnSart and btnStart are separate views bound from separate IDs, btn_sart and btn_start.
     */
    @NonNull
    public final MaterialButton btnSart;

    @NonNull
    public final MaterialButton btnStart;

    private IncludFooterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCont,
      @NonNull MaterialButton btnSart, @NonNull MaterialButton btnStart) {
    this.rootView = rootView;
    this.btnCont = btnCont;
    this.btnSart = btnSart;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied after inflation so that bind always receives this layout's root; passing
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.includ_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludFooterBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id still set, so later buttons are not
    // searched once one is missing.
    missingId: {
      id = R.id.btn_cont;
      MaterialButton btnCont = ViewBindings.findChildViewById(rootView, id);
      if (btnCont == null) {
        break missingId;
      }

      id = R.id.btn_sart;
      MaterialButton btnSart = ViewBindings.findChildViewById(rootView, id);
      if (btnSart == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new IncludFooterBinding((LinearLayout) rootView, btnCont, btnSart, btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
