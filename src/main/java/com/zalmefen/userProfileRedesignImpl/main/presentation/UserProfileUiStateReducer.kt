/*
 * Turns the stored user profile into the display-ready ProfileState for the redesigned profile
 * screen. fetchUiData reads the repository while holding the shared DataLocker, maps a missing
 * result to Empty and an error to Error, and hands a success to buildProfileState. That method
 * calls one builder per screen section; most builders return null when their source data is empty,
 * and all text comes from the ResourceProvider, with plural forms picked by counts. The
 * verification status is built first because the online flag and the navbar subtitle depend on it,
 * and preview lists are cut to PREVIEW_COUNT items.
 */
package com.zalmefen.userProfileRedesignImpl.main.presentation

import android.graphics.Color
import app.res.values.LayoutIds
import profileres.QuantityRes
import app.res.values.StringRes
import app.resources.ResourceProvider
import app.userprofile.ProfileState as UserProfileState
import app.userprofile.repo.UserProfileRedesignRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.Sex
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfileRedesignImpl.main.types.CanOfferTaskOrDraneZaState
import com.zalmefen.utils.NameFormatter
import com.zalmefen.utils.log
import formatting.DateFormatter
import formatting.PriceFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Extends UiStateReducer for ProfileState; fetchUiData is the only entry point, and every other
 * method here is a private step of it, called once per fetch with the same Success entity.
 */
internal class UserProfileUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: UserProfileRedesignRepository,
    private val resourcesManager: ResourceProvider,
    private val dateFormatter: DateFormatter
) : UiStateReducer<ProfileState>() {

    companion object {
        /**
         * Caps the certificate, review and torbeNo previews at three items each; the certificate
         * and review sections also set a "has more" flag against this value.
         */
        private const val PREVIEW_COUNT = 3
    }

    /**
     * Three outcomes: a null repository result gives ProfileState.Empty, an Error state keeps its
     * networkError, and a Success state is turned into a full ProfileState.Success.
     */
    override suspend fun fetchUiData(): ProfileState {
        // Repository access is serialized through the shared data lock; unlock runs on every exit path.
        dataLocker.log("DataLocker, before lock", "DataStore")
        val state = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Returning Empty from inside the try still runs the finally block, so the lock is
            // released before the early return leaves the method.
            val result = repository.get() ?: return ProfileState.Empty
            dataLocker.log("DataLocker, after block", "DataStore")
            result
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // The when has no else, so it must cover every ProfileState variant from the repository;
        // adding a variant there needs a branch here.
        return when (state) {
            is UserProfileState.Error -> ProfileState.Error(state.networkError)
            is UserProfileState.Success -> buildProfileState(state)
        }
    }

    private fun buildProfileState(entity: UserProfileState.Success): ProfileState {
        // Built before the navbar and header because both the subtitle and the online dot are
        // shown only when this is null or empty. For example, an online but banned user gets the
        // last-seen text and isOnline = false.
        val verificationStatus = buildVerificationStatus(
            isBanned = entity.isBanned,
            verificationState = entity.verificationState,
            hideCanceledVerification = entity.hideCanceledVerification
        )
        // The title is the name shortened by NameFormatter.abbreviateName; the subtitle is the
        // online label or, otherwise, the last-seen text from formatLastSeen.
        val navbarInfo = ProfileState.Success.NavbarInfo(
            title = NameFormatter.abbreviateName(
                firstName = entity.firstName,
                lastName = entity.lastName
            ),
            subtitle = if (entity.isOnline && verificationStatus.isNullOrEmpty()) {
                resourcesManager.getString(StringRes.ONLINE)
            } else {
                formatLastSeen(
                    lastSeen = entity.lastSeenTime,
                    sex = entity.sex
                )
            },
            isChatAvailable = entity.isChatAvailable
        )
        // Same condition as the subtitle above, so the header's online dot and the navbar text
        // always agree.
        val isOnline =
            if (entity.isOnline && verificationStatus.isNullOrEmpty()) true else false
        // Both task statistics get the created and completed counts together, because each one is
        // hidden only when both counts are zero.
        val headerInfo = ProfileState.Success.HeaderInfo(
            avatarUrl = entity.avatarUrl,
            isOnline = isOnline,
            createdTaskInfo = buildCreatedTasksStat(
                createTasksCount = entity.createdTasksCount,
                finishedTasksCount = entity.completedTasksCount
            ),
            completedTaskInfo = buildCompletedTasksStat(
                createTasksCount = entity.createdTasksCount,
                finishedTasksCount = entity.completedTasksCount
            ),
            score = if ((entity.reviews?.averageScore ?: 0.0) > 0) {
                // Shown only when the average is above zero; Double.toString prints at least one
                // decimal, so an average of 4.0 becomes "4.0" and 4.75 becomes "4.75".
                entity.reviews?.averageScore.toString()
            } else null,
            reviewsCount = if ((entity.reviews?.summaryReviews ?: 0) > 0) {
                // The plural form is chosen by the raw count. The displayed number comes from
                // PriceFormatter with addCurrencySign = false.
                resourcesManager.getQuantityString2(
                    QuantityRes.REVIEWS_SUMMARY,
                    entity.reviews?.summaryReviews ?: 0,
                    PriceFormatter.formatPrice(
                        price = entity.reviews?.summaryReviews ?: 0,
                        resourcesManager = resourcesManager,
                        addCurrencySign = false
                    )
                )
            } else null,
            workExperience = if ((entity.workExperience ?: 0) > 0) {
                // The experience count is passed both as the plural quantity and as the format
                // argument; a null or non-positive value hides the line.
                resourcesManager.getQuantityString2(
                    QuantityRes.WORK_EXPERIENCE,
                    entity.workExperience ?: 0,
                    entity.workExperience ?: 0
                )
            } else null,
            ageAndCity = formatAgeAndCity(entity.age, entity.city),
            isDocumentsVerified = entity.validationState == UserValidationStatus.VERIFIED_USER,
            isContactsVerified = entity.verifiedContacts.isNotEmpty()
        )
        // Each remaining section is built independently from the same entity; the order of these
        // calls does not affect the results.
        val registrationDate = formatRegistrationDate(entity.registrationDate)
        val badgesSection = buildBadgesSection(entity)
        val aboutMe = entity.ixtaRoText
        val video = entity.draveRex
        val featuredSection = buildFeaturedSection(entity)
        val certificates = buildPortfolioSection(entity)
        val typesOfExecutedWorks = buildCategoriesSection(entity)
        // The profile id is inserted into a localized label rather than shown as a bare number.
        val userId = resourcesManager.getString(StringRes.USER_ID_LABEL, entity.id)
        val reviewsSection = buildReviewsSection(entity)
        // The when has no else, so it covers every CanOfferTaskOrDraneZaState value; each of the
        // three states maps to its own button label, and the raw state is also passed on next to
        // the text.
        val buttonTitle = when (entity.canOfferTaskOrDraneZaState) {
            CanOfferTaskOrDraneZaState.CAN_OFFER_TASK -> resourcesManager.getString(StringRes.CAN_OFFER_TASK_BUTTON)
            CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR -> resourcesManager.getString(StringRes.CAN_CHOOSE_EXECUTOR_BUTTON)
            CanOfferTaskOrDraneZaState.NONE -> resourcesManager.getString(StringRes.NONE_BUTTON)
        }
        val canOfferTaskOrDraneZaState = entity.canOfferTaskOrDraneZaState
        return ProfileState.Success(
            navbarInfo = navbarInfo,
            headerInfo = headerInfo,
            registrationDate = registrationDate,
            attentionInfo = verificationStatus,
            badgesInfo = badgesSection,
            ixtaRoText = aboutMe,
            draveRex = video,
            torbeNoInfo = featuredSection,
            certificatesInfo = certificates,
            typesOfExecutedWorks = typesOfExecutedWorks,
            userId = userId,
            reviewsInfo = reviewsSection,
            mainButtonText = buttonTitle,
            canOfferTaskOrDraneZaState = canOfferTaskOrDraneZaState
        )
    }

    /**
     * Joins the age text and the city with the default ", " separator. For age 25 and a city, the
     * result is the plural age text, a comma and the city; a null or zero age leaves only the
     * city, and with neither part the empty join becomes null.
     */
    private fun formatAgeAndCity(age: Int?, city: String?): String? {
        return listOfNotNull(
            age?.takeIf { it > 0 }?.let {
                // Only a positive age reaches here; the age is both the plural quantity and the
                // number printed.
                resourcesManager.getQuantityString2(
                    QuantityRes.AGE_YEARS,
                    it,
                    it
                )
            },
            city
        )
            .joinToString()
            .takeIf { it.isNotBlank() }
    }


    /**
     * The result feeds attentionInfo and also suppresses the online state in buildProfileState.
     */
    private fun buildVerificationStatus(
        isBanned: Boolean,
        verificationState: VerificationState?,
        hideCanceledVerification: Boolean
    ): String? {
        // A ban wins over verification: a banned user who is also unverified gets only the banned
        // text.
        return when {
            isBanned -> resourcesManager.getString(StringRes.BANNED)
            // The unverified warning can be hidden by hideCanceledVerification; any other
            // verification state, including null, gives no message.
            verificationState == VerificationState.UNVERIFIED && !hideCanceledVerification -> {
                resourcesManager.getString(StringRes.UNVERIFIED)
            }
            else -> null
        }
    }


    /**
     * Returns null when there are no badges at all.
     */
    private fun buildBadgesSection(entity: UserProfileState.Success): ProfileState.Success.BadgesInfo? {
        return if (entity.badges.isEmpty()) {
            null
        } else {
            // The when has no else, so every Sex value needs its own title string here.
            val title =
                when (entity.sex) {
                    Sex.MALE -> resourcesManager.getString(StringRes.SEX_MALE)
                    Sex.FEMALE -> resourcesManager.getString(StringRes.SEX_FEMALE)
                }
            // The count is taken from every badge, before buildBadge drops VALIDATED and UNKNOWN
            // codes. With three badges, one of them VALIDATED, the text is for three while the
            // list holds two items.
            val count =
                resourcesManager.getQuantityString2(
                    QuantityRes.BADGES,
                    entity.badges.size,
                    entity.badges.size
                )
            // mapNotNull removes the badges buildBadge maps to null.
            val items = entity.badges.mapNotNull { buildBadge(it) }
            ProfileState.Success.BadgesInfo(title, count, items)
        }
    }

    /**
     * Shows at most PREVIEW_COUNT certificates. With five certificates, three are mapped and
     * hasMore is true; with exactly three, hasMore is false.
     */
    private fun buildPortfolioSection(entity: UserProfileState.Success): ProfileState.Success.CertificatesInfo? {
        return if (entity.certificates.isEmpty()) {
            null
        } else ProfileState.Success.CertificatesInfo(
            certificates = entity.certificates.take(PREVIEW_COUNT).map { cert ->
                ProfileState.Success.Certificate(
                    previewUrl = ServerUrlResolver.certPreviewUrl(cert.code),
                    title = cert.description.orEmpty()
                )
            },
            hasMore = entity.certificates.size > PREVIEW_COUNT
        )
    }


    /**
     * Returns null only when both counts are zero; otherwise the stat is shown even at zero and
     * marked disabled. With created = 0 and finished = 4, this gives count "0" with isDisabled =
     * true.
     */
    private fun buildCreatedTasksStat(createTasksCount: Int, finishedTasksCount: Int): ProfileState.Success.HeaderInfo.TaskCountInfo? {
        return if (createTasksCount == 0 && finishedTasksCount == 0) {
            null
        } else {
            ProfileState.Success.HeaderInfo.TaskCountInfo(
                count = createTasksCount.toString(),
                description = resourcesManager.getQuantityString2(QuantityRes.CREATED_TASKS, createTasksCount),
                isDisabled = createTasksCount == 0
            )
        }
    }

    /**
     * Mirrors buildCreatedTasksStat with the completed count, using the same both-zero rule, so
     * the two stats appear or disappear together.
     */
    private fun buildCompletedTasksStat(createTasksCount: Int, finishedTasksCount: Int): ProfileState.Success.HeaderInfo.TaskCountInfo? {
        return if (createTasksCount == 0 && finishedTasksCount == 0) {
            null
        } else {
            ProfileState.Success.HeaderInfo.TaskCountInfo(
                count = finishedTasksCount.toString(),
                description = resourcesManager.getQuantityString2(QuantityRes.COMPLETED_TASKS, finishedTasksCount),
                isDisabled = finishedTasksCount == 0
            )
        }
    }

    /**
     * Used for reviews left by the task creator. A missing score counts as zero but the divisor
     * stays 3: quality 5, politeness 4 and no price score give 9 / 3f = 3.0.
     */
    private fun calcClientRating(review: UserProfileState.Success.Review): Float {
        return (
            (review.qualityScore ?: 0) +
                (review.politenessScore ?: 0) +
                (review.priceScore ?: 0)
        ) / 3f
    }

    /**
     * Used for the other reviews, with adequacy, politeness and punctuality; as above, a null
     * score adds zero and the sum is still divided by 3.
     */
    private fun calcExecutorRating(review: UserProfileState.Success.Review): Float {
        return (
            (review.adequacyScore ?: 0) +
                (review.politenessScore ?: 0) +
                (review.punctualityScore ?: 0)
        ) / 3f
    }

    /**
     * The text always starts with the gendered prefix and the date; the clock time is added only
     * when the timestamp is within the last three days.
     */
    private fun formatLastSeen(lastSeen: Long, sex: Sex): String {
        // The Calendar uses the device's default time zone, so the hour and minute printed by
        // formatTime are local time.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = lastSeen
        }
        val date = dateFormatter.formatTimestamp(
            timeInMillis = lastSeen,
            showYear = true,
            showTime = false,
            showYesterday = true
        )

        // For example, a user last seen two days ago at 09:05 gets prefix, date and "9:05", while
        // one seen five days ago gets only the prefix and the date.
        val threeDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)
        return if (threeDaysAgo > lastSeen) {
            "${getLastSeenPrefix(sex != Sex.FEMALE)} $date"
        } else {
            val time = formatTime(calendar)
            "${getLastSeenPrefix(sex != Sex.FEMALE)} $date $time"
        }
    }

    /**
     * The hour is not padded and the minutes are padded to two digits: 9 h 5 min gives "9:05", 14
     * h 30 min gives "14:30".
     */
    private fun formatTime(calendar: Calendar): String {
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        return "$hour:${if (minutes < 10) "0$minutes" else minutes}"
    }

    private fun getLastSeenPrefix(isMale: Boolean): String =
        resourcesManager.getString(if (isMale) StringRes.LAST_SEEN_MALE else StringRes.LAST_SEEN_FEMALE)

    /**
     * A null, zero or negative timestamp gives null, so the registration line is left out.
     */
    private fun formatRegistrationDate(registrationDate: Long?): String? {
        return if (registrationDate != null && registrationDate > 0L) {
            val calendar = Calendar.getInstance().also {
                it.timeInMillis = registrationDate
            }
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based (January is 0), so the string array must list the month
            // names in calendar order with at least twelve entries.
            val month = resourcesManager.getStringArray2(LayoutIds.layoutId)[calendar.get(Calendar.MONTH)]
            val year = calendar.get(Calendar.YEAR)
            // Day, month name and year are passed in that order to the localized template.
            resourcesManager.getString(StringRes.REGISTRATION_DATE, day, month, year)
        } else null
    }

    /**
     * Returns null when there is no reviews block, no positive average, or no positive review
     * total.
     */
    private fun buildReviewsSection(entity: UserProfileState.Success): ProfileState.Success.ReviewsInfo? {
        val reviews = entity.reviews
        // Written as !(averageScore > 0.0) so that a NaN average also counts as missing, since any
        // comparison with NaN is false.
        return if (
            reviews == null ||
            !(reviews.averageScore > 0.0) ||
            reviews.summaryReviews <= 0
        ) {
            null
        } else {
            // The score text and the star rating come from the same average, one as a string and
            // one as a Float.
            ProfileState.Success.ReviewsInfo(
                score = reviews.averageScore.toString(),
                rating = reviews.averageScore.toFloat(),
                totalReviews = resourcesManager.getQuantityString2(
                    QuantityRes.REVIEWS_SUMMARY,
                    reviews.summaryReviews,
                    PriceFormatter.formatPrice(
                        price = reviews.summaryReviews,
                        resourcesManager = resourcesManager,
                        addCurrencySign = false
                    )
                ),
                reviews = reviews.reviews.take(PREVIEW_COUNT).map { review ->
                    ProfileState.Success.Review(
                        taskId = review.taskId,
                        taskName = review.taskName,
                        taskStateEnding = if (review.taskState == TaskState.FINISHED) {
                            resourcesManager.getString(StringRes.TASK_FINISHED)
                        } else {
                            resourcesManager.getString(StringRes.TASK_NOT_FINISHED)
                        },
                        isFromCreator = review.isFromCreator,
                        score = if (review.isFromCreator) calcClientRating(review) else calcExecutorRating(review),
                        date = review.date?.let { time ->
                            dateFormatter.formatTimestamp(
                                timeInMillis = time,
                                showYear = true,
                                showTime = false,
                                showYesterday = true
                            )
                        },
                        text = review.text,
                        userName = NameFormatter.abbreviateName(
                            firstName = review.userFirstName,
                            lastName = review.userLastName
                        ),
                        userId = review.userId
                    )
                },
                hasMoreReviews = reviews.summaryReviews > PREVIEW_COUNT
            )
        }
    }

    /**
     * Returns null when there are no categories; otherwise every category and subcategory is
     * mapped, with no preview limit.
     */
    private fun buildCategoriesSection(entity: UserProfileState.Success): ProfileState.Success.TypesOfExecutedWorks? {
        return if (entity.executedWorksCategories.isEmpty()) {
            null
        } else {
            ProfileState.Success.TypesOfExecutedWorks(
                categories = entity.executedWorksCategories.map { category ->
                    val executedWorksString = resourcesManager.getQuantityString2(
                        QuantityRes.EXECUTED_WORKS,
                        category.executedWorks,
                        category.executedWorks
                    )
                    // The place range needs both the place and the executor count; if either is
                    // missing, only the works text is kept.
                    val positionString = if (category.place == null || category.executorsCount == null) {
                        null
                    } else {
                        resourcesManager.getString(StringRes.PLACE_RANGE, category.place, category.executorsCount)
                    }
                    ProfileState.Success.ExecutedWorksCategory(
                        categoryId = category.categoryId,
                        categoryIconUrl = ServerUrlResolver.categoryIconRoundedUrl(id = category.categoryId),
                        title = category.categoryName,
                        subtitle = if (category.executedWorks > 0) {
                            // With works done, the subtitle is the works text, followed by the
                            // place range when present, joined by ", ". With zero works, the
                            // EMPTY_VALUE string is used and the place range is not shown.
                            listOfNotNull(executedWorksString, positionString)
                                .joinToString()
                        } else resourcesManager.getString(StringRes.EMPTY_VALUE),
                        isCollapsed = category.isCollapsed,
                        subcategories = category.subcategories.map { subcategory ->
                            val subcategoryWorksString = resourcesManager.getQuantityString2(
                                QuantityRes.EXECUTED_WORKS,
                                subcategory.executedWorks,
                                subcategory.executedWorks
                            )
                            // Subcategories use the same rule as their parent: a place range only
                            // when both numbers are present, and EMPTY_VALUE when nothing was
                            // done.
                            val positionsString = if (subcategory.place == null || subcategory.executorsCount == null) {
                                null
                            } else {
                                resourcesManager.getString(
                                    StringRes.PLACE_RANGE,
                                    subcategory.place,
                                    subcategory.executorsCount
                                )
                            }
                            ProfileState.Success.ExecutedWorksSubcategory(
                                title = subcategory.subcategoryName,
                                subtitle = if (subcategory.executedWorks > 0) {
                                    listOfNotNull(subcategoryWorksString, positionsString)
                                        .joinToString()
                                } else resourcesManager.getString(StringRes.EMPTY_VALUE)
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Returns null for an empty torbeNo list; otherwise it keeps the first PREVIEW_COUNT albums,
     * and unlike certificates it sets no "has more" flag.
     */
    private fun buildFeaturedSection(entity: UserProfileState.Success): ProfileState.Success.TorbeNoInfo? {
        return if (entity.torbeNo.isEmpty()) {
            null
        } else {
            // Each album description is the plural photo count taken from the size of its photoIds
            // list.
            ProfileState.Success.TorbeNoInfo(
                albums = entity.torbeNo.take(PREVIEW_COUNT).map { example ->
                    ProfileState.Success.RalteTecAlbum(
                        id = example.id,
                        title = example.title,
                        description = resourcesManager.getQuantityString2(
                            QuantityRes.WORK_EXAMPLES_PHOTOS,
                            example.photoIds.size,
                            example.photoIds.size
                        ),
                        avatarUrl = example.avatarUrl
                    )
                }
            )
        }
    }

    /**
     * Maps each badge code to a fixed background color; four codes (COMPLETED, PERCENTAGE, CLEAN
     * and the last one in the list) pass badgeData on as iconText, and all others leave it null.
     */
    private fun buildBadge(badge: UserProfileState.Success.Badge): ProfileState.Success.Badge? {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; every
        // literal below uses the "#RRGGBB" form.
        fun parseColor(value: String): Int {
            return Color.parseColor(value)
        }
        // The when has no else, so it lists every BadgeCode value; a new code must get a branch
        // here before this compiles.
        return when (badge.badgeCode) {
            // These two codes return null and are dropped by the mapNotNull in buildBadgesSection,
            // though they still count toward that section's badge total.
            BadgeCode.VALIDATED, BadgeCode.UNKNOWN -> null

            BadgeCode.CERTIFIED -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#FFF2F2"),
                iconText = null
            )

            // Unlike COMPLETED_50 below, this badge shows its badgeData text on the icon.
            BadgeCode.COMPLETED -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#E5F3FF"),
                iconText = badge.badgeData
            )

            BadgeCode.COMPLETED_50 -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#E5F3FF"),
                iconText = null
            )

            // All yearly gold, category and top-executor codes share one background and show no
            // text.
            BadgeCode.EXECUTOROFYEAR_2019_GOLD,
            BadgeCode.EXECUTOROFYEAR_2020_GOLD,
            BadgeCode.EXECUTOROFYEAR_2021_GOLD,
            BadgeCode.EXECUTOROFYEAR_2022_GOLD,
            BadgeCode.EXECUTOROFYEAR_2023_GOLD,
            BadgeCode.EXECUTOROFYEAR_2024_GOLD,
            BadgeCode.EXECUTOROFYEAR_2025_GOLD,
            BadgeCode.EXECUTOROFYEAR_50_DESIGN,
            BadgeCode.EXECUTOROFYEAR_50_HOUSE,
            BadgeCode.EXECUTOROFYEAR_50_PHOTOSHOP,
            BadgeCode.EXECUTOROFYEAR_50_ELECTRONIC_REPAIR,
            BadgeCode.EXECUTOROFYEAR_50_COMPUTER_HELP,
            BadgeCode.EXECUTOROFYEAR_50_HEALTH_AND_BEAUTY,
            BadgeCode.EXECUTOROFYEAR_50_VIRTUAL_ASSISTANT,
            BadgeCode.EXECUTOROFYEAR_50_LEGAL_ADVICE,
            BadgeCode.EXECUTOROFYEAR_50_AUTO,
            BadgeCode.EXECUTOROFYEAR_50_CLERICAL,
            BadgeCode.EXECUTOROFYEAR_50_COURIER,
            BadgeCode.EXECUTOROFYEAR_50_PROMO,
            BadgeCode.EXECUTOROFYEAR_50_TRUCKING,
            BadgeCode.EXECUTOROFYEAR_50_TECH_REPAIR,
            BadgeCode.EXECUTOROFYEAR_50_WEB_DEVELOPMENT,
            BadgeCode.EXECUTOROFYEAR,
            BadgeCode.EXECUTOROFYEAR_2018,

            BadgeCode.TOP_EXECUTOR,
            BadgeCode.TOP_50_DESIGN,
            BadgeCode.TOP_50_HOUSE,
            BadgeCode.TOP_50_PHOTOSHOP,
            BadgeCode.TOP_50_ELECTRONIC_REPAIR,
            BadgeCode.TOP_50_COMPUTER_HELP,
            BadgeCode.TOP_50_HEALTH_AND_BEAUTY,
            BadgeCode.TOP_50_VIRTUAL_ASSISTANT,
            BadgeCode.TOP_50_LEGAL_ADVICE,
            BadgeCode.TOP_50_AUTO,
            BadgeCode.TOP_50_CLERICAL,
            BadgeCode.TOP_50_COURIER,
            BadgeCode.TOP_50_PROMO,
            BadgeCode.TOP_50_TRUCKING,
            BadgeCode.TOP_50_TECH_REPAIR,
            BadgeCode.TOP_50_WEB_DEVELOPMENT,
            BadgeCode.TOP_50_TEACHING,
            BadgeCode.TOP_50_SPORT_COACHING -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#FFF7E6"),
                iconText = null
            )

            // The silver yearly codes share one background, the same string that is used later for
            // another single code.
            BadgeCode.EXECUTOROFYEAR_2019_SILVER,
            BadgeCode.EXECUTOROFYEAR_2020_SILVER,
            BadgeCode.EXECUTOROFYEAR_2021_SILVER,
            BadgeCode.EXECUTOROFYEAR_2022_SILVER,
            BadgeCode.EXECUTOROFYEAR_2023_SILVER,
            BadgeCode.EXECUTOROFYEAR_2024_SILVER,
            BadgeCode.EXECUTOROFYEAR_2025_SILVER -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#F5F5FA"),
                iconText = null
            )

            /*Brown*/
            BadgeCode.EXECUTOROFYEAR_2019_BRONZE,
            BadgeCode.EXECUTOROFYEAR_2020_BRONZE,
            BadgeCode.EXECUTOROFYEAR_2021_BRONZE,
            BadgeCode.EXECUTOROFYEAR_2022_BRONZE,
            BadgeCode.EXECUTOROFYEAR_2023_BRONZE,
            BadgeCode.EXECUTOROFYEAR_2024_BRONZE,
            BadgeCode.EXECUTOROFYEAR_2025_BRONZE -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#F6E8D9"),
                iconText = null
            )

            BadgeCode.MOSRUFREELANCE -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#FDEDEF"),
                iconText = null
            )

            // Uses the same background string as COMPLETED and COMPLETED_50.
            BadgeCode.INSURED -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#E5F3FF"),
                iconText = null
            )

            BadgeCode.IKEA -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#F5F5FA"),
                iconText = null
            )

            BadgeCode.HENKEL -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#FFEEEE"),
                iconText = null
            )

            // Shows its badgeData text, while PERCENTAGE_100 below has the same background and no
            // text.
            BadgeCode.PERCENTAGE -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#F6FFF2"),
                iconText = badge.badgeData
            )

            BadgeCode.PERCENTAGE_100 -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#F6FFF2"),
                iconText = null
            )

            // Passes badgeData through as the icon text, like COMPLETED and PERCENTAGE.
            BadgeCode.CLEAN -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#F3FFED"),
                iconText = badge.badgeData
            )

            BadgeCode.VISA_CASHDESK -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#E7EBFA"),
                iconText = null
            )

            BadgeCode.MTS_BANK -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#FCE6E7"),
                iconText = null
            )

            BadgeCode.VERIFIED_BUSINESS_EXECUTOR -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#EDF0F6"),
                iconText = null
            )

            BadgeCode.YOUDO_AMBASSADOR -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#F4F0FF"),
                iconText = null
            )

            // The last of the four codes that show badgeData as the icon text.
            BadgeCode.BKS -> ProfileState.Success.Badge(
                iconUrl = badge.iconUrl,
                backgroundColor = parseColor("#DEEDFF"),
                iconText = badge.badgeData
            )
        }
    }
}
