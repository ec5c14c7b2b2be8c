/*
 * Repository contract for UserProfileEntity, adding nothing to the base Repository interface.
 */
package app.repository

import com.zalmefen.data.repositories.Repository
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity

interface UserProfileRepository : Repository<UserProfileEntity>
