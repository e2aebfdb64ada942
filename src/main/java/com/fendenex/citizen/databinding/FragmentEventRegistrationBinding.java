/*
 * Connects the event-registration layout to typed fields: four AppEditText inputs, a Form view, a
 * start button, a language row and a nested header binding. inflate loads
 * R.layout.fragment_event_registration and delegates to bind. bind looks up eight IDs in order and
 * builds the binding only when all are present. The included header is found as a plain View and
 * wrapped through IncludeHeaderBinding.bind, so callers use includeEvent as a binding rather than
 * as a view.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.presentation.ui.custom.AppEditText;

import com.fendenex.citizen.R;
import com.sha.formvalidator.Form;

public final class FragmentEventRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppEditText etAttendid;

  @NonNull
  public final AppEditText etEmail;

  @NonNull
  public final AppEditText etFullname;

  @NonNull
  public final AppEditText etPhone;

  @NonNull
  public final Form form;

  /**
   * Holds the IncludeHeaderBinding made from the view under R.id.include_event, not that view
   * itself.
   */
  @NonNull
  public final IncludeHeaderBinding includeEvent;

  @NonNull
  public final LinearLayoutCompat lnChangelanguage;

  /**
   * Parameter order fixes the argument order in bind. Several parameters share the AppEditText
   * type, so swapping two of them would still compile but bind the wrong inputs.
   */
  private FragmentEventRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull AppEditText etAttendid,
      @NonNull AppEditText etEmail, @NonNull AppEditText etFullname, @NonNull AppEditText etPhone,
      @NonNull Form form, @NonNull IncludeHeaderBinding includeEvent,
      @NonNull LinearLayoutCompat lnChangelanguage) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.etAttendid = etAttendid;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etPhone = etPhone;
    this.form = form;
    this.includeEvent = includeEvent;
    this.lnChangelanguage = lnChangelanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so its return is the layout root that bind expects;
    // attachment happens afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_event_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id set to
    // the failed view's ID.
    missingId: {
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.et_attendid;
      AppEditText etAttendid = ViewBindings.findChildViewById(rootView, id);
      if (etAttendid == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      AppEditText etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.form;
      Form form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.include_event;
      // Typed as View because only the wrapping binding is kept. A null here means the include's
      // ID is absent from the layout.
      View includeEvent = ViewBindings.findChildViewById(rootView, id);
      if (includeEvent == null) {
        break missingId;
      }
      // Runs between the include lookup and the ln_changelanguage lookup. The header binding is
      // therefore built even if that later lookup fails and the whole bind throws.
      IncludeHeaderBinding binding_includeEvent = IncludeHeaderBinding.bind(includeEvent);

      id = R.id.ln_changelanguage;
      LinearLayoutCompat lnChangelanguage = ViewBindings.findChildViewById(rootView, id);
      if (lnChangelanguage == null) {
        break missingId;
      }

      // Every argument is non-null at this point, and the root must be a LinearLayout for the cast
      // to pass.
      return new FragmentEventRegistrationBinding((LinearLayout) rootView, btnStart, etAttendid,
          etEmail, etFullname, etPhone, form, binding_includeEvent, lnChangelanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
