/*
 * Describes one package option as Gson reads it from JSON. All fields are non-null with defaults,
 * so missing keys keep 0, false or an empty title rather than null, and equality and hashing cover
 * every field.
 */
package app.dto

import com.google.gson.annotations.SerializedName

// Информация о видах пакетов
class SizeTypeDto {
    // Уникальный идентификатор
    @SerializedName("Id")
    var id: Long = 0
        private set
    // Вид пакета
    @SerializedName("SizeType")
    var sizeType: Int = 0
        private set
    // Признак того что пакет выбран по умолчанию
    @SerializedName("IsDefault")
    var isDefault: Boolean = false
        private set
    // Скидка на пакет
    @SerializedName("Discount")
    var discount: Int = 0
        private set
    // Название пакета
    @SerializedName("Title")
    var title: String = ""
        private set
    // Признак что пакет является пробным
    @SerializedName("IsTrial")
    var isTrial: Boolean = false
        private set
    // Признак того что пакет является хитом продаж
    @SerializedName("BestSeller")
    var bestSeller: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeTypeDto) return false

        if (id != other.id) return false
        if (sizeType != other.sizeType) return false
        if (isDefault != other.isDefault) return false
        if (discount != other.discount) return false
        if (title != other.title) return false
        if (isTrial != other.isTrial) return false
        if (bestSeller != other.bestSeller) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high 32 bits into the low ones, and each Boolean adds 1231 for
        // true or 1237 for false, so two objects that differ only in isTrial differ in hash by 6
        // times 31, which is 186.
        var result = id.hashCode()
        result = 31 * result + sizeType
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + discount
        result = 31 * result + title.hashCode()
        result = 31 * result + isTrial.hashCode()
        result = 31 * result + bestSeller.hashCode()
        return result
    }

    override fun toString(): String {
        // sizeType is printed under the label packageDuration, so logs show that name for it.
        return "SizeTypeDTO(id=$id, packageDuration=$sizeType, isDefault=$isDefault, discount=$discount, title=$title, isTrial=$isTrial, bestSeller=$bestSeller)"
    }
}
