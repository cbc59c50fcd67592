/*
 * Binds the three views GuideActivity reads. bind finds each one by id in the source, casts it to
 * the field's type and stores it on the target. unbind clears the same fields.
 */
package com.braterex.sajiao.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braterex.sajiao.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.guide_all, "field 'guideAll'");
    target.guideAll = finder.castView(view, R.id.guide_all, "field 'guideAll'");
    view = finder.findRequiredView(source, R.id.tiaoguo, "field 'guideTiaoguo'");
    target.guideTiaoguo = finder.castView(view, R.id.tiaoguo, "field 'guideTiaoguo'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.guideAll = null;
    target.guideTiaoguo = null;
  }
}
