/*
 * Picks the motivation type to show on the task list. getMotivation loads the current profile and
 * then the motivation settings. Settings entries for the profile's city become MotivationType
 * lists, each with SUBSCRIPTION appended. These lists are flattened in order, and the first type
 * that passes isApplicable against the profile and app settings is returned, otherwise NONE. A
 * failed profile load becomes an unknown network error, and a settings error passes its own
 * network error through.
 */
package com.zalmefen.torteDor.pages.list.pages.list.data

import com.zalmefen.network.interactors.service.GetMotivationSettings
import com.zalmefen.torteDor.pages.list.pages.list.types.MotivationType
import errors2.NetworkError
import app.model.MotivationSettingEntity
import app.tellanex.data.MotivationRepository
import app.prefs.AppSettings
import app.profile.CurrentProfileEntity
import profile.GetCurrentProfile

internal class MotivationGatewayImpl(
    private val userPreference: AppSettings,
    private val getCurrentProfile: GetCurrentProfile,
    private val motivationSettingsInteractor: GetMotivationSettings,
) : MotivationRepository {

    override suspend fun getMotivation(): MotivationRepository.MotivationResult {
        val profileResult = getCurrentProfile.execute(true)
        if (profileResult !is GetCurrentProfile.ProfileResult.CurrentProfileSuccess) {
            // Any non-success profile result stops here with a cause-less Unknown error, so the
            // settings are not requested.
            return MotivationRepository.MotivationResult.Error(NetworkError.Unknown(null))
        }
        val currentProfileEntity = profileResult.profile

        val settingsMotivation = motivationSettingsInteractor.execute()
        return when (settingsMotivation) {
            is GetMotivationSettings.Result.Success -> {
                // Example: one entry for the user's city with types [VERIFICATION, unknown key]
                // gives [VERIFICATION, NONE, SUBSCRIPTION]. For a verified user with location off,
                // VERIFICATION and NONE fail and SUBSCRIPTION is chosen. If no entry matches the
                // city, the result is NONE.
                MotivationRepository.MotivationResult.Success(
                    motivationType = settingsMotivation.motivationSettings
                        .asSequence()
                        .filter { motivationSettingsEntity ->
                            motivationSettingsEntity.cityId == profileResult.profile.city.id
                        }
                        .map(::toMotivationTypes)
                        .flatten()
                        .firstOrNull { motivationType ->
                            motivationType.isApplicable(currentProfileEntity)
                        } ?: MotivationType.NONE
                )
            }

            is GetMotivationSettings.Result.Error -> {
                MotivationRepository.MotivationResult.Error(settingsMotivation.networkError)
            }
        }
    }

    /**
     * Проверяет конкретную мотивацию из списка с профилем пользователя
     */
    private fun MotivationType.isApplicable(
        currentProfileEntity: CurrentProfileEntity,
    ): Boolean {
        return when (this) {
            MotivationType.NONE -> false
            // Shown only to verified users whose isLocationEnabled setting is off.
            MotivationType.SUBSCRIPTION -> {
                currentProfileEntity.verification.isVerified
                        && !userPreference.isLocationEnabled
            }
            // Also requires the isSoundOn setting to be off.
            MotivationType.VERIFICATION -> {
                // Верифицированным не показываем
                !currentProfileEntity.verification.isVerified
                        // Не обязательным не показываем
                        && currentProfileEntity.verification.canBeVerified
                        && !userPreference.isSoundOn
            }
        }
    }

    /**
     * Типы мотиваций из настроек, [MotivationType.SUBSCRIPTION] добавляется всегда
     */
    private fun toMotivationTypes(motivationSettingsEntity: MotivationSettingEntity): List<MotivationType> {
        // A null type list is treated as empty, so such an entry still yields [SUBSCRIPTION].
        return motivationSettingsEntity.motivationTypes
            .orEmpty()
            .asSequence()
            .map { motivationType ->
                toMotivationType(motivationType)
            }.plus(MotivationType.SUBSCRIPTION)
            .toList()
    }

    private fun toMotivationType(motivationType: String): MotivationType {
        // Unknown API keys become NONE, which isApplicable always rejects, so they are passed over
        // during selection.
        return MotivationType.findByApiKey(motivationType)
            ?: MotivationType.NONE
    }
}
