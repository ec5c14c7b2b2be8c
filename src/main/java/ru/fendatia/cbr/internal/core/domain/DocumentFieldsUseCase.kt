// Stand-in for the fendatia CBR SDK's document fields use case (ru.fendatia.cbr.internal.core.domain.DocumentFieldsUseCase;
// missing from the vendored SDK; in the app's sources, as it is built on the SDK's DataRepository): the fields of a
// document from the SDK's data; nothing calls its members.
package ru.fendatia.cbr.internal.core.domain

import ru.fendatia.cbr.internal.core.common.DispatcherProvider
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository

class DocumentFieldsUseCase(val repository: DataRepository, val dispatchers: DispatcherProvider)
