/*
 * Manages one app-wide loading dialog held in a static field and shared by the lazily created
 * singleton from getInstance. Each show path builds a new dialog on either the given activity or
 * the one AppManager.peekActivity returns. disDialog dismisses the dialog and forgets it. Every
 * step catches and prints exceptions instead of passing them to the caller.
 */
package cn.quabevo.lmb.base.loading;

import android.app.Activity;

import cn.quabevo.lmb.provider.AppManager;

import com.gs.koalalife.util.Utils;

/**
 *   Loading操作的工具类。
 *
 */

public class PictureDialogUtils {

    private static PictureDialog mDialog;

    public static PictureDialogUtils getInstance(){
        return MInstanceHolder.mInstance;
    }

    private static final class MInstanceHolder{
        static final PictureDialogUtils mInstance = new PictureDialogUtils();
    }

    /**
     * 当前相关初始化操作
     */
    static void initPictureDialog(){
        try {
            if (null != mDialog) {
                mDialog.dismiss();
                mDialog = null;
            }
            mDialog = new PictureDialog(AppManager.peekActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    static void initPictureDialog(Activity activity){
        try {
            if (null != mDialog) {
                mDialog.dismiss();
                mDialog = null;
            }
            mDialog = new PictureDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示相关的Loading操作。
     */
    public void showDialog(Activity activity){
        try {
            // This variant always closes and rebuilds, so a dialog already on another activity is
            // replaced by one on the passed activity.
            disDialog();
            initPictureDialog(activity);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(){
        try {
            // A dialog that is already visible is kept as is; otherwise a fresh one is built on
            // the top activity.
            if (null != mDialog && mDialog.isShowing()){
                return;
            }
            initPictureDialog();
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showDialog(String msg){
        try {
            // A visible dialog only gets its message updated; a new one is shown first and then
            // given the message.
            if (null != mDialog && mDialog.isShowing()){
                mDialog.setMsg(msg);
                return;
            }
            initPictureDialog();
            mDialog.show();
            mDialog.setMsg(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销当前的相关Loading操作
     */
    public void disDialog(){
        try {
            Utils.dismiss(mDialog);
            mDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
            mDialog = null;
        }
    }


}
