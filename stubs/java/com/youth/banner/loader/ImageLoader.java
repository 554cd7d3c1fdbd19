// Stand-in for com.youth.banner 1.4 ImageLoader: draws one banner image into the ImageView the banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** path is one item of the list handed to Banner.setImages. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
