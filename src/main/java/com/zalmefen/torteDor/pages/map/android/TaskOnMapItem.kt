/*
 * Wraps one task as a clusterable map point with a fixed position, a title and optional display
 * details. Identity rests on an id string built from taskId and the coordinates, so equals and
 * hashCode ignore categoryCode and info. Two items for the same task at the same place therefore
 * count as one. Info and Tag are value holders whose equals, hashCode and toString cover every
 * field.
 */
package com.zalmefen.torteDor.pages.map.android

import app.map.cluster.ClusterItem
import com.zalmefen.platform.map.LatLng2
import java.io.Serializable

class TaskOnMapItem(
  val taskId: Long,
  private val latitude: Double,
  private val longitude: Double,
  val categoryCode: Long,
  var info: Info?,
) : ClusterItem, Serializable {

  /**
   * Built once from the constructor coordinates, so getPosition returns the same instance on every
   * call.
   */
  private val latLng = LatLng2(latitude, longitude)

  // Title is taken once from the info passed at construction
  private val titleText: String = info?.title ?: ""

  override fun toString(): String {
    return "TaskOnMapItem(taskId=$taskId, latitude=$latitude, longitude=$longitude, categoryCode=$categoryCode, info=$info)"
  }

  override fun getId(): String {
    // For example, taskId 5, latitude 55.75 and longitude 37.61 give "5_55.75_37.61", and a
    // whole-number coordinate such as 55.0 prints as "55.0".
    return "${taskId}_${latitude}_${longitude}"
  }

  override fun getTitle(): String = titleText

  override fun getSnippet(): String = ""

  override fun getPosition(): LatLng2 = latLng

  override fun equals(other: Any?): Boolean {
    // A null or foreign object yields a null id, which never equals a String, so the result is
    // false.
    return (other as? TaskOnMapItem)?.getId() == getId()
  }

  override fun hashCode(): Int {
    // Uses the same id string as equals, so equal items always hash alike.
    return getId().hashCode()
  }

  class Info(
      val title: String,
      val address: String,
      val textVariants: List<String>,
      val price: String,
      val bonusesText: String,
      val isBonusesVisible: Boolean,
      private val categoryCode: Long,
      val isSbr: Boolean,
      val isRecommended: Boolean,
      val isParcelWorth: Boolean,
      val isB2b: Boolean,
      private val isPreferInsuredExecutor: Boolean,
      val tags: List<Tag>,
      val isOffered: Boolean,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Info) return false

      if (title != other.title) return false
      if (address != other.address) return false
      if (textVariants != other.textVariants) return false
      if (price != other.price) return false
      if (bonusesText != other.bonusesText) return false
      if (isBonusesVisible != other.isBonusesVisible) return false
      // categoryCode and isPreferInsuredExecutor are private but still take part, so two Info
      // objects that differ only there are unequal.
      if (categoryCode != other.categoryCode) return false
      if (isSbr != other.isSbr) return false
      if (isRecommended != other.isRecommended) return false
      if (isParcelWorth != other.isParcelWorth) return false
      if (isB2b != other.isB2b) return false
      if (isPreferInsuredExecutor != other.isPreferInsuredExecutor) return false
      if (tags != other.tags) return false
      if (isOffered != other.isOffered) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds the fields in equals order, multiplying the running value by 31 before adding each
      // field's hash.
      var result = title.hashCode()
      result = 31 * result + address.hashCode()
      result = 31 * result + textVariants.hashCode()
      result = 31 * result + price.hashCode()
      result = 31 * result + bonusesText.hashCode()
      result = 31 * result + isBonusesVisible.hashCode()
      result = 31 * result + categoryCode.hashCode()
      result = 31 * result + isSbr.hashCode()
      result = 31 * result + isRecommended.hashCode()
      result = 31 * result + isParcelWorth.hashCode()
      result = 31 * result + isB2b.hashCode()
      result = 31 * result + isPreferInsuredExecutor.hashCode()
      result = 31 * result + tags.hashCode()
      result = 31 * result + isOffered.hashCode()
      return result
    }

    override fun toString(): String {
      return "Info(" +
        "title=$title, " +
        "address=$address, " +
        "textVariants=$textVariants, " +
        "price=$price, " +
        "bonusesText=$bonusesText, " +
        "isBonusesVisible=$isBonusesVisible, " +
        "categoryCode=$categoryCode, " +
        "isSbr=$isSbr, " +
        "isRecommended=$isRecommended, " +
        "isParcelWorth=$isParcelWorth, " +
        "isB2b=$isB2b, " +
        "isPreferInsuredExecutor=$isPreferInsuredExecutor, " +
        "tags=$tags, " +
        "isOffered=$isOffered" +
        ")"
    }
  }

  class Tag(
      val text: String,
      val color: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tag) return false

      if (text != other.text) return false
      if (color != other.color) return false

      return true
    }

    override fun hashCode(): Int {
      var result = text.hashCode()
      // color is already an Int, so it is added directly: a text hash h and color 7 give 31*h + 7.
      result = 31 * result + color
      return result
    }

    override fun toString(): String {
      return "Tag(text=$text, color=$color)"
    }
  }

}
