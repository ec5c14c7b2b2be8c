package com.zalmefen.navigationMenuImpl.pages.drawer.data

import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.utils.AppLogger
import app.config.CategoryEntity
import app.data.results.CategoriesLoader
import q90.DrawerData
import q90.DrawerGateway
import q90.DrawerRepository
import rv.GetCurrentProfile
import app.profile.CurrentProfileEntity
import yv.NetworkError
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

    private fun mapSubcategoryNames(
        userSubcategoryIds: List<Long>,
        categories: Collection<CategoryEntity>
    ): List<String> {
        // Each subscribed subcategory id maps to the code of the first category that contains it.
        // Ids found in no category are dropped, and two ids under one category yield that code
        // twice.
        return userSubcategoryIds.mapNotNull { subcategoryId ->
            categories.find { category -> category.subcategories.any { it.id == subcategoryId } }?.code
        }
    }

    private fun buildProfileHeader(profile: CurrentProfileEntity):
            DrawerData.DrawerStateTier {
        val imageResourceId = serverUrlResolver.avatarUrl(
            id = profile.avatar.id,
            isPreset = profile.avatar.isPreset
        )
        val firstName = profile.personalInfo.firstName
        val lastName = profile.personalInfo.lastName
        // Shown balance is hold plus available, e.g. 300 + 700 = 1000. Only the Regular tier also
        // receives available on its own.
        val balance = profile.balance.hold + profile.balance.available
        // Branch order matters: a business profile that is also in review still gets the Business
        // tier.
        return when {
            profile.businessStatus.isBusiness -> DrawerData.DrawerStateTier.Business(
                imageResourceId = imageResourceId,
                balance = balance,
                firstName = firstName,
                lastName = lastName
            )

            // The Verified tier is picked by isInReview; isVerified is not consulted here.
            profile.verification.isInReview -> DrawerData.DrawerStateTier.Verified(
                imageResourceId = imageResourceId,
                balance = balance,
                isRated = userPreference.isRated(),
                firstName = firstName,
                lastName = lastName,
                includeExecutorAbout = profile.executorAbout.isNotEmpty()
            )

            else -> DrawerData.DrawerStateTier.Regular(
                imageResourceId = imageResourceId,
                availableBalance = profile.balance.available,
                firstName = firstName,
                lastName = lastName,
                balance = balance,
                isRated = userPreference.isRated()
            )
        }
    }

    private fun applyConfigToDrawer(
        configSuccess: GetCachedOrLoadAdfoxConfig.ConfigResult.ConfigSuccess,
        drawerData: DrawerData
    ) {
        drawerData.config = configSuccess.config
    }

    override suspend fun requestNavigationDrawerUpdate(): DrawerGateway.DrawerUpdateResult {
        (cachedOrLoadAdfoxConfig.loadConfig() as? GetCachedOrLoadAdfoxConfig.ConfigResult.ConfigSuccess)?.let { configSuccess ->
            AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
            // The config is applied only on ConfigSuccess; any other result skips locking. Unlock
            // sits in finally so a throwing update does not leave the locker held.
            try {
                dataLocker.lock()
                AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                repository.update { drawerData -> applyConfigToDrawer(configSuccess, drawerData) }
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
        // Uses the cached profile. Success reports Unchanged even when the config was applied;
        // only a failure passes on its error.
        return when (val result = currentProfile.invoke(forceRefresh = false)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess ->
                DrawerGateway.DrawerUpdateResult.Unchanged

            is GetCurrentProfile.ProfileResult.CurrentProfileFailure ->
                DrawerGateway.DrawerUpdateResult.Failed(result.error)
        }
    }

    override suspend fun getNavigationDrawerProfile(): DrawerGateway.DrawerUpdate {
        // Forces a fresh profile. Any failure is reported as NetworkError.Unknown, so the original
        // error is lost.
        val profileData =
            when (val result = currentProfile.invoke(forceRefresh = true)) {
                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> result
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure ->
                    return DrawerGateway.DrawerUpdate.Failure(error = NetworkError.Unknown)
            }
        // A failed category load is not fatal, but with an empty list every subcategory name is
        // dropped.
        val categoriesData = when (val result = categories.load()) {
            is CategoriesLoader.CategoriesResult.CategoriesSuccess -> result.categories
            is CategoriesLoader.CategoriesResult.CategoriesFailure -> emptyList()
        }
        return DrawerGateway.DrawerUpdate.DrawerUpdateData(
            buildProfileHeader(profileData.profile),
            mapSubcategoryNames(profileData.profile.mailOptions.subcategoryIds, categoriesData),
            isVerified = profileData.profile.verification.isVerified,
            isValidated = profileData.profile.dalbeDex.isValidated,
            includedExecutorAbout = profileData.profile.executorAbout.isNotEmpty(),
            isInReview = profileData.profile.verification.isInReview,
            tasks = profileData.profile.pride?.tasks?.toInt() ?: 0
        )
    }

}
