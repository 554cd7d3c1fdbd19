/*
 * Draws the source bitmap through a BitmapShader into a rounded rectangle on a bitmap of the same
 * size taken from Glide's pool, leaving the margin transparent. equals, hashCode and
 * updateDiskCacheKey all combine radius, margin and cornerType, so Glide's memory and disk caches
 * treat instances with equal values as one transformation.
 */
package com.example.paidandemo.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：按 radius（px）把图片切成圆角，四周留 margin（px）。
 */
public class GlideCorner extends BitmapTransformation {
    private static final String ID = "com.example.paidandemo.view.GlideCorner";

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideCorner(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The source's own size is used, not outWidth and outHeight, so the output keeps the
        // decoded dimensions.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is switched on so the cut-off corners and the margin come out transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP with no matrix maps the source pixel for pixel onto the canvas, so the shape shows
        // the part of the image it covers.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200x200 bitmap with margin 10 and radius 20 gets a shape from (10,10) to
        // (190,190) with 20 px corners.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCorner)) {
            return false;
        }
        GlideCorner other = (GlideCorner) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Example: radius 8, margin 4 and ALL give ID's hash plus 8000 plus 40 plus 0.
        return ID.hashCode() + radius * 1000 + margin * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes, for radius 8 and margin 4, the ID followed by 8_4_ALL in UTF-8; any field that
        // changes the output must appear here, or the disk cache reuses results made with other
        // values.
        messageDigest.update((ID + radius + "_" + margin + "_" + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
