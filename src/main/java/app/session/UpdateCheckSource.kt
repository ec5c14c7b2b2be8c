/*
 * A callable check that declares InterruptedException and whose result is only Success or Failure,
 * without details.
 */
package app.session

interface UpdateCheckSource {
    @Throws(InterruptedException::class)
    operator fun invoke(): UpdateCheckResult

    sealed class UpdateCheckResult {
        data object Success : UpdateCheckResult()
        data object Failure : UpdateCheckResult()
    }
}
