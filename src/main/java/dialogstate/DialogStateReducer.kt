/*
 * A reducer with no data: every call to reduceState returns the single Idle object.
 */
package dialogstate

import com.zalmefen.presentation.updater.BaseReducer

class DialogStateReducer : BaseReducer<DialogStateReducer.Idle>() {

    object Idle

    override suspend fun reduceState(): Idle = Idle
}
