/*
 * Holds one mutable description string, and as a data class its equality compares it.
 */
package app.complaint.model

data class UserComplaintEntity(var description: String)
