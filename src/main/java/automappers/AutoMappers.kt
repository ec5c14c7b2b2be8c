/*
 * Turns the car directory's DTOs into app entities one to one, keeping field values and list
 * order. toVariantEntity is internal so that the model mapper in another package of the module can
 * reuse it.
 */
package automappers

import app.automodel.AutoInfoEntity
import app.automodel.BriveTroEntity
import app.automodel.ModelsItemEntity
import app.automodel.VariantsItemEntity
import autoapi.AutoInfoDTO
import autoapi.AutoMakerDTO
import autoapi.AutoVariantDTO

fun AutoMakerDTO.toBriveTroEntity(): BriveTroEntity = BriveTroEntity(
    id = id,
    title = title,
    yearFrom = yearFrom,
    yearTo = yearTo
)

/** Absent model and variant lists become empty. */
fun AutoInfoDTO.toAutoInfoEntity(): AutoInfoEntity = AutoInfoEntity(
    title = title,
    id = id,
    models = models.orEmpty().map {
        // Built inline because the info entity needs a ModelsItemEntity, not the AutoModelEntity
        // that toEntity returns.
        ModelsItemEntity(
            briveTroId = it.briveTroId,
            variants = it.variants.orEmpty().map { variant -> variant.toVariantEntity() },
            yearTo = it.yearTo,
            title = it.title,
            id = it.id,
            yearFrom = it.yearFrom
        )
    }
)

internal fun AutoVariantDTO.toVariantEntity(): VariantsItemEntity = VariantsItemEntity(
    yearTo = yearTo,
    title = title,
    id = id,
    yearFrom = yearFrom
)
