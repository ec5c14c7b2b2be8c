/*
 * Holds one flag: whether the 3-D Secure result has arrived.
 */
package threeds

data class ThreeDsData(val isResultReceived: Boolean)
