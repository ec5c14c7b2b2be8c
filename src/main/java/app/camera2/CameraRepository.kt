/*
 * Repository of CameraEntity whose storage logic comes from BaseRepositoryImpl; this class only
 * supplies the cache key, a fixed JSON path.
 */
package app.camera2

import app.camera4.CameraEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CameraRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<CameraEntity>(repositoryDelegate),
    app.camera4.CameraRepository {

  override suspend fun getKey() = "repositories_cache/camera/camera.json"
}
