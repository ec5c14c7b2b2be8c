/*
 * Copies code, name and description unchanged from the package type DTO into its entity.
 */
package app.form.mapper

import api.dto3.AvailablePackageTypeDTO
import app.entity.AvailablePackageTypeEntity

fun AvailablePackageTypeDTO.toAccountModel() = AvailablePackageTypeEntity(
    code = code,
    name = name,
    description = description
)
