/*
 * Declares the contract of a task details screen: the methods through which a caller pushes typed
 * list rows, map pins and progress state into the view, plus the sealed row and pin types those
 * methods carry. Every row and pin is an immutable data class or data object, so values compare by
 * content, and a when over DetailsItem or MapPin must cover every subtype. Most rows override
 * toString to print a shorter name, often without the Item suffix, while the rest keep the
 * generated form. Text that is ready to display, such as dates, prices and review counts, arrives
 * as String, so any formatting happens before the view receives it.
 */
package com.zalmefen.taskCardImpl.pages.details.presentation

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Only declares calls and holds no state, so what the screen shows depends on which of these calls
 * the implementation has received.
 */
interface DetailsView {
    fun setItems(items: List<DetailsItem>)
    fun showMapPins(pins: List<MapPin>)
    fun clearMap()
    fun scrollToItem(itemIndex: Int)
    fun setProgressVisible(isVisible: Boolean)
    fun showLoading()

    /**
     * Sealed, so a when over pins has exactly two cases; the shared coordinates are declared
     * abstract below, so any pin can be placed without checking its subtype.
     */
    sealed class MapPin {
        // Marks a point with a single character; stateColor is a plain Int with no @ColorInt
        // annotation, unlike TagItem.color.
        data class LetterPin(
            override val latitude: Double,
            override val longitude: Double,
            val pinLetter: Char,
            val stateColor: Int
        ) : MapPin()

        // The Bitmap takes part in the generated equals and hashCode, along with categoryId,
        // stateColor and the coordinates.
        data class CategoryPin(
            override val latitude: Double,
            override val longitude: Double,
            val stateColor: Int,
            val categoryBitmap: Bitmap,
            val categoryId: Long
        ) : MapPin()

        abstract val latitude: Double
        abstract val longitude: Double
    }

    /**
     * Each subtype is one row type of the details list; TagItem, Review.User and Review.Badge are
     * nested here but do not extend DetailsItem, so they can only appear inside another row.
     */
    sealed class DetailsItem {
        /**
         * A data object already gets type-based equality; the override changes only the printed
         * name, from CancelTaskItem to CancelTask.
         */
        data object CancelTaskItem : DetailsItem() {
            override fun toString(): String = "CancelTask"
        }

        data class ControlTextAndParameterItem(
            val text: String,
            val parameter: String
        ) : DetailsItem() {
            override fun toString(): String = "ControlTextAndParameter(text=$text, parameter=$parameter)"
        }

        /**
         * Keeps the Item suffix in its printed name, unlike CancelTaskItem and
         * CreateSimilarTaskItem.
         */
        data object ReturnPaymentAfterShippingItem : DetailsItem() {
            override fun toString(): String = "ReturnPaymentAfterShippingItem"
        }

        data object CreateSimilarTaskItem : DetailsItem() {
            override fun toString(): String = "CreateSimilarTask"
        }

        data class ControlIconAndTextItem(
            @DrawableRes val iconRes: Int,
            val text: String
        ) : DetailsItem() {
            override fun toString(): String = "ControlIconAndText(iconRes=$iconRes, text=$text)"
        }

        /**
         * No toString override here, so the generated form prints with the suffix, as in
         * GroupHeaderItem(title=...).
         */
        data class GroupHeaderItem(val title: String) : DetailsItem()
        data class FooterItem(val taskCreationDate: String, val taskSubcategory: String) : DetailsItem()

        data object DividerItem : DetailsItem() {
            override fun toString(): String = "DividerItem"
        }

        data class DateRangeItem(val title: String, val date: String) : DetailsItem() {
            override fun toString(): String = "DateRange(title=$title, date=$date)"
        }

        data class TotalDistanceItem(val distance: String) : DetailsItem() {
            override fun toString(): String = "TotalDistance(distance=$distance)"
        }

        data class CouponsInfoItem(@DrawableRes val icon: Int, val text: String, val baloonText: String?) : DetailsItem() {
            override fun toString(): String = "CouponsInfo(icon=$icon, text=$text, baloonText=$baloonText)"
        }

        data class CreatorInfoItem(
            val id: Long,
            val name: String,
            val avatarUrl: String?,
            val isOnline: Boolean,
            val lastActivityText: String,
            val positiveReviewCount: String,
            val negativeReviewCount: String,
            val description: String
        ) : DetailsItem() {
            override fun toString(): String =
                "CreatorInfo(id=$id, name=$name, avatarUrl=$avatarUrl, isOnline=$isOnline, " +
                    "lastActivityText=$lastActivityText, positiveReviewCount=$positiveReviewCount, " +
                    "negativeReviewCount=$negativeReviewCount, description=$description)"
        }

        /**
         * phone is nullable here, while CreatorPhoneItem below requires a non-null phone.
         */
        data class WriteCallToCreatorItem(val id: Long, val phone: String?) : DetailsItem() {
            override fun toString(): String = "WriteCallToCreator(id=$id, phone=$phone)"
        }

        data class CreatorPhoneItem(val phone: String) : DetailsItem() {
            override fun toString(): String = "CreatorPhone(phone=$phone)"
        }

        data class PrivateInfoItem(val info: String) : DetailsItem()
        data class DocumentsForReceiptItem(@DrawableRes val icon: Int, val description: String, val helpUrl: String) :
            DetailsItem() {
            override fun toString(): String = "DocumentsFoReceipt(icon=$icon, description=$description, helpUrl=$helpUrl)"
        }

        data class CargoCostItem(@DrawableRes val icon: Int, val description: String, val url: String) : DetailsItem() {
            override fun toString(): String = "CargoCost(icon=$icon, description=$description, url=$url)"
        }

        data class PaymentTypeWithHelpItem(
            @DrawableRes val icon: Int,
            val methodText: String,
            val helpUrl: String,
            val openAsExternalBrowser: Boolean
        ) : DetailsItem() {
            override fun toString(): String =
                "PaymentTypeWithHelp(icon=$icon, methodText=$methodText, helpUrl=$helpUrl, " +
                    "openAsExternalBrowser=$openAsExternalBrowser)"
        }

        data class PaymentTypeItem(@DrawableRes val icon: Int, val methodText: String) : DetailsItem() {
            override fun toString(): String = "PaymentType(icon=$icon, methodText=$methodText)"
        }

        /**
         * pinLetter is nullable, unlike LetterPin.pinLetter, so an address row can be built
         * without a letter.
         */
        data class AddressItem(val pinLetter: Char?, val addressText: String) : DetailsItem() {
            override fun toString(): String = "Address(pinLetter=$pinLetter, addressText=$addressText)"
        }

        data class TextItem(val text: String) : DetailsItem()
        data class DescriptionItem(val description: String) : DetailsItem()
        /**
         * height and color are plain Ints with no unit or color annotation, so their meaning rests
         * on the view that draws the row.
         */
        data class SpaceItem(val height: Int, val color: Int) : DetailsItem() {
            override fun toString(): String = "Space(height=$height, color=$color)"
        }

        data class SettingsItem(@DrawableRes val icon: Int, val text: String) : DetailsItem()

        data object SimilarTaskHeaderItem : DetailsItem() {
            override fun toString(): String = "SimilarTaskHeader"
        }

        /**
         * tags is an ordered list of TagItem; the generated equals compares the whole list, so two
         * tasks that differ only in one tag are unequal.
         */
        data class SimilarTaskItem(
            val id: Long,
            val title: String,
            val address: String,
            val price: String,
            val budgetWithConstraint: String,
            val isSbr: Boolean,
            val taskCategoryId: Long,
            val isRecommended: Boolean,
            val preferInsuredExecutor: Boolean,
            val tags: List<TagItem>
        ) : DetailsItem() {
            override fun toString(): String =
                "SimilarTask(id=$id, title=$title, address=$address, price=$price, " +
                    "budgetWithConstraint=$budgetWithConstraint, isSbr=$isSbr, taskCategoryId=$taskCategoryId, " +
                    "isRecommended=$isRecommended, preferInsuredExecutor=$preferInsuredExecutor, tags=$tags)"
        }

        data class TagItem(
            val text: String,
            @ColorInt val color: Int,
        ) {
            override fun toString(): String = "Tag(text=$text, color=$color)"
        }

        /**
         * The five scores are nullable, so a review may carry any subset of them; photos is a list
         * of strings that may be empty.
         */
        data class Review(
            val id: Long,
            val isAuthorCreator: Boolean,
            val title: String,
            @DrawableRes val titleIcon: Int,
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

            /**
             * Three fixed states; the label for the action is not kept here but comes separately
             * through the nullable visibilityActionText.
             */
            enum class ReviewVisibilityAction {
                NONE,
                CAN_BE_SHOWN,
                CAN_BE_HIDDEN
            }

            /**
             * Review counts arrive as ready-made strings, as in CreatorInfoItem;
             * validationStatusText and avatarUrl are nullable, and badges may be empty.
             */
            data class User(
                val id: Long,
                val name: String,
                val avatarUrl: String?,
                val positiveReviewCount: String,
                val negativeReviewCount: String,
                val validationStatusText: String?,
                val badges: List<Badge>,
                val description: String,
            )

            /**
             * text is nullable, while url must always be present.
             */
            data class Badge(
                val url: String,
                val text: String?,
            )
        }
    }
}
