// Stand-in for RuStore core's task callback (ru.rustore.sdk.core.tasks.OnCompleteListener).
package ru.rustore.sdk.core.tasks

interface OnCompleteListener<T> {
    fun onSuccess(result: T)

    fun onFailure(throwable: Throwable)
}
