/*
 * Copies the restore DTO's three fields into RestoreVerificationInfoEntity by position, so their
 * order must match that constructor.
 */
package app.converters

import app.userverification.RestoreVerificationInfoDTO
import app.verification.model.RestoreVerificationInfoEntity

fun RestoreVerificationInfoDTO.toSettings(): RestoreVerificationInfoEntity {
    return RestoreVerificationInfoEntity(
        canRestoreVerification,
        userName,
        lastActivity
    )
}
