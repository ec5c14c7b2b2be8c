// Stand-in for the fendatia CBR SDK's service locator (ru.fendatia.cbr.internal.core.ServiceLocator; missing from the
// vendored SDK; in the app's sources, as it holds the tree's DataRepository): the repositories the SDK's screens are built
// on, held by the SDK's host activity (the screens name it serviceLocator, session and router; the applicant data and error
// screens' factories `RecheckArgs`), the dispatchers, the screen reader's announcer and the texts loaded last.
package ru.fendatia.cbr.internal.core

import ru.fendatia.cbr.internal.core.common.DispatcherProvider
import ru.fendatia.cbr.internal.core.data.source.common.CommonRepository
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository
import ru.fendatia.cbr.internal.core.presentation.helper.VocalizationManager

class ServiceLocator(val commonRepository: CommonRepository, val dataRepository: DataRepository) {
    val repository: DataRepository get() = dataRepository
    val dispatchers = DispatcherProvider()
    val vocalizationManager = VocalizationManager()
    val strings: DataRepository.Strings
        get() = dataRepository.observeData().value.strings.data ?: DataRepository.Strings()
}
