/*
 * Takes its PhotoPagerEntity repository behaviour from BaseRepositoryImpl and adds only a fixed
 * key.
 */
package photos.pager

import app.photo.pager.PhotoPagerEntity
import app.photo.pager.PhotoPagerRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class PhotosPagerRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<PhotoPagerEntity>(repositoryDelegate), PhotoPagerRepository {

    /**
     * The key is a constant relative JSON path and is the same on every call.
     */
    override suspend fun getKey(): String = "repositories_cache/photos_pager/photos_pager.json"
}
