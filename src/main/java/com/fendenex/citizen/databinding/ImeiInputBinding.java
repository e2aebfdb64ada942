/*
 * Binds R.layout.imei_input, whose root is a LinearLayoutCompat, to an AppCompatEditText, a
 * TextView and an AppCompatTextView. Both inflate overloads end in bind. bind resolves the three
 * children by ID in order and constructs the holder only when none is missing. Otherwise it throws
 * NullPointerException naming the first missing resource.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class ImeiInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText edtPhone;

    @NonNull
    public final TextView tvPhoneLabel;

    @NonNull
    public final AppCompatTextView tvVerify;

    /**
     * Private, so bind is the only path to an instance, and bind never passes a null child.
     */
    private ImeiInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtPhone, @NonNull TextView tvPhoneLabel,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImeiInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent LayoutParams, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImeiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and then parent must not be
    // null. Inflating with attachToRoot false keeps the returned view equal to this layout's root.
    View root = inflater.inflate(R.layout.imei_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImeiInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is edit field, label, then the verify text. With the edit field present and the
    // label missing, the break leaves id at tv_phone_label and the message names it.
    missingId: {
      id = R.id.edt_phone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is called on a root that is not a
      // LinearLayoutCompat.
      return new ImeiInputBinding((LinearLayoutCompat) rootView, edtPhone, tvPhoneLabel, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
