// Stand-in for the fendatia CBR SDK's configuration holder (ru.fendatia.cbr.internal.core.common.CbrConfigHolder; missing
// from the vendored SDK): the host's handlers the screens ask: the custom instructions view (none unless the host sets
// one) and the icon handler.
package ru.fendatia.cbr.internal.core.common

import ru.fendatia.cbr.core.data.listener.CBRIconHandler
import ru.fendatia.cbr.core.data.listener.CBRInstructionsViewHandler

object CbrConfigHolder {
    @Volatile
    var instructionsViewHandler: CBRInstructionsViewHandler? = null

    @Volatile
    var iconHandler: CBRIconHandler = CBRIconHandler.Default
}
