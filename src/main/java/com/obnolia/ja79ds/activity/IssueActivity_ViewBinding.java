/*
 * Binds IssueActivity's two clickable text views and its edit field from a source view. Clicks on
 * the cancel and post views go through a debouncing listener to onViewClicked. unbind nulls the
 * three fields, detaches both listeners and throws if the binding was already cleared.
 */
package com.obnolia.ja79ds.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fujismoi.b3.R;

public class IssueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state makes a second unbind throw.
   */
  private IssueActivity target;

  /**
   * Both view fields exist only so unbind can remove the listeners set here.
   */
  private View cancelTextXView;

  private View issueTextXView;

  @UiThread
  public IssueActivity_ViewBinding(final IssueActivity target, View source) {
    this.target = target;

    View view;
    // Layout id cancelText_x maps to field cancelTextX; the description names the field and
    // handler for a missing-id failure.
    view = Utils.findRequiredView(source, R.id.cancelText_x, "field 'cancelTextX' and method 'onViewClicked'");
    target.cancelTextX = Utils.castView(view, R.id.cancelText_x, "field 'cancelTextX'", TextView.class);
    cancelTextXView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issueText_x, "field 'issueTextX' and method 'onViewClicked'");
    target.issueTextX = Utils.castView(view, R.id.issueText_x, "field 'issueTextX'", TextView.class);
    issueTextXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit field is bound last and only by find-and-cast, since it has no click handler.
    target.issueEditX = Utils.findRequiredViewAsType(source, R.id.issueEdit_x, "field 'issueEditX'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueActivity target = this.target;
    // Throws IllegalStateException when called again after bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTextX = null;
    target.issueTextX = null;
    target.issueEditX = null;

    // Removing the listeners releases their hold on the activity captured through target.
    cancelTextXView.setOnClickListener(null);
    cancelTextXView = null;
    issueTextXView.setOnClickListener(null);
    issueTextXView = null;
  }
}
