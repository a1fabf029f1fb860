/*
 * Retrofit upload endpoint: posts the multipart parts to upload/img and emits the parsed response
 * carrying an UploadBean.
 */
package cn.quabevo.lmb.net

import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.widget.photo.bean.UploadBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiCommonService {

    @Multipart
    @POST("upload/img")
    fun upload(@Part partList: List<MultipartBody.Part>): Observable<BaseResponseNew<UploadBean>>

}
