package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the card binding of the trial and the
// tariffs (zendalix/newcardverification). A malformed card is rejected for good (1111), an expired one
// is declined (1110, the page shows the bank's message); a card in date waits at the bank's 3-D Secure
// form (PaymentCode 1, an order of ProfileEndpoints in progress), which the stand-in's bank never
// confirms. Nothing is paid by card, so no trial starts that way (zendalix/activatetrial: from the balance only).
// A card the account keeps (zendalix/existingcardverification, the tariffs' card picker) gets the same order,
// charged with no 3-D Secure form (the app reads none for a kept card), whose status stays unpaid; a card
// not kept is refused for good (1111).
// The tariffs pages' lists: the signed-in account's tariffs (zendalix/mytariffs) and one tariff's
// details (zendaLix/tariffDetails), from the tariffs this file keeps per Store (a test records what
// an account holds; the stand-in sells none); the price list of packs for a city (zendalix/packages),
// from the packs the server offers (set for a category, else its own priced from the Store's category); a buy of whole categories (ZendaLix/Create) is priced from the same packs.
// A recurrent tariff's repeat is turned off on the account's request (zendalix/repeatOptionOff).

import stubs.server.ServerStandIn.Answer
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneOffset
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

object TariffsTrialEndpoints {

    const val CODE_CARD_DECLINED = 1110L
    const val CODE_CARD_FINAL_REJECT = 1111L

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    /** What the bank holds on a card to verify it (roubles). */
    private const val VERIFICATION_CHARGE = 1

    /** The tariff statuses as the app reads them. */
    const val STATUS_ACTIVE = 1
    const val STATUS_PAUSED = 2
    const val STATUS_EXPIRED = 3

    /**
     * A tariff an account holds, bought at [startedAt] for [days] days: a limited one has an
     * [offerCountLimit] (of which [offersUsed] are spent), an unlimited one none; [recurrent] ones
     * are paid again for the next period.
     */
    class Tariff(
        val id: Long,
        val accountId: Long,
        val categoryId: Long,
        val categoryName: String,
        val subcategoryId: Long? = null,
        val subcategoryName: String? = null,
        val cityId: Long? = null,
        val cityName: String? = null,
        val days: Int,
        val startedAt: Long,
        val paidPrice: Int,
        val offerCountLimit: Int? = null,
        val offersUsed: Int = 0,
        val paused: Boolean = false,
        var recurrent: Boolean = false,
        /** The account's card (ProfileEndpoints' cards) the tariff was paid with. */
        val cardUuid: String? = null
    ) {
        val endsAt: Long get() = startedAt + days * DAY_MILLIS
    }

    /** The pack types as the app asks for them. */
    const val TYPE_UNLIMITED = 0
    const val TYPE_LIMITED = 1

    /**
     * A pack the server offers: of [type], for a category (or one of its subcategories), in a city
     * (null: in every city), for [days] days at [price]; a limited one gives [offerCountLimit]
     * offers. [discountPercent] applies when the app asks for discounted prices.
     */
    class Pack(
        val type: Int,
        val categoryId: Long,
        val categoryName: String,
        val subcategoryId: Long? = null,
        val subcategoryName: String? = null,
        val cityId: Long? = null,
        val days: Int,
        val price: Int,
        val offerCountLimit: Int = 0,
        val bonusDays: Int = 0,
        val discountPercent: Int = 0,
        val sizeTypeId: Long = 1,
        val bestSeller: Boolean = false
    )

    class State {
        val tariffs = CopyOnWriteArrayList<Tariff>()
        val packs = CopyOnWriteArrayList<Pack>()
    }

    private val states = WeakHashMap<Store, State>()

    @Synchronized
    fun state(store: Store): State = states.getOrPut(store) { State() }

    /** The days of a limited pack the server offers by default. */
    private const val LIMITED_DAYS = 30

    /**
     * The packs the server offers: those set for a category (the state's packs) and, for each other category of
     * the Store, its own, priced as the task card's price list prices them (TaskCardFeaturesEndpoints): limited
     * packs of the category, unlimited packs of each of its subcategories and of the whole category.
     */
    fun offered(store: Store): List<Pack> {
        val set = state(store).packs.toList()
        fun hasSet(type: Int, categoryId: Long) = set.any { it.type == type && it.categoryId == categoryId }
        return set + store.categories.flatMap { category ->
            val limited = if (hasSet(TYPE_LIMITED, category.id)) emptyList() else TaskCardFeaturesEndpoints.LIMITED_OFFERS.map { (size, offers) ->
                Pack(TYPE_LIMITED, category.id, category.text, days = LIMITED_DAYS, price = TaskCardFeaturesEndpoints.limitedPrice(offers),
                    offerCountLimit = offers, sizeTypeId = size)
            }
            val subcategories = if (hasSet(TYPE_UNLIMITED, category.id)) emptyList() else TorteDorEndpoints.state(store).subcategories[category.id].orEmpty()
            // The whole category's pack costs what its subcategories' packs of that size cost together.
            val unlimited = if (subcategories.isEmpty()) emptyList() else TaskCardFeaturesEndpoints.UNLIMITED_DAYS.flatMap { (size, days) ->
                val own = subcategories.map { sub ->
                    Pack(TYPE_UNLIMITED, category.id, category.text, sub.id, sub.text, days = days,
                        price = TaskCardFeaturesEndpoints.unlimitedPrice(sub, days), sizeTypeId = size)
                }
                listOf(Pack(TYPE_UNLIMITED, category.id, category.text, days = days, price = own.sumOf { it.price }, sizeTypeId = size)) + own
            }
            limited + unlimited
        }
    }

    private fun status(tariff: Tariff, now: Long) = when {
        tariff.endsAt <= now -> STATUS_EXPIRED
        tariff.offerCountLimit != null && tariff.offersUsed >= tariff.offerCountLimit -> STATUS_EXPIRED
        tariff.paused -> STATUS_PAUSED
        else -> STATUS_ACTIVE
    }

    /**
     * What the unlimited price list (zendalix/packages) showed for the whole categories of a buy request
     * (ZendaLix/Create's `Categories`, in its `City`, discounted when it names a discount): their packs of
     * [sizeTypeId], summed as the app sums them; null when it lists none.
     */
    fun unlimitedPrice(store: Store, request: JsonObject, sizeTypeId: Long): Int? {
        fun value(name: String) = request.get(name)?.takeUnless { it.isJsonNull }
        val categories = value("Categories")?.asJsonArray?.map { it.asLong }.orEmpty()
        val cityId = value("City")?.asLong
        return offered(store).filter {
            it.type == TYPE_UNLIMITED && it.subcategoryId == null && it.categoryId in categories && it.sizeTypeId == sizeTypeId &&
                (it.cityId == null || it.cityId == cityId)
        }.takeIf { it.isNotEmpty() }?.sumOf { if (value("DiscountId") != null) it.price * (100 - it.discountPercent) / 100 else it.price }
    }

    fun install(server: ServerStandIn) {
        val store = server.store
        val state = state(store)

        server.route("GET", "zendalix/mytariffs") {
            val account = store.currentAccount() ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val now = System.currentTimeMillis()
            Answer.ok(state.tariffs.filter { it.accountId == account.id }.map {
                mapOf(
                    "Id" to it.id, "Status" to status(it, now), "Category" to it.categoryId, "CategoryName" to it.categoryName,
                    "SubcategoryId" to it.subcategoryId, "SubcategoryName" to it.subcategoryName,
                    "TimeRemain" to maxOf(0L, it.endsAt - now), "Days" to it.days,
                    "OfferCountRemain" to (it.offerCountLimit?.let { limit -> maxOf(0, limit - it.offersUsed) } ?: 0),
                    "City" to it.cityId, "CityName" to it.cityName, "OfferCountLimit" to it.offerCountLimit, "Repeat" to it.recurrent
                )
            })
        }
        server.route("GET", "zendalix/packages") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val type = call.query["type"]?.toIntOrNull() ?: throw ServerStandIn.BadRequest()
            val cityId = call.query["city"]?.toLongOrNull()
            val discounted = call.query["applyDiscounts"] == "true"
            val now = System.currentTimeMillis()
            Answer.ok(offered(store).filter { it.type == type && (it.cityId == null || it.cityId == cityId) }.map { pack ->
                val price = if (discounted) pack.price * (100 - pack.discountPercent) / 100 else pack.price
                // The account's live tariff of the same category and subcategory, if it holds one.
                val active = state.tariffs.firstOrNull {
                    it.accountId == account.id && it.categoryId == pack.categoryId && it.subcategoryId == pack.subcategoryId &&
                        (it.offerCountLimit != null) == (type == TYPE_LIMITED) && status(it, now) != STATUS_EXPIRED
                }
                mapOf(
                    "BestSeller" to pack.bestSeller, "BonusDays" to pack.bonusDays, "Category" to pack.categoryId,
                    "CategoryName" to pack.categoryName, "City" to (cityId ?: 0L), "Days" to pack.days,
                    "DiscountPercent" to if (discounted) pack.discountPercent else 0, "OfferCountLimit" to pack.offerCountLimit,
                    "OriginPrice" to pack.price, "OriginPriceByDay" to pack.price / pack.days,
                    "PriceForOneOffer" to if (pack.offerCountLimit > 0) price / pack.offerCountLimit else 0,
                    "PriceWithDiscount" to price, "PriceWithDiscountByDay" to price / pack.days, "SizeTypeId" to pack.sizeTypeId,
                    "SubcategoryId" to pack.subcategoryId, "SubcategoryName" to pack.subcategoryName, "ActiveTariffId" to active?.id
                )
            })
        }
        server.route("GET", "zendaLix/tariffDetails") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val id = call.queryLong("Id")
            val tariff = state.tariffs.firstOrNull { it.id == id && it.accountId == account.id }
                ?: return@route Answer.fail(Endpoints.CODE_OBJECT_NOT_FOUND, "Tariff $id not found")
            val live = status(tariff, System.currentTimeMillis()) != STATUS_EXPIRED
            Answer.ok(mapOf(
                "Id" to tariff.id, "ProlongationEnabled" to live, "ObjectType" to 0, "Category" to tariff.categoryId,
                "CategoryName" to tariff.categoryName, "SubcategoryId" to tariff.subcategoryId,
                "SubcategoryName" to tariff.subcategoryName, "City" to tariff.cityId, "CityName" to tariff.cityName,
                "Days" to tariff.days, "BonusDays" to 0,
                "OfferCountRemain" to tariff.offerCountLimit?.let { maxOf(0, it - tariff.offersUsed) },
                "OfferCountLimit" to tariff.offerCountLimit, "Repeat" to tariff.recurrent, "PaidPrice" to tariff.paidPrice,
                // A recurrent tariff is charged its price again when the period ends.
                "NextPaymentAmount" to if (tariff.recurrent) tariff.paidPrice else null,
                "NextPaymentDate" to if (tariff.recurrent) Instant.ofEpochMilli(tariff.endsAt).atOffset(ZoneOffset.UTC).toString() else null,
                "PaymentMethodDetails" to ProfileEndpoints.state(store).profile(account.id).cards.firstOrNull { it.uuid == tariff.cardUuid }
                    ?.let { mapOf("CardType" to it.cardType, "NumberTail" to it.numberTail, "Uuid" to it.uuid, "CvvRequired" to true) }
            ))
        }
        server.route("POST", "zendalix/repeatOptionOff") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val id = call.long("id")
            val tariff = state.tariffs.firstOrNull { it.id == id && it.accountId == account.id }
                ?: return@route Answer.fail(Endpoints.CODE_OBJECT_NOT_FOUND, "Tariff $id not found")
            tariff.recurrent = false
            Answer.ok()
        }

        server.route("POST", "zendalix/newcardverification") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val body = call.body
            fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val number = field("CardNumber").filter { it.isDigit() }
            val month = field("CardExpMonth").toIntOrNull() ?: 0
            val year = field("CardExpYear").toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: 0
            val today = java.time.LocalDate.now(ZoneOffset.UTC)
            when {
                number.length !in 16..19 || month !in 1..12 || field("CardCvv").length != 3 ->
                    Answer.fail(CODE_CARD_FINAL_REJECT, "The card is not valid")
                year * 12 + month < today.year * 12 + today.monthValue ->
                    Answer.fail(CODE_CARD_DECLINED, "The bank declined the card ending in ${number.takeLast(4)}: it has expired")
                else -> {
                    // The bank holds the verification charge until 3-D Secure confirms it.
                    val order = ProfileEndpoints.Order(store.nextId(), account.id, VERIFICATION_CHARGE,
                        field("PayForObjectId").toLongOrNull(), field("PayForObjectType").toIntOrNull())
                    ProfileEndpoints.state(store).orders += order
                    Answer.ok(mapOf(
                        "PaymentCode" to 1, "OrderId" to order.id, "Message" to null,
                        "ThreedsData" to "action=${server.baseUrl}money/3ds&MD=${order.id}&PaReq=${order.amount}",
                        "SuccessUrl" to "${server.baseUrl}money/3ds/success", "FailUrl" to "${server.baseUrl}money/3ds/fail"
                    ))
                }
            }
        }
        server.route("POST", "zendalix/existingcardverification") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val uuid = call.string("Uuid")
            val card = ProfileEndpoints.state(store).profile(account.id).cards.firstOrNull { it.uuid == uuid }
                ?: return@route Answer.fail(CODE_CARD_FINAL_REJECT, "The card is not bound")
            val order = ProfileEndpoints.Order(store.nextId(), account.id, VERIFICATION_CHARGE,
                call.string("PayForObjectId")?.toLongOrNull(), call.string("PayForObjectType")?.toIntOrNull())
            ProfileEndpoints.state(store).orders += order
            Answer.ok(mapOf("PaymentCode" to 0, "OrderId" to order.id,
                "Message" to "The bank holds $VERIFICATION_CHARGE on the card ending in ${card.numberTail} for order ${order.id}"))
        }
    }
}
