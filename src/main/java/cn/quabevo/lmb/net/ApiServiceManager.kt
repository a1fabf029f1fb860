/*
 * Builds the service once, on the first createRequestService call, and hands out that same
 * instance afterwards; Kotlin's lazy makes the first build thread-safe. The RxJava2 adapter lets
 * the service's methods return Rx types.
 */
package cn.quabevo.lmb.net

import com.gs.koalalife.http.HttpClientFactory
import com.gs.koalalife.http.UrlConstant
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The Rx service for uploads, on UrlConstant.BASE_URL1 and the shared client setup.
 */
object ApiServiceManager {

    private val service: ApiCommonService by lazy {
        HttpClientFactory.retrofit(UrlConstant.BASE_URL1, HttpClientFactory.newBuilder().build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiCommonService::class.java)
    }

    fun createRequestService(): ApiCommonService {
        return service
    }
}
