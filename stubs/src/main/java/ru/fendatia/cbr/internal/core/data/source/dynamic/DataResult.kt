// Stand-in for the fendatia CBR SDK's load result (ru.fendatia.cbr.internal.core.data.source.dynamic.DataResult; missing
// from the vendored SDK): what a load gave, or the error it failed with.
package ru.fendatia.cbr.internal.core.data.source.dynamic

class DataResult<out T>(val data: T? = null, val error: Throwable? = null)
