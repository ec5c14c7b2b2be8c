/*
 * Builds the navigation drawer's data from the current profile, categories, settings and an
 * advertising config. refresh() first tries to load the config, and only on success stores it into
 * the drawer repository while holding the DataLocker. It then checks the profile with the cache
 * preferred. fetchUpdate() reloads the profile without preferring the cache and loads categories.
 * From both it assembles a DrawerUpdateData: a header tier, subscribed category codes and several
 * profile flags.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.data

import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.utils.AppLogger
import app.config.CategoryEntity
import app.data.results.CategoriesLoader
import drawer.DrawerData
import drawer.DrawerGateway
import drawer.DrawerRepository
import profile.GetCurrentProfile
import app.profile.CurrentProfileEntity
import errors2.NetworkError
import app.prefs.AppSettings

class DrawerGatewayImpl(
    private val currentProfile: GetCurrentProfile,
    private val categories: CategoriesLoader,
    private val userPreference: AppSettings,
    private val serverUrlResolver: ServerUrlResolver,
    private val dataLocker: DataLocker,
    private val repository: DrawerRepository,
    private val cachedOrLoadAdfoxConfig: GetCachedOrLoadAdfoxConfig
) : DrawerGateway {

    /**
     * Returns one entry per subscribed subcategory id, in id order: the code of the first category
     * that contains that subcategory. Ids that match no category are dropped. Two ids under the
     * same category yield its code twice. Example: ids [5, 9] where only category A holds
     * subcategory 5 gives [A's code].
     */
    private fun mapSubcategoryNames(
        userSubcategoryIds: List<Long>,
        categories: Collection<CategoryEntity>
    ): List<String> {
        return userSubcategoryIds.mapNotNull { subcategoryId ->
            categories.find { category -> category.subcategories.any { it.id == subcategoryId } }?.code
        }
    }

    private fun buildProfileHeader(profile: CurrentProfileEntity):
            DrawerData.DrawerStateTier {
        val avatarUrl = serverUrlResolver.avatarUrl(
            avatarId = profile.avatar.id,
            isPreset = profile.avatar.isPreset
        )
        val firstName = profile.personalInfo.firstName
        val lastName = profile.personalInfo.lastName
        // Shown balance is money plus bonuses, e.g. 300 + 700 = 1000. Only the Unverified tier also
        // receives the bonuses on their own.
        val balance = profile.balance.money + profile.balance.coupons
        // The checks run in order, so a business author who is also verified still gets the
        // BusinessAuthor tier. Only profiles that are neither fall through to Unverified.
        return when {
            profile.businessStatus.isBusinessAuthor -> DrawerData.DrawerStateTier.BusinessAuthor(
                avatarUrl = avatarUrl,
                totalMoney = balance,
                userFirstName = firstName,
                userLastName = lastName
            )

            profile.verification.isVerified -> DrawerData.DrawerStateTier.Verified(
                avatarUrl = avatarUrl,
                totalMoney = balance,
                hasBalanceReplenished = userPreference.isNotificationsEnabled,
                userFirstName = firstName,
                userLastName = lastName,
                hasAboutMeInfo = profile.executorAbout.isNotEmpty()
            )

            else -> DrawerData.DrawerStateTier.Unverified(
                avatarUrl = avatarUrl,
                bonuses = profile.balance.coupons,
                userFirstName = firstName,
                userLastName = lastName,
                totalMoney = balance,
                hasBalanceReplenished = userPreference.isNotificationsEnabled
            )
        }
    }

    private fun applyConfigToDrawer(
        configSuccess: GetCachedOrLoadAdfoxConfig.ConfigResult.ConfigSuccess,
        drawerData: DrawerData
    ) {
        drawerData.adfoxConfig = configSuccess.config
    }

    override suspend fun refresh(): DrawerGateway.RefreshResult {
        (cachedOrLoadAdfoxConfig.loadConfig() as? GetCachedOrLoadAdfoxConfig.ConfigResult.ConfigSuccess)?.let { configSuccess ->
            AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
            // The finally block releases the lock even if the update throws. The lock is taken
            // only when the config loaded successfully; any other config result goes straight to
            // the profile check.
            try {
                dataLocker.lock()
                AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                // The lambda runs with the stored DrawerData as receiver and overwrites only its
                // adfoxConfig.
                repository.update { applyConfigToDrawer(configSuccess, this) }
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
        // A successful profile load returns Unchanged whatever its content; only a failure carries
        // its error out.
        return when (val result = currentProfile.execute(isCachePreferred = true)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess ->
                DrawerGateway.RefreshResult.Unchanged

            is GetCurrentProfile.ProfileResult.CurrentProfileFailure ->
                DrawerGateway.RefreshResult.Failed(result.error)
        }
    }

    override suspend fun fetchUpdate(): DrawerGateway.UpdateResult {
        // The specific profile error is not kept: any failure is reported as NetworkError.UNKNOWN,
        // and categories are then not loaded.
        val profileData =
            when (val result = currentProfile.execute(isCachePreferred = false)) {
                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> result
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure ->
                    return DrawerGateway.UpdateResult.Failure(error = NetworkError.UNKNOWN)
            }
        // A category load error does not fail the update; with an empty list every subscription id
        // is dropped, so the name list comes out empty.
        val categoriesData = when (val result = categories.load(withFakeCategories = false)) {
            is CategoriesLoader.CategoriesResult.Success -> result.categories
            is CategoriesLoader.CategoriesResult.Error -> emptyList()
        }
        return DrawerGateway.UpdateResult.DrawerUpdateData(
            buildProfileHeader(profileData.profile),
            mapSubcategoryNames(profileData.profile.mailOptions.subcategories, categoriesData),
            isVerified = profileData.profile.verification.isVerified,
            canValidateDocuments = profileData.profile.dalbeDex.canValidateDocuments,
            hasExecutorAbout = profileData.profile.executorAbout.isNotEmpty(),
            userCanBeVerified = profileData.profile.verification.canBeVerified,
            createdTasksCount = profileData.profile.pride?.tasks?.toInt() ?: 0
        )
    }

}
