/*
 * Describes a task open for offers as Gson reads it from JSON. Counts, ids, codes, prices and
 * flags are primitives defaulting to 0 or false, while budget and name are nullable. Because
 * absent keys keep those defaults, a 0 count or a false flag looks the same as a missing field.
 * equals, hashCode and toString all cover the same sixteen fields in the same order.
 */
package app.dto

import com.google.gson.annotations.SerializedName

//Информация о задаче, на которую можно отправить ставку
class TaskCanBeOfferedDto{
    // Количество исполнителей, которых можно пригласить для выполнения задачи
    @SerializedName("AvailableToInviteCount")
    var availableToInviteCount: Int = 0
        private set
    // Бюджет задачи
    @SerializedName("Budget")
    var budget: BudgetDTO? = null
        private set
    // Код категории задачи
    @SerializedName("CategoryCode")
    var categoryCode: Int = 0
        private set
    // Название категории задачи
    @SerializedName("CategoryName")
    var categoryName: String = ""
        private set
    // Идентификатор пользователя, опубликовавшего задачу
    @SerializedName("CreatorId")
    var creatorId: Int = 0
        private set
    // Уникальный идентификатор задачи
    @SerializedName("Id")
    var id: Int = 0
        private set
    // Признак B2B-задачи
    @SerializedName("IsB2B")
    var isB2B: Boolean = false
        private set
    // Признак того, что ставка по задаче уже сделана
    @SerializedName("IsOffered")
    var isOffered: Boolean = false
        private set
    // Признак защищенной сделки
    @SerializedName("IsSbr")
    var isSbr: Boolean = false
        private set
    // Максимально возможное количество исполнителей, которых можно пригласить на задачу
    @SerializedName("MaxAvailableToInviteCount")
    var maxAvailableToInviteCount: Int = 0
        private set
    // Наименование задачи
    @SerializedName("Name")
    var name: String? = null
        private set
    // Код состояния задачи
    @SerializedName("StateCode")
    var stateCode: Int = 0
        private set
    // Идентификатор подкатегории
    @SerializedName("SubcategoryId")
    var subcategoryId: Int = 0
        private set
    // Общее количество предложений исполнителей к задаче
    @SerializedName("TotalOffers")
    var totalOffers: Int = 0
        private set
    // Общая стоимость
    @SerializedName("TotalPrice")
    var totalPrice: Int = 0
        private set

    /**
     * Like the other counters, it defaults to 0, and it sits last in equals, hashCode and
     * toString.
     */
    @SerializedName("LeftOffers")
    var leftOffers: Int= 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskCanBeOfferedDto) return false

        if (availableToInviteCount != other.availableToInviteCount) return false
        // budget is compared with BudgetDTO's own equals; two null budgets match, and a null never
        // equals a present one.
        if (budget != other.budget) return false
        if (categoryCode != other.categoryCode) return false
        if (categoryName != other.categoryName) return false
        if (creatorId != other.creatorId) return false
        if (id != other.id) return false
        if (isB2B != other.isB2B) return false
        if (isOffered != other.isOffered) return false
        if (isSbr != other.isSbr) return false
        if (maxAvailableToInviteCount != other.maxAvailableToInviteCount) return false
        // name is nullable while categoryName defaults to an empty string, so a missing Name
        // compares as null but a missing CategoryName compares as an empty string.
        if (name != other.name) return false
        if (stateCode != other.stateCode) return false
        if (subcategoryId != other.subcategoryId) return false
        if (totalOffers != other.totalOffers) return false
        if (totalPrice != other.totalPrice) return false
        if (leftOffers != other.leftOffers) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the first Int and folds each next field in with 31: Ints add their value,
        // Booleans add 1231 or 1237, and nullable objects add their hash or 0. A freshly built
        // object does not hash to 0, because its three false flags each add 1237 at their
        // positions, while the zeros, the null budget and name, and the empty categoryName add
        // nothing.
        var result = availableToInviteCount
        result = 31 * result + (budget?.hashCode() ?: 0)
        result = 31 * result + categoryCode
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + creatorId
        result = 31 * result + id
        result = 31 * result + isB2B.hashCode()
        result = 31 * result + isOffered.hashCode()
        result = 31 * result + isSbr.hashCode()
        result = 31 * result + maxAvailableToInviteCount
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + stateCode
        result = 31 * result + subcategoryId
        result = 31 * result + totalOffers
        result = 31 * result + totalPrice
        result = 31 * result + leftOffers
        return result
    }

    override fun toString(): String {
        // budget is printed through BudgetDTO's toString, and a null budget or name shows as the
        // text null.
        return "TaskCanBeOfferedDTO(availableToInviteCount=$availableToInviteCount, budget=$budget, categoryCode=$categoryCode, categoryName=$categoryName, creatorId=$creatorId, id=$id, isB2B=$isB2B, isOffered=$isOffered, isSbr=$isSbr, maxAvailableToInviteCount=$maxAvailableToInviteCount, name=$name, stateCode=$stateCode, subcategoryId=$subcategoryId, totalOffers=$totalOffers, totalPrice=$totalPrice, leftOffers=$leftOffers)"
    }
}
