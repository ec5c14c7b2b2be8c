/*
 * Builds one verification record from the current profile, the personal verification info and the
 * category list, then saves it through the repository. The three lookups run one after another,
 * and each runs only if the one before it returned a found result. The first failure, or an empty
 * profile, ends the call and its NetworkError comes back as LoadResult.Error. The save runs
 * between dataLocker.lock and unlock, and unlock sits in a finally block.
 */
package com.zalmefen.verificationSimplifiedImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.DateTimeUtils
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.userverification.GetPersonalInfo
import com.zalmefen.utils.DataLockLogger
import categories.GetCategories
import profile.GetCurrentProfile
import errors.NetworkError
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import verificationrepository.VerificationRepository
import verificationmodel.ApiResponse

/**
 * Keeps no mutable state of its own, so every execute call asks the three lookups again and writes
 * a newly built record.
 */
class LoadVerification(
    private val repository: VerificationRepository,
    private val dataLocker: DataLocker,
    private val getCurrentProfile: GetCurrentProfile,
    private val getPersonalInfo: GetPersonalInfo,
    private val serverUrlResolver: ServerUrlResolver,
    private val getCategories: GetCategories,
) {

    /**
     * Done carries no data because the built record goes only to the repository, while Error
     * forwards the NetworkError of whichever lookup stopped the chain.
     */
    sealed class LoadResult {
        object Done : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }

    suspend fun execute(): LoadResult {
        // Passes refresh = false to the profile lookup, and the nesting below means personal info
        // is requested only for a Found profile and categories only for Found personal info.
        return when (val profileResult = getCurrentProfile.execute(refresh = false)) {
            is GetCurrentProfile.ProfileResult.Found -> {
                when (val personalInfoResult = getPersonalInfo.execute()) {
                    is GetPersonalInfo.Result.Found -> {
                        when (val categoriesResult = getCategories.execute()) {
                            is GetCategories.Result.Found -> {
                                val aboutPlayer = profileResult.ixtaRo
                                val verificationInfo = personalInfoResult.verificationInfo
                                val categories = categoriesResult.categories

                                // The verification data is stored while the data lock is held
                                DataLockLogger.log(dataLocker,"DataLocker, before lock", "DataStore")
                                try {
                                    dataLocker.lock()
                                    DataLockLogger.log(dataLocker,"DataLocker, before block", "DataStore")
                                    // The record is built inside the try, so a throw from any
                                    // field expression below still reaches the finally block. Each
                                    // name takes the verification info value, falls back to the
                                    // profile's personal info only when that value is null, and is
                                    // then trimmed, so null with "  X " gives "X".
                                    val verification = ApiResponse(

                                        profile = ApiResponse.Profile(
                                            playerId = aboutPlayer.user.id,
                                            name = aboutPlayer.user.name.orEmpty()
                                        ),

                                        firstName = ApiResponse.NameField(
                                            (verificationInfo.profile.firstName
                                                ?: aboutPlayer.personalInfo.firstName).trim()
                                        ),

                                        lastName = ApiResponse.NameField(
                                            (verificationInfo.profile.lastName
                                                ?: aboutPlayer.personalInfo.lastName).trim()
                                        ),

                                        birthDate = ApiResponse.BirthDate(
                                            birthDate = DateTimeUtils.parseTimestamp(verificationInfo.profile.birthTimestamp)?.toLong()
                                                ?.let {
                                                    // A null parse result leaves birthDate null.
                                                    // Otherwise the millisecond value is placed in the
                                                    // device's default zone, so one timestamp can give
                                                    // different local dates on devices set to different
                                                    // zones.
                                                    Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault())
                                                }
                                        ),

                                        about = ApiResponse.About(
                                            text = verificationInfo.profile.about ?: ""
                                        ),

                                        phone = ApiResponse.Phone(
                                            phone = aboutPlayer.personalInfo.phone.value.ifBlank { "+7" },
                                            description = if (aboutPlayer.personalInfo.phone.isVerified) {
                                                // The phone field falls back to the literal "+7"
                                                // when the stored value is empty or only spaces. The
                                                // description repeats the stored value only when it
                                                // is verified and is empty otherwise.
                                                aboutPlayer.personalInfo.phone.value
                                            } else ""
                                        ),

                                        avatar = serverUrlResolver.resolve(
                                            host = aboutPlayer.server.host,
                                            path = aboutPlayer.server.path
                                        ),

                                        documents = emptySet(),

                                        subcategories = categories,

                                        responseData = ApiResponse.ResponseData(personalInfoId = aboutPlayer.personalInfo.id)
                                    )
                                    // Documents start empty and subcategories take the fetched
                                    // categories unchanged, and the whole record goes to
                                    // saveVerification in one call while the lock is still held.
                                    repository.saveVerification(verification)
                                } finally {
                                    DataLockLogger.log(dataLocker,"DataLocker, before unlock", "DataStore")
                                    // Runs after a successful save and also after any exception
                                    // inside the try, and that exception then propagates out of
                                    // execute.
                                    dataLocker.unlock()
                                    DataLockLogger.log(dataLocker,"DataLocker, after unlock", "DataStore")
                                }
                                // Reached only after the save has finished and the lock has been
                                // released.
                                LoadResult.Done
                            }
                            is GetCategories.Result.Failure -> {
                                LoadResult.Error(categoriesResult.networkError)
                            }
                        }
                    }
                    is GetPersonalInfo.Result.Failure -> {
                        // In this case categories are never requested and no save or lock takes
                        // place.
                        LoadResult.Error(personalInfoResult.networkError)
                    }
                }
            }
            is GetCurrentProfile.ProfileResult.Empty -> {
                LoadResult.Error(profileResult.networkError)
            }
        }
    }
}
