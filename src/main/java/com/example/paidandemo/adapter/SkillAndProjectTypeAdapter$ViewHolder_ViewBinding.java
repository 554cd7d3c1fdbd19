/*
 * Connects a SkillAndProjectTypeAdapter.ViewHolder to one row's views. The constructor looks up
 * the title, cost input, unit text and check box by id and stores them in the holder's fields.
 * unbind clears those fields and may be called only once per binding object.
 */
package com.example.paidandemo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class SkillAndProjectTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkillAndProjectTypeAdapter.ViewHolder target;

  @UiThread
  public SkillAndProjectTypeAdapter$ViewHolder_ViewBinding(SkillAndProjectTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field from the description string
    // if the id is missing or the view has a different type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'nameTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.et_skill_cost, "field 'moneyEt'", EditText.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.tv_skill_unit, "field 'unitTv'", TextView.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SkillAndProjectTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.moneyEt = null;
    target.unitTv = null;
    target.ck = null;
  }
}
