/*
 * Converts the server's SubcategoryPackInfoDto into SubcategoryPackInfoEntity. The nested
 * subcategory and size-type entities are built inline rather than through other mappers. The user
 * id, the daily package price, the remaining active package and the city are copied as they are.
 */
package app.mapper.network

import app.dto.SubcategoryPackInfoDto
import app.task.entity.SizeTypeEntity
import app.task.entity.SubcategoryEntity
import app.task.entity.SubcategoryPackInfoEntity

object ReportMapper {

    /** The package the executor holds for the task's subcategory. */
    fun toReport(dto: SubcategoryPackInfoDto): SubcategoryPackInfoEntity {
        // The subcategory and the size type are dereferenced directly, so the DTO must carry both.
        // The short locals only keep the long constructor calls readable.
        val sub = dto.subcategory
        // Every field of the size type keeps its name except one: the entity's packageDuration is
        // filled from the DTO's sizeType field.
        val size = dto.sizeType
        // The subcategory is rebuilt field for field with the same names on both sides, so any
        // field added to SubcategoryEntity has to be added here too.
        return SubcategoryPackInfoEntity(
            subcategory = SubcategoryEntity(
                id = sub.id, hidden = sub.hidden, category = sub.category, name = sub.name, nameEn = sub.nameEn,
                code = sub.code, exampleName = sub.exampleName, exampleTitle = sub.exampleTitle,
                question = sub.question, description = sub.description, hintText = sub.hintText,
                price = sub.price, zone = sub.zone, order = sub.order, isDefault = sub.isDefault,
                minPrice = sub.minPrice, averagePrice = sub.averagePrice, offerPriceDefault = sub.offerPriceDefault,
                feeFreePercent = sub.feeFreePercent, pendingNewOffersTimeout = sub.pendingNewOffersTimeout,
                offersCountMin = sub.offersCountMin, useBudget = sub.useBudget, priceRequired = sub.priceRequired,
                premodCommentsOption = sub.premodCommentsOption, postmodCommentsOption = sub.postmodCommentsOption
            ),
            userId = dto.userId,
            packagePriceForDay = dto.packagePriceForDay,
            activePackageRemain = dto.activePackageRemain,
            city = dto.city,
            sizeType = SizeTypeEntity(
                id = size.id, packageDuration = size.sizeType, isDefault = size.isDefault, discount = size.discount,
                title = size.title, isTrial = size.isTrial, bestSeller = size.bestSeller
            )
        )
    }
}
