package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the profile settings screen
// calls: logging out (the device's push token is dropped and the session ends) and logging out on
// all other devices (every push token of the account but this device's is dropped); the
// notification settings' news and ads subscription of the signed-in account; the task
// subscription settings' notification mask, subcategories and recommended tasks.

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import stubs.server.ServerStandIn.Answer

object SettingsNotificationsEndpoints {

    /** The accounts subscribed to news and ads, by store. */
    private val subscribed = WeakHashMap<Store, MutableSet<Long>>()

    @Synchronized
    fun newsSubscribers(store: Store): MutableSet<Long> = subscribed.getOrPut(store) { ConcurrentHashMap.newKeySet() }

    /** An account's task subscription: how it is notified (a mask), its subcategories, recommended tasks. */
    class TaskSubscription {
        @Volatile var notificationsTypes: Int = 0
        @Volatile var subcategories: Set<Long> = emptySet()
        @Volatile var recommended: Boolean = false
    }

    private val taskSubscriptions = WeakHashMap<Store, ConcurrentHashMap<Long, TaskSubscription>>()

    @Synchronized
    fun taskSubscription(store: Store, accountId: Long): TaskSubscription =
        taskSubscriptions.getOrPut(store) { ConcurrentHashMap() }.getOrPut(accountId) { TaskSubscription() }

    /** The profile's "MailOptions": the account's subcategories and notification mask. */
    fun mailOptions(store: Store, accountId: Long): Map<String, Any?> {
        val subscription = taskSubscription(store, accountId)
        return mapOf("Subcategories" to subscription.subcategories.toList(), "NotificationsTypes" to subscription.notificationsTypes)
    }

    fun install(server: ServerStandIn) {
        val store = server.store
        val tokens = CoreEndpoints.state(store).deviceTokens

        server.route("POST", "users/signout") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val token = call.string("Token")
            tokens[account.id]?.values?.removeIf { it.token == token }
            store.currentAccountId = null
            Answer.ok(null)
        }

        server.route("POST", "users/signoutotherdevices") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val token = call.string("Token")
            tokens[account.id]?.values?.removeIf { it.token != token }
            Answer.ok(null)
        }

        server.route("POST", "users/savenotificationstypes") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val mask = call.string("notificationsTypes")?.toIntOrNull() ?: throw ServerStandIn.BadRequest()
            taskSubscription(store, account.id).notificationsTypes = mask
            Answer.ok(null)
        }

        server.route("GET", "users/isusersubscribedfordailyrecommendedtasks") { _ ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            Answer.ok(taskSubscription(store, account.id).recommended)
        }

        server.route("POST", "users/SetSubscribedForDailySoldeFen") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val wanted = call.body.get("subscribed")?.takeUnless { it.isJsonNull }?.asBoolean ?: throw ServerStandIn.BadRequest()
            taskSubscription(store, account.id).recommended = wanted
            Answer.ok(null)
        }

        server.route("POST", "users/savetaskssubcategoriessubscription") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val ids = call.body.get("sub")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }?.toSet()
                ?: throw ServerStandIn.BadRequest()
            taskSubscription(store, account.id).subcategories = ids
            Answer.ok(null)
        }

        server.route("GET", "users/IsSubscribedToNewsAndAds") { _ ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            Answer.ok(account.id in newsSubscribers(store))
        }

        server.route("POST", "users/SetSubscribedToNewsAndAds") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val wanted = call.body.get("subscribed")?.takeUnless { it.isJsonNull }?.asBoolean ?: throw ServerStandIn.BadRequest()
            if (wanted) newsSubscribers(store).add(account.id) else newsSubscribers(store).remove(account.id)
            Answer.ok(null)
        }
    }
}
