/*
 * Defines what a task details view must accept: a list of rows to show, a progress indicator
 * toggle, a row index to highlight, and map pins. The sealed classes fix a closed set of row and
 * pin kinds, so a `when` over them can be exhaustive without an else branch.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.presentation

import android.graphics.Bitmap

interface PelneVelView {
  fun setItems(items: List<DetailsItem>)

  fun setProgressVisible(
    isVisible: Boolean
  )

  fun highlightItem(
    itemIndex: Int
  )

  /**
   * Список пинов (маркеров) для вью карты.
   * */
  fun showPins(items: List<MapPin>)

  /**
   * Типы данных для отображения на карте.
   * */
  sealed class MapPin {
    // Every pin kind must supply a position, so map code can place any pin without knowing its
    // subtype.
    abstract val latitude: Double
    abstract val longitude: Double

    // Drawn from a supplied bitmap plus a state color, while LetterPin carries a single character
    // instead of an image.
    data class CategoryPin(
      override val latitude: Double,
      override val longitude: Double,
      val stateColor: Int,
      val categoryBitmap: Bitmap,
      val categoryId: Long
    ) : MapPin()

    data class LetterPin(
      override val latitude: Double,
      override val longitude: Double,
      val stateColor: Int,
      val pinLetter: Char
    ) : MapPin()
  }

  /**
   * Типы данных для отображения во фрагменте.
   * */
  sealed class DetailsItem {

    /**
     * A data object has one shared instance with no fields, so all separators are equal.
     */
    data object Separator : DetailsItem()

    /**
     * The snapshot is nullable, so this row can be built without a bitmap.
     */
    data class Map(
      val mapSnapshot: Bitmap?
    ) : DetailsItem()

    data class PhotoItem(
      val title: String,
      val urls: List<String>,
      val isReadOnly: Boolean,
      val stepName: String,
      val controlName: String,
      val ids: List<Long>
    ) : DetailsItem()

    /**
     * Payload defaults to null and is untyped, so readers must cast it; it also takes part in
     * generated equals and hashCode.
     */
    data class DefaultItem(
      val title: String,
      val value: String,
      val isReadOnly: Boolean,
      val stepName: String,
      val controlName: String,
      val payload: Any? = null
    ) : DetailsItem()

    data class WarningMessage(
      val message: String
    ) : DetailsItem()

    /**
     * The five scores are nullable, so each can be absent independently of the others.
     */
    data class ReviewItem(
      val id: Long,
      val isAuthorCreator: Boolean,
      val title: String,
      val titleIcon: Int,
      val qualityScore: Int?,
      val adequacyScore: Int?,
      val punctualityScore: Int?,
      val politenessScore: Int?,
      val costOfServiceScore: Int?,
      val feedbackText: String,
      val date: String?,
      val user: User,
      val visibilityAction: ReviewVisibilityAction,
      val visibilityActionText: String?,
      val canEditReview: Boolean,
      val canEditText: String,
      val photos: List<String>
    ) : DetailsItem() {

      data class User(
        val id: Long,
        val name: String,
        val avatarUrl: String?,
        val positiveReviewCount: String,
        val negativeReviewCount: String,
        val validationStatusText: String?,
        val insuranceText: String?,
        val badges: List<Badge>,
        val description: String
      )

      data class Badge(
        val url: String,
        val text: String?
      )

      enum class ReviewVisibilityAction {
        NONE,
        CAN_BE_SHOWN,
        CAN_BE_HIDDEN
      }
    }
  }
}
