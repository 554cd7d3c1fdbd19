/*
 * Loads a URL into an ImageView with Glide, using a gray colour as the placeholder and error image
 * and caching only the decoded resource on disk.
 */
package com.example.paidandemo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;

public class GlideMagnifyUtils {

    /**
     * options is applied first, so the placeholder, error and disk-cache settings that follow
     * always override the same settings inside options.
     */
    public static void load(Context context, String url, ImageView imageView, RequestOptions options){
        Glide.with(context).load(url)
                .apply(options)
                .placeholder(R.color.gray1)
                .error(R.color.gray1)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }
}
