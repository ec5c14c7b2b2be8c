/*
 * Repository of DraveRexLink data keyed by a fixed cache file path; everything else is inherited
 * from BaseRepositoryImpl.
 */
package app.video

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

import draverex.DraveRexLink

class DraveRexRepository(
    repositoryDelegate: RepositoryDelegate
): BaseRepositoryImpl<DraveRexLink>(repositoryDelegate) {

    override suspend fun getKey() = "repositories_cache/about_myself_video/about_myself_video.json"
}
