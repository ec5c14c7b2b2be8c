/*
 * Reducer whose state is always the single stateless IdleState object.
 */
package app.idleState

import com.zalmefen.presentation.updater.BaseReducer

class IdleStateReducer : BaseReducer<IdleStateReducer.IdleState>() {
  override suspend fun reduceState(): IdleState = IdleState

  object IdleState
}
