/*
 * GridView that measures itself tall enough to lay out all rows, so the full grid height is
 * reported to its parent instead of scrolling internally. Only the height passed to onMeasure is
 * changed; the constructors just forward to GridView.
 */
package com.example.paidandemo.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollGridView extends GridView {
        public ScrollGridView(Context context) {
            super(context);
        }

        public ScrollGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        /**
         * Integer.MAX_VALUE >> 2 is used because MeasureSpec keeps the mode in the top two bits.
         * The size must fit in the remaining 30 bits, and that value is the largest that does.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measure with the largest AT_MOST height so all rows are laid out
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }
