/*
 * Mutable holder that pairs edited feedback text with an error flag.
 */
package feedback.edit

data class FeedbackEditEntity(var text: String, var hasError: Boolean)
