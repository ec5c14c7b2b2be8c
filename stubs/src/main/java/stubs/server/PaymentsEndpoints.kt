package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the payment screens call: the
// account's money history for a period (money/transactions), from the transactions this file keeps
// per Store, and the recharge's ways to pay (money/GetPaymentWindowSettings), from the groups kept
// per Store (the server's two ways first), with the bank's page of an order (money/pay). Every payment made through the stand-in ends unpaid, so the history holds only what
// was recorded for the account. On the escrow side (https://{BaseDomain}/escrow/..., ServerStandIn's
// https side): the account's bound cards, the change-card forms (creator's and executor's: the card
// typed there replaces the account's card of that side), and a safe deal's registration (the task's
// author with one of its offers) with the page that pays it (unpaid: it only shows the deal).

import stubs.server.ServerStandIn.Answer
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.net.URLDecoder
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object PaymentsEndpoints {

    /** The history's signs: money in, money out (0 in a request asks for both). */
    const val SIGN_INCOME = 1
    const val SIGN_OUTCOME = 2

    /** One entry of an account's money history: [amount] in total, of it [rubAmount] in roubles and [couponsAmount] in coupons. */
    class Transaction(
        val accountId: Long,
        val date: ZonedDateTime,
        val text: String,
        val amount: Int,
        val sign: Int,
        val rubAmount: Float,
        val couponsAmount: Float,
        val objects: List<String>? = null
    )

    const val FEATURE_SBR_V2 = "SBR_CHECK_AVAILABILITY_V2"

    /** A bank card bound to an account for safe deals: as executor (payouts) or as author (payments). */
    class Card(val id: Long, val accountId: Long, val mask: String, val cardSystem: Int, val forExecutor: Boolean)

    /**
     * A way to pay that the payment window offers (money/GetPaymentWindowSettings), sorted by [order]: its one active
     * element carries the codes the app sends back to money/CreatePaymentOrder; [productType], when set, offers it only
     * to a payment for that additional product.
     */
    class PaymentGroup(
        val order: Int,
        val title: String,
        val description: String,
        val paymentSystemCode: Int,
        val paymentTypeCode: String?,
        val paymentMethod: Int?,
        val productType: Int? = null
    )

    /** A safe deal registered by a task's author for one of its offers, with the author's card (null: a new one). */
    class Deal(val id: Long, val accountId: Long, val taskId: Long, val offerId: Long, val price: Int, val cardId: Long?)

    class State {
        val transactions = CopyOnWriteArrayList<Transaction>()
        val cards = CopyOnWriteArrayList<Card>()
        /** The server's ways to pay: a card on the bank's page, and a card typed in the app (the unset codes). */
        val paymentGroups = CopyOnWriteArrayList(listOf(
            PaymentGroup(1, "Bank card", "On the bank's page", 7, "web", 3),
            PaymentGroup(2, "Card in the app", "Visa, Mastercard, Mir", 12, "", 0)
        ))
        val deals = CopyOnWriteArrayList<Deal>()
        /** The change-card forms handed out (a one-time token): the account and its side (executor or author). */
        val changeCardForms = ConcurrentHashMap<String, Pair<Long, Boolean>>()
    }

    private val states = WeakHashMap<Store, State>()

    @Synchronized
    fun state(store: Store): State = states.getOrPut(store) { State() }

    /** The query's dates: "yyyy-MM-dd HH:mm:ss", in the zone the app and the stand-in share. */
    private val QUERY_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    private fun queryDate(value: String?): ZonedDateTime? =
        value?.let { runCatching { LocalDateTime.parse(it, QUERY_DATE).atZone(ZoneId.systemDefault()) }.getOrNull() }

    fun install(server: ServerStandIn) {
        val store = server.store
        val state = state(store)

        server.route("GET", "money/transactions") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val from = queryDate(call.query["from"])
            val to = queryDate(call.query["to"])
            val type = call.query["type"]?.toIntOrNull()
            if (from == null || to == null || type == null || type !in 0..SIGN_OUTCOME) {
                return@route Answer.fail(CoreEndpoints.CODE_VALIDATION, "The period or the type is not valid")
            }
            val transactions = state.transactions
                .filter { it.accountId == account.id && !it.date.isBefore(from) && !it.date.isAfter(to) }
                .filter { type == 0 || it.sign == type }
                .sortedByDescending { it.date }
                .map {
                    mapOf(
                        "Amount" to it.amount,
                        "Text" to it.text,
                        "Date" to it.date.toOffsetDateTime().toString(),
                        "IsCoupons" to (it.couponsAmount > 0f),
                        "Sign" to it.sign,
                        "RubAmount" to it.rubAmount,
                        "CouponsAmount" to it.couponsAmount,
                        "ObjectInfo" to it.objects?.let { objects -> mapOf("Elements" to objects) }
                    )
                }
            Answer.ok(mapOf("Transactions" to transactions))
        }

        // The recharge's ways to pay: the groups kept for this server, those of the asked additional product too.
        server.route("GET", "money/GetPaymentWindowSettings") { call ->
            store.currentAccount() ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val productType = call.query["additionalProductTypes"]?.toIntOrNull()
            val groups = state.paymentGroups.filter { it.productType == null || it.productType == productType }.map {
                fun element(text: String) = mapOf(
                    "PaymentSystemCode" to it.paymentSystemCode, "IsActive" to true, "PaymentTypeCode" to it.paymentTypeCode,
                    "PaymentMethod" to it.paymentMethod, "Text" to text
                )
                mapOf(
                    "Order" to it.order, "IsActive" to true, "Image" to "", "ImageUrl" to "",
                    "DescriptionElements" to listOf(element(it.title)), "InnerDescriptionElements" to listOf(element(it.description))
                )
            }
            Answer.ok(mapOf("Groups" to groups))
        }

        // The escrow API (https://{BaseDomain}/escrow/..., ServerStandIn's https side): the account's bound cards.
        for ((path, forExecutor) in listOf("static/escrow/getexecutorcards" to true, "static/escrow/getauthorcards" to false)) {
            server.route("GET", path) { call ->
                val account = store.currentAccount()
                    ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
                val cards = state.cards.filter { it.accountId == account.id && it.forExecutor == forExecutor }.map {
                    mapOf("Id" to it.id, "Mask" to it.mask, "CardSystem" to it.cardSystem, "UserId" to it.accountId,
                        "ServiceType" to 0, "UserCardType" to if (forExecutor) 1 else 0)
                }
                // An app given SBR_CHECK_AVAILABILITY_V2 asks for the cards with the task's safe-deal state
                // (1 available: the task is a safe deal; -1 not); the same request, so the account's features decide.
                if (GraphEndpoints.state(store).accountFeatures[account.id]?.get(FEATURE_SBR_V2) != true) return@route Answer.ok(cards)
                val task = call.query["taskId"]?.toLongOrNull()?.let { id -> store.tasks.firstOrNull { it.id == id } }
                Answer.ok(mapOf("Cards" to cards, "SbrState" to if (task != null && TaskEndpoints.extrasOf(store).of(task).isSbr) 1 else -1))
            }
        }

        fun escrowBase(call: ServerStandIn.Call) = "https://${server.tlsDomain ?: call.header("Host")}/escrow"

        // Changing the card (the notification's code names the change): a form of its own for the account and side.
        for ((side, forExecutor) in listOf("executor" to true, "author" to false)) {
            server.route("GET", "static/escrow/get${side}changecarddata") { call ->
                val account = store.currentAccount()
                    ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
                if (call.query["code"].isNullOrEmpty()) return@route Answer.fail(CoreEndpoints.CODE_VALIDATION, "No code")
                val token = UUID.randomUUID().toString()
                state.changeCardForms[token] = account.id to forExecutor
                Answer.ok(mapOf("Url" to "${escrowBase(call)}/changecardform/$token", "Method" to "GET", "Form" to emptyMap<String, String>()))
            }
            server.route("GET", "static/escrow/change${side}cardsuccess") { page("Card changed") }
            server.route("GET", "static/escrow/change${side}cardfail") { page("Card not changed") }
        }
        server.route("GET", "static/escrow/changecardform/{token}") { call ->
            val token = call.path.substringAfterLast('/')
            state.changeCardForms[token] ?: return@route Answer.status(404)
            page("<form method=\"post\" action=\"${escrowBase(call)}/changecardform/$token\">" +
                "<input name=\"CardNumber\" inputmode=\"numeric\"/><button type=\"submit\">Change</button></form>")
        }
        // The typed card replaces the account's cards of that side; the page goes on to the config's result URL.
        server.route("POST", "static/escrow/changecardform/{token}") { call ->
            val (accountId, forExecutor) = state.changeCardForms.remove(call.path.substringAfterLast('/'))
                ?: return@route Answer.status(404)
            val side = if (forExecutor) "executor" else "author"
            val number = call.bytes.toString(Charsets.UTF_8).split('&').firstOrNull { it.startsWith("CardNumber=") }
                ?.let { URLDecoder.decode(it.substringAfter('='), "UTF-8") }.orEmpty().filter { it.isDigit() }
            if (number.length !in 16..19) return@route goTo("${escrowBase(call)}/change${side}cardfail")
            state.cards.removeAll { it.accountId == accountId && it.forExecutor == forExecutor }
            state.cards += Card(store.nextId(), accountId, number.takeLast(4), AddOfferEndpoints.cardSystem(number), forExecutor)
            goTo("${escrowBase(call)}/change${side}cardsuccess")
        }

        // A safe deal: the task's author registers it for one of the task's offers, then asks for the page that pays it.
        server.route("POST", "static/escrow/registerdeal") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val taskId = call.long("TaskId")
            val offer = call.body.getAsJsonObject("Offer") ?: throw ServerStandIn.BadRequest()
            val offerId = offer.get("Id")?.asLong ?: throw ServerStandIn.BadRequest()
            val task = store.tasks.firstOrNull { it.id == taskId && it.ownerId == account.id }
                ?: return@route Answer.fail(CoreEndpoints.CODE_OBJECT_NOT_FOUND, "Task $taskId not found")
            if (TaskEndpoints.extrasOf(store).offers.none { it.id == offerId && it.taskId == task.id && !it.deleted }) {
                return@route Answer.fail(CoreEndpoints.CODE_OBJECT_NOT_FOUND, "Offer $offerId not found")
            }
            val cardId = call.body.get("AuthorCardId")?.takeUnless { it.isJsonNull }?.asLong
            state.deals.removeAll { it.taskId == task.id }
            state.deals += Deal(store.nextId(), account.id, task.id, offerId, offer.get("Price")?.asInt ?: 0, cardId)
            Answer.ok()
        }
        server.route("GET", "static/escrow/getpaydata") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val deal = state.deals.firstOrNull { it.taskId == call.query["taskId"]?.toLongOrNull() && it.accountId == account.id }
                ?: return@route Answer.fail(CoreEndpoints.CODE_OBJECT_NOT_FOUND, "No deal for the task")
            Answer.ok(mapOf("Url" to "${escrowBase(call)}/payform/${deal.id}", "Method" to "GET", "Form" to emptyMap<String, String>()))
        }
        // The bank's page of a recharge order (money/CreatePaymentOrder's Url): it only shows the order, unpaid.
        server.route("POST", "money/pay") { call ->
            val id = call.bytes.toString(Charsets.UTF_8).split('&').firstOrNull { it.startsWith("OrderId=") }?.substringAfter('=')
            val order = ProfileEndpoints.state(store).orders.firstOrNull { it.id.toString() == id } ?: return@route Answer.status(404)
            page("Order ${order.id}: ${order.amount}, not paid")
        }
        server.route("GET", "static/escrow/payform/{id}") { call ->
            val deal = state.deals.firstOrNull { it.id.toString() == call.path.substringAfterLast('/') } ?: return@route Answer.status(404)
            page("Deal ${deal.id}: ${deal.price}")
        }
    }

    private fun page(body: String) = Answer.file("<html><body>$body</body></html>".toByteArray(), "text/html; charset=utf-8")

    /** A page that sends the browser on to [url] at once. */
    private fun goTo(url: String) = page("<meta http-equiv=\"refresh\" content=\"0;url=$url\"/>")
}
