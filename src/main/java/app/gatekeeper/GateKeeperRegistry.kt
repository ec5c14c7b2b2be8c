/*
 * Keeps gatekeepers per app id in concurrent maps. Setting a list replaces that app's whole set,
 * keyed by name, so a later duplicate name wins.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * GateKeeper registry
 *
 */

class GateKeeperRegistry {

    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Copies the values into a new list; returns null for an unknown app id.
        return gateKeepersByApp[appId]?.values?.map { it }
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        gateKeepersByApp[appId] = ConcurrentHashMap<String, GateKeeper>().also {
            gateKeeperList.forEach { gk ->
                it[gk.name] = gk}
        }
    }
}
