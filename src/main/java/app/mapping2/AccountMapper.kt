package app.mapping2

import app.form.dto.ExecutorInfo
import app.forms.entities.ExecutorInfoEntity

/**
 * Only countInSubcategory is carried across to the entity.
 */
fun ExecutorInfo.map(): ExecutorInfoEntity = ExecutorInfoEntity(
    countInSubcategory = countInSubcategory
)
