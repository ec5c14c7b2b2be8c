// Stand-in for the fendatia CBR SDK's service locator (ru.fendatia.cbr.internal.core.ServiceLocator; missing from the
// vendored SDK; in the app's sources, as it holds the tree's DataRepository): the repositories the SDK's screens are built
// on, held by the SDK's host activity (the screens name it serviceLocator, session and router).
package ru.fendatia.cbr.internal.core

import ru.fendatia.cbr.internal.core.data.source.common.CommonRepository
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository

class ServiceLocator(val commonRepository: CommonRepository, val dataRepository: DataRepository)
