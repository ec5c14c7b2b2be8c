// Stand-in for the fendatia CBR SDK's configuration call (ru.fendatia.cbr.internal.core.data.source.dynamic.loadConfig;
// missing from the vendored SDK; in the app's sources, as it is built on the tree's DataRepository): the configuration
// as the repository holds it (not forced).
package ru.fendatia.cbr.internal.core.data.source.dynamic

import ru.fendatia.cbr.internal.core.data.model.SnsConfig

suspend fun DataRepository.loadConfig(): SnsConfig = loadConfig(force = false)
