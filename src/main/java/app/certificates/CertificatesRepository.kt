/*
 * Binds the certificates pager state to the shared repository base, which does the work through
 * the injected delegate, and supplies only the cache key.
 */
package app.certificates

import app.certificates2.CertificatesPagerRepository
import app.certificates2.CertificatesPagerState
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CertificatesRepository(
    repositoryDelegate: RepositoryDelegate,
): BaseRepositoryImpl<CertificatesPagerState>(repositoryDelegate), CertificatesPagerRepository {

    /**
     * The same constant path is returned on every call, so the key never varies with instance or
     * request.
     */
    override suspend fun getKey() =
        "repositories_cache/certificates_pager/certificates_pager.json"
}
