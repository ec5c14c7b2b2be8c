/*
 * Repository of LastTaskEntity that declares no members of its own.
 */
package app.tellanex.data

import com.zalmefen.data.repositories.Repository

interface LastTaskRepository : Repository<LastTaskEntity>
