/*
 * Banner image loader that loads each path with Glide, crops it to fill the view and rounds all
 * corners by radius. It shows a gray colour while loading and on error, and keeps only the
 * transformed resource in the disk cache. An optional RequestOptions is applied on top.
 */
package com.example.paidandemo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.view.GlideCorner;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    private ImageView.ScaleType scaleType;
    private int radius;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private RequestOptions options;

    public GlideImageLoader(ImageView.ScaleType scaleType, int radius) {
        this.scaleType = scaleType;
        this.radius = radius;
    }
    public GlideImageLoader(ImageView.ScaleType scaleType, int radius, RequestOptions options){
        this.scaleType = scaleType;
        this.radius = radius;
        this.options = options;
    }
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideCorner corner = new GlideCorner(radius, 0, GlideCorner.CornerType.ALL);
        // CenterCrop runs before the corner transform, so the rounding is applied to the already
        // cropped bitmap.
        MultiTransformation multi = new MultiTransformation(
                new CenterCrop(), corner);
        imageView.setScaleType(scaleType);

            // path is cast to String, so a banner item of any other type throws
            // ClassCastException.
            RequestBuilder builder = Glide.with(context)
                    .load((String) path)
                    .placeholder(R.color.gray1)
                    .error(R.color.gray1)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(multi);
            // options are optional when built with the two-argument constructor
            if (options != null) {
                // Applied last, so placeholder, error, cache or transform settings inside options
                // override the ones set above.
                builder = builder.apply(options);
            }
            builder.into(imageView);

    }
}
