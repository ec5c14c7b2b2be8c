/*
 * Answers the app's task requests (a task and its lists, the map, offers, finishing, offer
 * templates, reviews and recommended executors) from an in-memory Store, with each route a lambda
 * registered on ServerStandIn by install through one installX function per group. A route reads
 * the call's query or JSON body, and signedIn turns it away with CODE_UNAUTHORIZED when there is
 * no current account. It then finds the records it needs, changes them in place, and returns
 * either Answer.ok with nested maps built by the payload functions or Answer.fail with a backend
 * code. Besides the Store's tasks, accounts, reviews and messages, the routes share one TaskExtras
 * per Store, kept in a weak map by extrasOf, whose TaskDetails are made on first use by of().
 * stateCode turns a task's state name into the server's code, and 4 counts as open. Offers need an
 * open task that someone else owns. choseexecutor moves a task to InProgress, and the finish
 * routes then set Finished or Undone and store a review.
 */
package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the task model's endpoints
// (a task and its lists, the map, offers and their finishing, the executor's offer templates),
// each computed from the request, the Store and what this file keeps beside it (TaskExtras).
// Backend codes are the app's (com.zalmefen.types.BackendErrorType).

import com.google.gson.JsonObject
import stubs.server.ServerStandIn.Answer
import stubs.server.ServerStandIn.Call
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

object TaskEndpoints {

    const val CODE_OBJECT_NOT_FOUND = 1001L
    const val CODE_TASK_DELETED = 1002L
    const val CODE_UNAUTHORIZED = 1003L
    const val CODE_VALIDATION = 1006L
    const val CODE_NOT_ENOUGH_MONEY = 1009L
    const val CODE_TASK_IS_PRIVATE = 1013L
    const val CODE_EMPTY_PHONE = 2300L

    /** The price of opening an executor's contacts, taken from the customer's balance. */
    const val CONTACTS_PRICE = 100

    /** A task's details beyond what Store.Task holds. */
    class TaskDetails {
        var description: String = ""
        var categoryId: Long = 1
        var subcategoryId: Long = 1
        var price: Int? = null
        var isSbr: Boolean = false
        var isB2b: Boolean = false
        var isPrivate: Boolean = false
        var deleted: Boolean = false
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var formId: String? = null
        var phone: String? = null
        /** The values of the category's controls (the edit page's Attributes), as the task was last saved with them. */
        var attributes: JsonObject? = null
        var createdAt: Long = System.currentTimeMillis()
        /** When the work is to begin (epoch milliseconds), and whether only its day is shown. */
        var dateNeedBegin: Long? = null
        var hideTime: Boolean = false
    }

    /** An executor's offer on a task. */
    class Offer(val id: Long, val taskId: Long, val userId: Long, var description: String, var price: Int?, var isSbr: Boolean) {
        var version: Int = 1
        var chatOpened: Boolean = false
        var phoneOpened: Boolean = false
        /** 0 none, 1 requested, 2 accepted (the contacts request states of the app). */
        var contactsRequestState: Int = 0
        var deleted: Boolean = false
        var viewedByCreator: Boolean = false
        /** The executor agrees to be paid directly (the upload's AgreeCalreRen). */
        var isAgreeCalreRen: Boolean = false
        /** Its executor hid the feed's banner of it (tasks/HideJobOffer, tasks/HideAllJobOffers). */
        var bannerHidden: Boolean = false
    }

    class Template(val id: Long, val ownerId: Long, var name: String, var description: String)

    /** What a review says beyond Store.Review: its text, the task and the score (1 to 5). */
    class ReviewDetails(val text: String, val taskId: Long, val score: Int, val date: String, val scores: Map<String, Int> = emptyMap()) {
        var hidden: Boolean = false
    }

    /** The days left for [viewerId] to edit [review]: its author may for 14 days after writing it (sending it again); null for others. */
    fun editableDays(store: Store, review: Store.Review, viewerId: Long?): Int? = if (review.authorId != viewerId) null else
        extrasOf(store).reviewDetails[review.id]?.date?.let { runCatching { java.time.OffsetDateTime.parse(it) }.getOrNull() }
            ?.let { (14 - java.time.Duration.between(it, java.time.OffsetDateTime.now()).toDays()).toInt().coerceAtLeast(0) } ?: 0

    /** How many executors a customer may invite to one task. */
    const val MAX_INVITES = 3

    /** What the task endpoints keep for one Store. */
    class TaskExtras {
        val details = Collections.synchronizedMap(HashMap<Long, TaskDetails>())
        val offers = CopyOnWriteArrayList<Offer>()
        val templates = CopyOnWriteArrayList<Template>()
        /** Each account's balance, in roubles. */
        val balances = Collections.synchronizedMap(HashMap<Long, Int>())
        val reviewDetails = Collections.synchronizedMap(HashMap<Long, ReviewDetails>())
        /** The executors invited to each task, in the order invited. */
        val invited = Collections.synchronizedMap(HashMap<Long, MutableList<Long>>())

        fun of(task: Store.Task): TaskDetails = details.getOrPut(task.id) { TaskDetails() }
        fun offersOf(taskId: Long) = offers.filter { it.taskId == taskId && !it.deleted }
    }

    private val extras = Collections.synchronizedMap(WeakHashMap<Store, TaskExtras>())

    /** A task of [ownerId] under [name]: [existing] (its id, state, executor and offers) renamed, else a new one (tasks/save, forms/step). */
    internal fun named(store: Store, existing: Store.Task?, ownerId: Long, name: String): Store.Task {
        val fresh = Store.Task(existing?.id ?: store.nextId(), ownerId, name)
        if (existing != null) {
            fresh.state = existing.state
            fresh.executorId = existing.executorId
            fresh.hasExecutor = existing.hasExecutor
            fresh.offerUserIds += existing.offerUserIds
            store.tasks.remove(existing)
        }
        store.tasks += fresh
        return fresh
    }

    fun extrasOf(store: Store): TaskExtras = extras.getOrPut(store) { TaskExtras() }

    /** The task state each TaskType's taskState filters a user's task list by (as the statistic names them). */
    private val listStates = mapOf(3 to "Opened", 4 to "InCourt", 5 to "Archive", 6 to "InProgress", 7 to "Finished", 8 to "Undone", 9 to "Canceled")

    /** The server's state code of a task by its API state name. */
    fun stateCode(task: Store.Task, details: TaskDetails): Int = when {
        details.deleted -> 11
        task.state == "Draft" -> 2
        task.state == "InProgress" -> 5
        task.state == "Finished" -> 10
        task.state == "Undone" -> 7
        task.state == "Canceled" -> 14
        else -> 4
    }

    fun install(server: ServerStandIn) {
        val store = server.store
        installTasks(server, store)
        installLists(server, store)
        installOffers(server, store)
        installFinishing(server, store)
        installTemplates(server, store)
        installReviews(server, store)
        installRecommendedExecutors(server, store)
    }

    private inline fun signedIn(store: Store, block: (Store.Account) -> Answer): Answer {
        val account = store.currentAccount() ?: return Answer.fail(CODE_UNAUTHORIZED, "Sign in first")
        return block(account)
    }

    private fun Call.optString(name: String, from: JsonObject = body): String? =
        from.get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun Call.optLong(name: String, from: JsonObject = body): Long? =
        from.get(name)?.takeUnless { it.isJsonNull }?.asLong

    private fun Call.optInt(name: String, from: JsonObject = body): Int? =
        from.get(name)?.takeUnless { it.isJsonNull }?.asInt

    private fun Call.optBool(name: String, from: JsonObject = body): Boolean =
        from.get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

    private fun Call.queryLongs(name: String): List<Long> = queryLists[name].orEmpty().mapNotNull { it.toLongOrNull() }

    // ---- payloads ----

    private fun avatar(account: Store.Account) = mapOf("Id" to account.id, "IsPreset" to false)

    private fun creatorPayload(account: Store.Account) = mapOf(
        "Login" to account.email, "FirstName" to account.firstName, "LastName" to account.lastName,
        "Sex" to 0, "IsBusinessExecutor" to false,
        "NegativeReviews" to 0, "PositiveReviews" to 0, "Avatar" to avatar(account),
        "LastActivity" to account.lastActivity, "IsOnline" to false,
        "ValidationStatus" to if (account.verifiedPhone != null) 2 else 0, "CompanyName" to null,
        "Verified" to (account.verifiedPhone != null), "IsBusinessAuthor" to false,
        "AvatarId" to account.id, "Id" to account.id, "RegDate" to null
    )

    /** The user's business status as the Store holds it (TorbenoMenuStatusEndpoints: the saved OGRN). */
    private fun business(store: Store, account: Store.Account) = "IsBusinessExecutor" to TorbenoMenuStatusEndpoints.isBusinessExecutor(store, account.id)

    /** The sex the account saved in its profile (1 female, 2 male: the app reads no other value); 1 if it saved none. */
    private fun sexOf(store: Store, account: Store.Account): Int = ProfileEndpoints.state(store).profile(account.id).sex ?: 1

    private fun offerCreatorPayload(store: Store, account: Store.Account, phoneOpen: Boolean) = creatorPayload(account) + mapOf(
        "Phone" to account.verifiedPhone?.takeIf { phoneOpen }?.let { mapOf("PhoneNumber" to it, "Activated" to true) },
        "PhoneWasOpened" to phoneOpen,
        "Badges" to ProfileEndpoints.badgesPayload(store, account),
        "RatingDTO" to mapOf("PositionInCategory" to null, "CategoryTitle" to null)
    )

    private fun priceDetails(price: Int?) = mapOf(
        "TotalPrice" to (price ?: 0), "OriginPrice" to (price ?: 0), "ExecutorPrice" to (price ?: 0),
        "CouponsForPaying" to 0, "PriceWithoutCoupons" to (price ?: 0), "PriceWithoutCouponsDiscount" to (price ?: 0),
        "ContactPrice" to CONTACTS_PRICE, "Commission" to 0
    )

    private fun offerPayload(store: Store, offer: Offer, task: Store.Task, viewerId: Long?): Map<String, Any?> {
        val author = store.accounts.first { it.id == offer.userId }
        val isCreator = viewerId == task.ownerId
        val isAuthor = viewerId == offer.userId
        return mapOf(
            "Id" to offer.id, "Creator" to offerCreatorPayload(store, author, isCreator && offer.phoneOpened) + business(store, author),
            "TaskId" to task.id, "StatusCode" to if (task.executorId == offer.userId) 12 else null,
            "Description" to offer.description, "Price" to offer.price, "PriceDetails" to priceDetails(offer.price),
            "IsSbr" to offer.isSbr, "IsExecutor" to (task.executorId == offer.userId),
            "AgreeCalreRen" to offer.isAgreeCalreRen,
            "EnableChat" to (isCreator || isAuthor), "Version" to offer.version,
            "ContactsRequestState" to offer.contactsRequestState, "SbrState" to 0,
            // the customer has written to the offer's author
            "CreatorAskedQuestionInChat" to store.messages.any { it.fromUserId == task.ownerId && it.toUserId == offer.userId },
            "Permissions" to mapOf(
                // the author, while the task is open
                "IsCanDelete" to (isAuthor && isOpen(store, task)), "IsCanEdit" to (isAuthor && isOpen(store, task)),
                "CanChooseAsExecutor" to (isCreator && task.executorId == null),
                "ContactsShowApproved" to (offer.contactsRequestState == 2),
                "IsCanRequestExecutorContact" to (isCreator && offer.contactsRequestState == 0),
                "IsCanSendContactForCustomer" to isAuthor, "IsCanContactWithCustomer" to isAuthor
            )
        )
    }

    /** A task as GET tasks/task gives it to [viewerId]. */
    fun taskPayload(store: Store, task: Store.Task, viewerId: Long?): Map<String, Any?> {
        val x = extrasOf(store)
        val d = x.of(task)
        val owner = store.accounts.first { it.id == task.ownerId }
        val isOwner = viewerId == task.ownerId
        val offers = x.offersOf(task.id)
        val open = stateCode(task, d) == 4
        val hasOffered = offers.any { it.userId == viewerId }
        // the customer and the chosen executor review each other once the executor is chosen, each once
        val canReview = task.executorId != null && (isOwner || viewerId == task.executorId) && task.state != "Canceled" &&
            store.reviews.none { it.authorId == viewerId && x.reviewDetails[it.id]?.taskId == task.id }
        // the executor of a task in progress says whether it is done, and gives a reason when the Store has reasons to give
        val finishing = task.executorId != null && viewerId == task.executorId && task.state == "InProgress"
        return mapOf(
            "Id" to task.id, "Creator" to creatorPayload(owner) + ("Sex" to sexOf(store, owner)) + business(store, owner), "FlexForm" to d.formId?.let { ProfileEndpoints.flexForm(store, it) },
            "Name" to task.title, "Description" to d.description, "Media" to GraphEndpoints.sessionContents(store, d.formId).map {
                mapOf("Id" to it.id, "ContentType" to GraphEndpoints.CONTENT_TYPE_IMAGE, "IsAvatar" to false, "YoutubeId" to null) },
            "IsPrivate" to d.isPrivate, "IsOuter" to false, "HasPrivateInfo" to false, "PreferInsuredExecutor" to false,
            "CreationDate" to d.createdAt.toDouble(), "CategoryCode" to d.categoryId, "CategoryName" to "Category ${d.categoryId}",
            "SubcategoryId" to d.subcategoryId, "StateCode" to stateCode(task, d), "Rating" to 0, "AvatarId" to owner.id,
            "Addressses" to d.address?.let { listOf(mapOf("Address" to it, "Latitude" to d.latitude, "Longitude" to d.longitude, "Locality" to null)) },
            "Location" to d.address?.let { mapOf("Address" to it, "Latitude" to d.latitude, "Longitude" to d.longitude) },
            "PriceString" to (d.price?.let { "$it ₽" } ?: "By agreement"), "CurrencyId" to 1, "Amount" to (d.price ?: 0),
            "PriceDetails" to priceDetails(d.price), "Reviews" to DalbeDexRalvoNiaEndpoints.taskReviews(store, task),
            "TotalOffers" to offers.size, "Comments" to 0,
            "Offers" to offers.filter { isOwner || it.userId == viewerId }.map { offerPayload(store, it, task, viewerId) },
            "NotificationTypes" to 0,
            "UserPhone" to (d.phone ?: owner.verifiedPhone)?.takeIf { isOwner }?.let { mapOf("PhoneE164" to it, "PhoneNumber" to it, "Activated" to true) },
            "Executor" to task.executorId?.let { id -> offerCreatorPayload(store, store.accounts.first { it.id == id }, isOwner) },
            "IsRegular" to false, "IsSbr" to d.isSbr, "IsB2B" to d.isB2b, "IsDraft" to (task.state == "Draft"),
            "RoundTrip" to false, "IsOffered" to hasOffered, "Attributes" to d.attributes,
            "DateNeedBegin" to d.dateNeedBegin?.toDouble(), "HideTime" to d.hideTime,
            // the owner's open task with no offer yet, which no account of the Store could take
            "InsufficientExecutorsWarning" to (isOwner && open && offers.isEmpty() && executorCandidates(store, task).isEmpty()),
            "Permissions" to mapOf(
                "CanWriteReview" to canReview, "CanSubscriptionToComments" to !isOwner, "CanAddOffer" to (open && !isOwner && !hasOffered),
                "CanApprove" to (isOwner && task.executorId != null), "CanChangeState" to (isOwner || finishing), "CanEdit" to (isOwner && open),
                "CanComplain" to !isOwner, "CanCancel" to (isOwner && open), "IsCanSetLorbeRex" to (isOwner && task.executorId != null && task.state == "InProgress" || finishing && store.undoneReasons.isNotEmpty()),
                "AddOfferDisabled" to (!open || hasOffered), "CanRemind" to (isOwner && task.executorId != null)
            )
        )
    }

    /** A task as the search list and the map list it. */
    private fun taskItemPayload(store: Store, task: Store.Task, viewerId: Long?): Map<String, Any?> {
        val x = extrasOf(store)
        val d = x.of(task)
        return mapOf(
            "Id" to task.id, "CreatorId" to task.ownerId, "Name" to task.title, "Description" to d.description,
            "IsRecommended" to false, "CategoryCode" to d.categoryId, "CategoryName" to "Category ${d.categoryId}",
            "SubcategoryId" to d.subcategoryId, "StateCode" to stateCode(task, d), "Amount" to (d.price ?: 0),
            "PriceDetails" to priceDetails(d.price), "Viewed" to false,
            "Location" to d.address?.let { mapOf("Address" to it, "Latitude" to d.latitude, "Longitude" to d.longitude) },
            "IsRegular" to false, "IsActual" to (stateCode(task, d) == 4), "IsSbr" to d.isSbr, "IsB2B" to d.isB2b,
            "PreferInsuredExecutor" to false, "ShowWaitingClosureDocuments" to false,
            "DatePublish" to d.createdAt, "IsOffered" to x.offersOf(task.id).any { it.userId == viewerId }
        )
    }

    /** A task as the user's own task lists give it. */
    private fun tasksListItemPayload(store: Store, task: Store.Task, viewerId: Long): Map<String, Any?> {
        val x = extrasOf(store)
        val d = x.of(task)
        val offers = x.offersOf(task.id)
        return mapOf(
            "Id" to task.id, "SolutionId" to offers.firstOrNull { it.userId == viewerId }?.id,
            "CategoryCode" to d.categoryId, "SubcategoryId" to d.subcategoryId, "Name" to task.title,
            "IsRecommended" to false, "IsRegular" to false, "StateCode" to stateCode(task, d),
            "DateNeedBegin" to null, "DateNeedEnd" to null, "TaskTimeType" to 0,
            "PriceDetails" to mapOf("TotalPrice" to (d.price ?: 0)),
            "Budget" to null, "IsSbr" to d.isSbr, "IsB2B" to d.isB2b,
            "Location" to d.address?.let { mapOf("Address" to it, "Latitude" to d.latitude, "Longitude" to d.longitude) },
            "SolutionsCount" to offers.size, "NewSolutionsCount" to offers.count { !it.viewedByCreator }
        )
    }

    private fun isOpen(store: Store, task: Store.Task) = stateCode(task, extrasOf(store).of(task)) == 4

    /** The task a chat between [me] and [other] is about (chat/messages' ExtraInfo): the last offer one made on the other's task; null without one. */
    fun chatExtraInfo(store: Store, me: Long, other: Long): Map<String, Any?>? {
        val offer = extrasOf(store).offers.lastOrNull { o ->
            !o.deleted && (o.userId == me || o.userId == other) && store.tasks.any { it.id == o.taskId && it.ownerId == (if (o.userId == me) other else me) }
        } ?: return null
        val task = store.tasks.first { it.id == offer.taskId }
        return mapOf(
            "IsExecutor" to (task.executorId == offer.userId), "TaskId" to task.id, "TaskName" to task.title, "OfferId" to offer.id,
            "OfferCreatorId" to offer.userId, "TaskCreatorId" to task.ownerId, "TaskState" to stateCode(task, extrasOf(store).of(task)),
            "ContactsRequested" to (offer.contactsRequestState == 1), "ShowContacts" to (offer.contactsRequestState == 2),
            "ExecutorPhone" to store.accounts.first { it.id == offer.userId }.verifiedPhone?.takeIf { offer.contactsRequestState == 2 }
        )
    }

    // ---- tasks ----

    private fun installTasks(server: ServerStandIn, store: Store) {
        val x = extrasOf(store)
        server.route("GET", "tasks/task") { call ->
            val id = call.queryLong("id")
            val task = store.tasks.firstOrNull { it.id == id }
            val viewer = store.currentAccountId
            when {
                task == null -> Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $id not found")
                x.of(task).deleted -> Answer.fail(CODE_TASK_DELETED, "Task $id was deleted")
                x.of(task).isPrivate && viewer != task.ownerId && viewer != task.executorId ->
                    Answer.fail(CODE_TASK_IS_PRIVATE, "Task $id is private")
                else -> Answer.ok(taskPayload(store, task, viewer))
            }
        }
        server.route("POST", "tasks/create") { call ->
            signedIn(store) { account ->
                val formId = call.optString("formId").orEmpty()
                when {
                    account.verifiedPhone == null -> Answer.fail(
                        CODE_EMPTY_PHONE, "Verify your phone to create a task",
                        mapOf("Name" to "Phone", "Message" to "Verify your phone to create a task")
                    )
                    formId.isBlank() -> Answer.fail(CODE_VALIDATION, "No form to create the task from", mapOf("Name" to "formId", "Message" to "No form to create the task from"))
                    else -> {
                        // The task of a filled-in form (ProfileEndpoints' forms) under its name, with its description and price, made once; else a draft.
                        val task = store.tasks.firstOrNull { it.ownerId == account.id && x.of(it).formId == formId }
                            ?: ProfileEndpoints.filledFormName(store, formId, account.id)?.let { name ->
                                store.addTask(account.id, name).also { ProfileEndpoints.fillTaskDetails(store, formId, account.id, x.of(it)) }
                            }
                            ?: store.addTask(account.id, "").apply { state = "Draft" }
                        x.of(task).formId = formId
                        Answer.ok(taskPayload(store, task, account.id))
                    }
                }
            }
        }
        server.route("POST", "tasks/save") { call ->
            signedIn(store) { account ->
                val id = call.optLong("Id")?.takeIf { it > 0 }
                val name = call.optString("Name").orEmpty().trim()
                val existing = id?.let { i -> store.tasks.firstOrNull { it.id == i && it.ownerId == account.id } }
                when {
                    id != null && existing == null -> Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $id not found")
                    name.isEmpty() -> Answer.fail(CODE_VALIDATION, "Name the task")
                    else -> {
                        val task = if (existing == null || existing.title != name) named(store, existing, account.id, name) else existing
                        if (task.state == "Draft") task.state = "Opened"
                        val d = x.of(task)
                        d.description = call.optString("Description").orEmpty()
                        d.categoryId = call.optLong("Category") ?: d.categoryId
                        d.subcategoryId = call.optLong("SubcategoryId") ?: d.subcategoryId
                        d.price = call.optInt("Price")
                        d.isSbr = call.optBool("IsSbr")
                        d.isB2b = call.optBool("IsB2b")
                        d.isPrivate = call.optBool("IsPrivate")
                        d.attributes = call.body.get("Attributes")?.takeIf { it.isJsonObject }?.asJsonObject
                        call.optString("PhoneE164")?.takeIf { it.isNotBlank() }?.let { d.phone = it }
                        call.body.getAsJsonArray("Addresses")?.firstOrNull()?.asJsonObject?.let {
                            d.address = call.optString("Address", it)
                            d.latitude = it.get("Lat")?.asDouble
                            d.longitude = it.get("Lng")?.asDouble
                        }
                        Answer.ok(taskPayload(store, task, account.id))
                    }
                }
            }
        }
        server.route("GET", "tasks/OfferedTasksInfo") {
            signedIn(store) { account ->
                val mine = x.offers.filter { it.userId == account.id && !it.deleted }
                val lastOffer = mine.lastOrNull()
                val last = lastOffer?.let { offer -> store.tasks.firstOrNull { it.id == offer.taskId } }
                val notViewed = mine.count { !it.viewedByCreator }
                Answer.ok(mapOf(
                    "LastOfferedTask" to last?.let { mapOf("Id" to it.id, "Name" to it.title, "Category" to x.of(it).categoryId) },
                    "NotViewedCount" to notViewed, "LastOfferHidden" to (lastOffer?.bannerHidden == true),
                    "MoreNotViewedOffers" to mine.any { it !== lastOffer && !it.viewedByCreator && !it.bannerHidden }
                ))
            }
        }
        // The feed's banner of one offered task hidden (its tap or close), and of the account's offers up to the one on
        // LastTaskId (the offers-in-notifications banner's tap or close): OfferedTasksInfo no longer gives them.
        server.route("POST", "tasks/HideJobOffer") { call ->
            signedIn(store) { account ->
                val taskId = call.long("TaskId")
                val offer = x.offers.lastOrNull { it.userId == account.id && it.taskId == taskId && !it.deleted }
                    ?: return@signedIn Answer.fail(CODE_OBJECT_NOT_FOUND, "No offer on task $taskId")
                offer.bannerHidden = true
                Answer.ok()
            }
        }
        server.route("POST", "tasks/HideAllJobOffers") { call ->
            signedIn(store) { account ->
                val taskId = call.long("LastTaskId")
                val mine = x.offers.filter { it.userId == account.id && !it.deleted }
                val upTo = mine.indexOfLast { it.taskId == taskId }
                if (upTo < 0) return@signedIn Answer.fail(CODE_OBJECT_NOT_FOUND, "No offer on task $taskId")
                mine.take(upTo + 1).forEach { it.bannerHidden = true }
                Answer.ok()
            }
        }
        // The current account's open tasks, with what the executor userId may still do on them.
        fun openTasksFor(account: Store.Account) = store.tasks.filter { it.ownerId == account.id && isOpen(store, it) }
        server.route("GET", "tasks/GetTasksCanBeOffered") { call ->
            signedIn(store) { account ->
                val executorId = call.query["userId"]?.toLongOrNull()
                val onlyCanDraneZa = call.query["onlyCanDraneZa"] == "true"
                val tasks = openTasksFor(account).filter { task ->
                    val offered = x.offersOf(task.id).any { it.userId == executorId }
                    if (onlyCanDraneZa) offered else !offered
                }
                Answer.ok(tasks.map { task ->
                    val d = x.of(task)
                    mapOf(
                        "Id" to task.id, "CreatorId" to task.ownerId, "Name" to task.title, "StateCode" to stateCode(task, d),
                        "CategoryCode" to d.categoryId, "CategoryName" to "Category ${d.categoryId}", "SubcategoryId" to d.subcategoryId,
                        "IsB2B" to d.isB2b, "IsSbr" to d.isSbr, "IsOffered" to false, "TotalOffers" to x.offersOf(task.id).size,
                        "TotalPrice" to (d.price ?: 0), "AvailableToInviteCount" to 1, "MaxAvailableToInviteCount" to 1, "LeftOffers" to 0
                    )
                })
            }
        }
        server.route("GET", "tasks/CanOfferTaskOrDraneZa") { call ->
            signedIn(store) { account ->
                val executorId = call.query["userId"]?.toLongOrNull()
                val open = openTasksFor(account)
                Answer.ok(mapOf(
                    "CanOfferTask" to open.any { task -> x.offersOf(task.id).none { it.userId == executorId } },
                    "CanDraneZa" to open.any { task -> task.executorId == null && x.offersOf(task.id).any { it.userId == executorId } }
                ))
            }
        }
        server.route("GET", "tasks/gettasksbyexecutorid") { call ->
            signedIn(store) { account ->
                val executorId = call.query["userId"]?.toLongOrNull()
                val onlyCanDraneZa = call.query["onlyCanDraneZa"] == "true"
                val rows = store.tasks.filter { it.ownerId == account.id }.mapNotNull { task ->
                    val offer = x.offersOf(task.id).firstOrNull { it.userId == executorId } ?: return@mapNotNull null
                    if (onlyCanDraneZa && (task.executorId != null || !isOpen(store, task))) return@mapNotNull null
                    val d = x.of(task)
                    mapOf(
                        "Id" to task.id, "CreatorId" to task.ownerId, "Name" to task.title, "StateCode" to stateCode(task, d),
                        "CategoryCode" to d.categoryId, "CategoryName" to "Category ${d.categoryId}", "SubcategoryId" to d.subcategoryId,
                        "CanChooseAsExecutor" to (task.executorId == null && isOpen(store, task)), "CanWriteReview" to false,
                        "IsB2B" to d.isB2b, "IsSbr" to d.isSbr, "TotalOffers" to x.offersOf(task.id).size, "TotalPrice" to (d.price ?: 0),
                        "Offer" to mapOf(
                            "Id" to offer.id, "CreatorId" to offer.userId, "TotalPrice" to offer.price, "IsSbr" to offer.isSbr,
                            "IsSelectedOffer" to (task.executorId == offer.userId), "PayForOfferType" to 0, "State" to 0,
                            "ContactsRequestState" to offer.contactsRequestState,
                            "IsCanRequestExecutorContact" to (offer.contactsRequestState == 0), "StatusCode" to 0, "Version" to offer.version
                        )
                    )
                }
                Answer.ok(rows)
            }
        }
    }

    // ---- lists and the map ----

    private fun installLists(server: ServerStandIn, store: Store) {
        val x = extrasOf(store)
        server.route("GET", "tasks/tasks") { call ->
            val page = call.query["Page"]?.toIntOrNull() ?: 1
            val pageSize = call.query["PageSize"]?.toIntOrNull() ?: 20
            val text = call.query["q"]?.trim().orEmpty()
            val category = call.query["Category"]?.toLongOrNull() ?: 0
            val subs = call.queryLongs("sub")
            val minPrice = call.query["priceMin"]?.toIntOrNull()
            val onlySbr = call.query["onlySbr"] == "true"
            val noOffers = call.query["noOffers"] == "true"
            val found = store.tasks.filter { task ->
                val d = x.of(task)
                isOpen(store, task) && !d.isPrivate &&
                    (text.isEmpty() || task.title.contains(text, ignoreCase = true) || d.description.contains(text, ignoreCase = true)) &&
                    (category == 0L || category and d.categoryId != 0L) &&
                    (subs.isEmpty() || d.subcategoryId in subs) &&
                    (minPrice == null || (d.price ?: 0) >= minPrice) &&
                    (!onlySbr || d.isSbr) && (!noOffers || x.offersOf(task.id).isEmpty())
            }.sortedByDescending { x.of(it).createdAt }
            Answer.ok(mapOf(
                "TotalCount" to found.size,
                "Items" to found.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize).map { taskItemPayload(store, it, store.currentAccountId) },
                "InsufficientTasksWarning" to (found.size < pageSize && page <= 1)
            ))
        }
        server.route("GET", "tasks/userTasks") { call ->
            signedIn(store) { account ->
                val userId = call.query["userId"]?.toLongOrNull() ?: account.id
                // listType 0 or 1 (the app's TASKS): the user's own tasks; 4 (OFFERS): those offered on and not chosen for; 5 (JOBS): as executor
                val listType = call.query["listType"]?.toIntOrNull() ?: 0
                val state = call.query["state"]?.toIntOrNull() ?: 0
                val page = call.query["page"]?.toIntOrNull() ?: 1
                val pageSize = call.query["pageSize"]?.toIntOrNull() ?: 20
                val rows = store.tasks.filter { task ->
                    val d = x.of(task)
                    !d.deleted && task.state != "Draft" &&
                        (if (listType == 5) task.executorId == userId else if (listType == 4) x.offersOf(task.id).any { it.userId == userId } && task.executorId != userId else task.ownerId == userId) &&
                        // state: the list's filter (UserTasksRequest.TaskFilter: 1 all, else a TaskType's taskState)
                        (state == 0 || state == 1 || task.state == listStates[state])
                }.sortedByDescending { x.of(it).createdAt }
                Answer.ok(rows.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize).map { tasksListItemPayload(store, it, userId) })
            }
        }
        server.route("GET", "tasks/UserDrafts") { call ->
            signedIn(store) { account ->
                val userId = call.query["userId"]?.toLongOrNull() ?: account.id
                val from = call.query["fromTaskId"]?.toLongOrNull() ?: 0
                val n = call.query["n"]?.toIntOrNull() ?: 20
                if (userId != account.id) return@signedIn Answer.fail(CODE_OBJECT_NOT_FOUND, "Drafts of user $userId not found")
                Answer.ok(store.tasks.filter { it.ownerId == userId && it.state == "Draft" && it.id > from }
                    .sortedBy { it.id }.take(n).map { tasksListItemPayload(store, it, userId) })
            }
        }
        server.route("GET", "tasks/similartasks") { call ->
            val id = call.queryLong("taskid")
            val task = store.tasks.firstOrNull { it.id == id } ?: return@route Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $id not found")
            val pageSize = call.query["pagesize"]?.toIntOrNull() ?: 20
            val page = call.query["page"]?.toIntOrNull() ?: 1
            val category = x.of(task).categoryId
            val similar = store.tasks.filter { it.id != id && isOpen(store, it) && x.of(it).categoryId == category && !x.of(it).isPrivate }
            Answer.ok(mapOf("SimilarTasks" to similar.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize).map {
                val d = x.of(it)
                mapOf(
                    "Id" to it.id, "Name" to it.title, "CategoryCode" to d.categoryId, "Amount" to d.price, "Address" to d.address,
                    "IsSbr" to d.isSbr, "IsBusiness" to d.isB2b, "IsRegular" to false, "IsRecommended" to false
                )
            }))
        }
        server.route("GET", "tasks/maptasks") { call ->
            val ids = call.queryLongs("ids")
            Answer.ok(ids.mapNotNull { id -> store.tasks.firstOrNull { it.id == id && isOpen(store, it) } }
                .map { task ->
                    val item = taskItemPayload(store, task, store.currentAccountId)
                    val lat = call.query["lat"]?.toDoubleOrNull()
                    val lng = call.query["lng"]?.toDoubleOrNull()
                    val d = x.of(task)
                    if (lat != null && lng != null && d.latitude != null && d.longitude != null) {
                        item + ("Distance" to distanceKm(lat, lng, d.latitude!!, d.longitude!!))
                    } else item
                })
        }
        server.route("GET", "tasks/mappinsclusters") { call ->
            val neLat = call.query["neLat"]?.toDoubleOrNull() ?: throw ServerStandIn.BadRequest()
            val neLng = call.query["neLng"]?.toDoubleOrNull() ?: throw ServerStandIn.BadRequest()
            val swLat = call.query["swLat"]?.toDoubleOrNull() ?: throw ServerStandIn.BadRequest()
            val swLng = call.query["swLng"]?.toDoubleOrNull() ?: throw ServerStandIn.BadRequest()
            val category = call.query["Category"]?.toLongOrNull() ?: 0
            val inside = store.tasks.filter { task ->
                val d = x.of(task)
                val lat = d.latitude
                val lng = d.longitude
                isOpen(store, task) && lat != null && lng != null &&
                    lat in swLat..neLat && lng in swLng..neLng && (category == 0L || category and d.categoryId != 0L)
            }
            // Tasks at one point are a cluster; a task alone is a pin: [id, lat, lng, category code] (the map's pin icon).
            val byPoint = inside.groupBy { x.of(it).latitude to x.of(it).longitude }
            Answer.ok(mapOf(
                "Pins" to byPoint.values.filter { it.size == 1 }.map { (task) ->
                    listOf(task.id.toDouble(), x.of(task).latitude, x.of(task).longitude, x.of(task).categoryId.toDouble())
                },
                "Clusters" to byPoint.filter { it.value.size > 1 }.map { (point, tasks) ->
                    listOf(tasks.size.toDouble(), point.first, point.second)
                }
            ))
        }
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    // ---- offers ----

    private fun installOffers(server: ServerStandIn, store: Store) {
        val x = extrasOf(store)

        /** The members of an offer that fail (named as the editor's ValidateOffer reads them): the description and the price (none given or not above zero). */
        fun offerErrors(description: String?, price: Int?): List<Map<String, Any>> = buildList {
            if (description.isNullOrBlank()) add(mapOf("MemberName" to "Description", "ErrorMessages" to listOf("Describe your offer")))
            if (price == null || price <= 0) add(mapOf("MemberName" to "Price", "ErrorMessages" to listOf("The price must be above zero")))
        }

        /** Runs [block] for an offer the signed-in account may act on as its author ([asAuthor]) or the task's owner. */
        fun offerCall(offerId: Long, asAuthor: Boolean, block: (Store.Account, Offer, Store.Task) -> Answer): Answer = signedIn(store) { account ->
            val offer = x.offers.firstOrNull { it.id == offerId && !it.deleted }
            val task = offer?.let { o -> store.tasks.firstOrNull { it.id == o.taskId } }
            if (offer == null || task == null || (if (asAuthor) offer.userId else task.ownerId) != account.id) {
                Answer.fail(CODE_OBJECT_NOT_FOUND, "Offer $offerId not found")
            } else {
                block(account, offer, task)
            }
        }

        server.route("POST", "solutions/validate") { call ->
            signedIn(store) { account ->
                val taskId = call.long("taskId")
                val task = store.tasks.firstOrNull { it.id == taskId }
                when {
                    task == null || !isOpen(store, task) -> Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $taskId not found")
                    task.ownerId == account.id -> Answer.fail(CODE_VALIDATION, "You can't offer on your own task")
                    else -> Answer.ok(offerErrors(call.optString("description"), call.optInt("price")))
                }
            }
        }
        server.route("POST", "solutions/Save") { call ->
            signedIn(store) { account ->
                val offerJson = call.body.getAsJsonObject("offer") ?: throw ServerStandIn.BadRequest()
                val taskId = call.optLong("taskId", offerJson) ?: throw ServerStandIn.BadRequest()
                val description = call.optString("description", offerJson)
                val price = call.optInt("price", offerJson)
                val task = store.tasks.firstOrNull { it.id == taskId }
                val errors = offerErrors(description, price)
                val existing = x.offersOf(taskId).firstOrNull { it.userId == account.id }
                val balance = x.balances[account.id] ?: 0
                val payBy = call.body.getAsJsonObject("paymentData")?.let { call.optInt("PaymentType", it) }
                when {
                    task == null || !isOpen(store, task) -> Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $taskId not found")
                    task.ownerId == account.id -> Answer.fail(CODE_VALIDATION, "You can't offer on your own task")
                    errors.isNotEmpty() -> Answer.fail(CODE_VALIDATION, errors.first()["ErrorMessages"].toString().trim('[', ']'))
                    // Paying per contact (4) needs the price of the contact on the balance.
                    payBy == 4 && balance < CONTACTS_PRICE -> Answer.failWith(
                        CODE_NOT_ENOUGH_MONEY, "Top up your balance by ${CONTACTS_PRICE - balance} ₽",
                        mapOf("OfferId" to null, "ResultMessage" to null,
                            "RechargeData" to mapOf("ObjectType" to 4, "ObjectId" to taskId, "Amount" to CONTACTS_PRICE - balance))
                    )
                    else -> {
                        if (payBy == 4) x.balances[account.id] = balance - CONTACTS_PRICE
                        val offer = existing?.apply {
                            this.description = description.orEmpty(); this.price = price; version++
                        } ?: Offer(store.nextId(), taskId, account.id, description.orEmpty(), price, call.optBool("IsSbr", offerJson)).also {
                            x.offers += it
                            task.offerUserIds += account.id
                        }
                        offer.isAgreeCalreRen = call.optBool("AgreeCalreRen", offerJson)
                        Answer.ok(mapOf(
                            "OfferId" to offer.id,
                            "ResultMessage" to if (existing == null) "Your offer on \"${task.title}\" is sent" else "Your offer on \"${task.title}\" is changed",
                            "RechargeData" to null
                        ))
                    }
                }
            }
        }
        server.route("POST", "solutions/DeleteByExecutor") { call ->
            offerCall(call.long("OfferId"), asAuthor = true) { _, offer, task ->
                if (task.executorId == offer.userId) {
                    Answer.fail(CODE_VALIDATION, "The chosen executor can't withdraw the offer")
                } else {
                    offer.deleted = true
                    task.offerUserIds -= offer.userId
                    Answer.ok()
                }
            }
        }
        server.route("POST", "solutions/openChatFromOffer") { call ->
            offerCall(call.long("OfferId"), asAuthor = false) { _, offer, _ -> offer.chatOpened = true; offer.viewedByCreator = true; Answer.ok() }
        }
        server.route("POST", "solutions/OpenExecutorPhone") { call ->
            offerCall(call.long("OfferId"), asAuthor = false) { _, offer, _ ->
                if (offer.contactsRequestState != 2) Answer.fail(CODE_VALIDATION, "The executor has not shared the contacts")
                else { offer.phoneOpened = true; Answer.ok() }
            }
        }
        server.route("POST", "solutions/RequestExecutorContacts") { call ->
            offerCall(call.queryLong("offerId"), asAuthor = false) { _, offer, task ->
                val author = store.accounts.first { it.id == offer.userId }
                if (offer.contactsRequestState == 0) offer.contactsRequestState = 1
                val shared = offer.contactsRequestState == 2
                Answer.ok(mapOf(
                    "Message" to if (shared) "${author.firstName} shared the contacts" else "${author.firstName} is asked for the contacts",
                    "Phone" to author.verifiedPhone?.takeIf { shared },
                    "CanChooseAsExecutor" to (task.executorId == null && isOpen(store, task))
                ))
            }
        }
        server.route("POST", "solutions/AcceptContactsRequest") { call ->
            offerCall(call.queryLong("offerId"), asAuthor = true) { account, offer, _ ->
                val balance = x.balances[account.id] ?: 0
                when {
                    offer.contactsRequestState != 1 -> Answer.fail(CODE_VALIDATION, "Nobody asked for your contacts")
                    balance < CONTACTS_PRICE -> Answer.failWith(
                        CODE_NOT_ENOUGH_MONEY, "Top up your balance to share the contacts",
                        mapOf("Message" to null, "Recharge" to mapOf("ObjectType" to 4, "ObjectId" to offer.id, "Amount" to CONTACTS_PRICE - balance))
                    )
                    else -> {
                        x.balances[account.id] = balance - CONTACTS_PRICE
                        offer.contactsRequestState = 2
                        Answer.ok(mapOf("Message" to "The customer sees your contacts now", "Recharge" to null))
                    }
                }
            }
        }
        server.route("POST", "solutions/choseexecutor") { call ->
            offerCall(call.long("OfferId"), asAuthor = false) { _, offer, task ->
                when {
                    task.executorId != null -> Answer.fail(CODE_VALIDATION, "The executor of \"${task.title}\" is chosen already")
                    call.optInt("OfferVersion") != offer.version -> Answer.fail(CODE_VALIDATION, "The offer has changed, look at it again")
                    else -> {
                        task.executorId = offer.userId
                        task.hasExecutor = true
                        task.state = "InProgress"
                        Answer.ok(mapOf("Executor" to offerCreatorPayload(store, store.accounts.first { it.id == offer.userId }, offer.phoneOpened)))
                    }
                }
            }
        }
        server.route("POST", "solutions/choseExecutorAndFinish") { call ->
            offerCall(call.long("SolutionId"), asAuthor = false) { _, offer, task ->
                when {
                    call.optInt("OfferVersion") != offer.version -> Answer.fail(CODE_VALIDATION, "The offer has changed, look at it again")
                    offer.isSbr -> Answer.fail(CODE_NOT_ENOUGH_MONEY, "Pay for the safe deal of \"${task.title}\" first")
                    else -> {
                        task.executorId = offer.userId
                        task.hasExecutor = true
                        task.state = if (call.optBool("IsApprove")) "Finished" else "Undone"
                        Answer.ok()
                    }
                }
            }
        }
    }

    // ---- finishing a task ----

    private fun installFinishing(server: ServerStandIn, store: Store) {
        /**
         * The customer (byCustomer) or the executor closes the task, leaving a review of the
         * other; the answer says what the app shows next.
         */
        fun finish(call: Call, byCustomer: Boolean, approve: Boolean): Answer = signedIn(store) { account ->
            val objectId = call.optLong("ObjectId") ?: throw ServerStandIn.BadRequest()
            // ObjectType 20 names the executor's offer (solution) instead of the task (finish-task's uncompleted flow).
            val taskId = if (call.optInt("ObjectType") == 20) extrasOf(store).offers.firstOrNull { it.id == objectId }?.taskId ?: objectId else objectId
            val task = store.tasks.firstOrNull { it.id == taskId }
            val executorId = task?.executorId
            val mine = task != null && executorId != null && (if (byCustomer) task.ownerId else executorId) == account.id
            if (!mine) return@signedIn Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $taskId has no executor of yours to review")
            task!!
            val text = call.optString(if (byCustomer && approve) "Result" else "Text")
            if (!call.optBool("IsTextOptional") && text.isNullOrBlank()) return@signedIn Answer.fail(CODE_VALIDATION, "Write a review")
            val named = listOf("QualityScore", "PriceScore", "RatePrice", "PolitenessScore", "RatePoliteness", "CooperationScore",
                "PunctualityScore", "AdequacyScore").mapNotNull { name -> call.optInt(name)?.let { name to it } }.toMap()
            val scores = named.values.toList()
            val positive = scores.isEmpty() || scores.average() >= 3
            val reviewed = if (byCustomer) executorId!! else task.ownerId
            // the author's review of the task sent again is its edit: it replaces the one held, while editableDays allows
            val earlier = store.reviews.filter { it.authorId == account.id && it.toExecutor == byCustomer && extrasOf(store).reviewDetails[it.id]?.taskId == task.id }
            if (earlier.any { editableDays(store, it, account.id) == 0 }) return@signedIn Answer.fail(CODE_VALIDATION, "The review can no longer be edited")
            store.reviews.removeAll(earlier.toSet())
            val review = Store.Review(store.nextId(), account.id, reviewed, byCustomer, positive)
            store.reviews += review
            extrasOf(store).reviewDetails[review.id] = ReviewDetails(
                text.orEmpty(), task.id, if (scores.isEmpty()) 5 else Math.round(scores.average()).toInt(),
                java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString(), named
            )
            task.state = if (approve) "Finished" else "Undone"
            val court = !approve && byCustomer && task.let { extrasOf(store).of(it).isSbr }
            Answer.ok(mapOf(
                "Title" to if (approve) "\"${task.title}\" is done" else "\"${task.title}\" is not done",
                "Description" to if (positive) "Your review is published" else "Your review is published; we'll look into what went wrong",
                "Header" to if (byCustomer) "Task closed" else "Job closed",
                "Case" to if (court) 1 else 0,
                "FillCourtFormRequestData" to if (court) mapOf(
                    "Title" to "Return the safe deal payment",
                    "Description" to "Fill in the claim to get the payment for \"${task.title}\" back",
                    "CourtFormUrl" to "https://127.0.0.1/court/${task.id}"
                ) else null
            ))
        }
        server.route("POST", "solutions/approveexecution") { call -> finish(call, byCustomer = true, approve = true) }
        server.route("POST", "solutions/declineexecution") { call -> finish(call, byCustomer = true, approve = false) }
        server.route("POST", "solutions/approvebyexecutor") { call -> finish(call, byCustomer = false, approve = true) }
        server.route("POST", "solutions/declinebyexecutor") { call -> finish(call, byCustomer = false, approve = false) }
    }

    // ---- offer templates ----

    private fun installTemplates(server: ServerStandIn, store: Store) {
        val x = extrasOf(store)
        server.route("GET", "templates/get") {
            signedIn(store) { account ->
                Answer.ok(x.templates.filter { it.ownerId == account.id }.map { mapOf("Id" to it.id, "Name" to it.name, "Description" to it.description) })
            }
        }
        server.route("POST", "templates/save") { call ->
            signedIn(store) { account ->
                val id = call.optLong("Id") ?: 0
                val name = call.optString("Name").orEmpty().trim()
                val description = call.optString("Description").orEmpty().trim()
                val existing = x.templates.firstOrNull { it.id == id && it.ownerId == account.id }
                when {
                    id != 0L && existing == null -> Answer.fail(CODE_OBJECT_NOT_FOUND, "Template $id not found")
                    name.isEmpty() || description.isEmpty() -> Answer.fail(CODE_VALIDATION, "A template needs a name and a text")
                    x.templates.any { it.ownerId == account.id && it.id != id && it.name.equals(name, ignoreCase = true) } ->
                        Answer.fail(CODE_VALIDATION, "You have a template named \"$name\" already")
                    existing != null -> { existing.name = name; existing.description = description; Answer.ok() }
                    else -> { x.templates += Template(store.nextId(), account.id, name, description); Answer.ok() }
                }
            }
        }
        server.route("POST", "templates/remove") { call ->
            signedIn(store) { account ->
                val id = call.long("Id")
                if (x.templates.removeIf { it.id == id && it.ownerId == account.id }) Answer.ok()
                else Answer.fail(CODE_OBJECT_NOT_FOUND, "Template $id not found")
            }
        }
    }
    // ---- reviews ----

    private fun installReviews(server: ServerStandIn, store: Store) {
        val x = extrasOf(store)
        fun reviewPayload(review: Store.Review, viewerId: Long?): Map<String, Any?> {
            val d = x.reviewDetails[review.id]
            val author = store.accounts.first { it.id == review.authorId }
            val task = store.tasks.firstOrNull { it.id == d?.taskId }
            val own = viewerId == review.userId
            val score = d?.score ?: if (review.positive) 5 else 1
            return mapOf(
                "Id" to review.id, "User" to ProfileEndpoints.profilePayload(store, ProfileEndpoints.state(store), author)["User"],
                "TaskId" to (task?.id ?: 0), "TaskStateCode" to task?.let { stateCode(it, x.of(it)) }, "TaskName" to task?.title,
                "IsSbr" to task?.let { x.of(it).isSbr }, "IsB2B" to task?.let { x.of(it).isB2b }, "ObjectId" to (task?.id ?: 0),
                "ObjectType" to if (review.toExecutor) 1 else 2, "Score" to score,
                // Each aspect the author scored, else the review's own score (as the profile's summary has it).
                "QualityScore" to (d?.scores?.get("QualityScore") ?: score),
                "PriceScore" to (d?.scores?.get("PriceScore") ?: d?.scores?.get("RatePrice") ?: score),
                "PolitenessScore" to (d?.scores?.get("PolitenessScore") ?: d?.scores?.get("RatePoliteness") ?: d?.scores?.get("CooperationScore") ?: score),
                "PunctualityScore" to (d?.scores?.get("PunctualityScore") ?: score), "AdequacyScore" to (d?.scores?.get("AdequacyScore") ?: score),
                // The app reads a review's date as epoch milliseconds ("/Date(ms)/"); it is kept as ISO 8601.
                "Text" to d?.text, "Date" to d?.date?.let { iso ->
                    runCatching { "/Date(${java.time.OffsetDateTime.parse(iso).toInstant().toEpochMilli()})/" }.getOrNull()
                }, "IsPrivate" to (d?.hidden ?: false), "Media" to emptyList<Any>(),
                // The reviewed user may hide a review (1) or show a hidden one again (2).
                "Permissions" to if (own) mapOf("CanBeEdited" to false, "VisibilityAction" to if (d?.hidden == true) 2 else 1)
                    else editableDays(store, review, viewerId)?.let { mapOf("CanBeEdited" to (it > 0), "CanBeEditedFor" to it, "VisibilityAction" to 0) }
            )
        }
        fun knownUser(userId: Long) = store.accounts.any { it.id == userId }
        server.route("GET", "reviews/random") { call ->
            val userId = call.queryLong("userId")
            if (!knownUser(userId)) return@route Answer.fail(CODE_OBJECT_NOT_FOUND, "User $userId not found")
            val shown = store.reviews.filter { it.userId == userId && it.positive && x.reviewDetails[it.id]?.hidden != true }
            Answer.ok(shown.randomOrNull()?.let { reviewPayload(it, store.currentAccountId) })
        }
        server.route("GET", "reviews/userReviewsPage") { call ->
            val userId = call.queryLong("userId")
            if (!knownUser(userId)) return@route Answer.fail(CODE_OBJECT_NOT_FOUND, "User $userId not found")
            val n = call.query["n"]?.toIntOrNull() ?: 20
            val page = call.query["page"]?.toIntOrNull() ?: 1
            // score 1: positive only, -1: negative only; reviewType 1: as executor, 2: as customer
            val score = call.query["score"]?.toIntOrNull() ?: 0
            val type = call.query["reviewType"]?.toIntOrNull() ?: 0
            val taskId = call.query["taskId"]?.toLongOrNull()
            val own = store.currentAccountId == userId
            val matching = store.reviews.filter {
                it.userId == userId && (own || x.reviewDetails[it.id]?.hidden != true) &&
                    (score == 0 || (score > 0) == it.positive) &&
                    (type == 0 || (type == 1) == it.toExecutor) &&
                    (taskId == null || x.reviewDetails[it.id]?.taskId == taskId)
            }.sortedByDescending { it.id }
            val from = (page - 1).coerceAtLeast(0) * n
            Answer.ok(mapOf(
                "Reviews" to matching.drop(from).take(n).map { reviewPayload(it, store.currentAccountId) },
                "CanLoadMore" to (matching.size > from + n)
            ))
        }
        server.route("POST", "reviews/setreviewhidden") { call ->
            signedIn(store) { account ->
                val id = call.long("ReviewId")
                val review = store.reviews.firstOrNull { it.id == id && it.userId == account.id }
                    ?: return@signedIn Answer.fail(CODE_OBJECT_NOT_FOUND, "Review $id not found")
                x.reviewDetails.getOrPut(review.id) { ReviewDetails("", 0, if (review.positive) 5 else 1, "") }.hidden = call.optBool("IsHidden")
                Answer.ok()
            }
        }
    }

    // ---- recommended executors ----

    /**
     * The accounts that could take [task]: executors with a positive review as executor, the most
     * praised first; not the owner and not offering on the task already.
     */
    private fun executorCandidates(store: Store, task: Store.Task): List<Store.Account> =
        store.accounts.filter { a ->
            a.id != task.ownerId && a.id !in task.offerUserIds &&
                store.reviews.any { it.userId == a.id && it.toExecutor && it.positive }
        }.sortedByDescending { a -> store.reviews.count { it.userId == a.id && it.toExecutor && it.positive } }

    private fun installRecommendedExecutors(server: ServerStandIn, store: Store) {
        val x = extrasOf(store)
        fun executorPayload(account: Store.Account): Map<String, Any?> {
            val reviews = store.reviews.filter { it.userId == account.id && it.toExecutor }
            val scores = reviews.mapNotNull { x.reviewDetails[it.id]?.score }
            return mapOf(
                "Id" to account.id, "AvatarId" to account.id, "IsOnline" to false,
                "FirstName" to account.firstName, "LastName" to account.lastName,
                "SuccessLevel" to if (reviews.isEmpty()) null else reviews.count { it.positive }.toFloat() / reviews.size,
                "RatingCategoryId" to 0, "AverageReviewScore" to scores.takeIf { it.isNotEmpty() }?.average()?.toFloat(),
                "TotalReviews" to reviews.size, "TotalReviewsByCategory" to reviews.size,
                "ValidationStatus" to if (account.verifiedPhone != null) "Verified" else "NotVerified",
                "SpecialBadges" to emptyList<Any>(), "WorkExperience" to account.workExperience
            )
        }
        /** Runs [block] for a task of the signed-in account. */
        fun ownTask(call: Call, block: (Store.Task, MutableList<Long>) -> Answer): Answer = signedIn(store) { account ->
            val taskId = call.queryLong("taskId")
            val task = store.tasks.firstOrNull { it.id == taskId && it.ownerId == account.id }
                ?: return@signedIn Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $taskId not found")
            block(task, x.invited.getOrPut(task.id) { CopyOnWriteArrayList() })
        }
        server.route("GET", "recommendedexecutors/recommended") { call ->
            ownTask(call) { task, invited ->
                val page = call.query["page"]?.toIntOrNull() ?: 1
                val pageSize = 10
                // not invited yet
                val candidates = executorCandidates(store, task).filter { it.id !in invited }
                val from = (page - 1).coerceAtLeast(0) * pageSize
                Answer.ok(mapOf(
                    "Executors" to candidates.drop(from).take(pageSize).map { executorPayload(it) },
                    "Page" to page, "PageSize" to pageSize, "CanLoadMore" to (candidates.size > from + pageSize)
                ))
            }
        }
        server.route("GET", "recommendedexecutors/offered") { call ->
            ownTask(call) { _, invited ->
                Answer.ok(mapOf(
                    "Executors" to invited.mapNotNull { id -> store.accounts.firstOrNull { it.id == id } }.map { executorPayload(it) },
                    "AvailableToInviteCount" to MAX_INVITES - invited.size
                ))
            }
        }
        server.route("POST", "recommendedexecutors/offerjob") { call ->
            ownTask(call) { task, invited ->
                val executorId = call.queryLong("userId")
                when {
                    store.accounts.none { it.id == executorId } || executorId == task.ownerId ->
                        Answer.fail(CODE_OBJECT_NOT_FOUND, "User $executorId not found")
                    executorId in invited -> Answer.fail(CODE_VALIDATION, "The executor is invited already")
                    invited.size >= MAX_INVITES -> Answer.fail(CODE_VALIDATION, "You have invited $MAX_INVITES executors to this task")
                    else -> {
                        invited += executorId
                        Answer.ok(mapOf("AvailableToInviteCount" to MAX_INVITES - invited.size))
                    }
                }
            }
        }
    }
}

/** What the task endpoints keep beside this Store (task details, offers, templates, balances). */
val Store.taskExtras: TaskEndpoints.TaskExtras get() = TaskEndpoints.extrasOf(this)
