package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the ad targeting configuration
// that the ad loaders (the task feed's LoadAd, LoadClusterDetailsAd) read before asking the ad network,
// answered from the parameters this server keeps (per Store).

import stubs.server.ServerStandIn.Answer
import java.util.WeakHashMap

object AdEndpoints {

    class State {
        /** Adfox targeting parameters (name without the "adf_" prefix -> value), in the order they were set. */
        val adfoxParams: MutableMap<String, String> = java.util.Collections.synchronizedMap(LinkedHashMap())
    }

    private val states = WeakHashMap<Store, State>()

    @Synchronized
    fun state(store: Store): State = states.getOrPut(store) { State() }

    fun install(server: ServerStandIn) {
        val state = state(server.store)
        server.route("GET", "Service/AdfoxConfig") { _ ->
            val params = synchronized(state.adfoxParams) { state.adfoxParams.map { (name, value) -> mapOf("Name" to name, "Value" to value) } }
            Answer.ok(mapOf("Params" to params))
        }
    }
}
