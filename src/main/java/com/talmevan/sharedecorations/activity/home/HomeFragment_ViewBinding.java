/*
 * Connects HomeFragment's fields to views in its layout, including a SwipeRefreshLayout and two
 * RecyclerViews. Clicks on home_location, home_search and layout_search go to onViewClicked.
 * Constructor lookups run in order under source and throw IllegalStateException when a view is
 * missing or has the wrong type. unbind clears the fragment's fields, then detaches and drops the
 * three listeners, and throws if it is called a second time.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Clickable views are held here so unbind can detach their listeners; layout_search is reachable
   * only through its field here.
   */
  private View homeLocationView;

  private View homeSearchView;

  private View layoutSearchView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_location, "field 'home_location' and method 'onViewClicked'");
    target.home_location = Utils.castView(view, R.id.home_location, "field 'home_location'", TextView.class);
    homeLocationView = view;
    // All three listeners hand the clicked view to the same onViewClicked, which has to branch on
    // the view id.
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
    // The refresh layout is found by the id swipes, whose name does not match the field's.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipes, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before cleanup is what makes a repeat call fail at the check above.
    this.target = null;

    target.bannerView = null;
    target.rlContent = null;
    target.rlTitle = null;
    target.home_location = null;
    target.home_search = null;
    target.txt_search = null;
    target.swipeRefreshLayout = null;

    // Detaching listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    homeLocationView.setOnClickListener(null);
    homeLocationView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
