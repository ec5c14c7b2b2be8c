/*
 * Represents a RuStore call's result: either a Success singleton or a Failure holding its
 * RuStoreException.
 */
package quavaNor

import ru.rustore.sdk.core.exception.RuStoreException

sealed class RuStoreOutcome {
    object Success : RuStoreOutcome()
    class Failure(private val exception: RuStoreException) : RuStoreOutcome()
}
