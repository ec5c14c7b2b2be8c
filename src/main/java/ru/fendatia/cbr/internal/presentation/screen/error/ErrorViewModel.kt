// Stand-in for the fendatia CBR SDK's error screen view model (ru.fendatia.cbr.internal.presentation.screen.error
// .ErrorViewModel; missing from the vendored SDK; in the app's sources, as it is built on the SDK's DataRepository): what
// the error screen shows, with the data, announcer and texts it is built on; nothing calls its members.
package ru.fendatia.cbr.internal.presentation.screen.error

import androidx.lifecycle.ViewModel
import ru.fendatia.cbr.internal.core.data.model.ErrorDetails
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository
import ru.fendatia.cbr.internal.core.presentation.helper.VocalizationManager

class ErrorViewModel(
    val presets: ErrorDetails,
    val dataRepository: DataRepository,
    val vocalizationManager: VocalizationManager,
    val strings: DataRepository.Strings,
) : ViewModel()
