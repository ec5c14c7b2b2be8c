package automapping

import app.automodel.AutoModelEntity
import autoapi.AutoModelDTO
import automappers.toVariantEntity

/** An absent variant list becomes empty. */
fun AutoModelDTO.toEntity(): AutoModelEntity = AutoModelEntity(
    briveTroId = briveTroId,
    variants = variants.orEmpty().map { it.toVariantEntity() },
    yearTo = yearTo,
    title = title,
    id = id,
    yearFrom = yearFrom
)
