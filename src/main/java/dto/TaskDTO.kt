package dto

import dh.c_2

/**
 * Each property is paired with a string in c_2, and several strings differ from the property name:
 * "Addressses" for addresses, "SubscribedToCommets", "Media" for mediaList,
 * "CouponsForPayingSettings" for bonusesForPayingSettings, "OuterTaskState" for outerTaskStateCode
 * and "PossibleSimilarTasksForUser" for hasSimilarTasksForUser. Renaming a property leaves its
 * string unchanged, and changing the string is a separate change. No parameter has a default, so
 * every caller of the constructor must pass all of them, and adding a property breaks each of
 * those calls. As a data class, equals, hashCode and copy cover every property, including the
 * lists and the attributes map. Two tasks compare equal only if all nested elements and map
 * entries also compare equal.
 */
data class TaskDTO(
    @c_2("Id")
    val id: Long,
    @c_2("Creator")
    val creator: Creator,
    @c_2("FlexForm")
    val flexForm: FlexForm?,
    @c_2("Name")
    val name: String,
    @c_2("Description")
    val description: String,
    @c_2("Media")
    val mediaList: List<MediaDTO>,
    @c_2("PrivateInfo")
    val privateInfo: String?,
    @c_2("CourierCargoCostGrade")
    val courierCargoCostGrade: Int?,
    @c_2("PreferInsuredExecutor")
    val isPreferInsuredExecutor: Boolean,
    @c_2("HasPrivateInfo")
    val hasPrivateInfo: Boolean,
    @c_2("IsPrivate")
    val isPrivate: Boolean,
    @c_2("IsOuter")
    val isOuter: Boolean,
    @c_2("CreationDate")
    val creationDate: Double?,
    @c_2("DateFinish")
    val dateFinish: Double?,
    @c_2("DateNeedBegin")
    val dateNeedBegin: Double?,
    @c_2("HideTime")
    val hideTime: Boolean?,
    @c_2("DateNeedEnd")
    val dateNeedEnd: Double?,
    @c_2("CategoryCode")
    val categoryCode: Long,
    @c_2("CategoryName")
    val categoryName: String,
    @c_2("SubcategoryId")
    val subcategoryId: Long,
    @c_2("StateCode")
    val stateCode: Int,
    @c_2("Rating")
    val rating: Int,
    @c_2("AvatarId")
    val avatarId: Int,
    @c_2("City")
    val city: Long?,
    @c_2("Addressses")
    val addresses: List<AddressDTO>?,
    @c_2("PriceString")
    val priceString: String,
    @c_2("CurrencyId")
    val currencyId: Int,
    @c_2("Amount")
    val amount: Float,
    @c_2("PriceDetails")
    val priceDetails: PriceDetailsDTO,
    @c_2("AdditionalCosts")
    val additionalCosts: Int,
    @c_2("CostsIncluded")
    val costsIncluded: Boolean,
    @c_2("ViewsCounter")
    val viewsCounter: Int,
    @c_2("Viewed")
    val viewed: Boolean,
    @c_2("Reviews")
    val reviews: List<ReviewInfo>,
    @c_2("TotalOffers")
    val totalOffers: Int,
    @c_2("Location")
    val location: TaskLocationDTO?,
    @c_2("Comments")
    val comments: Int,
    @c_2("Offers")
    val offers: List<OfferDTO>,
    @c_2("NotificationTypes")
    val notificationTypes: Int,
    @c_2("UserPhone")
    val userPhone: PhoneInfo?,
    @c_2("Executor")
    val executor: OfferCreatorDTO?,
    @c_2("PaymentType")
    val paymentType: Int?,
    @c_2("OpenPrice")
    val openPrice: Boolean?,
    @c_2("SubscribedToCommets")
    val subscribedToCommets: Boolean?,
    @c_2("ComplaintPosted")
    val complaintPosted: Boolean?,
    @c_2("PositionAtTaskOffers")
    val positionAtTaskOffers: Int?,
    @c_2("IsRegular")
    val isRegular: Boolean,
    @c_2("FeeFree")
    val feeFree: Boolean?,
    @c_2("OfferPrice")
    val offerPrice: Int?,
    @c_2("Budget")
    val budget: BudgetDTO?,
    @c_2("PriceRangeValues")
    val priceRangeValues: PriceRangeValues?,
    @c_2("IsDraft")
    val isDraft: Boolean?,
    @c_2("SubcategoryPackInfo")
    val subcategoryPackInfo: SubcategoryPackInfoDto?,
    @c_2("TaskTimeType")
    val taskTimeType: Int?,
    @c_2("SuggestionId")
    val suggestionId: Long?,
    @c_2("SuggestionType")
    val suggestionType: Int?,
    @c_2("IsSbr")
    val isSbr: Boolean,
    @c_2("IsB2B")
    val isB2B: Boolean,
    @c_2("DealState")
    val dealState: Int?,
    @c_2("Attributes")
    val attributes: Map<String, Any?>?,
    @c_2("CourierCargoCostInfo")
    val courierCargoCostInfo: String?,
    @c_2("PossibleSimilarTasksForUser")
    val hasSimilarTasksForUser: Boolean?,
    @c_2("InsufficientExecutorsWarning")
    val insufficientExecutorsWarning: Boolean?,
    @c_2("OuterTaskState")
    val outerTaskStateCode: Int?,
    @c_2("Permissions")
    val permissions: TaskPermissions,
    @c_2("TaskGuid")
    val taskGuid: String?,
    @c_2("CouponsForPayingSettings")
    val bonusesForPayingSettings: BonusesForPayingSettingsDTO?,
    @c_2("RoundTrip")
    val isRoundTrip: Boolean,
    @c_2("Type")
    val type: Int?,
    @c_2("AutoReceipt")
    val autoReceipt: Boolean?,
    @c_2("PaymentSelectedLater")
    val isPaymentSelectedLater: Boolean?,
    @c_2("RaisedInSearch")
    val raisedInSearch: Int?,
    @c_2("IsFirstTaskForCustomer")
    val isFirstTaskForCustomer: Boolean?,
    @c_2("MaxSolutionsCountForFeeFreeTask")
    val maxSolutionsCountForFeeFreeTask: Boolean?,
    @c_2("IsOffered")
    val isOffered: Boolean?,
    @c_2("PromocodeWarning")
    val promoCodeWarning: String?,
)
