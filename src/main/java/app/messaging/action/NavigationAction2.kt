/*
 * Navigation requests: start the review flow, or open a deep link string.
 */
package app.messaging.action

sealed class NavigationAction2 {

  data object StartReview : NavigationAction2()

  data class DeepLink(
    val link: String
  ) : NavigationAction2()
}
