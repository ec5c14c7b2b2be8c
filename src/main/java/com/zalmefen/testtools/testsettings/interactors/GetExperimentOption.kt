/*
 * Reads one experiment's option from the stored experimental settings while holding the
 * DataLocker, and logs each step under the DataStore tag. A key missing from the map yields
 * isRewrited false with group "control".
 */
package com.zalmefen.testtools.testsettings.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository
import com.zalmefen.testtools.testsettings.domain.ExperimentTestOption
import com.zalmefen.utils.log

class GetExperimentOption(
    private val dataLocker: DataLocker,
    private val repository: ExperimentalSettingsRepository
) {

    suspend fun execute(key: String): ExperimentTestOption {
        val locker = dataLocker
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            val options = repository.get().experiments
            // Example: with the map {"a" -> (true, "b")}, key "a" gives (true, "b") and key "x"
            // gives (false, "control"). The fallback is not saved.
            val option = options[key] ?: ExperimentTestOption(false, "control")
            locker.log("DataLocker, after block", "DataStore")
            return option
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
