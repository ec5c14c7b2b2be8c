package app.certificates2

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The certificates pager's state (the certificates and the page on screen), kept in the
 * repositories' cache as the photo pager keeps its own.
 */
class CertificatesRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<CertificatesPagerEntity>(repositoryDelegate), CertificatesRepository {

    override suspend fun getKey(): String = "repositories_cache/certificates_pager/certificates_pager.json"
}
