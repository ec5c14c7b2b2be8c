/*
 * Models a badges load outcome: either a list of badges with optional action buttons, or a network
 * error.
 */
package app.badges

import com.zalmefen.types.BadgeCode
import errors2.NetworkError

sealed class BadgesResult {
  data class Success(
    val badges: List<BadgeEntity>
  ) : BadgesResult() {

    /**
     * A null button means the badge shows no action.
     */
    data class BadgeEntity(
      val imageUrl: String,
      val type: BadgeCode,
      val title: String,
      val description: String,
      val button: BadgeButtonEntity?
    )

    data class BadgeButtonEntity(
      val title: String,
      val url: String
    )
  }

  data class Error(
    val error: NetworkError
  ) : BadgesResult()
}
