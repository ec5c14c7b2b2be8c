package certificatemapper

import certificate.CertificateEntity
import certificates.CertificateDTO

/** An executor's certificate as the server sends it, in its domain form. */
object CertificateMapper {
    fun toEntity(dto: CertificateDTO): CertificateEntity =
        CertificateEntity(code = dto.code, description = dto.description)
}
