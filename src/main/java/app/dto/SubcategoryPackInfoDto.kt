/*
 * Joins a subcategory, its package kind and per-user price and remaining-time values into one
 * record read from JSON by Gson. The two nested objects start as fresh empty instances, so a
 * response without the Subcategory or SizeType key still yields non-null objects whose own fields
 * stay null or default. The scalar fields stay null when absent. Equality and hashing delegate to
 * the nested DTOs' own field-by-field equals and hashCode.
 */
package app.dto

import com.google.gson.annotations.SerializedName

// Информация о стоимости проведения задач в подкатегории
class SubcategoryPackInfoDto {
    // Сведения о подкатегории
    @SerializedName("Subcategory")
    var subcategory: SubcategoryDto = SubcategoryDto()
        private set
    // Идентификатор пользователя
    @SerializedName("UserId")
    var userId: Int? = null
        private set
    // Цена пакета за день
    @SerializedName("PackagePriceForDay")
    var packagePriceForDay: Int? = null
        private set
    // Оставшееся время действия активного пакета
    @SerializedName("ActivePackageRemain")
    var activePackageRemain: Long? = null
        private set
    // Город
    @SerializedName("City")
    var city: Any? = null
        private set
    // Вид пакета
    @SerializedName("SizeType")
    var sizeType: SizeTypeDto = SizeTypeDto()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcategoryPackInfoDto) return false

        if (subcategory != other.subcategory) return false
        if (userId != other.userId) return false
        if (packagePriceForDay != other.packagePriceForDay) return false
        if (activePackageRemain != other.activePackageRemain) return false
        // city is Any?, so equality depends on the runtime type Gson picked for the JSON value: a
        // number arrives as a Double and an object as a map.
        if (city != other.city) return false
        if (sizeType != other.sizeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subcategory.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (packagePriceForDay?.hashCode() ?: 0)
        result = 31 * result + (activePackageRemain?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + sizeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubcategoryPackInfoDTO(subcategory=$subcategory, userId=$userId, packagePriceForDay=$packagePriceForDay, activePackageRemain=$activePackageRemain, city=$city, sizeType=$sizeType)"
    }
}
