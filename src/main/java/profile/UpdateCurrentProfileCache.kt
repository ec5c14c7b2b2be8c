package profile

import app.chat.avatar.ProfileResponseEntity
import app.profile.CurrentProfileEntity

/** Replaces the cached profile, from the server's answer or from an already mapped profile. */
interface UpdateCurrentProfileCache {
    suspend fun execute(profile: ProfileResponseEntity)
    suspend fun execute(currentProfileEntity: CurrentProfileEntity)
}
