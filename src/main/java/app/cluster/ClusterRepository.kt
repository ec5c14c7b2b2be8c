/*
 * Repository contract that serves ClusterDetailsEntity values through the shared Repository type.
 */
package app.cluster

import com.zalmefen.data.repositories.Repository

interface ClusterRepository : Repository<ClusterDetailsEntity>
