/*
 * Fills the six view fields of a SkillAndProjectFabuActivity with views found by id under a root
 * view, including the confirm image and the left category list, and clears them again on unbind.
 * With one argument, the root is the window's decor view. Each lookup is required and cast to the
 * field's type, and unbind can run only once because it nulls the target first.
 */
package com.example.paidandemo.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;

public class SkillAndProjectFabuActivity_ViewBinding implements Unbinder {
  private SkillAndProjectFabuActivity target;

  public SkillAndProjectFabuActivity_ViewBinding(SkillAndProjectFabuActivity target) {
    // The decor view only holds these ids after the activity's layout has been set, so binding
    // earlier makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SkillAndProjectFabuActivity_ViewBinding(SkillAndProjectFabuActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_ok = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'iv_ok'", ImageView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillAndProjectFabuActivity target = this.target;
    // A second unbind finds the target already null and throws, rather than silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.iv_ok = null;
    target.stateView = null;
    target.rvLeft = null;
  }
}
