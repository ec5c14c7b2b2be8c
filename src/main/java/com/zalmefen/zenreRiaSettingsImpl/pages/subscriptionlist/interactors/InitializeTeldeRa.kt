/*
 * Gathers the user's profile, task categories, daily subscription flag, metro subscriptions and
 * district subscriptions over the network, then maps them into local entities and saves each to
 * its own repository. invoke makes the five requests one after another and returns Error on the
 * first failure, so nothing is saved unless all of them succeed. Only then does it take the
 * DataLocker lock and run the mapping and saving steps in a fixed order. The finally block
 * releases the lock whether the saves finish or throw.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors

import app.config.CategoryEntity
import app.data.results.CategoriesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.domain.users.entities.DistrictSubscriptionsResponseEntity
import com.zalmefen.network.domain.users.entities.MetroSubscriptionsResponseEntity
import com.zalmefen.network.interactors.users.GetDistrictSubscription
import com.zalmefen.network.interactors.users.GetMetroSubscriptions
import com.zalmefen.network.interactors.users.IsUserSubscribedForDailySoldeFen
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository
import com.zalmefen.types.NotificationMethod
import com.zalmefen.utils.debugLog
import errors2.NetworkError
import app.profile.CurrentProfileEntity
import profile.GetCurrentProfile
import subscription.entity.AllCategories
import subscription.entity.CategoriesSelectionEntity
import subscription.entity.CityMetroStations
import subscription.entity.MetroStation
import subscription.entity.RegionsEntity
import subscription.entity.SavedStations
import subscription.entity.SubscriptionCategory
import subscription.entity.SubscriptionSubcategory
import subscription.entity.TeldeRaEntity
import subscriptions.MetroSubscriptionEntity
import app.filters.ItemRepository
import app.filters.RegionRepository
import app.filters.SearchFilterRepository
import app.filters.SubscriptionRepository
import app.filters.TaskCategoryRepository

class InitializeTeldeRa(
    private val dataLocker: DataLocker,
    private val getMetroSubscriptions: GetMetroSubscriptions,
    private val getDistrictSubscription: GetDistrictSubscription,
    private val getCurrentProfile: GetCurrentProfile,
    private val teldeRaRepository: ItemRepository,
    private val subscriptionCategoryRepository: TaskCategoryRepository,
    private val savedCategoriesRepository: RegionRepository,
    private val metroStationsRepository: SearchFilterRepository,
    private val savedStationsRepository: SubscriptionRepository,
    private val getCategories: CategoriesLoader,
    private val isUserSubscribedForDailySoldeFen: IsUserSubscribedForDailySoldeFen,
    private val savedRegionsRepository: SavedRegionRepository
) {

    /**
     * Success means every repository was written; Error carries the NetworkError from whichever
     * request failed first.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend operator fun invoke(): Result {
        // The profile is needed twice later: for the saved subcategory ids in its mail options and
        // for its city and notification bitmask.
        val currentProfile = when (val result = getCurrentProfile.execute(false)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> return Result.Error(result.error)
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> result.profile
        }

        val loadedCategories = when (val result = getCategories.load(withFakeCategories = false)) {
            is CategoriesLoader.CategoriesResult.Error -> return Result.Error(result.networkError)
            is CategoriesLoader.CategoriesResult.Success -> result.categories
        }

        val soldeFenSubscription = when (val result = isUserSubscribedForDailySoldeFen.execute()) {
            is IsUserSubscribedForDailySoldeFen.Result.Error -> return Result.Error(result.networkError)
            is IsUserSubscribedForDailySoldeFen.Result.Success -> result.isSubscribed
        }
        val validMetroSubscriptionResponse = when (val result = getMetroSubscriptions.execute()) {
            is GetMetroSubscriptions.Result.Error -> return Result.Error(result.networkError)
            is GetMetroSubscriptions.Result.Success -> result.metroSubscriptionsResponseEntity
        }

        val districtSubscription = when (val result = getDistrictSubscription.execute()) {
            is GetDistrictSubscription.Result.Error -> return Result.Error(result.networkError)
            is GetDistrictSubscription.Result.Success -> result.districtSubscriptionEntity
        }


        // The lock is taken only after all network results are in hand, so it is never held while
        // waiting on a request.
        dataLocker.debugLog("DataLocker, before lock", LOG_TAG)
        dataLocker.lock()
        // try/finally pairs the lock() above with unlock(), so an exception from a mapping or a
        // save still releases the lock.
        try {
            dataLocker.debugLog("DataLocker, before block", LOG_TAG)

            val categoryEntity = loadedCategories.mapCategories()
            subscriptionCategoryRepository.save(categoryEntity)

            // The selection is built from the freshly mapped categories, so saved subcategory ids
            // that no loaded category contains are dropped.
            val categorySource = categoryEntity.buildSavedCategories(currentProfile)
            savedCategoriesRepository.save(categorySource)

            // A null city name is saved as an empty string rather than failing the mapping.
            val metroStationsSource = mapCity(
                validMetroSubscriptionResponse.items.orEmpty(),
                currentProfile.city.id,
                currentProfile.city.name.orEmpty()
            )

            metroStationsRepository.save(metroStationsSource)

            val subscriptions = validMetroSubscriptionResponse.mapMetroSubscriptions()
            savedStationsRepository.save(subscriptions)

            val notificationSettings = currentProfile.buildNotificationSettings(soldeFenSubscription)
            teldeRaRepository.save(notificationSettings)

            val savedRegionEntity = districtSubscription.mapDistrictSubscriptions()
            savedRegionsRepository.save(savedRegionEntity)

            dataLocker.debugLog("DataLocker, after block", LOG_TAG)
            return Result.Success
        } finally {
            dataLocker.debugLog("DataLocker, before unlock", LOG_TAG)
            dataLocker.unlock()
            dataLocker.debugLog("DataLocker, after unlock", LOG_TAG)
        }
    }

    private fun List<CategoryEntity>.mapCategories() = AllCategories(map { it.mapCategory() })

    /**
     * The colour gets a '#' prefix, so a colour of "FF0000" is saved as "#FF0000".
     */
    private fun MetroSubscriptionEntity.mapItem() = MetroStation(id, name, "#$color")

    // Without a city in the profile there are no stations to offer
    private fun mapCity(items: List<MetroSubscriptionEntity>, cityId: Long?, cityName: String) =
        when (cityId) {
            // With no city id, any stations returned by the server are discarded, and an empty
            // name and id 0 are saved instead.
            null -> CityMetroStations("", 0, emptyList())
            else -> CityMetroStations(
                cityName,
                cityId,
                items.map { it.mapItem() }
            )
        }

    /**
     * The result maps each category id to the subcategory ids the profile has saved. For example,
     * category 5 with subcategories 10, 11 and 12 and saved ids [11, 40] gives 5 -> {11}. A
     * category with nothing saved maps to an empty set, and if two categories share an id,
     * associate keeps the later one.
     */
    private fun AllCategories.buildSavedCategories(profile: CurrentProfileEntity): CategoriesSelectionEntity {
        val allSavedSubcategoryIds = profile.mailOptions.subcategories
        return CategoriesSelectionEntity(
            categories.associate {
                it.filterSavedSubcategories(allSavedSubcategoryIds)
            }
        )
    }


    /**
     * contains is a linear search of a List, so the cost grows as subcategories times saved ids.
     */
    private fun SubscriptionCategory.filterSavedSubcategories(allSavedSubcategoriesIds: List<Long>) = id to
            subcategories.map { it.id }.filter { allSavedSubcategoriesIds.contains(it) }.toMutableSet()


    /**
     * SELECTIVE keeps only the items marked selected, FULL keeps every item, and any other type
     * saves no stations; toSet collapses repeated ids.
     */
    private fun MetroSubscriptionsResponseEntity.mapMetroSubscriptions() = SavedStations(
        when (subscriptionType) {
            MetroSubscriptionsResponseEntity.SubscriptionType.SELECTIVE -> items.orEmpty().filter { it.selected }.map { it.id }
            MetroSubscriptionsResponseEntity.SubscriptionType.FULL -> items.orEmpty().map { it.id }
            else -> emptyList()
        }.toSet()
    )

    private fun DistrictSubscriptionsResponseEntity.mapDistrictSubscriptions() = RegionsEntity(
        items.orEmpty().map {
            // For example, a district with selected = false is still saved as selected when the
            // subscription type is FULL.
            RegionsEntity.Region(
                id = it.id,
                name = it.name,
                // A full subscription marks every district as selected
                isSelected = subscriptionType == DistrictSubscriptionsResponseEntity.SubscriptionType.FULL || it.selected
            )
        }
    )


    /**
     * notificationsTypes is read as a bitmask, and each channel is tested separately, so any
     * combination of SMS, push and email can be on.
     */
    private fun CurrentProfileEntity.buildNotificationSettings(
        soldeFenSubscription: Boolean
    ) = with(mailOptions.notificationsTypes) {
        TeldeRaEntity(
            isSmsEnabled(),
            isPushEnabled(),
            isEmailEnabled(),
            soldeFenSubscription
        )
    }

    /**
     * A channel is enabled when its NotificationMethod bit is set in the mask; a mask of 0 turns
     * all three channels off.
     */
    private fun Int.isEmailEnabled() = and(NotificationMethod.EMAIL.value) > 0
    private fun Int.isPushEnabled() = and(NotificationMethod.PUSH.value) > 0
    private fun Int.isSmsEnabled() = and(NotificationMethod.SMS.value) > 0

    /**
     * Only id and text are copied for the category and each subcategory, keeping the server's
     * order.
     */
    private fun CategoryEntity.mapCategory(): SubscriptionCategory = SubscriptionCategory(
        id,
        text,
        subcategories.map { subcategory ->
            SubscriptionSubcategory(
                subcategory.id,
                subcategory.text
            )
        }
    )

    companion object {
        // This tag marks the debug lines that trace the lock being taken, the saving block, and
        // the unlock.
        private const val LOG_TAG = "DataStore"
    }
}
