// Stand-in for Luban 1.1.x (not served): image compression. Each loaded image larger than the ignore
// size (and let through by the filter) is decoded at a reduced sample size, turned upright by its EXIF
// orientation, scaled so its long side is at most 1280 px and re-encoded as JPEG into the target
// directory; other files come back unchanged. launch() works on a background thread and reports on the
// main thread; get() works on the calling thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "luban");
        t.setDaemon(true);
        return t;
    });

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private CompressionPredicate mFilter;
        private OnCompressListener mListener;

        Builder(Context context) {
            // The context is only read for the default target directory, so a caller that sets one may pass none.
            mContext = context == null || context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        /** Entries are paths or files. */
        public <T> Builder load(List<T> list) {
            if (list != null) {
                for (T item : list) {
                    mPaths.add(item instanceof File ? ((File) item).getAbsolutePath() : String.valueOf(item));
                }
            }
            return this;
        }

        /** Files of at most this many KB are handed back uncompressed. */
        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            mTargetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            mFilter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final List<String> paths = new ArrayList<>(mPaths);
            final OnCompressListener listener = mListener;
            final Handler main = new Handler(Looper.getMainLooper());
            // With no paths loaded this loop posts nothing, so the listener hears nothing; Luban's
            // own launch() instead hands a listener an error when the list is empty.
            for (final String path : paths) {
                EXECUTOR.execute(() -> {
                    if (listener != null) {
                        main.post(listener::onStart);
                    }
                    try {
                        final File result = compress(path);
                        if (listener != null) {
                            main.post(() -> listener.onSuccess(result));
                        }
                    } catch (final Exception e) {
                        if (listener != null) {
                            main.post(() -> listener.onError(e));
                        }
                    }
                });
            }
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : mPaths) {
                files.add(compress(path));
            }
            return files;
        }

        private File compress(String path) throws IOException {
            if (TextUtils.isEmpty(path)) {
                throw new IOException("no image path");
            }
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no such image: " + path);
            }
            if ((mFilter != null && !mFilter.apply(path)) || source.length() <= mIgnoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            while (longSide / (opts.inSampleSize * 2) >= MAX_SIDE) {
                opts.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            Matrix matrix = new Matrix();
            int degrees = rotation(path);
            if (degrees != 0) {
                matrix.postRotate(degrees);
            }
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Luban itself picks a sample size by its own steps and never scales afterwards, so a
            // 1600 px long side stays 1600 px there; here 1600 / 2 = 800 is under 1280, so the
            // sample size stays 1 and the scale of 1280 / 1600 = 0.8 brings that side down to 1280
            // px.
            if (side > MAX_SIDE) {
                float scale = MAX_SIDE / (float) side;
                matrix.postScale(scale, scale);
            }
            if (!matrix.isIdentity()) {
                Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (transformed != bitmap) {
                    bitmap.recycle();
                    bitmap = transformed;
                }
            }
            File out = new File(targetDir(), System.currentTimeMillis() + "_" + SEQ.incrementAndGet() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                    throw new IOException("cannot encode " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private File targetDir() throws IOException {
            File dir;
            if (!TextUtils.isEmpty(mTargetDir)) {
                dir = new File(mTargetDir);
            } else {
                // Luban's default folder is luban_disk_cache under the external cache dir only,
                // while this stub names it luban and falls back to the internal cache dir when
                // there is no external one.
                File cache = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
                dir = new File(cache, "luban");
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            return dir;
        }

        private static int rotation(String path) {
            try {
                switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException | RuntimeException e) {
                return 0;
            }
        }
    }
}
