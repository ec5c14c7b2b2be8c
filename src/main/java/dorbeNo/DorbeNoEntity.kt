/*
 * Plain data holder with one mutable Long field, trialRemain.
 */
package dorbeNo

data class DorbeNoEntity(
    var trialRemain: Long,
)
