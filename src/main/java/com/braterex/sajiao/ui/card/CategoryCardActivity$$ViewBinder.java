/*
 * Wires the bound fields of CategoryCardActivity to views found in the source layout, and sends
 * clicks on the play and caicai views to its onClick. unbind clears the same four fields.
 */
package com.braterex.sajiao.ui.card;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braterex.sajiao.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CategoryCardActivity$$ViewBinder<T extends CategoryCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so the layout must contain all four of these
    // views.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.play_voice, "field 'playVoice' and method 'onClick'");
    target.playVoice = finder.castView(view, R.id.play_voice, "field 'playVoice'");
    // The debouncing listener drops rapid repeat taps before it forwards the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.caicai, "field 'caicai' and method 'onClick'");
    target.caicai = finder.castView(view, R.id.caicai, "field 'caicai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.avi, "field 'avi'");
    target.avi = finder.castView(view, R.id.avi, "field 'avi'");
  }

  @Override public void unbind(T target) {
    // Dropping these references means the activity no longer points at views from a layout that
    // has been torn down.
    target.name = null;
    target.playVoice = null;
    target.caicai = null;
    target.avi = null;
  }
}
