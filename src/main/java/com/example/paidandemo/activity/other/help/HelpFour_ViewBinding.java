/*
 * Looks up every view field of HelpFour by id in a root view, assigns them all in the constructor
 * and nulls them again in unbind. The one-argument constructor roots the search at the activity
 * window's decor view, so that view must already hold the content layout when binding runs.
 */
package com.example.paidandemo.activity.other.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class HelpFour_ViewBinding implements Unbinder {
  private HelpFour target;

  public HelpFour_ViewBinding(HelpFour target) {
    // Convenience path for activities that binds against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Section containers are fetched as plain View, while image and text fields get a checked cast
   * to their class. A missing id or a view of the wrong class aborts binding at the failing line,
   * and any fields assigned before it stay assigned.
   */
  public HelpFour_ViewBinding(HelpFour target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.helpView41 = Utils.findRequiredView(source, R.id.ll_help_4_1, "field 'helpView41'");
    target.helpView42 = Utils.findRequiredView(source, R.id.ll_help_4_2, "field 'helpView42'");
    target.helpView43 = Utils.findRequiredView(source, R.id.ll_help_4_3, "field 'helpView43'");
    target.helpView44 = Utils.findRequiredView(source, R.id.ll_help_4_4, "field 'helpView44'");
    target.helpView61 = Utils.findRequiredView(source, R.id.ll_help_6_1, "field 'helpView61'");
    target.helpView62 = Utils.findRequiredView(source, R.id.ll_help_6_2, "field 'helpView62'");
    target.helpView63 = Utils.findRequiredView(source, R.id.ll_help_6_3, "field 'helpView63'");
    target.helpView64 = Utils.findRequiredView(source, R.id.ll_help_6_4, "field 'helpView64'");
    target.imageView41 = Utils.findRequiredViewAsType(source, R.id.ll_help_4_img_1, "field 'imageView41'", ImageView.class);
    target.imageView42 = Utils.findRequiredViewAsType(source, R.id.ll_help_4_img_2, "field 'imageView42'", ImageView.class);
    target.imageView43 = Utils.findRequiredViewAsType(source, R.id.ll_help_4_img_3, "field 'imageView43'", ImageView.class);
    target.imageView61 = Utils.findRequiredViewAsType(source, R.id.ll_help_6_img_1, "field 'imageView61'", ImageView.class);
    target.imageView62 = Utils.findRequiredViewAsType(source, R.id.ll_help_6_img_2, "field 'imageView62'", ImageView.class);
    target.imageView63 = Utils.findRequiredViewAsType(source, R.id.ll_help_6_img_3, "field 'imageView63'", ImageView.class);
    target.textView41 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_4_1, "field 'textView41'", TextView.class);
    target.textView61 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_6_1, "field 'textView61'", TextView.class);
    target.textView62 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_6_2, "field 'textView62'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_4, "field 'textView4'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpFour target = this.target;
    // A null target means unbind already ran, so the state check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later unbind.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a new binding has to be added in
    // both places.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.helpView41 = null;
    target.helpView42 = null;
    target.helpView43 = null;
    target.helpView44 = null;
    target.helpView61 = null;
    target.helpView62 = null;
    target.helpView63 = null;
    target.helpView64 = null;
    target.imageView41 = null;
    target.imageView42 = null;
    target.imageView43 = null;
    target.imageView61 = null;
    target.imageView62 = null;
    target.imageView63 = null;
    target.textView41 = null;
    target.textView61 = null;
    target.textView62 = null;
    target.textView4 = null;
  }
}
