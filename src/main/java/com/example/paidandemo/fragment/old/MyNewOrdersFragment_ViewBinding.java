/*
 * Binds MyNewOrdersFragment's indicator and pager fields from the layout and clears them again on
 * unbind.
 */
package com.example.paidandemo.fragment.old;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyNewOrdersFragment_ViewBinding implements Unbinder {
  private MyNewOrdersFragment target;

  /**
   * Both lookups are required and typed, so a missing id or a wrong view class throws.
   */
  public MyNewOrdersFragment_ViewBinding(MyNewOrdersFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Nulls both fields; a second call throws IllegalStateException because target was cleared the
   * first time.
   */
  @Override
  public void unbind() {
    MyNewOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
