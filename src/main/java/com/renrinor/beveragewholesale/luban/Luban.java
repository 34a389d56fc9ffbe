/*
 * Callers chain get, load, optionally putGear, and setCompressListener, then call launch. Each
 * launch starts a new thread that reads file and gear, so both must be set beforehand. A listener
 * left null just means no callbacks are made. Each call writes a fresh time-stamped JPEG into the
 * app cache dir.
 */
package com.renrinor.beveragewholesale.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compressor: on a background thread decodes the image scaled down (longer side at most
 * 1280 px for gear 3, 1920 px otherwise), writes it as a JPEG (quality 60) into the cache dir, and
 * reports onStart, then onSuccess or onError, on the main thread.
 */
public class Luban {

    /**
     * Gear 3 caps the longer side at 1280 px; any other value selects 1920 px.
     */
    public static final int THIRD_GEAR = 3;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File file;
    private int gear = THIRD_GEAR;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        // Only the application context is kept, so the running thread holds no Activity; it serves
        // just to find the cache dir.
        this.context = context.getApplicationContext();
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    public void launch() {
        // onStart is posted before the thread starts, and the main looper runs posts in order, so
        // onStart comes before onSuccess or onError.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (compressListener != null) {
                    compressListener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, including the IOException for an undecodable file, goes to
                    // the listener instead of ending the thread silently.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private File compress() throws IOException {
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // A missing or non-image file leaves the bounds at -1 or 0, so it is rejected here, before
        // the full decode.
        if (longSide <= 0) {
            throw new IOException("Not a decodable image: " + path);
        }
        int maxSide = gear == THIRD_GEAR ? 1280 : 1920;
        int sampleSize = 1;
        // Doubles sampleSize until the side fits; for example, a 4000 px side on gear 3 gives
        // 4000/1=4000 and 4000/2=2000, both still too big, then 4000/4=1000, which fits, so
        // sampleSize is 4 and the image is about 1000 px.
        while (longSide / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Not a decodable image: " + path);
        }
        File out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            // Runs even if the JPEG write throws, so both the stream and the bitmap memory are
            // released.
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
