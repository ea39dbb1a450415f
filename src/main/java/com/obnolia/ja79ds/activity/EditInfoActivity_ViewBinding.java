/*
 * Binds EditInfoActivity's views from a source view and wires its click handling, then undoes both
 * in unbind. The constructor finds each id, casts it into the matching activity field, and for the
 * eight clickable ids keeps the view and attaches a debouncing listener that forwards to
 * onViewClicked. The remaining views are looked up and cast only. unbind nulls the activity's
 * fields, detaches the listeners and can succeed only once per binding.
 */
package com.obnolia.ja79ds.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fujismoi.b3.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null is how a second unbind is detected.
   */
  private EditInfoActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners it attached.
   */
  private View headIvView;

  private View nameTvView;

  private View chatTvView;

  private View sexRlView;

  private View birthdayRlView;

  private View cityRlView;

  private View labelRlView;

  private View moreView;

  /**
   * Touches views and listeners, so it must run on the main thread, as the annotation states.
   */
  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup before being copied into its own field.
    View view;
    // The description string names both the field and the handler so a missing id yields a
    // readable failure.
    view = Utils.findRequiredView(source, R.id.headIv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.headIv, "field 'headIv'", ImageView.class);
    headIvView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameTv, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.nameTv, "field 'nameTv'", TextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatTv, "field 'chatTv' and method 'onViewClicked'");
    target.chatTv = Utils.castView(view, R.id.chatTv, "field 'chatTv'", TextView.class);
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without handlers use the combined find-and-cast call and get no listener or kept
    // reference.
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexRl, "field 'sexRl' and method 'onViewClicked'");
    target.sexRl = Utils.castView(view, R.id.sexRl, "field 'sexRl'", RelativeLayout.class);
    sexRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellationTv, "field 'constellationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthdayRl, "field 'birthdayRl' and method 'onViewClicked'");
    target.birthdayRl = Utils.castView(view, R.id.birthdayRl, "field 'birthdayRl'", RelativeLayout.class);
    birthdayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityRl, "field 'cityRl' and method 'onViewClicked'");
    target.cityRl = Utils.castView(view, R.id.cityRl, "field 'cityRl'", RelativeLayout.class);
    cityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.labelRl, "field 'labelRl' and method 'onViewClicked'");
    target.labelRl = Utils.castView(view, R.id.labelRl, "field 'labelRl'", RelativeLayout.class);
    labelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails fast even if a step below throws.
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.chatTv = null;
    target.cv = null;
    target.idTv = null;
    target.sexTv = null;
    target.sexRl = null;
    target.constellationTv = null;
    target.birthdayRl = null;
    target.cityTv = null;
    target.cityRl = null;
    target.labelTv = null;
    target.labelRl = null;
    target.more = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    headIvView.setOnClickListener(null);
    headIvView = null;
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    sexRlView.setOnClickListener(null);
    sexRlView = null;
    birthdayRlView.setOnClickListener(null);
    birthdayRlView = null;
    cityRlView.setOnClickListener(null);
    cityRlView = null;
    labelRlView.setOnClickListener(null);
    labelRlView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
