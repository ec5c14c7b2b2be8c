// Stand-in for the fendatia CBR SDK's ML model base (ru.fendatia.cbr.internal.ml.core.MlModel; missing from the vendored
// SDK; its models can't be had): a model's result, a value or an error.
package ru.fendatia.cbr.internal.ml.core

interface MlModel {
    sealed class MlResult<out T> {
        data class Success<T>(val value: T) : MlResult<T>()
        data class Error(val error: Throwable) : MlResult<Nothing>()
    }
}
