// Stand-in for the Galvenor push / in-app messaging SDK's entry point (cloud.galvenor.mobile_sdk.Galvenor): keeps the device id and push tokens, hands pushes to the registered providers.
package cloud.galvenor.mobile_sdk

import android.content.Context
import android.content.SharedPreferences
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import java.util.UUID

/**
 * The SDK's front object. It has no server here: it keeps the device UUID and each provider's push
 * token in its own SharedPreferences, hands token updates and received / clicked pushes to the
 * push services registered by init, and records each of those as an Event (see [events]).
 */
object Galvenor {
    private const val PREFS = "galvenor_sdk"
    private const val KEY_UUID = "device_uuid"
    private const val KEY_TOKEN_PREFIX = "push_token_"

    private val lock = Any()
    private var prefs: SharedPreferences? = null
    private var configuration: GalvenorConfiguration? = null
    private var pushServices: List<GalvenorPushService> = emptyList()
    private var deviceUuid: String? = null
    private val tokens = HashMap<String, String>()
    private val uuidSubscribers = LinkedHashMap<String, (String) -> Unit>()
    private val recorded = ArrayList<Event>()

    /** Starts the SDK: loads (or makes and saves) the device UUID, then tells waiting subscribers. */
    fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<GalvenorPushService>) {
        val waiting: List<(String) -> Unit>
        val uuid: String
        synchronized(lock) {
            val preferences = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs = preferences
            this.configuration = configuration
            this.pushServices = pushServices.toList()
            uuid = preferences.getString(KEY_UUID, null) ?: deviceUuid ?: UUID.randomUUID().toString()
            preferences.edit().putString(KEY_UUID, uuid).apply()
            deviceUuid = uuid
            pushServices.forEach { service ->
                preferences.getString(KEY_TOKEN_PREFIX + service.tag, null)?.let { tokens[service.tag] = it }
            }
            waiting = uuidSubscribers.values.toList()
        }
        waiting.forEach { it(uuid) }
    }

    /**
     * Calls subscription with the device UUID: at once when it is known, else when init has made
     * it. Returns the subscription id.
     */
    fun subscribeDeviceUuid(subscription: (String) -> Unit): String {
        val id = UUID.randomUUID().toString()
        val uuid = synchronized(lock) {
            uuidSubscribers[id] = subscription
            deviceUuid
        }
        if (uuid != null) subscription(uuid)
        return id
    }

    /** Keeps the push token of this provider (also across restarts) and hands it to the provider. */
    fun updatePushToken(context: Context, token: String, pushService: GalvenorPushService) {
        synchronized(lock) {
            tokens[pushService.tag] = token
            val preferences = prefs ?: context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            preferences.edit().putString(KEY_TOKEN_PREFIX + pushService.tag, token).apply()
            recorded.add(Event(Event.TYPE_PUSH_TOKEN_UPDATED, pushService.tag, token))
        }
        pushService.onTokenUpdated(context, token)
    }

    /** The last token given for this provider, or null. */
    fun getPushToken(pushService: GalvenorPushService): String? = synchronized(lock) { tokens[pushService.tag] }

    /** A Galvenor push arrived: every registered provider hears of it. */
    fun onPushReceived(context: Context, uniqKey: String) {
        val services = synchronized(lock) {
            recorded.add(Event(Event.TYPE_PUSH_RECEIVED, uniqKey, null))
            pushServices
        }
        services.forEach { it.onPushReceived(context, uniqKey) }
    }

    /** A Galvenor push (or one of its buttons, buttonUniqKey not null) was tapped. */
    fun onPushClicked(context: Context, uniqKey: String, buttonUniqKey: String?) {
        val services = synchronized(lock) {
            recorded.add(Event(Event.TYPE_PUSH_CLICKED, uniqKey, buttonUniqKey))
            pushServices
        }
        services.forEach { it.onPushClicked(context, uniqKey, buttonUniqKey) }
    }

    /** What the SDK was told so far, oldest first (what it would report to its server). */
    val events: List<Event>
        get() = synchronized(lock) { recorded.toList() }
}
