/*
 * Static helpers that decode a local image file into a Bitmap. One decodes at full size; the other
 * decodes at half width and height and tries a stream-based decode when the file decode fails.
 * Both return null instead of throwing when decoding fails.
 */
package com.example.paidandemo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    /**
     * The stream is closed by try-with-resources. An IOException gives null, and decodeStream
     * itself gives null for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  //把流转化为Bitmap图片

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap compressPixel(String imgpath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves each side, e.g. a 4000x3000 file decodes to 2000x1500, a
        // quarter of the pixels.
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16 * 1024];
        Bitmap bitmap = null;
        try {
            try {
                bitmap = BitmapFactory.decodeFile(imgpath, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return bitmap;
            }
            if (null != bitmap) {
               return bitmap;
            } else {

                // Runs only when decodeFile returned null, and tries again through a
                // FileInputStream with the same options.
                try {
                    InputStream inputStream = new FileInputStream(imgpath);
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return bitmap;
        } finally {
            // The return in finally decides the result on every path, so the method yields
            // whatever bitmap holds and nothing thrown in the try escapes.
            return bitmap;
        }

    }
}
