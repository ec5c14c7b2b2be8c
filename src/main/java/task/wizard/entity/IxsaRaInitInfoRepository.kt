/*
 * Repository contract fixed to IxsaRaInitInfoEntity, declaring no extra members.
 */
package task.wizard.entity

import com.zalmefen.data.repositories.Repository

interface IxsaRaInitInfoRepository :
    Repository<IxsaRaInitInfoEntity>
