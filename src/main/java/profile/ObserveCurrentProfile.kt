package profile

import app.profile.CurrentProfileEntity
import kotlinx.coroutines.flow.Flow

/** The cached profile and each later change to it. */
interface ObserveCurrentProfile {
    suspend fun execute(): Flow<CurrentProfileEntity>
}
