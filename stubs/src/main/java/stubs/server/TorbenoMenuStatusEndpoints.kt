package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the business status.
// users/SaveOgrn keeps the signed-in user's OGRN when its check digit holds (13 digits for
// a company, 15 for a sole trader), users/CheckSelfEmployedState starts the check of a user whose
// OGRN the server does not hold yet. The profile's DalbeDexInfo says "validated" for a user whose
// documents the server has validated (none unless set so; other users' profiles carry no DalbeDexInfo).

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import stubs.server.ServerStandIn.Answer

object TorbenoMenuStatusEndpoints {

    private val ogrns = WeakHashMap<Store, ConcurrentHashMap<Long, String>>()
    private val selfEmployedChecks = WeakHashMap<Store, MutableSet<Long>>()
    private val validatedDocuments = WeakHashMap<Store, MutableSet<Long>>()

    /** Marks a user's documents as validated by the server. */
    @Synchronized
    fun validateDocuments(store: Store, userId: Long) {
        validatedDocuments.getOrPut(store) { mutableSetOf() } += userId
    }

    /** The profile's document check state (status code 1: validated), or null when the server validated none. */
    @Synchronized
    fun dalbeDexInfo(store: Store, userId: Long): Map<String, Any?>? =
        if (validatedDocuments[store]?.contains(userId) != true) null
        else mapOf(
            "DocumentsStatus" to 1, "RejectReason" to null, "IsSystemEnabled" to true, "NeedCreateOffer" to false,
            "IsPayed" to true, "IsEnabledForUserCitizenship" to true, "NeedSetUserCitizenship" to false, "Price" to 0
        )

    /** The OGRN the server holds for a user, if any. */
    @Synchronized
    fun ogrn(store: Store, userId: Long): String? = ogrns[store]?.get(userId)

    /** Whether a user asked for the self-employed check. */
    @Synchronized
    fun selfEmployedCheckStarted(store: Store, userId: Long): Boolean = selfEmployedChecks[store]?.contains(userId) == true

    /**
     * The business status the profiles send: a business executor once the server holds the user's OGRN; the
     * self-employed check pending (SelfEmployedState 1) from its start while no OGRN confirms the status (the
     * stand-in's tax service gives no result, so it stays pending), else 0.
     */
    fun isBusinessExecutor(store: Store, userId: Long): Boolean = ogrn(store, userId) != null

    fun selfEmployedState(store: Store, userId: Long): Int = if (selfEmployedCheckStarted(store, userId) && !isBusinessExecutor(store, userId)) 1 else 0

    /** The OGRN's check digit: the number before it modulo 11 (13 digits) or 13 (15 digits), then modulo 10. */
    fun isValidOgrn(ogrn: String): Boolean {
        if (!ogrn.all { it.isDigit() }) return false
        val divisor = when (ogrn.length) {
            13 -> 11L
            15 -> 13L
            else -> return false
        }
        val number = ogrn.dropLast(1).toLong()
        return (number % divisor % 10).toInt() == ogrn.last().digitToInt()
    }

    fun install(server: ServerStandIn) {
        val store = server.store

        server.route("POST", "users/SaveOgrn") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val ogrn = call.string("ogrn").orEmpty().trim()
            if (!isValidOgrn(ogrn)) return@route Answer.fail(CoreEndpoints.CODE_VALIDATION, "The OGRN $ogrn is not valid")
            synchronized(this) { ogrns.getOrPut(store) { ConcurrentHashMap() }[account.id] = ogrn }
            Answer.ok()
        }

        server.route("POST", "users/CheckSelfEmployedState") {
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            if (ogrn(store, account.id) != null) {
                return@route Answer.fail(CoreEndpoints.CODE_VALIDATION, "The business status is already confirmed by OGRN")
            }
            if (selfEmployedCheckStarted(store, account.id)) return@route Answer.fail(CoreEndpoints.CODE_VALIDATION, "The check has already started")
            synchronized(this) { selfEmployedChecks.getOrPut(store) { mutableSetOf() } += account.id }
            Answer.ok()
        }
    }
}
