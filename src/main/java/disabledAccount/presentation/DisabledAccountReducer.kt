/*
 * Turns a DisabledAccountRequest into screen state. Each call to reduceState builds a new Result
 * by copying userName and lastActivity from the request held since construction.
 */
package disabledAccount.presentation

import com.zalmefen.authImpl.authentication.pages.disabledAccount.navigation.DisabledAccountRequest
import com.zalmefen.presentation.updater.BaseReducer

class DisabledAccountReducer(
    private val request: DisabledAccountRequest
) : BaseReducer<DisabledAccountReducer.Result>() {
    override suspend fun reduceState(): Result {
        return Result(
            userName = request.userName,
            lastActivity = request.lastActivity
        )
    }

    data class Result(
        val userName: String,
        val lastActivity: String
    )
}
