/*
 * Binds the address row's text view and image view by id inside the row view, and unbind() nulls
 * both again.
 */
package com.example.paidandemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

/**
 * Binds ConstrutionTeamAddressAdapter.ViewHolder's views by id. unbind() undoes it.
 */
public class ConstrutionTeamAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a second unbind() then throws.
   */
  private ConstrutionTeamAddressAdapter.ViewHolder target;

  /**
   * Annotated to run on the UI thread, as the view lookups require.
   */
  @UiThread
  public ConstrutionTeamAddressAdapter$ViewHolder_ViewBinding(
      ConstrutionTeamAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btnIv = Utils.findRequiredViewAsType(source, R.id.btn_iv, "field 'btnIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConstrutionTeamAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.tvAddress = null;
    target.btnIv = null;
  }
}
