package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.types.PackageType
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.log
import zendalix.data.ZendaLixSelectionRepository

class UpdateZendaLixSelection(
    private val dataLocker: DataLocker,
    private val repository: ZendaLixSelectionRepository
) {

    suspend fun updateSelectedPackageType(packageType: PackageType) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            // The lock is held across the repository update so other holders of this locker cannot
            // write at the same time.
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update { selectedPackageType = packageType }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            // Releasing in finally keeps a failing update from leaving the locker held.
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateSelectedVariant(tempId: String, packageType: PackageType) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                // Marks only the variant of the given package type whose id matches as selected
                when (packageType) {
                    // Every variant's flag is rewritten, so the earlier choice is cleared; a
                    // tempId matching no variant leaves none selected, and a null info block or
                    // variant list changes nothing.
                    PackageType.UNLIMITED -> unlimInfo?.unlimVariants
                        ?.forEach { it.isSelected = it.tempId == tempId }
                    PackageType.LIMITED -> limitedInfo?.limitedVariants
                        ?.forEach { it.isSelected = it.tempId == tempId }
                }.exhaustive
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
