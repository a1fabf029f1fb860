/*
 * Makes deep copies by writing an object graph through Java serialization into an in-memory byte
 * array and reading it straight back, so the copy shares no mutable objects with the source. Both
 * methods catch serialization failures, log them and return null, so callers must handle a null
 * result.
 */
package cn.quabevo.lmb.utils;

import com.gs.koalalife.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @功能: 将对象列表克隆获取一个深拷贝的新列表
 */
public class CloneUtils {

    /**
     * 克隆传递进来的对象列表
     * 需要注意：只有对象类如果能够被ObjectInputStream和ObjectOutputStream序列化才能够被复制
     *
     * @param list 需要复制一个新列表的原列表
     * @param <T>  列表中的元素类型
     * @return 深拷贝出来的列表
     */
    public static <T> ArrayList<T> deepCopyList(List<T> list) {
        try {
            // 将对象写到流里
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            // The list and every element it reaches must be Serializable; otherwise a
            // NotSerializableException, which is an IOException, lands in the catch below and the
            // method returns null.
            objOut.writeObject(list);
            // 从流里读出来
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objIn = new ObjectInputStream(byteIn);
            // Any other List type comes back as its own class, so it is copied into an ArrayList.
            Object copy = objIn.readObject();
            // A null list is written as null and read back as null, so null input gives null
            // output.
            if (copy == null || copy instanceof ArrayList) {
                return (ArrayList<T>) copy;
            }
            return new ArrayList<>((List<T>) copy);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(e);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        return null;
    }

    public static <T extends Serializable> T deepCopy(T object) {
        try {
            // 将对象写到流里
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            objOut.writeObject(object);
            // 从流里读出来
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objIn = new ObjectInputStream(byteIn);
            // The cast is unchecked; the object read back has the same class as the input, and a
            // null input comes back as null.
            return (T) objIn.readObject();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(e);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        return null;
    }
}
