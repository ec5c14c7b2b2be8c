/*
 * A reducer whose state is always the single data-free Idle object.
 */
package app.complaint.reducer

import com.zalmefen.presentation.updater.BaseReducer

class IdleComplaintReducer : BaseReducer<IdleComplaintReducer.Idle>() {
    override suspend fun reduceState(): Idle {
        return Idle
    }

    object Idle
}
