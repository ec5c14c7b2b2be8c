/*
 * Converts a PersonalInfoDTO into a PersonalInfo by copying the step state into
 * VerificationInfoEntity and the five user fields into UserEntity by position, so the argument
 * order must match UserEntity's constructor.
 */
package app.converters

import app.userverification.PersonalInfoDTO
import app.verification.model.PersonalInfo
import app.verification.model.UserEntity
import app.verification.model.VerificationInfoEntity

fun PersonalInfoDTO.toDependencies(): PersonalInfo {
    return PersonalInfo(
        VerificationInfoEntity(this.verificationInfo.stepState),
        UserEntity(
            this.user.birthday,
            this.user.firstName,
            this.user.lastName,
            this.user.patronymic,
            this.user.email
        )
    )
}
