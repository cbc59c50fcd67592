/*
 * Attaches MainTabActivity's nine view fields to their views in the source. For the seven category
 * tiles it also routes clicks into the activity's onClick. Each tile is found, cast to its field
 * type and given a debouncing listener that forwards the clicked view, so onClick can tell the
 * tiles apart by id. The music button and the ad container are only looked up here. unbind clears
 * the same nine fields.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braterex.sajiao.R;

public class MainTabActivity$$ViewBinder<T extends MainTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports both uses in
    // the failure message.
    view = finder.findRequiredView(source, R.id.renwu, "field 'renwu' and method 'onClick'");
    target.renwu = finder.castView(view, R.id.renwu, "field 'renwu'");
    // The debouncing listener ignores clicks that arrive before the main thread re-enables
    // clicking after the last one. A quick double tap therefore opens one category screen, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhiwu, "field 'zhiwu' and method 'onClick'");
    target.zhiwu = finder.castView(view, R.id.zhiwu, "field 'zhiwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dongwu, "field 'dongwu' and method 'onClick'");
    target.dongwu = finder.castView(view, R.id.dongwu, "field 'dongwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiaotonggongju, "field 'jiaotonggongju' and method 'onClick'");
    target.jiaotonggongju = finder.castView(view, R.id.jiaotonggongju, "field 'jiaotonggongju'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shuiguo, "field 'shuiguo' and method 'onClick'");
    target.shuiguo = finder.castView(view, R.id.shuiguo, "field 'shuiguo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shucai, "field 'shucai' and method 'onClick'");
    target.shucai = finder.castView(view, R.id.shucai, "field 'shucai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xingzhuang, "field 'xingzhuang' and method 'onClick'");
    target.xingzhuang = finder.castView(view, R.id.xingzhuang, "field 'xingzhuang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here; the activity sets its own listener on this button in onCreate,
    // after binding.
    view = finder.findRequiredView(source, R.id.music, "field 'musicBt'");
    target.musicBt = finder.castView(view, R.id.music, "field 'musicBt'");
    view = finder.findRequiredView(source, R.id.ads_all, "field 'adsAll'");
    target.adsAll = finder.castView(view, R.id.ads_all, "field 'adsAll'");
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still refer to the
   * target.
   */
  @Override public void unbind(T target) {
    target.renwu = null;
    target.zhiwu = null;
    target.dongwu = null;
    target.jiaotonggongju = null;
    target.shuiguo = null;
    target.shucai = null;
    target.xingzhuang = null;
    target.musicBt = null;
    target.adsAll = null;
  }
}
