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
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.widget.sun.wheel.view.WheelView;

/**
 * The host's part in the onboarding tests: a gallery (the media store holding picture files the
 * test makes) and its answer to the screen that asked, taps on dialog rows by their words, turns
 * of the picker wheels; and the backend data the onboarding screens read.
 */
public final class OnboardingHost {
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

    /**
     * What the backend answers the onboarding screens: two banks, two provinces, two branches of
     * a bank, and the recognition of a licence, both sides of an ID card, a bank card and an
     * account licence.
     */
    public static void onboardingData(TestBackend backend) throws IOException {
        backend.reply("/api.php/bank/getinfo", "{\"data\": [{\"baf_name\": \"工商银行\", \"bankcode\": \"102\"}, {\"baf_name\": \"建设银行\", \"bankcode\": \"105\"}]}");
        backend.reply("/api.php/allinpayaddress/AddList", "{\"data\": ["
                + "{\"province\": \"浙江省\", \"provincecode\": \"33\", \"citylist\": [{\"cityname\": \"杭州市\", \"citycode\": \"3301\", \"dislist\": ["
                + "{\"district_name\": \"西湖区\", \"district_code\": \"330106\"}, {\"district_name\": \"滨江区\", \"district_code\": \"330108\"}]}]},"
                + "{\"province\": \"江苏省\", \"provincecode\": \"32\", \"citylist\": [{\"cityname\": \"南京市\", \"citycode\": \"3201\", \"dislist\": ["
                + "{\"district_name\": \"玄武区\", \"district_code\": \"320102\"}]}]}]}");
        backend.reply("/api.php/bank/getsubinfo", "{\"data\": [{\"bank_name\": \"工商银行杭州文三路支行\", \"net_bank_code\": \"102331000011\"},"
                + " {\"bank_name\": \"工商银行杭州西湖支行\", \"net_bank_code\": \"102331000022\"}]}");
        backend.reply("/api.php/Ocr/businesslicense_android", "{\"data\": {\"company\": \"杭州一号加油站有限公司\", \"order_no\": \"91330100MA0000001X\","
                + " \"legal_person\": \"张三\", \"establish_date\": \"2018-03-01\", \"valid_date\": \"2038-02-28\", \"address\": \"杭州市西湖区文三路1号\"}}");
        backend.reply("/api.php/Ocr/idcard", "[{\"when\": {\"side\": \"face\"}, \"reply\": {\"data\": {\"name\": \"张三\", \"num\": \"330106199001011234\"}}},"
                + " {\"reply\": {\"data\": {\"start_date\": \"2015-01-01\", \"end_date\": \"2035-01-01\"}}}]");
        backend.reply("/api.php/Ocr/bank", "{\"data\": {\"card_num\": \"6222021234567890\"}}");
        backend.reply("/api.php/Ocr/blisence", "{\"data\": {\"ENTERPRISE_NAME_CH\": \"杭州一号加油站有限公司\", \"ENTERPRISE_BANK_ID\": \"1202020209000012345\"}}");
    }

    /** Whether the view of this id on the screen on top shows. */
    public static boolean shown(AppDriver app, String idName) {
        View v = app.current().findViewById(app.current().getResources().getIdentifier(idName, "id",
                app.current().getPackageName()));
        return v != null && v.isShown();
    }

    /** Opens the merchant's 收银 tab and taps its settlement entry, as a user does. */
    public static AppDriver cashierSettlement(AppDriver app) throws Exception {
        ((ViewGroup) app.find("main_rg")).getChildAt(1).performClick();
        app.settle();
        return app.tap("ll_clearance");
    }

    /** Picks a bank on the picker of the bank row, then the branch of that name on the branch screen. */
    public static void bankAndBranch(AppDriver app, String bankRow, String bank, String branchRow, String branch) throws Exception {
        app.tap(bankRow);
        pick(app, bank);
        app.tap(branchRow);
        tapText(app, branch);
    }

    /** Sets up the gallery and lets the app use the camera and storage, as the user allowed once. */
    public static void allowPhotos() {
        Gallery.FILES.clear();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A picture in the gallery, named as given. */
    public static Uri picture(String name) throws IOException {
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
    public static void pickPhoto(AppDriver app, String slot, String name) throws Exception {
        app.tap(slot);
        tapText(app, "从相册选取");
        Intent asked = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        shadowOf(app.current()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture(name)));
        app.settle();
    }

    /** Taps the view (or list row, or the clickable row around it) showing exactly this text, topmost window first. */
    public static void tapText(AppDriver app, String text) throws Exception {
        List<View> roots = AppDriver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = byText(roots.get(i), text);
            if (v != null) {
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int pos = list.getPositionForView(v);
                    list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                } else {
                    while (!v.isClickable() && v.getParent() instanceof View) {
                        v = (View) v.getParent();
                    }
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
    public static void pick(AppDriver app, String... entries) throws Exception {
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
