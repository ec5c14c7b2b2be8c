/*
 * Turns user-profile states from UserProfileReducer into calls on UserProfileView, as an observer
 * that the ReducerObserver base drives with progress and result callbacks. onResultUpdated is the
 * single entry point for data. When the state is LoadedState, it fills the basic fields and then
 * runs a fixed series of bind methods, each handling one screen section. Those bind methods build
 * display text from ResourceProvider strings and plurals, image addresses from ServerUrlResolver,
 * and list items through the to…Item mappers. The presenter keeps no fields beyond the injected
 * collaborators, so each update rebuilds every section from the state it is given.
 */
package com.zalmefen.userProfileImpl.presentation

import androidx.lifecycle.LifecycleOwner
import app.registration2.ContactType
import app.registration2.LayoutIds
import app.registration2.PluralRes
import app.registration2.StringRes
import app.registration2.ViewIds
import app.resources.ResourceProvider
import com.zalmefen.data.utils.ServerUrlResolver
import formatting.DateFormatter
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.Sex
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfileImpl.domain.interactors.UserProfileReducer
import com.zalmefen.userProfileImpl.types.ValidationStatus
import com.zalmefen.utils.identity
import mathutils.MathUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * lifecycleOwner and reducer go only to the ReducerObserver base; the other four parameters are
 * kept as fields for the formatting and binding helpers.
 */
class UserProfilePresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: UserProfileReducer,
    private val resourceManager: ResourceProvider,
    private val serverUrlResolver: ServerUrlResolver,
    private val view: UserProfileView,
    private val dateFormatter: DateFormatter
) : ReducerObserver<UserProfileReducer.State>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {
    /**
     * The flag is forwarded unchanged, separately from any result binding.
     */
    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress = isProgress)
    }

    /**
     * Every state reaches this method, but only LoadedState fills the profile. Other states only
     * toggle badge visibility and may still update the headline below.
     */
    override fun onResultUpdated(result: UserProfileReducer.State, updateReason: UpdateReason2) {
        val isLoaded = result is UserProfileReducer.State.LoadedState
        view.setBadgesVisible(isVisible = !isLoaded)

        if (isLoaded) {
            val loaded = result as UserProfileReducer.State.LoadedState
            val verificationText =
                verificationText(loaded.isBanned, loaded.verificationState, loaded.isHideCanceledVerification)

            val ageCityText = formatAgeAndCity(loaded.age, loaded.cityName)
            view.setName(loaded.name)
            view.setAgeCity(text = ageCityText)
            val experience = loaded.workExperience
            // For an experience of 5, the years plural for 5 is built first and then inserted into
            // the workExperience string; a null experience leaves the details empty.
            val details =
                if (experience != null) {
                    resourceManager.getString(
                        res = StringRes.workExperience,
                        resourceManager.getQuantityString2(academicsId = PluralRes.years, experience, experience)
                    )
                } else ""
            view.setDetails(text = details)
            // The plural form is picked from the created-tasks count converted to Int, while
            // setPhotoSummary receives the count unconverted.
            val photoText = resourceManager.getQuantityString2(
                PluralRes.createdTasks, loaded.createdTasksCount.toInt()
            )
            view.setPhotoSummary(
                count = loaded.createdTasksCount,
                text = photoText,
                userId = loaded.id
            )

            val videoText = resourceManager.getQuantityString2(
                PluralRes.completedTasks,
                loaded.completedTasksCount.toInt()
            )
            view.setVideoSummary(
                count = loaded.completedTasksCount,
                text = videoText,
                userId = loaded.id
            )

            // The avatar address depends on both the avatar id and whether the avatar is a preset.
            view.loadThumbnail(url = serverUrlResolver.avatarUrl(loaded.avatarId, loaded.isAvatarIsPreset))

            bindValidation(loaded.validationStatus, loaded.badges)
            // The description shows for any validation status except UNKNOWN, whether or not a
            // VALIDATED badge set the status line.
            view.setDescriptionVisible(isVisible = loaded.validationStatus != ValidationStatus.UNKNOWN)
            view.setOnline(isOnline = loaded.isOnline)
            view.setAttentionInfo(info = verificationText)
            // verificationText is empty unless the user is banned or an unhidden unverified state
            // applies, so this view shows only in those two cases.
            view.setVerifiedVisible(isVisible = verificationText.isNotEmpty())

            bindHeader(loaded)
            bindStats(loaded)
            bindFeaturedWork(loaded)
            bindWorks(loaded)
            bindGallery(loaded)
            bindCertificates(loaded)
            bindContacts(loaded)
            bindBadges(loaded.badges)
            bindExecutorAction(loaded.canOfferTaskOrDraneZaState)
        }
        // This check sits outside the isLoaded branch, so a HeadlineUpdate reason sets the
        // headline even when the state is not loaded.
        if (updateReason is HeadlineUpdate) {
            view.setHeadline(headline = updateReason.headline)
        }
    }

    /**
     * Fills the header with the registration month and year, the user id, the last visit, the
     * about text and the about video.
     */
    private fun bindHeader(loaded: UserProfileReducer.State.LoadedState) {
        val registrationDate = formatRegistrationDate(loaded.regDate)
        view.setRegistrationDate(registrationDate = registrationDate)

        val userIdText =
            resourceManager.getString(res = StringRes.userId, loaded.id)
        view.setUserIdText(text = userIdText)

        // Online users get an empty last-visit line, and formatLastSeen is not called.
        val lastVisitText = if (loaded.isOnline) "" else formatLastSeen(loaded.lastSeenTime, loaded.sex)
        view.setLastVisitTime(text = lastVisitText)

        view.setAboutText(text = loaded.aboutText)

        view.playVideo(videoId = loaded.aboutVideoId)
    }

    /**
     * Each score is rounded once for its value and again for its section's visibility, so any
     * score that rounds to 0 hides its section. The average rating instead shows its raw float
     * text (4.5 becomes "4.5"), and its visibility tests the raw value against 0.
     */
    private fun bindStats(loaded: UserProfileReducer.State.LoadedState) {
        view.setAverageRating(value = loaded.averageScore.toString())
        view.setContactsVisible(isVisible = loaded.averageScore > 0f)

        view.setQualityScore(MathUtils.roundToInt(loaded.qualityScore))
        view.setQualityVisible(isVisible = MathUtils.roundToInt(loaded.qualityScore) != 0)

        view.setPolitenessScore(MathUtils.roundToInt(loaded.politenessScore))
        view.setVideoVisible(isVisible = MathUtils.roundToInt(loaded.politenessScore) != 0)

        view.setPriceScore(MathUtils.roundToInt(loaded.priceScore))
        view.setAboutSectionVisible(isVisible = MathUtils.roundToInt(loaded.priceScore) != 0)

        view.setPunctualityScore(MathUtils.roundToInt(loaded.punctualityScore))
        view.setPhotosVisible(isVisible = MathUtils.roundToInt(loaded.punctualityScore) != 0)

        view.setAdequacyScore(MathUtils.roundToInt(loaded.adequacyScore))
        view.setPriceVisible(isVisible = MathUtils.roundToInt(loaded.adequacyScore) != 0)
    }

    /**
     * Shows one review and up to three media slots. Reviews appear only when randomReview exists
     * and summaryReviews is positive. The media come from the same randomReview, so a null review
     * also clears every image slot.
     */
    private fun bindFeaturedWork(loaded: UserProfileReducer.State.LoadedState) {
        val randomReview = loaded.randomReview
        val isReviewsVisible = randomReview != null && randomReview.summaryReviews > 0
        if (isReviewsVisible) {
            // randomReview is non-null here because isReviewsVisible required randomReview !=
            // null.
            val reviewText = randomReview!!.randomReviewText
            view.showRandomReview(
                workId = loaded.id,
                reviewText = "«$reviewText»",
                reviewAuthor = randomReview.randomReviewAuthor
            )
            view.setPositiveReviews(reviewsCount = randomReview.positiveReviews)
            // needPayText turns on from three negative reviews: 2 gives false and 3 gives true.
            view.setNegativeReviews(
                reviewsCount = randomReview.negativeReviews,
                needPayText = randomReview.negativeReviews > 2
            )
        }

        view.setReviewsVisible(isVisible = isReviewsVisible)

        // A null review or a null media list yields an empty list through orEmpty, and every slot
        // below then receives null.
        val imageUrls = randomReview?.media?.map { image ->
            ServerUrlResolver.contentUrl(code = image.id)
        }.orEmpty()
        view.setCertificatesVisible(isVisible = imageUrls.isNotEmpty())
        view.loadCover(url = imageUrls.getOrNull(0))
        view.loadAvatar(url = imageUrls.getOrNull(1))
        // The third image is passed whenever it exists, but its view is visible only when there
        // are at least four images.
        view.showBlurredImage(url = imageUrls.getOrNull(2), isVisible = imageUrls.size > 3)

        // With 5 images the text receives 3, the number of images beyond the first two; with 3 or
        // fewer images the text is empty.
        val locationText = if (imageUrls.size > 3) {
            resourceManager.getString(res = StringRes.moreMedia, imageUrls.size - 2)
        } else ""
        view.setLocation(text = locationText)
    }

    /**
     * Works keep the reducer's order. Each row gets a count line from formatWorkCount and an
     * optional details line from formatWorkDetails.
     */
    private fun bindWorks(loaded: UserProfileReducer.State.LoadedState) {
        val works = loaded.executedWorks.map { executedWork ->
            UserProfileView.ExecutedWork(
                name = executedWork.workName,
                count = formatWorkCount(executedWork),
                details = formatWorkDetails(executedWork)
            )
        }
        view.showExecutedWorks(works)

        val isWorksVisible = loaded.executedWorks.isNotEmpty()
        view.setLoadingVisible(isVisible = isWorksVisible)
    }

    /**
     * Visibility follows totalPhotos from the state, not the number of photos built into the
     * gallery item.
     */
    private fun bindGallery(loaded: UserProfileReducer.State.LoadedState) {
        val gallery = loaded.gallery
        view.showGallery(gallery = toGalleryItem(gallery))

        view.setWorksVisible(isVisible = gallery.totalPhotos > 0)
    }

    private fun bindCertificates(loaded: UserProfileReducer.State.LoadedState) {
        // Certificates keep their order, and each becomes a preview address and a full-size
        // address built from the same code.
        val certificates = loaded.certificatesList.map { toCertificateItem(it) }
        view.showCertificates(certificates = certificates)
        val isCertificatesVisible = loaded.certificatesList.isNotEmpty()
        view.setErrorVisible(isVisible = isCertificatesVisible)
    }

    /**
     * The built list can hold a passport row even when verifiedContacts is empty, so visibility
     * checks the built list rather than the input.
     */
    private fun bindContacts(loaded: UserProfileReducer.State.LoadedState) {
        val contacts = buildContactItems(loaded.verifiedContacts, loaded.validationStatus, loaded.isPassportValidated)
        view.showContacts(contacts = contacts)
        view.setBlockVisible(isVisible = contacts.isNotEmpty())
    }

    /**
     * Only badges with USUAL position are shown, in their original order. The VALIDATED badge used
     * by bindValidation is matched by type, whatever its position.
     */
    private fun bindBadges(badges: List<UserProfileReducer.Badge>) {
        val usualBadges = badges.asSequence()
            .filter { it.isUsualBadge() }
            .map { it.toBadgeItem() }
            .toList()
        view.showBadges(badges = usualBadges)
    }

    /**
     * executorActionText returns "" for NONE, which isNullOrBlank treats as blank. So NONE hides
     * the view while the subtitle is still set to the empty text.
     */
    private fun bindExecutorAction(canOfferTaskOrDraneZaState: UserProfileReducer.CanOfferTaskOrDraneZaState) {
        val text = executorActionText(canOfferTaskOrDraneZaState = canOfferTaskOrDraneZaState)
        val isFavoriteVisible = !text.isNullOrBlank()
        view.setFavoriteVisible(isVisible = isFavoriteVisible)
        view.setSubtitle(text = text)
    }

    private fun bindValidation(
        validationStatus: ValidationStatus,
        badges: List<UserProfileReducer.Badge>
    ) {
        // A VALIDATED-type badge wins over validationStatus: its own title becomes the status
        // text, and the method returns before the status is examined.
        val validatedBadge = badges.firstOrNull { it.type == UserProfileReducer.BadgeType.VALIDATED }
        if (validatedBadge != null) {
            view.setStatus(
                iconId = ContactType.validatedIcon,
                text = validatedBadge.title,
                userId = ViewIds.firstId,
                textColorId = ContactType.validatedTextColor
            )
            return
        }
        // Calling identity() on the result makes this when an expression, so the compiler requires
        // every ValidationStatus value to be handled; UNKNOWN leaves the status untouched.
        when (validationStatus) {
            ValidationStatus.VALIDATED ->
                view.setStatus(
                    iconId = ContactType.validatedIcon,
                    text = resourceManager.getString(res = StringRes.validated),
                    userId = ViewIds.firstId,
                    textColorId = ContactType.validatedTextColor
                )
            ValidationStatus.UNKNOWN -> Unit
        }.identity()
    }

    /**
     * Joins an age plural and a city with ", ". Age 30 plus a city gives the years text for 30,
     * then ", ", then the city. A city alone gives just the city, and neither gives an empty
     * string.
     */
    private fun formatAgeAndCity(age: Int?, cityName: String?): String {
        val sb = StringBuilder()

        if (age != null) {
            sb.append(resourceManager.getQuantityString2(academicsId = PluralRes.years, age, age))
        }

        if (cityName != null) {
            if (age != null) {
                sb.append(", ")
            }
            sb.append(cityName)
        }

        return sb.toString().ifEmpty { "" }
    }

    /**
     * The calendar uses the device's default time zone and supplies only the clock text; the date
     * part comes from dateFormatter.
     */
    private fun formatLastSeen(lastSeen: Long, sex: Sex): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = lastSeen }

        val date = dateFormatter.formatTimestamp(lastSeen, withTime = true, short = false, true, false, true, false)

        // Visits older than three days show the date only, newer ones also the time
        val isOldText = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3) > lastSeen
        // In both branches, any sex other than FEMALE selects the male wording, and the date text
        // precedes the time in the format arguments.
        return if (isOldText) {
            resourceManager.getString(
                res = StringRes.lastSeenDate,
                sex.pronounFor(isMale = sex != Sex.FEMALE),
                date
            )
        } else {
            val time = calendar.formatClock()

            resourceManager.getString(
                res = StringRes.lastSeenDateTime,
                sex.pronounFor(isMale = sex != Sex.FEMALE),
                date,
                time
            )
        }
    }

    /**
     * HOUR_OF_DAY gives a 24-hour clock. Hours are not padded but minutes are: 9 hours 5 minutes
     * gives "9:05", and 14 hours 30 minutes gives "14:30".
     */
    private fun Calendar.formatClock(): String {
        val hh = get(Calendar.HOUR_OF_DAY)
        val mm = get(Calendar.MINUTE)
        val b = StringBuilder()

        b.append(hh).append(':')
        if (mm < 10) b.append('0')
        b.append(mm)

        return b.toString()
    }

    /**
     * The receiver is not read; the choice depends only on isMale.
     */
    private fun Sex.pronounFor(isMale: Boolean): String = resourceManager.getString(
        res = if (isMale) StringRes.lastSeenMale else StringRes.lastSeenFemale
    )

    /**
     * A ranking position wins. Otherwise zero successful solutions gives the fixed no-solutions
     * text, and any other count, such as 7, is wrapped in the solutions plural inside
     * successSolutions.
     */
    private fun formatWorkCount(executedWork: UserProfileReducer.State.ExecutedWork): String {
        val solutionPosition = executedWork.position
        return when {
            solutionPosition != null ->
                resourceManager.getString(res = StringRes.workPosition, solutionPosition)
            executedWork.successSolutions == 0 ->
                resourceManager.getString(res = StringRes.noSuccessSolutions)
            else ->
                resourceManager.getString(
                    res = StringRes.successSolutions,
                    resourceManager.getQuantityString2(
                        academicsId = PluralRes.solutions,
                        executedWork.successSolutions,
                        executedWork.successSolutions
                    )
                )
        }
    }

    private fun formatWorkDetails(executedWork: UserProfileReducer.State.ExecutedWork): String? {
        val userCityPosition = executedWork.positionInUserCity
        // Details are null for a virtual category, for zero successful solutions, or when no city
        // position is known; only when all three checks pass is any text built.
        return if (executedWork.isVirtualCategory || executedWork.successSolutions == 0 || userCityPosition == null) null
        else {
            // The city phrase is empty when userCity is null or empty, so the plural text is then
            // built without it.
            val userCity = executedWork.userCity
            val cityText =
                if (!userCity.isNullOrEmpty()) resourceManager.getString(res = StringRes.inUserCity, userCity) else ""
            resourceManager.getQuantityString2(
                academicsId = PluralRes.cityPositions,
                executedWork.successSolutions,
                userCityPosition,
                cityText,
                executedWork.successSolutions
            )
        }
    }

    private fun formatRegistrationDate(registrationDate: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = registrationDate }

        val months = resourceManager.getStringArray(arrayId = LayoutIds.layoutId)
        // Calendar.MONTH is zero-based, so a March date reads index 2 of the array, which
        // therefore needs an entry for each of the twelve months; the year also uses the default
        // time zone.
        val month = months[calendar.get(Calendar.MONTH)]
        val year = calendar.get(Calendar.YEAR)
        return resourceManager.getString(res = StringRes.registrationDate, month, year)
    }

    /**
     * A ban outranks everything. The unverified text shows only when hiding canceled verification
     * is off, and every other case returns "".
     */
    private fun verificationText(isBanned: Boolean, verificationState: VerificationState, hideCanceledVerification: Boolean): String = when {
        isBanned -> resourceManager.getString(res = StringRes.banned)
        verificationState == VerificationState.UNVERIFIED && !hideCanceledVerification ->
            resourceManager.getString(res = StringRes.unverified)
        else -> ""
    }

    /**
     * Each state maps to a fixed string, and NONE maps to "" rather than null.
     */
    private fun executorActionText(canOfferTaskOrDraneZaState: UserProfileReducer.CanOfferTaskOrDraneZaState): String? {
        return when (canOfferTaskOrDraneZaState) {
            UserProfileReducer.CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR ->
                resourceManager.getString(res = StringRes.draneZa)
            UserProfileReducer.CanOfferTaskOrDraneZaState.CAN_OFFER_TASK ->
                resourceManager.getString(res = StringRes.offerTask)
            UserProfileReducer.CanOfferTaskOrDraneZaState.NONE -> ""
        }
    }

    /**
     * The preview and original addresses come from the same certificate code.
     */
    private fun toCertificateItem(certificate: UserProfileReducer.State.Certificate2): UserProfileView.Certificate2 =
        UserProfileView.Certificate2(
            previewUrl = serverUrlResolver.certPreviewUrl(code = certificate.code),
            url = serverUrlResolver.certOriginalUrl(code = certificate.code),
            description = certificate.description
        )

    /**
     * Each contact kind maps to its own icon and label with an empty status; hasMoreContacts is
     * passed through unchanged.
     */
    private fun toContactItem(
        contact: UserProfileReducer.State.VerifiedContact,
        hasMoreContacts: Boolean
    ): UserProfileView.Contact = when (contact) {
        is UserProfileReducer.State.VerifiedContact.PhoneContact ->
            UserProfileView.Contact(
                iconId = ContactType.phone,
                text = resourceManager.getString(res = StringRes.contactPhone),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
        is UserProfileReducer.State.VerifiedContact.EmailContact ->
            UserProfileView.Contact(
                iconId = ContactType.email,
                text = resourceManager.getString(res = StringRes.contactEmail),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
        is UserProfileReducer.State.VerifiedContact.VkContact ->
            UserProfileView.Contact(
                iconId = ContactType.vk,
                text = resourceManager.getString(res = StringRes.contactVk),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
        is UserProfileReducer.State.VerifiedContact.FbContact ->
            UserProfileView.Contact(
                iconId = ContactType.fb,
                text = resourceManager.getString(res = StringRes.contactFb),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
        is UserProfileReducer.State.VerifiedContact.GoogleContact ->
            UserProfileView.Contact(
                iconId = ContactType.google,
                text = resourceManager.getString(res = StringRes.contactGoogle),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
        is UserProfileReducer.State.VerifiedContact.TwitterContact ->
            UserProfileView.Contact(
                iconId = ContactType.twitter,
                text = resourceManager.getString(res = StringRes.contactTwitter),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
        is UserProfileReducer.State.VerifiedContact.MailRuContact ->
            UserProfileView.Contact(
                iconId = ContactType.mailRu,
                text = resourceManager.getString(res = StringRes.contactMailRu),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
        is UserProfileReducer.State.VerifiedContact.OkContact ->
            UserProfileView.Contact(
                iconId = ContactType.ok,
                text = resourceManager.getString(res = StringRes.contactOk),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
        is UserProfileReducer.State.VerifiedContact.AppleIdContact ->
            UserProfileView.Contact(
                iconId = ContactType.appleId,
                text = resourceManager.getString(res = StringRes.contactAppleId),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
        is UserProfileReducer.State.VerifiedContact.HuaweiIdContact ->
            UserProfileView.Contact(
                iconId = ContactType.huaweiId,
                text = resourceManager.getString(res = StringRes.contactHuaweiId),
                status = "",
                hasMoreContacts = hasMoreContacts
            )
    }

    /**
     * Photos are flattened across albums in album order, so each photo appears inside its album
     * and again in the flat list. The count shown comes from totalPhotos, not from this list's
     * size.
     */
    private fun toGalleryItem(gallery: UserProfileReducer.State.Gallery): UserProfileView.Gallery {
        val photos = gallery.albums.flatMap { it.photos }.map { it.id }
        val photosCount = gallery.totalPhotos
        val albums = gallery.albums.map { toAlbumItem(album = it) }
        val photoItems = photos.map {
            UserProfileView.Photo(
                id = it,
                url = serverUrlResolver.contentUrl(
                    code = it,
                    size = ServerUrlResolver.ImageSize.MAX384
                )
            )
        }
        return UserProfileView.Gallery(photosCount, albums, photoItems)
    }

    /**
     * Album photos use the same MAX384 size as the flat photo list.
     */
    private fun toAlbumItem(album: UserProfileReducer.State.Album): UserProfileView.Album {
        val photos = album.photos.map {
            UserProfileView.Photo(
                id = it.id, url = serverUrlResolver.contentUrl(
                    code = it.id,
                    size = ServerUrlResolver.ImageSize.MAX384
                )
            )
        }
        return UserProfileView.Album(
            id = album.id, title = album.title,
            description = album.description,
            photos = photos
        )
    }

    private fun UserProfileReducer.Badge.isUsualBadge() = position == UserProfileReducer.BadgePosition.USUAL

    /**
     * Only url and text are carried over to the view item.
     */
    private fun UserProfileReducer.Badge.toBadgeItem() = UserProfileView.BadgeData(url, text)

    /**
     * Returns null when the passport is not validated, and buildContactItems removes that null
     * later. hasContacts becomes hasMoreContacts, which is true when any verified contact follows.
     */
    private fun passportContactItem(isPassportValidated: Boolean, hasContacts: Boolean): UserProfileView.Contact? {
        return if (isPassportValidated) {
            UserProfileView.Contact(
                iconId = ContactType.passport,
                text = resourceManager.getString(res = StringRes.contactPassport),
                status = "",
                hasMoreContacts = hasContacts
            )
        } else null
    }

    /**
     * The passport row comes first, then the contacts in their given order, and hasMoreContacts is
     * true for every row except the last. For example, a validated passport with 3 contacts gives
     * flags true, true, true, false; no passport and no contacts give an empty list.
     */
    private fun buildContactItems(
        contacts: List<UserProfileReducer.State.VerifiedContact>,
        validationStatus: ValidationStatus,
        isPassportValidated: Boolean
    ): List<UserProfileView.Contact> {
        val contactItems = mutableListOf<UserProfileView.Contact?>()
        contactItems.add(
            passportContactItem(
                isPassportValidated = isPassportValidated,
                hasContacts = contacts.isNotEmpty()
            )
        )
        // index + 1 < size is false only for the final contact.
        contacts.forEachIndexed { index, contact ->
            contactItems.add(
                toContactItem(
                    contact = contact,
                    hasMoreContacts = index + 1 < contacts.size
                )
            )
        }
        // Removes the passport slot when it is null.
        return contactItems.filterNotNull()
    }
}
