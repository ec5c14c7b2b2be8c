/*
 * Converts Adfox config DTOs into app config objects, copying each parameter's name and value
 * unchanged.
 */
package app.mapper

import api.dto.AdfoxConfigDTO
import api.dto.AdfoxConfigDTO.AdfoxParamDTO
import app.config.AdfoxConfig
import app.config.AdfoxConfig.AdfoxParam

fun AdfoxParamDTO.mapCertificates(): AdfoxParam {
    return AdfoxParam(
        name = name,
        value = value,
    )
}

/**
 * Keeps parameter order; an empty list gives an empty config.
 */
fun AdfoxConfigDTO.mapCertificate(): AdfoxConfig {
    return AdfoxConfig(
        params = this.params.map { it.mapCertificates() },
    )
}
