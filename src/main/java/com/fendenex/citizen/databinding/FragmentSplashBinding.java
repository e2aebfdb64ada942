/*
 * Wraps R.layout.fragment_splash, whose root is a RelativeLayout, and exposes six typed children:
 * a start button, a FrameLayout, an AppCompatImageView, a LinearLayoutCompat and two
 * AppCompatTextViews. inflate creates the view tree and passes its root to bind. bind resolves
 * each child by ID in a fixed order and builds the holder only once all six are found. Otherwise
 * it throws and names the first ID that is missing. getRoot returns the root that bind received.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Holds one inflated tree, and the fields point into that tree. A second inflate call yields a
 * new, independent instance.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnStart;

    @NonNull
    public final FrameLayout flLogo;

    @NonNull
    public final AppCompatImageView gifLogo;

    @NonNull
    public final LinearLayoutCompat lnLogos;

    @NonNull
    public final AppCompatTextView subText;

    @NonNull
    public final AppCompatTextView tvWelcome;

    private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull FrameLayout flLogo,
      @NonNull AppCompatImageView gifLogo, @NonNull LinearLayoutCompat lnLogos,
      @NonNull AppCompatTextView subText, @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.flLogo = flLogo;
    this.gifLogo = gifLogo;
    this.lnLogos = lnLogos;
    this.subText = subText;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the caller adds getRoot() to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens in the next step, so the root
    // passed to bind is always this layout's root, whatever the flag says.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its resource ID into id. A break then carries that ID out to the
    // error path below, which avoids a separate message for each view.
    missingId: {
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.fl_logo;
      FrameLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.gif_logo;
      AppCompatImageView gifLogo = ViewBindings.findChildViewById(rootView, id);
      if (gifLogo == null) {
        break missingId;
      }

      id = R.id.ln_logos;
      LinearLayoutCompat lnLogos = ViewBindings.findChildViewById(rootView, id);
      if (lnLogos == null) {
        break missingId;
      }

      id = R.id.sub_text;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only when bind is given the root of this same layout; any
      // other root type throws ClassCastException at this point.
      return new FragmentSplashBinding((RelativeLayout) rootView, btnStart, flLogo, gifLogo,
          lnLogos, subText, tvWelcome);
    }
    // The NullPointerException carries the resource name, for example the name of fl_logo if that
    // view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
