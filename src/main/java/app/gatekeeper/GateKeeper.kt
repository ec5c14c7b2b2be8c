/*
 * Named boolean switch that GateKeeperRegistry stores under its name.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
