/*
 * Serves a Robolectric content provider under the media store authority whose rows come from the
 * static FILES list, so pictures written with picture() can be queried and opened through content
 * URIs. allowPhotos() must run first: it empties FILES, registers the provider and grants camera
 * and storage permissions. picture() renders a solid-colour PNG into the public Pictures directory
 * and returns a URI whose last segment is the file's index in FILES. query(), openFile() and
 * file() all read that index back. Inserts, deletes and updates change nothing.
 */
package cn.quabevo.lmb.launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's gallery (the host's part): the media store of the pictures in the Pictures folder, as
 * a phone's camera roll holds them. content://media/external/images/media/N is the N-th picture; the
 * collection lists them all. The gallery app's answer to a pick request is {@link AppDriver#gallery}.
 */
public class Gallery extends ContentProvider {
    /**
     * Shared by every method and by the static helpers. A file's index here is its id in the
     * content URI, so entries are only appended, and only allowPhotos() clears them.
     */
    static final List<File> FILES = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.Images.Media.DATA};
        MatrixCursor c = new MatrixCursor(columns);
        // A numeric last segment asks for one picture. Otherwise, as with the collection URI
        // ending in "media", all pictures are listed.
        boolean one = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
        // Walks from the newest index down, so the collection lists the latest picture first, as a
        // camera roll does.
        for (int n = FILES.size() - 1; n >= 0; n--) {
            File f = FILES.get(n);
            // For a single picture, only the row at that index passes: ".../media/1" keeps n == 1,
            // and this path does not check that the file exists. For the collection, files no
            // longer on disk are skipped.
            if (one ? n != Integer.parseInt(uri.getLastPathSegment()) : !f.isFile()) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // The DATA column gets the absolute path; every other requested column gets the
                // bare file name, such as "cat.png".
                row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? f.getAbsolutePath() : f.getName();
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The mode argument is ignored, and the file is always opened read-only. An index beyond
        // FILES throws IndexOutOfBoundsException from file(), not FileNotFoundException.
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

    /** The file of a picture's content address. */
    public static File file(Uri uri) {
        // Throws NumberFormatException for a non-numeric last segment and
        // IndexOutOfBoundsException for an index not yet handed out.
        return FILES.get(Integer.parseInt(uri.getLastPathSegment()));
    }

    /** Sets up the gallery and lets the app use the camera and storage, as the user allowed once. */
    public static void allowPhotos() {
        FILES.clear();
        // Because FILES is cleared before registering, ids restart at 0 for each run.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        allowCameraAndStorage();
    }

    /** The user allows the camera and storage when asked. */
    public static void allowCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A new picture NAME.png in the Pictures folder, as a phone's camera roll holds it: its content address. */
    public static Uri picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
        // below throws.
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The red channel steps by 30 for each picture already taken, so consecutive pictures
        // differ in colour: with two taken, the third gets red 60.
        bmp.eraseColor(Color.rgb(30 * FILES.size() % 255, 120, 200));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FILES.add(f);
        // The appended id is the index just added, so the first picture after allowPhotos() gets
        // ".../images/media/0".
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(FILES.size() - 1));
    }
}
