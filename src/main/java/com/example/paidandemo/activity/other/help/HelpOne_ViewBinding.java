/*
 * Assigns HelpOne's toolbar, five topic containers and five text views from a root view, which
 * defaults to the activity window's decor view, and nulls them all in unbind. Every lookup is
 * required, so the layout must define each id.
 */
package com.example.paidandemo.activity.other.help;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class HelpOne_ViewBinding implements Unbinder {
  private HelpOne target;

  public HelpOne_ViewBinding(HelpOne target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpOne_ViewBinding(HelpOne target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Containers are bound as plain View with no cast, so a view of any class under these ids is
    // accepted.
    target.helpView1 = Utils.findRequiredView(source, R.id.rl_help_1, "field 'helpView1'");
    target.helpView2 = Utils.findRequiredView(source, R.id.rl_help_2, "field 'helpView2'");
    target.helpView3 = Utils.findRequiredView(source, R.id.rl_help_3, "field 'helpView3'");
    target.helpView5 = Utils.findRequiredView(source, R.id.rl_help_5, "field 'helpView5'");
    target.helpView7 = Utils.findRequiredView(source, R.id.rl_help_7, "field 'helpView7'");
    // Text fields get a checked cast, so a view that is not a TextView at one of these ids makes
    // binding fail.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_3, "field 'textView3'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_5, "field 'textView5'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_7, "field 'textView7'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpOne target = this.target;
    // Rejects a second unbind, which shows up as the target already being cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must list the same fields as the constructor so that no view stays referenced after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.helpView1 = null;
    target.helpView2 = null;
    target.helpView3 = null;
    target.helpView5 = null;
    target.helpView7 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView5 = null;
    target.textView7 = null;
  }
}
