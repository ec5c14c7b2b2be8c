package app.verification.model

/** What the verification screens know of the user: the step reached and the personal details. */
data class PersonalInfo(
    val verificationInfo: VerificationInfoEntity,
    val details: UserEntity,
)
