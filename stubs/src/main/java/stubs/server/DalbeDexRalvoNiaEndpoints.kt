package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the review editor reads. A
// task's answer (tasks/task) lists the reviews left on it, each with the scores its author gave
// when finishing the task (solutions/approveexecution and its siblings, TaskEndpoints), which the
// editor shows again for editing. The documents check: the citizenship a user saves
// (users/savecitizenship), and the verification SDK's launch data once the check is paid from the
// balance (dalbedex/paramsForSdk, ProfileEndpoints); a citizenship the check doesn't serve is refused there.
// The signed-in user's DalbeDexInfo while the documents aren't validated: a user with a verified phone
// can have them checked; once the documents are sent (dalbedex/register) the check is in progress, and the
// server asks for the citizenship if none is set.

import java.util.Collections
import java.util.WeakHashMap
import stubs.server.ServerStandIn.Answer

object DalbeDexRalvoNiaEndpoints {

    /** The accounts whose documents check is paid, per stand-in. */
    private val paidChecks = WeakHashMap<Store, MutableSet<Long>>()

    /** The accounts that have sent their documents (dalbedex/register), per stand-in. */
    private val sentDocuments = WeakHashMap<Store, MutableSet<Long>>()

    fun documentsSent(store: Store): MutableSet<Long> =
        synchronized(sentDocuments) { sentDocuments.getOrPut(store) { Collections.synchronizedSet(HashSet()) } }

    private fun paid(store: Store): MutableSet<Long> =
        synchronized(paidChecks) { paidChecks.getOrPut(store) { Collections.synchronizedSet(HashSet()) } }

    /**
     * The profile's check state (ProfileMapper's DalbeDexInfoDto) for [account], whose documents the
     * server hasn't validated: 4 (in progress) once sent, 7 (can be checked) for a verified phone, else none;
     * only the signed-in user's own profile carries it.
     */
    fun dalbeDexInfo(store: Store, account: Store.Account, price: Int): Map<String, Any?>? {
        val sent = account.id in documentsSent(store)
        if (store.currentAccount()?.id != account.id || !sent && account.verifiedPhone == null) return null
        val citizenshipId = ProfileEndpoints.state(store).profile(account.id).citizenshipId
        return mapOf(
            "DocumentsStatus" to if (sent) 4 else 7, "RejectReason" to null, "IsSystemEnabled" to true,
            "NeedCreateOffer" to false, "IsPayed" to (account.id in paid(store)),
            "IsEnabledForUserCitizenship" to (citizenshipId !in refusedCitizenships(store)),
            "NeedSetUserCitizenship" to (sent && citizenshipId == null), "Price" to price
        )
    }

    /** The countries whose citizens the documents check doesn't serve, per stand-in. */
    private val refused = WeakHashMap<Store, MutableSet<Long>>()

    fun refusedCitizenships(store: Store): MutableSet<Long> =
        synchronized(refused) { refused.getOrPut(store) { Collections.synchronizedSet(HashSet()) } }

    fun install(server: ServerStandIn) {
        val store = server.store
        server.route("POST", "users/savecitizenship") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(ProfileEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val id = call.body.get("CitizenshipId")?.takeUnless { it.isJsonNull }?.asLong
            if (id == null || store.countries.none { it.id == id }) {
                Answer.fail(ProfileEndpoints.CODE_VALIDATION, "Choose a citizenship")
            } else {
                ProfileEndpoints.state(store).profile(account.id).citizenshipId = id
                Answer.ok()
            }
        }
    }

    /**
     * dalbedex/paramsForSdk for a user with a citizenship: the SDK's launch data once the check is
     * paid; an agreed check is paid from the balance, or the answer names what the balance lacks;
     * null while the user hasn't agreed to the charge. A citizenship the check doesn't serve is
     * refused first, before any charge. Paid and sent, the check waits for its review (2807: the flow's pending page).
     */
    fun paramsForSdk(server: ServerStandIn, accountId: Long, approved: Boolean, price: Int): Answer? {
        val store = server.store
        if (ProfileEndpoints.state(store).profile(accountId).citizenshipId in refusedCitizenships(store)) {
            return Answer.fail(CODE_CITIZENSHIP_NOT_ALLOWED, "The check doesn't serve this citizenship")
        }
        val paid = paid(store)
        // Paid and sent, with a served citizenship (asked after the upload): nothing more to upload, the check waits for its review.
        if (accountId in paid && accountId in documentsSent(store)) return Answer.fail(ProfileEndpoints.CODE_SELECT_CITIZENSHIP, "The documents are being checked")
        if (accountId !in paid) {
            if (!approved) return null
            val balances = TaskEndpoints.extrasOf(store).balances
            synchronized(balances) {
                val balance = balances[accountId] ?: 0
                if (balance < price) {
                    return Answer.failWith(ProfileEndpoints.CODE_NOT_ENOUGH_MONEY, "Not enough money",
                        mapOf("DeficitAmount" to price - balance))
                }
                balances[accountId] = balance - price
            }
            paid += accountId
        }
        return Answer.ok(mapOf("SumsubUrl" to "${server.baseUrl}cbr/", "SumsubToken" to "cbr-$accountId-${store.nextId()}",
            "SumsubFlowName" to "documents"))
    }

    private const val CODE_CITIZENSHIP_NOT_ALLOWED = 2808L

    /** The reviews left on [task], as the task's answer carries them. */
    fun taskReviews(store: Store, task: Store.Task): List<Map<String, Any?>> {
        val x = TaskEndpoints.extrasOf(store)
        return store.reviews.mapNotNull { review ->
            val d = x.reviewDetails[review.id]?.takeIf { it.taskId == task.id } ?: return@mapNotNull null
            val author = store.accounts.firstOrNull { it.id == review.authorId } ?: return@mapNotNull null
            mapOf(
                "Id" to review.id,
                "User" to ProfileEndpoints.profilePayload(store, ProfileEndpoints.state(store), author)["User"],
                "TaskId" to task.id, "TaskName" to task.title, "ObjectId" to task.id,
                "ObjectType" to if (review.toExecutor) 10 else 20, "TargetUserId" to review.userId,
                // read as epoch milliseconds ("/Date(ms)/"), as TaskEndpoints' reviews give it
                "Date" to runCatching { "/Date(${java.time.OffsetDateTime.parse(d.date).toInstant().toEpochMilli()})/" }.getOrNull(),
                "Score" to d.score, "Text" to d.text, "MediaDTO" to emptyList<Any>(),
                "QualityScore" to d.scores["QualityScore"], "PriceScore" to (d.scores["PriceScore"] ?: d.scores["RatePrice"]),
                "PolitenessScore" to (d.scores["PolitenessScore"] ?: d.scores["RatePoliteness"] ?: d.scores["CooperationScore"]),
                "PunctualityScore" to d.scores["PunctualityScore"], "AdequacyScore" to d.scores["AdequacyScore"],
                "Permissions" to TaskEndpoints.editableDays(store, review, store.currentAccountId)?.let {
                    mapOf("CanBeEdited" to (it > 0), "CanBeEditedFor" to it, "VisibilityAction" to 0) }
            )
        }
    }
}
