/*
 * Describes one task as Gson reads it from JSON. @SerializedName binds each property to its
 * PascalCase key, so the Kotlin names can differ from the keys: PreferInsuredExecutor maps to
 * isPreferInsuredExecutor. Nested objects such as PriceDetails, Location, UserPhone, Budget and
 * Tags are parsed into their own classes. Time values use mixed types, so callers must convert
 * them differently: CreationDate, DateNeedBegin and DateNeedEnd are Double, while DatePublish is
 * Long.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Nullable types mark the keys that may be null or missing. Gson sets fields by reflection rather
 * than calling this constructor, so the non-null declarations are not enforced when JSON is
 * parsed. A missing Amount stays 0.0, and a missing Name stays null even though its type is
 * String.
 */
data class TaskItemDTO(
    @SerializedName("Id")
    val id:Long,
    @SerializedName("CreatorId")
    val creatorId:Long,
    @SerializedName("Name")
    val name:String,
    @SerializedName("Description")
    val description:String,
    @SerializedName("CourierCargoCostGrade")
    val courierCargoCostGrade:Int?,
    @SerializedName("IsPrivate")
    val isPrivate:Boolean?,
    @SerializedName("IsRecommended")
    val isRecommended:Boolean,
    @SerializedName("IsOuter")
    val isOuter:Boolean?,
    @SerializedName("CreationDate")
    val creationDate:Double?,
    @SerializedName("HideTime")
    val hideTime:Boolean?,
    @SerializedName("DateNeedBegin")
    val dateNeedBegin:Double?,
    @SerializedName("DateNeedEnd")
    val dateNeedEnd:Double?,
    @SerializedName("CategoryCode")
    val categoryCode:Long,
    @SerializedName("CategoryName")
    val categoryName:String?,
    @SerializedName("SubcategoryId")
    val subcategoryId:Long,
    @SerializedName("StateCode")
    val stateCode:Int,
    @SerializedName("Rating")
    val rating:Int?,
    @SerializedName("CurrencyId")
    val currencyId:Int?,
    @SerializedName("Amount")
    val amount:Float,
    @SerializedName("PriceDetails")
    val priceDetails:PriceDetailsDTO,
    @SerializedName("Viewed")
    val viewed:Boolean,
    @SerializedName("Location")
    val location:TaskLocationDTO?,
    @SerializedName("UserPhone")
    val userPhone:PhoneInfo?,
    @SerializedName("OpenPrice")
    val openPrice:Boolean?,
    @SerializedName("ComplaintPosted")
    val complaintPosted:Boolean?,
    @SerializedName("IsRegular")
    val isRegular:Boolean,
    @SerializedName("IsActual")
    val isActual:Boolean,
    @SerializedName("FeeFree")
    val feeFree:Boolean?,
    @SerializedName("Budget")
    val budget:BudgetDTO?,
    @SerializedName("IsDraft")
    val isDraft:Boolean?,
    @SerializedName("TaskTimeType")
    val taskTimeType:Int?,
    @SerializedName("IsSbr")
    val isSbr:Boolean,
    @SerializedName("IsB2B")
    val isB2B:Boolean,
    @SerializedName("PreferInsuredExecutor")
    val isPreferInsuredExecutor:Boolean,
    @SerializedName("BonusAmountForSbrExecution")
    val bonusAmountForSbrExecution:Int?,
    @SerializedName("ShowWaitingClosureDocuments")
    val showWaitingClosureDocuments:Boolean,
    @SerializedName("CourierCargoCostInfo")
    val courierCargoCostInfo:String?,
    @SerializedName("Distance")
    val distance:Double?,
    @SerializedName("DatePublish")
    val datePublish:Long?,
    @SerializedName("Tags")
    val tags:List<TaskTag>?,
    @SerializedName("IsOffered")
    val isOffered:Boolean?
)
