/*
 * Inflates include_home_user and exposes three LinearLayoutCompat sections (ln_exemotion, ln_fee,
 * ln_ime) under a LinearLayout root. Both inflate overloads pass through bind, which searches for
 * the sections in that order. It constructs the binding only after all three are found, so callers
 * never see a partly filled instance.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class IncludeHomeUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnExemotion;

  @NonNull
  public final LinearLayoutCompat lnFee;

  @NonNull
  public final LinearLayoutCompat lnIme;

  private IncludeHomeUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat lnExemotion, @NonNull LinearLayoutCompat lnFee,
      @NonNull LinearLayoutCompat lnIme) {
    this.rootView = rootView;
    this.lnExemotion = lnExemotion;
    this.lnFee = lnFee;
    this.lnIme = lnIme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeUserBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the code after the labeled block can turn it into a
    // resource name. If ln_exemotion and ln_fee resolve but ln_ime does not, the exception message
    // names ln_ime.
    int id;
    missingId: {
      id = R.id.ln_exemotion;
      LinearLayoutCompat lnExemotion = ViewBindings.findChildViewById(rootView, id);
      if (lnExemotion == null) {
        break missingId;
      }

      id = R.id.ln_fee;
      LinearLayoutCompat lnFee = ViewBindings.findChildViewById(rootView, id);
      if (lnFee == null) {
        break missingId;
      }

      id = R.id.ln_ime;
      LinearLayoutCompat lnIme = ViewBindings.findChildViewById(rootView, id);
      if (lnIme == null) {
        break missingId;
      }

      return new IncludeHomeUserBinding((LinearLayout) rootView, lnExemotion, lnFee, lnIme);
    }
    // Reached only through a break, since a successful lookup returns from inside the block.
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
