/*
 * Binds the generic Repository contract to GarvaZaEntity, adding no members.
 */
package app.garvaza

import com.zalmefen.data.repositories.Repository

interface GarvaZaRepository : Repository<GarvaZaEntity>
