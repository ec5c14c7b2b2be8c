/*
 * Immutable value holding five URL strings, with data-class equality and copy.
 */
package purchase

data class PurchaseEntity(
    val startUrl: String,
    val paySuccessUrl: String,
    val payFailUrl: String,
    val verificationUrl: String,
    val acquireUrl: String
)
