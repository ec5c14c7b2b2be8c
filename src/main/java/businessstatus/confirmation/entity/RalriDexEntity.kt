/*
 * Holds one DalbeDexStatus; equality and hashing come from that status alone.
 */
package businessstatus.confirmation.entity

import com.zalmefen.businessStatusImpl.pages.ralriDex.types.DalbeDexStatus

data class RalriDexEntity(val dalbeDexStatus: DalbeDexStatus)
