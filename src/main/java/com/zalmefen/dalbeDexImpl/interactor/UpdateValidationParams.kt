/*
 * Reads the stored validation params under the data locker, or builds empty defaults when none are
 * stored. It then asks GetDalbeDexParamsForSdk for SDK parameters, passing whether validation is
 * required, and turns its outcome into this class's own Result. The citizenship-selection,
 * no-money and accept-charge outcomes mark the params as SDK-required and save them back under the
 * same lock/unlock pattern. Success saves the newly received entity and returns its three fields.
 * A citizenship rejection saves nothing here; instead it refetches the profile and caches a copy
 * with its validation status reset.
 */
package com.zalmefen.dalbeDexImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.dalbedex.GetDalbeDexParamsForSdk
import com.zalmefen.types.DalbeDexStatusType
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.exhaustive
import errors2.NetworkError
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache
import validationparams.ValidationParamsEntity
import validationparams.ValidationParams
import validationparams.ValidationParamsRepository

class UpdateValidationParams(
    private val dataLocker: DataLocker,
    private val repository: ValidationParamsRepository,
    private val getDalbeDexParamsForSdk: GetDalbeDexParamsForSdk,
    private val getCurrentProfile: GetCurrentProfile,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache
) {

    /**
     * Each variant matches one outcome of GetDalbeDexParamsForSdk. The error and amount values are
     * passed through unchanged, while SuccessSdk unpacks the fields of the received entity.
     */
    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        data class CitizenshipNotAllowed(val networkError: NetworkError) : Result()
        data class SelectCitizenship(val networkError: NetworkError) : Result()
        data class NoMoney(val deficitAmount: Int) : Result()
        data class AcceptCharge(val amount: Int) : Result()
        data class SuccessSdk(
            val sumsubUrl: String,
            val sumsubToken: String,
            val sumsubFlowName: String
        ) : Result()
    }

    suspend fun execute(): Result {
        // Repository access is guarded by the data locker; it is released even if the read fails.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The try block's last expression, loaded, becomes the value of storedParams. The finally
        // block only logs and unlocks, so it does not change that value.
        val storedParams = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val loaded = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // A null read means nothing is stored. The fallback has empty URL, token and flow name and
        // two false flags, and it goes through the same path as stored params. Any later save
        // therefore writes this default object with whatever the branch changed on it.
        val currentParams = storedParams ?: ValidationParams(
            ValidationParamsEntity(
                sumsubUrl = "",
                sumsubToken = "",
                sumsubFlowName = ""
            ),
            false,
            false
        )

        return getParamsForSdk(currentParams)
    }

    /**
     * The when is the function's expression body and has no else branch, so every result type must
     * be matched. Its branches produce the Result values that execute returns.
     */
    @Suppress("LongMethod")
    private suspend fun getParamsForSdk(params: ValidationParams) =
        when (val result = getDalbeDexParamsForSdk.execute(params.isValidationRequired())) {
            is GetDalbeDexParamsForSdk.Result.Error ->
                Result.Error(result.networkError)
            is GetDalbeDexParamsForSdk.Result.CitizenshipNotAllowed -> {
                // A profile-fetch failure is ignored with Unit: no cache update happens, and
                // CitizenshipNotAllowed is still returned below. The trailing exhaustive makes the
                // compiler check that both profile results are handled.
                when (val getProfileResult = getCurrentProfile.execute(true)) {
                    is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> Unit
                    is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                        with(getProfileResult.profile) {
                            // copy keeps every other profile field. Only the nested dalbeDex
                            // status becomes IN_PROGRESS and the user status becomes UNKNOWN.
                            val newProfile = copy(
                                dalbeDex = dalbeDex.copy(
                                    statusType = DalbeDexStatusType.IN_PROGRESS,
                                    userStatus = UserValidationStatus.UNKNOWN
                                )
                            )
                            // Only the profile cache is updated here. The validation params are
                            // neither changed nor saved on this path.
                            updateCurrentProfileCache.execute(newProfile)
                        }
                    }
                }.exhaustive
                Result.CitizenshipNotAllowed(result.networkError)
            }
            is GetDalbeDexParamsForSdk.Result.SelectCitizenship -> {
                // The flag is set on the object before it is saved, so the stored record carries
                // it. This also holds when params is the empty default built in execute.
                params.setSdkRequired(true)
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.save(params)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.SelectCitizenship(result.networkError)
            }
            is GetDalbeDexParamsForSdk.Result.NoMoney -> {
                // Same mark-and-save sequence as the citizenship-selection branch. Only the
                // returned deficit amount differs.
                params.setSdkRequired(true)
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.save(params)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.NoMoney(result.deficitAmount)
            }
            is GetDalbeDexParamsForSdk.Result.AcceptCharge -> {
                // Same mark-and-save sequence again. The charge amount from the result is returned
                // as is.
                params.setSdkRequired(true)
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.save(params)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.AcceptCharge(result.amount)
            }
            is GetDalbeDexParamsForSdk.Result.Success -> {
                // This branch does not call setSdkRequired, so the stored flag keeps its previous
                // value. Only the entity is replaced before saving.
                params.setValidationParamsEntity(result.validationParamsEntity)
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.save(params)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // The returned values come from the freshly received entity. For the default
                // params, empty strings are replaced by whatever the call returned.
                with(result.validationParamsEntity) {
                    Result.SuccessSdk(
                        sumsubUrl = sumsubUrl,
                        sumsubToken = sumsubToken,
                        sumsubFlowName = sumsubFlowName
                    )
                }
            }
        }
}
