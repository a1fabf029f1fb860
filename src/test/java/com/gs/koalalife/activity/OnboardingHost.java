package com.gs.koalalife.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.quabevo.lmb.launch.AppDriver;

import com.gs.koalalife.widget.sun.wheel.view.WheelView;

/**
 * The host's part in the onboarding tests: a gallery (the media store holding picture files the
 * test makes), the answers of the gallery and of started screens to the screen that asked, taps
 * on dialog rows by their words, and turns of the picker wheels.
 */
final class OnboardingHost {
    private OnboardingHost() {
    }

    /** The media store's pictures: content://media/external/images/media/N is the N-th file. */
    public static class Gallery extends ContentProvider {
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        private static File file(Uri uri) {
            return FILES.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            File f = file(uri);
            String[] columns = projection != null ? projection : new String[] {MediaStore.Images.Media.DATA};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? f.getAbsolutePath() : f.getName();
            }
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(row);
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Sets up the gallery and lets the app use the camera and storage, as the user allowed once. */
    static void allowPhotos() {
        Gallery.FILES.clear();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A picture in the gallery, named as given. */
    static Uri picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(30 * Gallery.FILES.size() % 255, 120, 200));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.FILES.add(f);
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(Gallery.FILES.size() - 1));
    }

    /**
     * Taps the image slot, takes "从相册选取" and picks a new picture named as given: the gallery
     * answers the screen's pick request (a screen that asked nothing can't take the answer).
     */
    static void pickPhoto(AppDriver app, String slot, String name) throws Exception {
        app.tap(slot);
        tapText(app, "从相册选取");
        Intent asked = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        shadowOf(app.current()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture(name)));
        app.settle();
    }

    /** Taps the view (or list row) that shows exactly this text, topmost window first. */
    static void tapText(AppDriver app, String text) throws Exception {
        List<View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = byText(roots.get(i), text);
            if (v != null) {
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int pos = list.getPositionForView(v);
                    list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                } else {
                    v.performClick();
                }
                app.settle();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text + "\n" + app.screen());
    }

    private static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the wheels of the picker on top to these entries (first wheel first), then confirms. */
    static void pick(AppDriver app, String... entries) throws Exception {
        List<View> roots = AppDriver.roots();
        List<WheelView> wheels = new ArrayList<>();
        wheels(roots.get(roots.size() - 1), wheels);
        for (int i = 0; i < entries.length; i++) {
            int index = wheels.get(i).getItems().indexOf(entries[i]);
            assertTrue(entries[i] + " not in " + wheels.get(i).getItems(), index >= 0);
            wheels.get(i).select(index);
        }
        tapText(app, "确定");
    }

    private static void wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
