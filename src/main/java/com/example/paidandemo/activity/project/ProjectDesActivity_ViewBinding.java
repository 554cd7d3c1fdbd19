/*
 * Fills the toolbar, title and text-input fields of a ProjectDesActivity by id under the window's
 * decor view or a given root view. unbind nulls them and may run only once. A missing id, or a
 * view of the wrong type, makes construction throw IllegalStateException.
 */
package com.example.paidandemo.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class ProjectDesActivity_ViewBinding implements Unbinder {
  private ProjectDesActivity target;

  public ProjectDesActivity_ViewBinding(ProjectDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDesActivity_ViewBinding(ProjectDesActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The cast to EditText is checked, so a layout that uses another widget for et_content fails
    // here.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ProjectDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etContent = null;
  }
}
