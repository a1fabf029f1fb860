/*
 * A plain holder with one public field that is read and written directly, with no accessors or
 * checks.
 */
package cn.quabevo.lmb.widget.photo.bean;

/**
 * An uploaded picture: the address the upload reply gives (data.url), also the item of the
 * invoice photo lists. Java, so that Kotlin callers may both assign a nullable file_url to url
 * and add url to a list of String.
 */
public class UploadBean {

    public String url;
}
