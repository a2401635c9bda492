/*
 * Connects HomeFragment1's fields to views in its layout and sends clicks on six views to the
 * fragment's single onViewClicked handler. The constructor looks up each view under the given
 * root, casts it to the field's type and stores it on the fragment. Views that get a click
 * listener are also kept in this object's own fields. unbind reverses all of this and can run only
 * once per binding. Lookups run in the order written, so a missing view stops binding partway,
 * with the fields before it already set.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;
import com.youth.banner.Banner;

public class HomeFragment1_ViewBinding implements Unbinder {
  private HomeFragment1 target;

  /**
   * Views that carry a click listener are kept here so unbind can detach it later.
   */
  private View tvMoreView;

  private View tvMore1View;

  private View tvMore2View;

  private View homeLocationView;

  private View homeSearchView;

  private View layoutSearchView;

  /**
   * source is the root that every id is searched under. Each required lookup throws
   * IllegalStateException when the id is absent, or when a typed lookup finds a view of another
   * class. The quoted text names the field or method in that message.
   */
  public HomeFragment1_ViewBinding(final HomeFragment1 target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    // Each of the six listeners passes the clicked view to the same onViewClicked, so the fragment
    // must tell tv_more, tv_more1, tv_more2, home_location, home_search and layout_search apart by
    // id. DebouncingOnClickListener drops a click on any debounced view until the reset posted
    // after the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_content_list = Utils.findRequiredViewAsType(source, R.id.rl_content_list, "field 'rl_content_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more1, "field 'tv_more1' and method 'onViewClicked'");
    target.tv_more1 = Utils.castView(view, R.id.tv_more1, "field 'tv_more1'", TextView.class);
    tvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_content_list1 = Utils.findRequiredViewAsType(source, R.id.rl_content_list1, "field 'rl_content_list1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more2, "field 'tv_more2' and method 'onViewClicked'");
    target.tv_more2 = Utils.castView(view, R.id.tv_more2, "field 'tv_more2'", TextView.class);
    tvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_content_list2 = Utils.findRequiredViewAsType(source, R.id.rl_content_list2, "field 'rl_content_list2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_location, "field 'home_location' and method 'onViewClicked'");
    target.home_location = Utils.castView(view, R.id.home_location, "field 'home_location'", TextView.class);
    homeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search, "field 'home_search' and method 'onViewClicked'");
    target.home_search = Utils.castView(view, R.id.home_search, "field 'home_search'", TextView.class);
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_search = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txt_search'", TextView.class);
    // layout_search binds only a listener and has no fragment field, so this object holds its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before cleanup makes a second unbind fail at
    // the check instead of clearing twice.
    HomeFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.rlContent = null;
    target.tv_more = null;
    target.rl_content_list = null;
    target.tv_more1 = null;
    target.rl_content_list1 = null;
    target.tv_more2 = null;
    target.rl_content_list2 = null;
    target.home_location = null;
    target.home_search = null;
    target.txt_search = null;

    // Removing each listener stops the views from holding the fragment through the anonymous
    // listener classes after unbinding.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
    tvMore2View.setOnClickListener(null);
    tvMore2View = null;
    homeLocationView.setOnClickListener(null);
    homeLocationView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
