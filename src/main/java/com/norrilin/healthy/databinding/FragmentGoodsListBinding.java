/*
 * Binds a goods-list screen: a CoordinatorLayout root with a banner, a swipe-to-refresh container,
 * a goods RecyclerView and a toolbar. inflate creates the tree and delegates to bind. bind looks
 * up the four views in order and either returns a binding holding all of them or throws naming the
 * first absent ID.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;
import com.youth.banner.Banner;

public final class FragmentGoodsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvGoods;

  /**
   * Like the other views, bind only checks that a view with this ID exists somewhere beneath
   * rootView, not how it is nested relative to rvGoods.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private FragmentGoodsListBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView rvGoods, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvGoods = rvGoods;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned view the inflated
    // root rather than the parent. bind needs that root because it casts it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a null result can break straight to the error code with the
    // right ID in hand. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentGoodsListBinding((CoordinatorLayout) rootView, banner, rvGoods,
          swipeRefresh, toolbar);
    }
    // id still holds the ID whose lookup failed. For example, if only the refresh layout is absent
    // it is R.id.swipe_refresh, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
