/*
 * Turns a MyProfileReducer state into calls on a MyProfileView, building text, visibility flags,
 * icons and colors from the state. A Value state goes through renderProfile, which fills the
 * header, balance, discount, about-me, certificates, basic info, gallery, reviews, ratings and
 * contacts sections, then refreshes the layout and hides progress. An Empty state only hides the
 * content. Strings come from the Context resources and from the injected ResourceProvider. Nothing
 * is kept between renders except the constructor references, and the ratings and contacts lists
 * are cleared before their rows are added again.
 */
package com.zalmefen.myProfileImpl.presentation

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.myProfileImpl.interactor.MyProfileReducer
import com.zalmefen.myProfileImpl.types.DocumentsStatus
import formatting.PriceFormatter
import myprofile.R
import presentation.observer.ReducerObserver
import mathutils.roundRating
import java.util.Calendar

/**
 * Extends ReducerObserver for MyProfileReducer.State and overrides its progress and result hooks.
 * view, context and resourcesManager are kept as fields for the render methods, while reducer and
 * lifecycleOwner only go to the base class.
 */
internal class MyProfilePresenter(
    private val view: MyProfileView,
    private val context: Context,
    reducer: MyProfileReducer,
    lifecycleOwner: LifecycleOwner,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<MyProfileReducer.State>(reducer, lifecycleOwner) {

    /**
     * Rebuilds the per-category rating rows. A categoriesRating entry whose categoryId has no
     * matching category is skipped, and if categories repeats an id, the later text wins in the
     * map.
     */
    private fun renderRatings(result: MyProfileReducer.State.Value) {
        // Clearing first stops rows from piling up when a new state is rendered.
        view.clearRatings()
        val categoriesRating = result.categoriesRating
        val categoryTextById =
            result.categories.map { it.toRatingPair() }.toMap()
        categoriesRating.forEach {
            val categoryName = categoryTextById[it.categoryId] ?: return@forEach
            val ratingForCity = it.buildCityRatingText(result)
            // The city line is shown only when buildCityRatingText returned non-blank text, and
            // null is passed to the view as an empty string.
            view.addCityRating(
                categoryName,
                ratingForCity ?: "",
                it.buildRatingText(),
                ratingForCity != null && ratingForCity.isNotBlank()
            )
        }

        // Visibility follows categoriesRating, so the section stays visible even when every entry
        // was skipped for lack of a category name.
        view.setRatingsVisible(categoriesRating.isNotEmpty())
    }

    /**
     * Chooses the main rating text. A known position wins, then zero successful solutions gives
     * the no-rating text, and otherwise a count plural is used. Example: position null and
     * successSolutions 5 give rating_with_count filled with the rating_count plural for 5.
     */
    private fun MyProfileReducer.RatingInCategory.buildRatingText(): String {
        return when {
            position != null -> context.getString(R.string.rating_value, position)
            successSolutions == 0 -> context.getString(R.string.no_rating)
            else -> context.getString(
                R.string.rating_with_count,
                context.resources.getQuantityString(
                    R.plurals.rating_count,
                    successSolutions,
                    successSolutions
                )
            )
        }
    }

    /**
     * Returns null, which hides the city line, for virtual categories, for zero successful
     * solutions, or when positionInUserCity is unknown. Otherwise the city_rating_count plural is
     * picked by successSolutions and formatted with the city position, a city fragment (empty when
     * the city is blank) and successSolutions again.
     */
    private fun MyProfileReducer.RatingInCategory.buildCityRatingText(result: MyProfileReducer.State.Value): String? {
        return if (isVirtualCategory ||
            successSolutions == 0 ||
            (positionInUserCity == null)
        ) null
        else context.resources.getQuantityString(R.plurals.city_rating_count,
            successSolutions,
            positionInUserCity,
            if (result.city.isNullOrBlank()) "" else context.getString(R.string.city_rating , result.city),
            successSolutions)
    }

    /**
     * Pairs a category id with its display text for the lookup map in renderRatings.
     */
    private fun MyProfileReducer.Category.toRatingPair() = id to text

    /** The share of positive reviews, in whole percent (0 with no reviews). */
    private fun MyProfileReducer.ReviewsScore.positivePercent(): Int =
        if (reviewsCount == 0) 0 else positiveReviewsCount * 100 / reviewsCount

    /**
     * Maps each gallery image to a view item that keeps its url and photo id, and hides the
     * gallery when there are none.
     */
    private fun renderGallery(result: MyProfileReducer.State.Value) {
        val list = result.galeryImages.map {
            MyProfileView.GalleryItemData(it.photoUrl, it.photoId)
        }
        view.setGalleryItemsVisible(list.isNotEmpty())
        view.setGalleryItems(list)
    }

    /**
     * Fills the reviews block: the star rows first, then the score, the count, one sample review
     * with its author, and up to three photos.
     */
    private fun renderReviewsScore(
        reviewsScore: MyProfileReducer.ReviewsScore,
        randomReview: MyProfileReducer.RandomReview?
    ) {
        renderReviewStars(reviewsScore)
        // Reviews count as present only when the count is positive and a random review exists,
        // otherwise the no-review placeholder is shown instead.
        val hasReviews = reviewsScore.reviewsCount > 0 && randomReview != null
        view.setNoRandomReviewVisible(!hasReviews)
        view.setReviewsVisible(hasReviews)
        // The score is the whole-number positive percentage, for example 7 positive out of 9 gives
        // 700 / 9 = 77.
        view.setScoreText(reviewsScore.positivePercent().toString())
        view.setReviewsCountText(reviewsScore.reviewsCount.toString())
        view.setRandomReviewText(randomReview?.text)
        // A non-breaking space joins the author's first and last name so they stay on one line,
        // and a null review passes null.
        view.setRandomReviewAuthor(
            randomReview?.let {
                context.getString(
                    R.string.random_review_author,
                    "${it.authorFirstName}\u00A0${it.authorLastName}"
                )
            }
        )
        // The icon depends on reviewsCount: 3 or more gives the high icon with the positive tint,
        // and 0 to 2 give the low icon with the neutral tint.
        if (reviewsScore.reviewsCount > 2) {
            view.setReviewsIcon(R.drawable.review_icon_high)
            view.setReviewsIconTint(ContextCompat.getColor(context, R.color.color_positive))
        } else {
            view.setReviewsIcon(R.drawable.review_icon_low)
            view.setReviewsIconTint(ContextCompat.getColor(context, R.color.color_neutral))
        }
        // Each media id becomes a content URL, and no review or no media gives an empty list.
        val urls =
            randomReview?.media?.map { ServerUrlResolver.contentUrl(it.id) } ?: emptyList()

        view.setRandomReviewImagesVisible(urls.isNotEmpty())
        view.setRandomReviewImage1(urls.getOrNull(0))
        view.setRandomReviewImage2(urls.getOrNull(1))
        // With more than three photos the third slot is blurred.
        view.setRandomReviewImage3(urls.getOrNull(2), urls.size > 3)
        // The more text counts every photo from the third on. For example, 5 photos show two plain
        // images and pass 3 to more_photos, while 3 or fewer photos give an empty string.
        view.setRandomReviewMoreText(
            if (urls.size > 3) {
                resourcesManager.getString(R.string.more_photos, urls.size - 2)
            } else {
                ""
            }
        )
    }

    /**
     * The section and each of the five criteria rows are shown only for a rating above 0.0, but
     * the values are still passed to the view when hidden.
     */
    private fun renderReviewStars(reviewsScore: MyProfileReducer.ReviewsScore) {
        view.setReviewsSectionVisible(reviewsScore.averageRating > 0.0)
        view.setQualityVisible(reviewsScore.qualityRating > 0.0)
        view.setSpeedRatingVisible(reviewsScore.punctualityRating > 0.0)
        view.setMyRatingStarsVisible(reviewsScore.politenessRating > 0.0)
        view.setPriceRatingVisible(reviewsScore.priceRating > 0.0)
        view.setExtraRatingVisible(reviewsScore.adequacyRating > 0.0)
        // The average uses Double.toString, so 4.5 shows as "4.5" and 4.0 as "4.0".
        view.setAverageRatingText(reviewsScore.averageRating.toString())
        view.setQualityRating(reviewsScore.qualityRating.roundRating())
        view.setSpeedRating(reviewsScore.punctualityRating.roundRating())
        view.setCommunicationRating(reviewsScore.politenessRating.roundRating())
        view.setPriceRating(reviewsScore.priceRating.roundRating())
        view.setExtraRating(reviewsScore.adequacyRating.roundRating())
    }

    /**
     * Fills the two header counters. createdTasksCount goes to the completed-orders slot and
     * completedTasksCount to the friends slot, and each gets a plural label.
     */
    private fun renderCounts(result: MyProfileReducer.State.Value) {
        view.setCompletedOrdersCount(result.createdTasksCount.toString())
        view.setFriendsCount(result.completedTasksCount.toString())
        //plurals
        view.setCompletedOrdersLabel(
            context.resources.getQuantityString(
                R.plurals.completed_orders_count,
                result.createdTasksCount.toInt()
            )
        )
        // The Long counts are narrowed to Int with toInt to serve as the plural quantity.
        view.setFriendsLabel(
            context.resources.getQuantityString(
                R.plurals.friends_count,
                result.completedTasksCount.toInt()
            )
        )
        // Activity is flagged for verified users and for any nonzero completedTasksCount.
        val hasActivity = result.isVerified || result.completedTasksCount != 0L
        view.setHasActivity(hasActivity)
    }

    /**
     * Renders a loaded profile. refreshLayout runs after every section has been filled, and
     * progress is hidden only once the content is in place.
     */
    private fun renderProfile(result: MyProfileReducer.State.Value) {
        view.setContentVisible(true)
        view.setName(formatFullName(result.firstName, result.lastName))
        renderHeader(result)
        renderBalance(result.accountBalance, result.couponsBalance)
        renderDiscount(result)
        // The empty about-me state and its add button appear unless both the about-me flag and the
        // experience flag are set.
        val hasAboutMeInfo = result.hasAboutMeInfo && result.hasExperienceInfo
        renderAboutMe(hasAboutMeInfo)
        renderCertificates(result.certificates)
        renderBasicInfo(result)
        renderGallery(result)
        renderReviewsScore(
            result.reviewsScore,
            result.randomReview
        )
        renderRatings(result)
        renderContacts(result)
        view.refreshLayout()
        view.setProgressVisible(false)
        // Whether a message can be sent follows hasReferralBanner.
        view.setCanSendMessage(result.hasReferralBanner)
        // The verify action needs all four conditions: verified, no created tasks, the banner
        // experiment on, and the banner not hidden before.
        val canVerify = result.isVerified &&
                result.createdTasksCount == 0.toLong() &&
                result.hasCreateTaskBannerExperiment &&
                !result.createTaskBannerWasHidden
        view.setCanVerifyVisible(canVerify)
    }

    /**
     * Sets the documents icon, text, tint and button background from the status, or from a
     * VALIDATED badge when one exists.
     */
    private fun renderDocumentsStatus(
        documentsStatus: DocumentsStatus,
        badges: List<MyProfileReducer.Badge>,
        isDalbeDexEnabled: Boolean
    ) {
        // Upload starts disabled on every render, and only the CAN_VALIDATE case with the flag on
        // enables it again.
        view.setUploadEnabled(false)
        val validatedBadge =
            badges.find { it.type == MyProfileReducer.BadgeType.VALIDATED }
        // A VALIDATED badge overrides documentsStatus and supplies its own title as the text.
        if (validatedBadge != null) {
            view.setDocumentsStatus(
                R.drawable.doc_validated_icon,
                validatedBadge.title,
                ContextCompat.getColorStateList(context, R.color.color_validated),
                R.drawable.doc_validated_button
            )
        } else {
            when (documentsStatus) {
                DocumentsStatus.VALIDATED -> {
                    view.setDocumentsStatus(
                        R.drawable.doc_validated_icon,
                        context.getString(R.string.doc_validated),
                        ContextCompat.getColorStateList(context, R.color.color_validated),
                        R.drawable.doc_validated_button
                    )
                }
                DocumentsStatus.IN_PROGRESS -> {
                    // The in-progress state passes 0 as the icon id, as the enabled CAN_VALIDATE
                    // state does.
                    view.setDocumentsStatus(
                        0,
                        context.getString(R.string.doc_in_progress),
                        ContextCompat.getColorStateList(context, R.color.color_in_progress),
                        R.drawable.doc_in_progress_button
                    )
                }
                DocumentsStatus.CAN_VALIDATE -> {
                    // CAN_VALIDATE and REJECTED depend on isDalbeDexEnabled and hide the
                    // action when it is off. The other statuses ignore the flag.
                    if (isDalbeDexEnabled) {
                        view.setDocumentsStatus(
                            0,
                            context.getString(R.string.doc_can_validate),
                            ContextCompat.getColorStateList(context, R.color.color_can_validate),
                            R.drawable.doc_can_validate_button
                        )
                        view.setUploadEnabled(true)
                    } else {
                        view.hideDocumentsAction()
                    }
                }
                DocumentsStatus.REJECTED -> {
                    if (isDalbeDexEnabled) {
                        view.setDocumentsStatus(
                            R.drawable.doc_rejected_icon,
                            context.getString(R.string.doc_rejected),
                            ContextCompat.getColorStateList(context, R.color.color_rejected),
                            R.drawable.doc_rejected_button
                        )
                    } else {
                        view.hideDocumentsAction()
                    }
                }
                // Final rejection is shown whatever the flag says.
                DocumentsStatus.REJECTED_FINAL -> {
                    view.setDocumentsStatus(
                        R.drawable.doc_rejected_final_icon,
                        context.getString(R.string.doc_rejected_final),
                        ContextCompat.getColorStateList(context, R.color.color_positive),
                        R.drawable.doc_rejected_final_button
                    )
                }
                // NOT_PERMITTED and UNKNOWN hide the documents action.
                DocumentsStatus.NOT_PERMITTED -> view.hideDocumentsAction()
                DocumentsStatus.UNKNOWN -> view.hideDocumentsAction()
            }
        }
    }

    /**
     * Lists only verified contacts, preceded by a passport row when the passport is validated. The
     * block is visible if either of these exists.
     */
    private fun renderContacts(result: MyProfileReducer.State.Value) {
        val validatedContacts = result.contacts.filter { it.isVerified }
        val isPassportValidated = result.isPassportValidated
        val contactsWasAdded = isPassportValidated || validatedContacts.isNotEmpty()
        view.setContactsVisible(contactsWasAdded)
        // Clearing before adding stops repeated renders from duplicating rows.
        view.clearContacts()
        if (isPassportValidated) {
            // The passport row is underlined only when contact rows follow it.
            view.addContactRow(
                R.drawable.contacts_icon,
                context.getString(R.string.contacts_title),
                "",
                validatedContacts.isNotEmpty()
            )
        }
        // Every contact row except the last is underlined. With 3 contacts, indices 0 and 1 give
        // true and index 2 gives false.
        validatedContacts.forEachIndexed { index, contact ->
            renderContact(contact, index + 1 < validatedContacts.size)
        }
    }

    /**
     * Adds one row per contact type with that type's icon and title. The subtitle is always empty,
     * and the underline flag comes from renderContacts.
     */
    private fun renderContact(
        contact: MyProfileReducer.Contact,
        hasMoreContacts: Boolean
    ) {
        when (contact.type) {
            MyProfileReducer.ContactType.PHONE -> {
                view.addContactRow(
                    R.drawable.contact_phone,
                    context.getString(R.string.contact_phone),
                    "",
                    hasMoreContacts
                )
            }
            MyProfileReducer.ContactType.EMAIL -> {
                view.addContactRow(
                    R.drawable.contact_email,
                    context.getString(R.string.contact_email),
                    "",
                    hasMoreContacts
                )
            }
            MyProfileReducer.ContactType.VK -> {
                view.addContactRow(
                    R.drawable.contact_vk,
                    context.getString(R.string.contact_vk),
                    "",
                    hasMoreContacts
                )
            }
            MyProfileReducer.ContactType.FB -> {
                view.addContactRow(
                    R.drawable.contact_facebook,
                    context.getString(R.string.contact_facebook),
                    "",
                    hasMoreContacts
                )
            }
            MyProfileReducer.ContactType.TWITTER -> {
                view.addContactRow(
                    R.drawable.contact_twitter,
                    context.getString(R.string.contact_twitter),
                    "",
                    hasMoreContacts
                )
            }
            MyProfileReducer.ContactType.MAIL_RU -> {
                view.addContactRow(
                    R.drawable.contact_mail_ru,
                    context.getString(R.string.contact_mail_ru),
                    "",
                    hasMoreContacts
                )
            }
            MyProfileReducer.ContactType.GOOGLE -> {
                view.addContactRow(
                    R.drawable.contact_google,
                    context.getString(R.string.contact_google),
                    "",
                    hasMoreContacts
                )
            }
            MyProfileReducer.ContactType.OK -> {
                view.addContactRow(
                    R.drawable.contact_ok,
                    context.getString(R.string.contact_ok),
                    "",
                    hasMoreContacts
                )
            }
            MyProfileReducer.ContactType.APPLE_ID -> {
                view.addContactRow(
                    R.drawable.contact_apple_id,
                    context.getString(R.string.contact_apple_id),
                    "",
                    hasMoreContacts
                )
            }
            MyProfileReducer.ContactType.HUAWEI_ID -> {
                view.addContactRow(
                    R.drawable.contact_huawei_id,
                    context.getString(R.string.contact_huawei_id),
                    "",
                    hasMoreContacts
                )
            }
        }
    }

    /**
     * Reads the millisecond timestamp in the device's default time zone and formats it as a month
     * name and year. Calendar.MONTH runs from 0 to 11, so R.array.months needs twelve entries in
     * calendar order.
     */
    private fun formatRegistrationDate(registrationDate: Long): String {
        val date = Calendar.getInstance()
        date.timeInMillis = registrationDate
        val monthName = context.resources.getStringArray(R.array.months)[date.get(Calendar.MONTH)]
        val year = date.get(Calendar.YEAR)
        return context.getString(R.string.registration_date, monthName, year)
    }

    /**
     * Builds a short name from the trimmed first name and the last name's first letter plus a dot.
     * For example, " Ann " and "Brown" give Ann and B. joined by a non-breaking space. A blank or
     * null last name gives just "Ann", and a missing first name gives just "B.".
     */
    private fun formatFullName(firstName: String?, lastName: String?): String {
        val first = firstName?.trim() ?: ""
        val last =
            lastName?.trim().takeUnless { it.isNullOrEmpty() }?.let { "${it[0]}." } ?: ""
        return if (first.isNotEmpty() && last.isNotEmpty()) {
            "$first\u00A0$last"
        } else {
            "$first$last"
        }
    }

    /**
     * The empty placeholder and the add button both follow the same flag.
     */
    private fun renderAboutMe(hasAboutMeInfo: Boolean) {
        view.setAboutMeEmptyVisible(!hasAboutMeInfo)
        view.setAboutMeAddButtonVisible(!hasAboutMeInfo)
    }

    /**
     * Fills the registration date, location, work-experience line, user id, about text and video
     * link.
     */
    private fun renderBasicInfo(result: MyProfileReducer.State.Value) {
        val regDateText = formatRegistrationDate(result.registrationDateTimestamp)
        view.setRegistrationDate(regDateText)
        renderLocation(result.age, result.city)
        val workExperience = result.workExperience
        // Work experience is put through the age plural inside work_experience, and without it the
        // line is set empty.
        if (workExperience != null) {
            view.setAgeText(
                resourcesManager.getString(
                    R.string.work_experience,
                    resourcesManager.getQuantityString2(
                        R.plurals.age,
                        workExperience,
                        workExperience
                    )
                )
            )
        } else {
            view.setAgeText("")
        }
        // The user id goes through the orders-status text slot.
        view.setOrdersStatusText(context.getString(R.string.user_id, result.userId))
        view.setAboutMeTextVisible(result.ixtaRoText.isNotBlank())
        view.setAboutMeText(result.ixtaRoText)
        // The social link is set only for a non-null aboutVideoId, and its visibility follows the
        // same check.
        result.aboutVideoId?.let { view.setSocialUrl(it) }
        view.setSocialVisible(result.aboutVideoId != null)
    }


    /**
     * Shows the combined balance, with wording that depends on which part is positive. For
     * example, account 0 and coupons 150 pick the coupons_balance plural for 150 with the
     * formatted total 150. Account -50 and coupons 100 also pick it, with the total 50.
     */
    private fun renderBalance(
        accountBalance: Int,
        couponBalance: Int
    ) {
        val totalBalance = accountBalance + couponBalance
        val formattedTotalBalance =
            PriceFormatter.formatPrice(totalBalance, resourcesManager, false)
        val balanceText =
            when {
                // Any positive account balance uses the plain balance text with the total.
                accountBalance > 0 -> resourcesManager.getString(
                    R.string.balance,
                    formattedTotalBalance
                )
                // When only coupons are positive, the plural is chosen by the coupon count, while
                // the text shows the total.
                couponBalance > 0 -> resourcesManager.getQuantityString2(
                    R.plurals.coupons_balance,
                    couponBalance,
                    formattedTotalBalance
                )
                else -> resourcesManager.getString(R.string.balance, "0")
            }
        view.setBalance(balanceText)
    }

    /**
     * The discount row, percent, badge and description hide together for accounts that are neither
     * business nor verified. The whole block still shows when the combined balance is positive.
     */
    private fun renderDiscount(result: MyProfileReducer.State.Value) {
        val businessAccount = result.isBusinessAccount
        val hideDiscountRow = !businessAccount && !result.isVerified

        val showBalanceBlock =
            businessAccount || result.isVerified || result.accountBalance + result.couponsBalance > 0

        view.setDiscountBlockVisible(showBalanceBlock)
        view.setDiscountRowVisible(!hideDiscountRow)
        view.setDiscountActive(result.hasDiscount)
        // For example, a discountPercent of 10 gives "-10%".
        view.setDiscountText("-${result.discountPercent}%")
        view.setDiscountPercentVisible(!hideDiscountRow)
        view.setDiscountBadgeVisible(!hideDiscountRow)
        view.setDiscountDescriptionVisible(!hideDiscountRow)
    }

    /**
     * Joins age and city. An age of 30 with a city gives the age plural, a comma and the city. Age
     * alone gives the plural, a blank or null city with no age gives an empty string, and
     * otherwise the city alone is shown.
     */
    private fun renderLocation(
        age: Int?,
        city: String?
    ) {
        view.setLocation(
            when {
                age != null && !city.isNullOrBlank() -> "${formatAge(age)}, $city"
                age != null -> formatAge(age)
                city.isNullOrBlank() -> ""
                else -> city
            }
        )
    }

    /**
     * The age is both the plural quantity and the format argument.
     */
    private fun formatAge(age: Int): String =
        context.resources.getQuantityString(R.plurals.age, age, age)

    /**
     * Only badges in the USUAL position are shown, passed as url and text pairs.
     */
    private fun renderBadges(badges: List<MyProfileReducer.Badge>) {
        view.setBadges(badges.filter { it.isUsualBadge() }.map { it.toBadgeData() })
    }

    private fun MyProfileReducer.Badge.isUsualBadge() =
        position == MyProfileReducer.BadgePosition.USUAL

    private fun MyProfileReducer.Badge.toBadgeData() = MyProfileView.BadgeData(url, text)

    /**
     * The documents status gets the full badge list to look for a VALIDATED badge, while
     * renderBadges keeps only USUAL ones.
     */
    private fun renderHeader(result: MyProfileReducer.State.Value) {
        view.setAvatarUrl(result.avatarUrl)
        renderCounts(result)
        view.setVerified(result.isVerified)
        renderDocumentsStatus(
            result.documentsStatus,
            result.badges,
            result.isDalbeDexEnabled
        )
        renderBadges(result.badges)
    }

    /**
     * Maps certificates to url and description items, and hides the section when the list is
     * empty.
     */
    private fun renderCertificates(certificates: List<MyProfileReducer.Certificate>) {
        val list = certificates.map {
            MyProfileView.CertificateData(it.url, it.description)
        }
        view.setCertificatesVisible(list.isNotEmpty())
        view.setCertificates(list)
    }

    /**
     * Copies the base class's progress flag onto the view.
     */
    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    /**
     * Value states render the whole profile, while Empty only hides the content and leaves
     * progress as it is. isFirstUpdate is not used.
     */
    override fun onFirstResult(result: MyProfileReducer.State, isFirstUpdate: Boolean) {
        when (result) {
            is MyProfileReducer.State.Value -> renderProfile(result)
            is MyProfileReducer.State.Empty -> view.setContentVisible(false)
        }
    }
}
