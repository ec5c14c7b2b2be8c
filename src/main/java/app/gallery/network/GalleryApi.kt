/*
 * Declares Retrofit endpoints to list, save and delete galleries, fetch contents and manage a
 * video link; each returns a CoroutineCall, typed Unit when no body is parsed.
 */
package app.gallery.network

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
interface GalleryApi {

    @GET("galleries/list")
    fun getGalleries(@Query("userId") userId: Long): CoroutineCall<GalleriesDTO>

    /**
     * Sends no parameters and no body.
     */
    @DELETE("galleries/DeleteVideoAboutUserLink")
    fun deleteVideoAboutUserLink(): CoroutineCall<Unit>

    @POST("galleries/savevideoaboutuserlink")
    fun saveVideoAboutUserLink(@Body request: SaveVideoAboutUserLinkRequestDTO): CoroutineCall<Unit>

    @POST("galleries/save")
    fun saveGallery(@Body request: SaveGalleryRequestDTO): CoroutineCall<Unit>

    @POST("galleries/delete")
    fun deleteGallery(@Body request: DeleteGalleryRequestDTO): CoroutineCall<Unit>

    /**
     * sessionKey goes in the query string here, whereas SaveGalleryRequestDTO sends its sessionKey
     * in the JSON body.
     */
    @GET("galleries/contents")
    fun getGalleryContents(@Query("sessionKey") sessionKey: String): CoroutineCall<List<ContentsItemDTO>>
}
