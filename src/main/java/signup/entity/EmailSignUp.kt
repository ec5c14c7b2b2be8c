/*
 * Holds an email sign-up form as two pairs, email and name, each a nullable value with its
 * nullable error.
 */
package signup.entity

data class EmailSignUp(
    val email: Email,
    val name: Name,
) {

    /**
     * Fields are var, so equality and hashCode track edits.
     */
    data class Email(
        var email: String?,
        var emailError: String?,
    ) {
        override fun toString(): String {
            return "Email(" +
                "email=$email, " +
                "emailError=$emailError" +
                ")"
        }
    }

    data class Name(
        var name: String?,
        var nameError: String?,
    ) {
        override fun toString(): String {
            return "Name(" +
                "name=$name, " +
                "nameError=$nameError" +
                ")"
        }
    }

    /**
     * Printed as EmailSignUpEntity.
     */
    override fun toString(): String {
        return "EmailSignUpEntity(" +
            "email=$email, " +
            "name=$name" +
            ")"
    }
}
