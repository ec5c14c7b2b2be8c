/*
 * Keeps one stored drawer record up to date, changing one group of its fields per call. Each
 * update reads the record from the repository, or builds a default one when nothing is stored. It
 * then sets its fields and saves the record back, all while holding the locker, so the read and
 * the write happen as one step. Profile updates fetch from the gateway first and take the lock
 * only when the gateway returns drawer update data.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import drawer.DrawerData
import drawer.DrawerGateway
import drawer.DrawerRepository
import kotlin.collections.emptyList

class UpdateDrawer(
    private val dataLocker: DataLocker,
    private val drawerRepository: DrawerRepository,
    private val drawerGateway: DrawerGateway
) {

    /**
     * The count is stored exactly as given; no range is enforced here.
     */
    suspend fun updateMessagesCount(newMessagesNumber: Int) = dataLocker.withLogging {
        val data = drawerRepository.get() ?: initState()
        data.messagesCount = newMessagesNumber
        drawerRepository.save(data)
    }

    suspend fun updateNotificationsCount(notificationsCount: Int) = dataLocker.withLogging {
        val data = drawerRepository.get() ?: initState()
        data.notificationsCount = notificationsCount
        drawerRepository.save(data)
    }

    suspend fun updateProfile() {
        // The gateway fetch runs before the lock is taken, so the locker is not held while
        // fetching. Any result other than drawer update data leaves the stored record untouched.
        when (val result = drawerGateway.fetchUpdate()) {
            is DrawerGateway.UpdateResult.DrawerUpdateData -> dataLocker.withLogging {
                val data = drawerRepository.get() ?: initState()
                data.stateTier = result.stateTier
                data.userCategories = result.userCategories
                data.isVerified = result.isVerified
                data.canValidateDocuments = result.canValidateDocuments
                data.hasExecutorAbout = result.hasExecutorAbout
                data.userCanBeVerified = result.userCanBeVerified
                data.createdTasksCount = result.createdTasksCount
                // Message count, notification count and trial time keep their stored values, so a
                // profile refresh does not reset them.
                drawerRepository.save(data)
            }
            else -> Unit
        }
    }

    suspend fun updateTrialRemainTime(trialRemainTime: Long) = dataLocker.withLogging {
        val data = drawerRepository.get() ?: initState()
        data.trialRemainTime = trialRemainTime
        drawerRepository.save(data)
    }

    private suspend fun initState(): DrawerData {
        // Returns straight out of the locked block, so "after block" is not logged here.
        dataLocker.withLogging {
            val prev = drawerRepository.get()
            // The state tier, the three capability flags and adfoxConfig are kept from any stored
            // record, falling back to Hidden, false or null when none exists. The list starts
            // empty, the counts start at zero and the other flags start as false.
            return DrawerData(
                prev?.stateTier ?: DrawerData.DrawerStateTier.Hidden,
                emptyList(),
                0,
                0,
                0L,
                0,
                false,
                prev?.userCanBeVerified ?: false,
                prev?.canValidateDocuments ?: false,
                prev?.hasExecutorAbout ?: false,
                prev?.adfoxConfig,
                false,
                0
            )
        }
    }
}

// Runs the block while holding the locker, logging each step; the locker is unlocked even if locking or the block fails.
private suspend inline fun <T> DataLocker.withLogging(block: () -> T): T {
    AppLogger.log(this, "DataLocker, before lock", "DataStore")
    try {
        lock()
        AppLogger.log(this, "DataLocker, before block", "DataStore")
        val result = block()
        AppLogger.log(this, "DataLocker, after block", "DataStore")
        return result
    } finally {
        AppLogger.log(this, "DataLocker, before unlock", "DataStore")
        unlock()
        AppLogger.log(this, "DataLocker, after unlock", "DataStore")
    }
}
