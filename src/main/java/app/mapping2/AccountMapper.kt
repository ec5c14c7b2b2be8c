/*
 * Maps executor info DTO to entity, keeping only countInSubcategory.
 */
package app.mapping2

import app.form.dto.ExecutorInfoDTO
import app.forms.entities.ExecutorInfoEntity

fun ExecutorInfoDTO.map(): ExecutorInfoEntity = ExecutorInfoEntity(
    countInSubcategory = countInSubcategory
)
