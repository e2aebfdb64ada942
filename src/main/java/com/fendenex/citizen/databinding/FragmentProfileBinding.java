/*
 * Binds the views of the fragment_profile layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind, which
 * looks up each required child id in a fixed order and creates the binding only when every one is
 * found. One absent view ends the whole bind with an exception naming that id, so no partly filled
 * binding is ever returned. The fields are final and set once by the private constructor, which
 * only bind calls.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the supplied view to
   * LinearLayout only after all children are found, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cDeleteAccount;

  @NonNull
  public final LinearLayout cLogout;

  @NonNull
  public final RelativeLayout cardChangePass;

  @NonNull
  public final RelativeLayout cardMyInfo;

  @NonNull
  public final RelativeLayout cardPrivacy;

  @NonNull
  public final RelativeLayout cardSwitchLang;

  @NonNull
  public final RelativeLayout cardTermsConditions;

  /**
   * divChang and divDel are typed as plain View, so only generic View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divChang;

  @NonNull
  public final View divDel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView tvProfileEmail;

  /**
   * Unlike tvProfileEmail and tvProfileName, this field is a plain TextView rather than an
   * AppCompatTextView.
   */
  @NonNull
  public final TextView tvProfileLetters;

  @NonNull
  public final AppCompatTextView tvProfileName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the references are stored as given, without further checks.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cDeleteAccount, @NonNull LinearLayout cLogout,
      @NonNull RelativeLayout cardChangePass, @NonNull RelativeLayout cardMyInfo,
      @NonNull RelativeLayout cardPrivacy, @NonNull RelativeLayout cardSwitchLang,
      @NonNull RelativeLayout cardTermsConditions, @NonNull View divChang, @NonNull View divDel,
      @NonNull ImageView ivBack, @NonNull AppCompatTextView tvProfileEmail,
      @NonNull TextView tvProfileLetters, @NonNull AppCompatTextView tvProfileName) {
    this.rootView = rootView;
    this.cDeleteAccount = cDeleteAccount;
    this.cLogout = cLogout;
    this.cardChangePass = cardChangePass;
    this.cardMyInfo = cardMyInfo;
    this.cardPrivacy = cardPrivacy;
    this.cardSwitchLang = cardSwitchLang;
    this.cardTermsConditions = cardTermsConditions;
    this.divChang = divChang;
    this.divDel = divDel;
    this.ivBack = ivBack;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileLetters = tvProfileLetters;
    this.tvProfileName = tvProfileName;
  }

  /**
   * Returns the same root object that was passed to bind; the LinearLayout return type narrows the
   * View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand only when asked; parent must be non-null
   * whenever attachToParent is true, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params while leaving
    // the attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen child views in the order written below; the first failed lookup decides
   * which id the exception names, so if both c_delete_account and c_logout are absent, only
   * c_delete_account is reported.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.c_delete_account;
      // findChildViewById returns null when no view with this id exists under rootView; its
      // generic result is assigned straight to the declared type, so a view of another class would
      // fail here with a ClassCastException.
      LinearLayout cDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (cDeleteAccount == null) {
        break missingId;
      }

      id = R.id.c_logout;
      LinearLayout cLogout = ViewBindings.findChildViewById(rootView, id);
      if (cLogout == null) {
        break missingId;
      }

      id = R.id.card_change_pass;
      RelativeLayout cardChangePass = ViewBindings.findChildViewById(rootView, id);
      if (cardChangePass == null) {
        break missingId;
      }

      id = R.id.card_my_info;
      RelativeLayout cardMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInfo == null) {
        break missingId;
      }

      id = R.id.card_privacy;
      RelativeLayout cardPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivacy == null) {
        break missingId;
      }

      id = R.id.card_switch_lang;
      RelativeLayout cardSwitchLang = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitchLang == null) {
        break missingId;
      }

      id = R.id.card_terms_conditions;
      RelativeLayout cardTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cardTermsConditions == null) {
        break missingId;
      }

      id = R.id.div_chang;
      View divChang = ViewBindings.findChildViewById(rootView, id);
      if (divChang == null) {
        break missingId;
      }

      id = R.id.div_del;
      View divDel = ViewBindings.findChildViewById(rootView, id);
      if (divDel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_profile_email;
      AppCompatTextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_letters;
      TextView tvProfileLetters = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLetters == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragmentProfileBinding((LinearLayout) rootView, cDeleteAccount, cLogout,
          cardChangePass, cardMyInfo, cardPrivacy, cardSwitchLang, cardTermsConditions, divChang,
          divDel, ivBack, tvProfileEmail, tvProfileLetters, tvProfileName);
    }
    // Converts the numeric id kept from the failed step into its resource name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind never hold a binding with a
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
