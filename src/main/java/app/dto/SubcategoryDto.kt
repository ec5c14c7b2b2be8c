/*
 * Mirrors one subcategory record as Gson deserializes it. Every field is nullable and starts null,
 * so a key missing from the JSON stays null instead of taking a default, and each read needs a
 * null check. The private setters mean values arrive only through Gson's reflection. equals,
 * hashCode and toString walk the same field list in the same order, so a new field belongs in both
 * equals and hashCode to keep equal objects hashing alike.
 */
package app.dto

import com.google.gson.annotations.SerializedName

// Информация о подкатегории
class SubcategoryDto {
    // Уникальный идентификатор
    @SerializedName("Id")
    var id: Long? = null
        private set
    // Признак скрытости подкатегории
    @SerializedName("Hidden")
    var hidden: Boolean? = null
        private set
    // Категория
    @SerializedName("Category")
    var category: Long? = null
        private set
    // Название
    @SerializedName("Name")
    var name: String? = null
        private set
    // Название на английском
    @SerializedName("NameEn")
    var nameEn: String? = null
        private set
    // Код подкатегории
    @SerializedName("Code")
    var code: String? = null
        private set
    // Пример задачи
    @SerializedName("ExampleName")
    var exampleName: String? = null
        private set
    // Пример задачи (заголовок)
    @SerializedName("ExampleTitle")
    var exampleTitle: Any? = null
        private set
    // Вопрос
    @SerializedName("Question")
    var question: String? = null
        private set
    // Описание
    @SerializedName("Description")
    var description: String? = null
        private set
    // Подсказка
    @SerializedName("HintText")
    var hintText: String? = null
        private set
    // Цена
    @SerializedName("Price")
    var price: Int? = null
        private set
    // Зона
    @SerializedName("Zone")
    var zone: String? = null
        private set
    // Порядковый номер
    @SerializedName("Order")
    var order: Int? = null
        /**
         * order is boxed, so a missing value is null rather than 0, and any sort on it must place
         * nulls explicitly.
         */
        private set
    // Признак того что подкатегория выбрана по умолчанию
    @SerializedName("IsDefault")
    var isDefault: Boolean? = null
        private set
    // Минимальная цена задачи из данной подкатегории
    @SerializedName("MinPrice")
    var minPrice: Int? = null
        private set
    // Средняя цена задачи из данной подкатегории
    @SerializedName("AveragePrice")
    var averagePrice: Int? = null
        private set
    // Цена исполнителя по умолчанию
    @SerializedName("OfferPriceDefault")
    var offerPriceDefault: Int? = null
        private set

    /**
     * Stored exactly as the integer in the JSON; nothing here checks its range.
     */
    @SerializedName("FeeFreePercent")
    var feeFreePercent: Int? = null
        private set
    // Время ожидания новых ставок по задачам данной подкатегории
    @SerializedName("PendingNewOffersTimeout")
    var pendingNewOffersTimeout: Int? = null
        private set
    // Минимальное количество ставок по задачам данной подкатегории
    @SerializedName("OffersCountMin")
    var offersCountMin: Int? = null
        private set

    /**
     * UseBudget and PriceRequired are Boolean?, so each has three states: true, false, or null
     * when the key is missing or null.
     */
    @SerializedName("UseBudget")
    var useBudget: Boolean? = null
        private set

    @SerializedName("PriceRequired")
    var priceRequired: Boolean? = null
        private set

    /**
     * The two comments options are kept as raw Int? codes and passed through as received.
     */
    @SerializedName("PremodCommentsOption")
    var premodCommentsOption: Int? = null
        private set

    @SerializedName("PostmodCommentsOption")
    var postmodCommentsOption: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcategoryDto) return false

        // Each == on a nullable value checks null first and then value equality, so two nulls
        // match and a null never equals 0 or an empty string.
        if (id != other.id) return false
        if (hidden != other.hidden) return false
        if (category != other.category) return false
        if (name != other.name) return false
        if (nameEn != other.nameEn) return false
        if (code != other.code) return false
        if (exampleName != other.exampleName) return false
        // exampleTitle is Any?, so Gson fills it with whatever JSON type arrives (a String, a
        // Double for any number, a map or a list), and this check uses that runtime type's equals;
        // a title 5 and a title "5" therefore differ.
        if (exampleTitle != other.exampleTitle) return false
        if (question != other.question) return false
        if (description != other.description) return false
        if (hintText != other.hintText) return false
        if (price != other.price) return false
        if (zone != other.zone) return false
        if (order != other.order) return false
        if (isDefault != other.isDefault) return false
        if (minPrice != other.minPrice) return false
        if (averagePrice != other.averagePrice) return false
        if (offerPriceDefault != other.offerPriceDefault) return false
        if (feeFreePercent != other.feeFreePercent) return false
        if (pendingNewOffersTimeout != other.pendingNewOffersTimeout) return false
        if (offersCountMin != other.offersCountMin) return false
        if (useBudget != other.useBudget) return false
        if (priceRequired != other.priceRequired) return false
        if (premodCommentsOption != other.premodCommentsOption) return false
        if (postmodCommentsOption != other.postmodCommentsOption) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field adds its hash, or 0 when null, after the running total is multiplied by 31
        // with Int wraparound. An instance with every field null hashes to 0, and one with only id
        // = 3 hashes to 3 times 31 to the 24th power, wrapped to Int.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (hidden?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nameEn?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (exampleName?.hashCode() ?: 0)
        result = 31 * result + (exampleTitle?.hashCode() ?: 0)
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (hintText?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (zone?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (averagePrice?.hashCode() ?: 0)
        result = 31 * result + (offerPriceDefault?.hashCode() ?: 0)
        result = 31 * result + (feeFreePercent?.hashCode() ?: 0)
        result = 31 * result + (pendingNewOffersTimeout?.hashCode() ?: 0)
        result = 31 * result + (offersCountMin?.hashCode() ?: 0)
        result = 31 * result + (useBudget?.hashCode() ?: 0)
        result = 31 * result + (priceRequired?.hashCode() ?: 0)
        result = 31 * result + (premodCommentsOption?.hashCode() ?: 0)
        result = 31 * result + (postmodCommentsOption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field, with nulls as the text null, under the name SubcategoryDTO with DTO
        // in capitals.
        return "SubcategoryDTO(id=$id, hidden=$hidden, category=$category, name=$name, nameEn=$nameEn, code=$code, exampleName=$exampleName, exampleTitle=$exampleTitle, question=$question, description=$description, hintText=$hintText, price=$price, zone=$zone, order=$order, isDefault=$isDefault, minPrice=$minPrice, averagePrice=$averagePrice, offerPriceDefault=$offerPriceDefault, feeFreePercent=$feeFreePercent, pendingNewOffersTimeout=$pendingNewOffersTimeout, offersCountMin=$offersCountMin, useBudget=$useBudget, priceRequired=$priceRequired, premodCommentsOption=$premodCommentsOption, postmodCommentsOption=$postmodCommentsOption)"
    }
}
