package app.gallery.network

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import jy0.a_2
import jy0.b_2
import jy0.f_2
import jy0.o_2
import jy0.t

interface GalleryApi {

    @f_2("galleries/list")
    fun getGalleries(@t("userId") userId: Long): CoroutineCall<GalleriesDTO>

    @b_2("galleries/DeleteVideoAboutUserLink")
    fun deleteVideoAboutUserLink(): CoroutineCall<Unit>

    /**
     * Path casing differs from the delete route above; keep each path string exactly as written.
     */
    @o_2("galleries/savevideoaboutuserlink")
    fun saveVideoAboutUserLink(@a_2 request: SaveVideoAboutUserLinkRequestDTO): CoroutineCall<Unit>

    @o_2("galleries/save")
    fun saveGallery(@a_2 request: SaveGalleryRequestDTO): CoroutineCall<Unit>

    @o_2("galleries/delete")
    fun deleteGallery(@a_2 request: DeleteGalleryRequestDTO): CoroutineCall<Unit>

    /**
     * Contents are fetched by session key, not by a gallery or user id.
     */
    @f_2("galleries/contents")
    fun getGalleryContents(@t("sessionKey") sessionKey: String): CoroutineCall<List<ContentsItemDTO>>
}
