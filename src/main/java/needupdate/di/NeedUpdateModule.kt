/*
 * Provider functions for the app-version check: an UpdateCacheRepository built on a
 * RepositoryDelegate, and a CheckAppVersionIfNeeded that takes the locker, that repository and the
 * network check.
 */
package needupdate.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.needupdate.interactors.CheckAppVersionIfNeeded
import com.zalmefen.network.interactors.appversion.CheckAppVersion
import cache.update.UpdateCacheRepository

object NeedUpdateModule {

    fun provideCheckAppVersionIfNeeded(
        repository: UpdateCacheRepository,
        checkAppVersion: CheckAppVersion,
        dataLocker: DataLocker
    ) = CheckAppVersionIfNeeded(
        dataLocker,
        repository,
        checkAppVersion
    )

    fun provideAppVersionRepository(
        repositoryDelegate: RepositoryDelegate
    ) = UpdateCacheRepository(
        repositoryDelegate = repositoryDelegate
    )
}
