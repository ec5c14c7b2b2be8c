package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the endpoints of the core network
// interactors (device tokens, e-mail sign-in, the chat's last-read date, the support chat settings,
// the app version check, the trial statistics, task-title suggestions and placeholders, price
// ranges, the data for a new task, the app config), each computed from the request and what the
// Store (and this file's own state, kept per Store) holds.

import stubs.server.ServerStandIn.Answer
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object CoreEndpoints {

    const val CODE_UNAUTHORIZED = 1003L
    const val CODE_VALIDATION = 1006L
    const val CODE_OBJECT_NOT_FOUND = 1001L
    const val CODE_INVALID_EMAIL_OR_PASSWORD = 16L
    const val CODE_PAYMENT_DECLINED = 1111L

    /** Push token kinds the server knows (SaveDeviceToken): Firebase and Huawei. */
    val TOKEN_SERVER_TYPES = setOf(1, 4)

    /** Suggestion types: a category's name, or the title of a task already posted. */
    const val SUGGESTION_CATEGORY = 1
    const val SUGGESTION_TASK = 2

    const val MAX_SUGGESTIONS = 10
    const val MAX_PLACEHOLDERS = 5

    /** Bonuses may pay at most this share (percent) of a new task's price. */
    const val BONUS_SHARE_PERCENT = 10

    /** A push token the app registered for an account. */
    class DeviceToken(val token: String, val type: Int, val deviceUuid: String)

    class State {
        /** Push tokens by account, one per device. */
        val deviceTokens = ConcurrentHashMap<Long, ConcurrentHashMap<String, DeviceToken>>()

        fun tokensOf(accountId: Long): Map<String, DeviceToken> = deviceTokens[accountId].orEmpty()
    }

    private val states = WeakHashMap<Store, State>()

    @Synchronized
    fun state(store: Store): State = states.getOrPut(store) { State() }

    private inline fun signedIn(store: Store, block: (Store.Account) -> Answer): Answer {
        val account = store.currentAccount() ?: return Answer.fail(CODE_UNAUTHORIZED, "Sign in first")
        return block(account)
    }

    fun install(server: ServerStandIn) {
        val store = server.store
        val state = state(store)

        server.route("POST", "device/adddevicetoken") { call ->
            signedIn(store) { account ->
                val token = call.string("deviceToken").orEmpty()
                val type = call.body.get("tokenServerType")?.takeUnless { it.isJsonNull }?.asInt
                val deviceUuid = call.string("DeviceUuid").orEmpty()
                when {
                    token.isBlank() -> Answer.fail(CODE_VALIDATION, "The token is empty")
                    type !in TOKEN_SERVER_TYPES -> Answer.fail(CODE_VALIDATION, "Unknown token type $type")
                    deviceUuid.isBlank() -> Answer.fail(CODE_VALIDATION, "The device is not named")
                    else -> {
                        state.deviceTokens.getOrPut(account.id) { ConcurrentHashMap() }[deviceUuid] =
                            DeviceToken(token, type!!, deviceUuid)
                        Answer.ok(null)
                    }
                }
            }
        }

        server.route("POST", "users/signin") { call ->
            val email = call.string("Email").orEmpty().trim()
            val password = call.string("Password").orEmpty()
            val account = store.accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }
            if (account == null || account.password != password) {
                Answer.fail(CODE_INVALID_EMAIL_OR_PASSWORD, "Wrong e-mail or password")
            } else {
                store.signIn(account)
                val profile = ProfileEndpoints.profilePayload(store, ProfileEndpoints.state(store), account)
                Answer.ok(mapOf("Profile" to profile, "Msid" to "msid-${account.id}"))
            }
        }

        // Reading a chat marks what the other user sent as read.
        server.route("POST", "chat/updatelastreaddate") { call ->
            signedIn(store) { me ->
                val interlocutorId = call.queryLong("interlocutorId")
                if (store.accounts.none { it.id == interlocutorId }) {
                    return@signedIn Answer.fail(CODE_OBJECT_NOT_FOUND, "User $interlocutorId not found")
                }
                store.messages.filter { it.fromUserId == interlocutorId && it.toUserId == me.id }.forEach { it.isRead = true }
                Answer.ok(mapOf(
                    "NewMessagesNumber" to store.messages.count { it.toUserId == me.id && !it.isRead },
                    "CanLoadMore" to false
                ))
            }
        }

        // The support chat knows a user by a token made from the account.
        server.route("GET", "service/JivoSettings") {
            signedIn(store) { account ->
                Answer.ok(mapOf("UserToken" to UUID.nameUUIDFromBytes("support:${account.id}:${account.email}".toByteArray()).toString()))
            }
        }

        // No version header reaches this stand-in, so every version it hears from is supported.
        server.route("GET", "appversion/check") { Answer.ok(null) }

        // An unpaid account has no trial running, so there are no statistics (only a test gives one: TorteDorEndpoints' trials).
        server.route("GET", "zendalix/trialstatistics") {
            signedIn(store) { account -> Answer.ok(TorteDorEndpoints.trialStatistics(store, account.id)) }
        }

        // A payment with a wallet token (Google Pay): the stand-in has no wallet to charge, so a valid
        // request is declined, as an unpaid account.
        server.route("POST", "money/mobilePayment") { call ->
            signedIn(store) {
                val amount = call.body.get("Amount")?.takeUnless { it.isJsonNull }?.asInt ?: 0
                val params = call.body.getAsJsonObject("PaymentServiceParameters")
                val token = params?.get("1")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
                when {
                    amount <= 0 -> Answer.fail(CODE_VALIDATION, "The amount must be positive")
                    token.isBlank() -> Answer.fail(CODE_VALIDATION, "The payment token is empty")
                    else -> Answer.fail(CODE_PAYMENT_DECLINED, "The payment of $amount was declined")
                }
            }
        }

        installTaskCreation(server, store)
        installConfig(server, store)
    }

    private fun installTaskCreation(server: ServerStandIn, store: Store) {
        server.route("GET", "tasks/suggest") { call ->
            val part = call.query["part"].orEmpty().trim()
            val subcategoryId = call.query["subcategoryId"]?.toLongOrNull()
            if (part.isEmpty()) return@route Answer.ok(emptyList<Any>())
            val categories = store.categories.filter { subcategoryId == null || it.id == subcategoryId }
            val fromCategories = categories.mapNotNull { category ->
                val at = category.text.indexOf(part, ignoreCase = true)
                if (at < 0) null else suggestion(category.id, category.text, at, part.length, SUGGESTION_CATEGORY, category.id)
            }
            val fromTasks = store.tasks.mapNotNull { task ->
                val at = task.title.indexOf(part, ignoreCase = true)
                if (at < 0 || subcategoryId != null) null else suggestion(task.id, task.title, at, part.length, SUGGESTION_TASK, null)
            }
            Answer.ok((fromCategories + fromTasks).take(MAX_SUGGESTIONS))
        }

        // Sample titles: those of the latest tasks posted.
        server.route("GET", "tasks/placeholders") {
            Answer.ok(store.tasks.map { it.title }.distinct().takeLast(MAX_PLACEHOLDERS).reversed().map { mapOf("Text" to it) })
        }

        // Each subcategory of a priced category (the category itself when it has none; the app asks by subcategory)
        // gets three ranges: the lower, middle and upper third of the category's prices.
        server.route("GET", "tasks/GetPriceRangeGroups") {
            Answer.ok(store.categories.filter { it.minPrice != null && it.maxPrice != null }.flatMap { category ->
                (TorteDorEndpoints.state(store).subcategories[category.id]?.map { it.id }?.takeIf { it.isNotEmpty() } ?: listOf(category.id)).map { category to it }
            }.map { (category, subcategoryId) ->
                val min = category.minPrice!!
                val step = (category.maxPrice!! - min) / 3
                mapOf(
                    "Id" to subcategoryId,
                    "SubcategoryId" to subcategoryId,
                    "IsActive" to true,
                    "Ranges" to (0 until 3).map { index ->
                        val from = min + step * index
                        val to = if (index == 2) category.maxPrice else from + step
                        mapOf(
                            "Id" to subcategoryId * 10 + index,
                            "Order" to index,
                            "Type" to index + 1,
                            "Min" to from,
                            "Max" to to,
                            "DescriptionShort" to "$from–$to",
                            "Description" to "From $from to $to"
                        )
                    }
                )
            })
        }

        // The category of a new task: the one asked for (or the one of the subcategory asked for), else the first
        // whose name the title holds. Its subcategory (one of the config's, where the wizard looks it up): the one
        // asked for, else the one whose name the title holds (the longest), else its first; a category without any
        // stands for its own.
        server.route("POST", "tasks/dataforcreatetask") { call ->
            val text = call.string("text").orEmpty().trim()
            val subcategoryId = call.body.get("subcategoryId")?.takeUnless { it.isJsonNull }?.asLong
            val subcategories = TorteDorEndpoints.state(store).subcategories
            val askedIn = subcategories.entries.firstOrNull { (_, list) -> list.any { it.id == subcategoryId } }?.key
            val category = if (subcategoryId != null) {
                store.categories.firstOrNull { it.id == (askedIn ?: subcategoryId) }
            } else {
                store.categories.firstOrNull { text.contains(it.text, ignoreCase = true) }
            }
            val subcategory = category?.let { c ->
                subcategories[c.id].orEmpty().let { list ->
                    list.firstOrNull { it.id == subcategoryId }
                        ?: list.filter { text.contains(it.text, ignoreCase = true) }.maxByOrNull { it.text.length } ?: list.firstOrNull()
                }?.id ?: c.id
            }
            when {
                text.isEmpty() -> Answer.fail(CODE_VALIDATION, "Name the task")
                category == null -> Answer.fail(CODE_OBJECT_NOT_FOUND, "No category for \"$text\"")
                else -> Answer.ok(mapOf(
                    "Task" to mapOf(
                        "TaskGuid" to UUID.nameUUIDFromBytes("$text:${category.id}".toByteArray()).toString(),
                        "CategoryCode" to category.id,
                        "SubcategoryId" to subcategory,
                        "Name" to text
                    ),
                    "CouponsForPayingSettings" to mapOf(
                        "IsActive" to (category.maxPrice != null),
                        "MaxValue" to (category.maxPrice ?: 0) * BONUS_SHARE_PERCENT / 100
                    ),
                    "AmountFieldDisabled" to (category.minPrice == null)
                ))
            }
        }
    }

    private fun suggestion(id: Long, text: String, at: Int, length: Int, type: Int, subcategoryId: Long?) = mapOf(
        "SuggestionId" to id,
        "Highlight" to listOf(mapOf("Begin" to at, "End" to at + length)),
        "Text" to text,
        "SuggestionType" to type,
        "Location" to null,
        "SubcategoryId" to subcategoryId
    )

    /** The app config: the Store's categories, cities and complaint reasons, and the fixed settings. */
    private fun installConfig(server: ServerStandIn, store: Store) {
        server.route("GET", "Service/GetConfig") { call ->
            val host = call.header("Host") ?: "127.0.0.1:${server.port}"
            // The escrow API: the app calls https://{BaseDomain}/{path}; the result pages are full URLs.
            val escrowDomain = server.tlsDomain ?: host
            Answer.ok(mapOf(
                "CategoriesControls" to EditTaskEndpoints.configControls(store),
                "Categories" to store.categories.map {
                    mapOf(
                        "Id" to it.id, "Code" to it.code, "Text" to it.text, "HideAddress" to false,
                        "Subcategories" to TorteDorEndpoints.configSubcategories(store, it.id), "MinPrice" to it.minPrice, "MaxPrice" to it.maxPrice,
                        "MiddlePrice" to if (it.minPrice != null && it.maxPrice != null) (it.minPrice + it.maxPrice) / 2 else null,
                        "Location" to null
                    )
                },
                "EscrowConfig" to mapOf(
                    "ComissionPercent" to 5.0, "ComissionFixedSum" to null, "ButtonPopupText" to "Safe deal",
                    "SbrPriceMin" to 500, "SbrPriceMax" to 300_000,
                    "ApiConfig" to listOf(
                        "GetPayData", "GetAddExecutorCardData", "RegisterDeal", "AddExecutorCardSuccess", "AddExecutorCardFail",
                        "GetAuthorCards", "GetExecutorCards", "DeleteExecutorCard", "GetExecutorChangeCardData",
                        "ChangeExecutorCardSuccess", "ChangeExecutorCardFail", "GetAuthorChangeCardData",
                        "ChangeAuthorCardSuccess", "ChangeAuthorCardFail"
                    ).associateWith { name ->
                        "escrow/${name.lowercase()}".let { if (name.endsWith("Success") || name.endsWith("Fail")) "https://$escrowDomain/$it" else it }
                    } + ("BaseDomain" to escrowDomain)
                ),
                "ComplaintsReasons" to store.undoneReasons.sortedBy { it.order }.map { mapOf("Code" to it.id.toString(), "Text" to it.text) },
                "Cities" to store.cities.map {
                    mapOf("Id" to it.id, "Text" to it.name, "Code" to it.name.lowercase(),
                        "swLat" to 0.0, "swLng" to 0.0, "cLat" to 0.0, "cLng" to 0.0, "neLat" to 0.0, "neLng" to 0.0)
                },
                "PaymentConfig" to mapOf(
                    "MinimalRechargeAmount" to 100,
                    "GooglePay" to mapOf("Gateway" to "example", "GatewayMerchantId" to "stand-in")
                ),
                "SettingsForSocialNetworks" to mapOf("MailRuAppId" to "stand-in-mailru-app"),
                "Verification" to mapOf("YoutubeVideoId" to ""),
                "AwayUri" to "http://$host/away"
            ))
        }
    }
}
