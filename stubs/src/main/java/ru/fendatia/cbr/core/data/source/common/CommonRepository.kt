// Stand-in for the fendatia CBR SDK's common repository of its other version (ru.fendatia.cbr.core.data.source.common
// .CommonRepository; missing from the vendored SDK): the state of the SDK open now, as a flow (null with none open).
package ru.fendatia.cbr.core.data.source.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.delay
import ru.fendatia.cbr.core.CBRMobileSDK
import ru.fendatia.cbr.core.data.model.CBRSDKState

interface CommonRepository {
    fun observeState(): Flow<CBRSDKState?>

    /** Reads the open SDK's state ([CBRMobileSDK.current]) and gives each change. */
    object Default : CommonRepository {
        override fun observeState(): Flow<CBRSDKState?> = flow {
            var last: Any? = Unit
            while (true) {
                val state = CBRMobileSDK.current?.state
                if (state != last) emit(state)
                last = state
                delay(100)
            }
        }
    }
}
