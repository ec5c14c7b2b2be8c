package dto

import app.dto.*
import com.google.gson.annotations.SerializedName
/**
 * Each property is paired with a string in @SerializedName, and several strings differ from the
 * property name: "Addressses" for addresses, "SubscribedToCommets", "Media" for mediaList,
 * "CouponsForPayingSettings" for bonusesForPayingSettings, "OuterTaskState" for outerTaskStateCode
 * and "PossibleSimilarTasksForUser" for hasSimilarTasksForUser. Renaming a property leaves its
 * string unchanged, and changing the string is a separate change. No parameter has a default, so
 * every caller of the constructor must pass all of them, and adding a property breaks each of
 * those calls. As a data class, equals, hashCode and copy cover every property, including the
 * lists and the attributes map. Two tasks compare equal only if all nested elements and map
 * entries also compare equal.
 */
data class TaskDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Creator")
    val creator: CreatorDTO,
    @SerializedName("FlexForm")
    val flexForm: FlexForm?,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Media")
    val mediaList: List<MediaDTO>,
    @SerializedName("PrivateInfo")
    val privateInfo: String?,
    @SerializedName("CourierCargoCostGrade")
    val courierCargoCostGrade: Int?,
    @SerializedName("PreferInsuredExecutor")
    val isPreferInsuredExecutor: Boolean,
    @SerializedName("HasPrivateInfo")
    val hasPrivateInfo: Boolean,
    @SerializedName("IsPrivate")
    val isPrivate: Boolean,
    @SerializedName("IsOuter")
    val isOuter: Boolean,
    @SerializedName("CreationDate")
    val creationDate: Double?,
    @SerializedName("DateFinish")
    val dateFinish: Double?,
    @SerializedName("DateNeedBegin")
    val dateNeedBegin: Double?,
    @SerializedName("HideTime")
    val hideTime: Boolean?,
    @SerializedName("DateNeedEnd")
    val dateNeedEnd: Double?,
    @SerializedName("CategoryCode")
    val categoryCode: Long,
    @SerializedName("CategoryName")
    val categoryName: String,
    @SerializedName("SubcategoryId")
    val subcategoryId: Long,
    @SerializedName("StateCode")
    val stateCode: Int,
    @SerializedName("Rating")
    val rating: Int,
    @SerializedName("AvatarId")
    val avatarId: Int,
    @SerializedName("City")
    val city: Long?,
    @SerializedName("Addressses")
    val addresses: List<AddressDTO>?,
    @SerializedName("PriceString")
    val priceString: String,
    @SerializedName("CurrencyId")
    val currencyId: Int,
    @SerializedName("Amount")
    val amount: Float,
    @SerializedName("PriceDetails")
    val priceDetails: PriceDetailsDTO,
    @SerializedName("AdditionalCosts")
    val additionalCosts: Int,
    @SerializedName("CostsIncluded")
    val costsIncluded: Boolean,
    @SerializedName("ViewsCounter")
    val viewsCounter: Int,
    @SerializedName("Viewed")
    val viewed: Boolean,
    @SerializedName("Reviews")
    val reviews: List<ReviewInfoDTO>,
    @SerializedName("TotalOffers")
    val totalOffers: Int,
    @SerializedName("Location")
    val location: TaskLocationDTO?,
    @SerializedName("Comments")
    val comments: Int,
    @SerializedName("Offers")
    val offers: List<OfferDTO>,
    @SerializedName("NotificationTypes")
    val notificationTypes: Int,
    @SerializedName("UserPhone")
    val userPhone: PhoneInfo?,
    @SerializedName("Executor")
    val executor: OfferCreatorDTO?,
    @SerializedName("PaymentType")
    val paymentType: Int?,
    @SerializedName("OpenPrice")
    val openPrice: Boolean?,
    @SerializedName("SubscribedToCommets")
    val subscribedToCommets: Boolean?,
    @SerializedName("ComplaintPosted")
    val complaintPosted: Boolean?,
    @SerializedName("PositionAtTaskOffers")
    val positionAtTaskOffers: Int?,
    @SerializedName("IsRegular")
    val isRegular: Boolean,
    @SerializedName("FeeFree")
    val feeFree: Boolean?,
    @SerializedName("OfferPrice")
    val offerPrice: Int?,
    @SerializedName("Budget")
    val budget: BudgetDTO?,
    @SerializedName("PriceRangeValues")
    val priceRangeValues: PriceRangeValuesDTO?,
    @SerializedName("IsDraft")
    val isDraft: Boolean?,
    @SerializedName("SubcategoryPackInfo")
    val subcategoryPackInfo: SubcategoryPackInfoDto?,
    @SerializedName("TaskTimeType")
    val taskTimeType: Int?,
    @SerializedName("SuggestionId")
    val suggestionId: Long?,
    @SerializedName("SuggestionType")
    val suggestionType: Int?,
    @SerializedName("IsSbr")
    val isSbr: Boolean,
    @SerializedName("IsB2B")
    val isB2B: Boolean,
    @SerializedName("DealState")
    val dealState: Int?,
    @SerializedName("Attributes")
    val attributes: Map<String, Any?>?,
    @SerializedName("CourierCargoCostInfo")
    val courierCargoCostInfo: String?,
    @SerializedName("PossibleSimilarTasksForUser")
    val hasSimilarTasksForUser: Boolean?,
    @SerializedName("InsufficientExecutorsWarning")
    val insufficientExecutorsWarning: Boolean?,
    @SerializedName("OuterTaskState")
    val outerTaskStateCode: Int?,
    @SerializedName("Permissions")
    val permissions: TaskPermissions,
    @SerializedName("TaskGuid")
    val taskGuid: String?,
    @SerializedName("CouponsForPayingSettings")
    val bonusesForPayingSettings: BonusesForPayingSettingsDTO?,
    @SerializedName("RoundTrip")
    val isRoundTrip: Boolean,
    @SerializedName("Type")
    val type: Int?,
    @SerializedName("AutoReceipt")
    val autoReceipt: Boolean?,
    @SerializedName("PaymentSelectedLater")
    val isPaymentSelectedLater: Boolean?,
    @SerializedName("RaisedInSearch")
    val raisedInSearch: Int?,
    @SerializedName("IsFirstTaskForCustomer")
    val isFirstTaskForCustomer: Boolean?,
    @SerializedName("MaxSolutionsCountForFeeFreeTask")
    val maxSolutionsCountForFeeFreeTask: Boolean?,
    @SerializedName("IsOffered")
    val isOffered: Boolean?,
    @SerializedName("PromocodeWarning")
    val promoCodeWarning: String?,
    @SerializedName("IsRisky")
    val isRisky: Boolean?,
)
