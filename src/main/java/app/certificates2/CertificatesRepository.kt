/*
 * Repository contract for CertificatesPagerEntity; it adds no members of its own.
 */
package app.certificates2

import com.zalmefen.data.repositories.Repository

interface CertificatesRepository : Repository<CertificatesPagerEntity>
