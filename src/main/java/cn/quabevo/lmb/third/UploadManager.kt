/*
 * Compresses local images according to their type and size, then posts them as multipart form data
 * to the upload service. The result of each upload is reported through `UploadCallBack`.
 * `onCompress` picks one of three routes: a direct upload, Luban compression, or an optional
 * PNG-to-JPEG conversion followed by quality compression. Every route ends in `upload`.
 * `setContext` must be called before any compression, because Luban and `FileUtil.getComprePath`
 * receive `mContext`. `onCompressAndUpload` is a batch path that compresses a whole list and then
 * uploads each file.
 */
package cn.quabevo.lmb.third

import android.content.Context
import android.text.TextUtils
import cn.quabevo.lmb.base.BaseManager
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.net.ApiServiceManager
import cn.quabevo.lmb.net.ServerResponseCallBack
import cn.quabevo.lmb.third.picture.BitmapUtils
import cn.quabevo.lmb.third.picture.FileUtil
import cn.quabevo.lmb.third.picture.PictUtils
import cn.quabevo.lmb.widget.photo.bean.UploadBean
import com.gs.koalalife.util.LogUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class UploadManager : BaseManager() {

    class UploadManager_2 private constructor() {
        companion object {
            /**
             * The instance is created on first access. The lazy block is synchronized, so
             * concurrent first reads get the same object.
             */
            val instance: UploadManager_2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadManager_2() }
        }
    }

    /**
     * Stays null until `setContext` runs; `lubanCom`, `compQuality` and `onCompressAndUpload` all
     * pass it on.
     */
    var mContext: Context? = null

    fun setContext(context: Context) {
        mContext = context
    }

    /**
     * 上传图片
     *
     * @param file
     * @param imgPath   上传路径，为空时使用 avatar
     * @param uploadCallBack
     */
    fun upload(file: File, imgPath: String, uploadCallBack: UploadCallBack) {

        // An empty `imgPath` sends "avatar" as the server-side path.
        val builder = MultipartBody.Builder()
            .addFormDataPart("path", if (TextUtils.isEmpty(imgPath)) "avatar" else imgPath) //路径
            .setType(MultipartBody.FORM)

        // The media type is always `image/jpg`, even when an uncompressed PNG or GIF is sent
        // through `onCompress` with `isCompress` false.
        val fileBody = RequestBody.create(MediaType.parse("image/jpg"), file)
        //文件名中的非 ASCII 字符转义为 \\uXXXX
        builder.addFormDataPart("file", encodeHeadInfo(file.name), fileBody)
        val parts = builder.build().parts()

        // The call counts as a success only when the response is non-null and `isSuccess()` is
        // true. Otherwise the server message is passed on, and it may be null.
        startHttpTask(ApiServiceManager.createRequestService().upload(parts), object : ServerResponseCallBack<BaseResponseNew<UploadBean>>() {
            override fun onSuccess(response: BaseResponseNew<UploadBean>?) {
                if (response != null&&response.isSuccess()) {
                    uploadCallBack.onUploadSuccess(response.data)
                } else {
                    uploadCallBack.onUploadFailed(response?.result?.msg)
                }
            }

            override fun onFailure(msg: String) {
                uploadCallBack.onUploadFailed(msg)
            }
        })
    }

    /**
     * @param filePath
     * @param isCompress true 需要压缩 false 不需要压缩图片
     * @param imgPath
     * @param uploadCallBack
     */
    fun onCompress(filePath: String, isCompress: Boolean, imgPath: String, uploadCallBack: UploadCallBack) {
        // An empty path fails at once, before any file access.
        if (TextUtils.isEmpty(filePath)) {
            uploadCallBack.onUploadFailed("图片地址不存在")
            return
        }
        if (isCompress) {
            val file = File(filePath)
            //gif、小于 501KB 或大于 1500KB 的文件交给 Luban 处理
            if (filePath.toLowerCase(Locale.getDefault()).endsWith(".gif") || (file.length() / 1024 < 501) || file.length() / 1024 > 1500) {
                lubanCom(filePath, imgPath, false, uploadCallBack)
            } else {

                // Set only for PNG input, so a non-empty value also marks that a conversion
                // happened.
                var comFileName = ""
                //png 先转换成 jpeg 格式
                Flowable.just(filePath)
                        .observeOn(Schedulers.io())
                        .map {
                            if (filePath.toLowerCase(Locale.getDefault()).endsWith(".png")) {
                                PictUtils.pngToJpg(filePath)
                                // The new path swaps the last three characters, so "a.png" becomes
                                // "a.jpeg", and the later steps read that path.
                                comFileName = filePath.substring(0, filePath.length - 3) + "jpeg"
                            }
                            if (comFileName.length > 0) comFileName else filePath
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val comFile = File(it)
                            if (comFileName.length > 0) {
                                // The size is checked again after conversion, since the JPEG can
                                // fall outside the 501–1500 KB band.
                                if (comFile.length() / 1024 in 501..1500) {
                                    compQuality(comFileName, imgPath, uploadCallBack)
                                } else {
                                    lubanCom(comFileName, imgPath, true, uploadCallBack)
                                }
                            } else {
                                // A non-PNG file in the middle band goes straight to quality
                                // compression.
                                compQuality(filePath, imgPath, uploadCallBack)
                            }
                        }, {
                            // Any exception thrown in `map`, including one from `pngToJpg`, ends
                            // here.
                            uploadCallBack.onUploadFailed("格式转换失败")
                        })
            }
        } else {
            upload(File(filePath), imgPath, uploadCallBack)
        }
    }

    fun compQuality(filePath: String, imgPath: String, uploadCallBack: UploadCallBack) {
        Flowable.just(filePath)
                .observeOn(Schedulers.io())
                .map {
                    //进行质量压缩
                    BitmapUtils.compressImage(FileUtil.getComprePath(mContext), filePath)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val file = File(it)
                    //不允许图片小于50kb
                    if (file.length() / 1024 < 50) {
                        uploadCallBack.onUploadFailed("图片小于50kb,请重新选择")
                    } else {
                        upload(file, imgPath, uploadCallBack)
                    }

                }, {
                    uploadCallBack.onUploadFailed("压缩失败")
                })
    }

    fun lubanCom(filePath: String, imgPath: String, isReNameCom: Boolean, uploadCallBack: UploadCallBack) {
        Luban.with(mContext)
                .load(filePath)
                .ignoreBy(500)
                //=>文件路径过滤
                .filter { path ->
                    if (TextUtils.isEmpty(path)) {
                        return@filter false
                    }
                    // 设置忽略压缩规则    gif 不进行压缩转换
                    !(path.toLowerCase(Locale.getDefault()).endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (file.length() / 1024 < 50) {
                            uploadCallBack.onUploadFailed("图片小于50kb,请重新选择")
                        } else {
                            upload(file, imgPath, uploadCallBack)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // 当压缩过程出现问题时调用
                        LogUtils.e(e)
                        // If the exception has no message, the callback receives the text "null".
                        uploadCallBack.onUploadFailed(e.message.toString())
                    }
                }).launch()

    }

    /**
     * @param fileList 本地地址
     */
    fun onCompressAndUpload(fileList: List<String>, uploadCallBack: UploadCallBack) {
        // The whole list is compressed synchronously with `get()` on an io thread, and all outputs
        // are written to the `getComprePath` directory.
        Flowable.just(fileList)
                .observeOn(Schedulers.io())
                .map {
                    Luban.with(mContext)
                            .load(it)
                            .ignoreBy(500)
                            .setTargetDir(FileUtil.getComprePath(mContext))
                            //=>文件路径过滤
                            .filter { path ->
                                if (TextUtils.isEmpty(path)) {
                                    return@filter false
                                }
                                // 设置忽略压缩规则    gif 不进行压缩转换
                                !(path.toLowerCase(Locale.getDefault()).endsWith(".gif"))
                            }
                            .get()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each file starts its own upload, so the callback fires once per file. There
                    // is no 50 KB check on this path.
                    it.forEach {
                        LogUtils.i("fileName=>" + it.name)
                        upload(it, uploadCallBack)
                    }
                }, {
                    // A compression error is only printed, and `uploadCallBack` is not called.
                    println(it)
                }, {
                    println("onCompleted")
                })
    }

    /**
     * 上传图片
     *
     * @param file
     * @param uploadCallBack
     */
    fun upload(file: File, uploadCallBack: UploadCallBack) {

        // The server-side path is fixed to "image" here, unlike the other `upload` overload.
        val builder = MultipartBody.Builder()
                .addFormDataPart("path", "image") //路径
                .setType(MultipartBody.FORM)

        val fileBody = RequestBody.create(MediaType.parse("image/jpg"), file)
        //文件名中的非 ASCII 字符转义为 \\uXXXX
        builder.addFormDataPart("file", encodeHeadInfo(file.name), fileBody)
        val parts = builder.build().parts()

        startHttpTask(ApiServiceManager.createRequestService().upload(parts), object : ServerResponseCallBack<BaseResponseNew<UploadBean>>() {
            override fun onSuccess(response: BaseResponseNew<UploadBean>?) {
                if (response != null&&response.isSuccess()) {
                    uploadCallBack.onUploadSuccess(response.data)
                } else {
                    uploadCallBack.onUploadFailed(response?.result?.msg)
                }
            }

            override fun onFailure(msg: String) {
                uploadCallBack.onUploadFailed(msg)
            }
        })
    }

    private fun encodeHeadInfo(headInfo: String): String {
        val sb = StringBuffer()
        var ch: Char

        for (i in 0 until headInfo.length) {
            ch = headInfo[i]
            if (ch.toInt() > 31 && ch.toInt() < 127) {
                sb.append(ch)
            } else {
                sb.append(String.format("\\u%04x", ch.toInt()))
            }
        }
        return sb.toString()
    }

    /**
     * For each upload attempt, one of these two methods is called. The failure message can be null
     * when the server result has none.
     */
    interface UploadCallBack {
        fun onUploadFailed(msg: String?)
        fun onUploadSuccess(result: UploadBean)
    }
}
