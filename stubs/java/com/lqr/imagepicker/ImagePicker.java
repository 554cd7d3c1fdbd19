// Stand-in for ImagePicker (com.lqr.imagepicker): builds the Intent of the image picking screen.
package com.lqr.imagepicker;

import android.content.Context;
import android.content.Intent;

import com.lqr.imagepicker.ui.ImageGridActivity;

public class ImagePicker {
    /** Result extra: an ArrayList of bean.ImageItem (Serializable), with resultCode RESULT_OK. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SHOW_CAMERA = "extra_show_camera";
    public static final String EXTRA_SELECT_LIMIT = "extra_select_limit";

    private boolean mShowCamera;
    private int mSelectLimit = 1;

    public static ImagePicker picker() {
        return new ImagePicker();
    }

    public ImagePicker showCamera(boolean showCamera) {
        mShowCamera = showCamera;
        return this;
    }

    /** Lets the user pick up to selectLimit images. */
    public ImagePicker enableMultiMode(int selectLimit) {
        mSelectLimit = Math.max(1, selectLimit);
        return this;
    }

    public Intent buildPickIntent(Context context) {
        return new Intent(context, ImageGridActivity.class)
                .putExtra(EXTRA_SHOW_CAMERA, mShowCamera)
                .putExtra(EXTRA_SELECT_LIMIT, mSelectLimit);
    }
}
