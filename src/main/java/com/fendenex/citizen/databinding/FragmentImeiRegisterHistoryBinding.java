/*
 * Inflates or wraps the fragment_imei_register_history layout and keeps typed references to six of
 * its views under a LinearLayout root. The views include a SwipeRefreshLayout, a RecyclerView and
 * a FrameLayout. Both inflate overloads pass the new root to bind, which checks each id in turn
 * and builds the object only when all six are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentImeiRegisterHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout must have that
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout plNoData;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRequestsList;

  @NonNull
  public final AppCompatTextView tvMakeRequest;

  @NonNull
  public final AppCompatTextView tvScreenTitle;

  /**
   * Private, so the only way in is bind, after every lookup has returned a non-null view.
   */
  private FragmentImeiRegisterHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull FrameLayout plNoData,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRequestsList,
      @NonNull AppCompatTextView tvMakeRequest, @NonNull AppCompatTextView tvScreenTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.plNoData = plNoData;
    this.refreshLayout = refreshLayout;
    this.rvRequestsList = rvRequestsList;
    this.tvMakeRequest = tvMakeRequest;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiRegisterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiRegisterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the result is the inflated root itself; parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_imei_register_history, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiRegisterHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so with pl_no_data and rv_requests_list both absent the error
    // names pl_no_data.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pl_no_data;
      FrameLayout plNoData = ViewBindings.findChildViewById(rootView, id);
      if (plNoData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_requests_list;
      RecyclerView rvRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestsList == null) {
        break missingId;
      }

      id = R.id.tv_make_request;
      AppCompatTextView tvMakeRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeRequest == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // The cast runs last and throws ClassCastException if the root is not a LinearLayout.
      return new FragmentImeiRegisterHistoryBinding((LinearLayout) rootView, ivBack, plNoData,
          refreshLayout, rvRequestsList, tvMakeRequest, tvScreenTitle);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.fendenex.citizen:id/iv_back", so the message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
