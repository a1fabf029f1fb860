/*
 * Stores a single UserBean with Java serialization in the application's cache directory under the
 * fixed name user_data. Saving replaces the file, reading returns null if the file is missing or
 * unreadable, and clearing deletes it. Because the file is in the cache directory the system may
 * remove it, so callers must handle a null user.
 */
package com.gs.koalalife.util;

import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.model.UserBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SaveUtil {


    private static final String USER_DATA = "user_data";


    /**
     * 保存用户信息
     */
    public static void saveUserBaen(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        saveBeanData(userBean, USER_DATA);
    }


    /**
     * 获取登录信息
     */
    public static UserBean getUserBean() {
        File file = KLApplication.getInstance().getCacheDir();
        file = new File(file, USER_DATA);
        if (!file.exists()) {
            return null;
        } else {
            try {
                FileInputStream fis = new FileInputStream(file);
                ObjectInputStream ois = new ObjectInputStream(fis);
                // Any failure, including a file written by an incompatible UserBean class, is
                // caught and returned as null, the same as a missing file.
                return (UserBean) ois.readObject();
            } catch (Exception e) {
                return null;
            }
        }
    }


    public static void clearUserBeanData(){
        File file = KLApplication.getInstance().getCacheDir();
        file = new File(file, USER_DATA);
        if (file.exists()) {
            file.delete();
        }
    }



    /**
     * 保存对象信息
     */
    private static void saveBeanData(Serializable bean, String fileName) {
        File file = KLApplication.getInstance().getCacheDir();
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, fileName);
        // The old file is deleted before writing, so the previous user is gone even if the write
        // below fails.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(bean);
            oos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
