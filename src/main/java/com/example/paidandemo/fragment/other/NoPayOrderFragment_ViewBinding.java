/*
 * Looks up the RecyclerView with id rv_nopay and assigns it to NoPayOrderFragment's rvNopay field.
 * unbind sets that field to null and throws if it is called again after the first time.
 */
package com.example.paidandemo.fragment.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class NoPayOrderFragment_ViewBinding implements Unbinder {
  private NoPayOrderFragment target;

  public NoPayOrderFragment_ViewBinding(NoPayOrderFragment target, View source) {
    this.target = target;

    // The lookup fails with an error naming rvNopay if no view with that id and type exists under
    // source.
    target.rvNopay = Utils.findRequiredViewAsType(source, R.id.rv_nopay, "field 'rvNopay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoPayOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNopay = null;
  }
}
