/*
 * Converts the server's documents-check DTO into the SDK launch entity field by field; the URL,
 * token and flow name keep their names.
 */
package validationmapper

import docvalidationapi.DalbeDexParamsDTO
import validationparams.ValidationParamsEntity

object ValidationParamsMapper {

    /** Absent values become empty texts. */
    fun toValidationParamsEntity(dto: DalbeDexParamsDTO): ValidationParamsEntity = ValidationParamsEntity(
        sumsubUrl = dto.sumsubUrl.orEmpty(),
        sumsubToken = dto.sumsubToken.orEmpty(),
        sumsubFlowName = dto.sumsubFlowName.orEmpty()
    )
}
