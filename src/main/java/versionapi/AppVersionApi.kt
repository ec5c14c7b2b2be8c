package versionapi

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET

/** Asks the server whether this version of the app may still be used. */
interface AppVersionApi {

    /** Succeeds while the version is supported; the server answers the update codes otherwise. */
    @GET("appversion/check")
    fun checkAppVersion(): CoroutineCall<Unit?>
}
