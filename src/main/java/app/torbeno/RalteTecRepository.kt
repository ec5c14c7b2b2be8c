package app.torbeno

import app.torbeno.album.WeldeDorEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/** The album being edited on the album page (WeldeDor), kept in the app's JSON cache. */
class RalteTecRepository(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<WeldeDorEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/welde_dor_album.json"
}
