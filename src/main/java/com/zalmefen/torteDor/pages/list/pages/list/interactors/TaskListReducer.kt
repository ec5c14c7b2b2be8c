/*
 * Turns the stored task list into an immutable screen state for the task list page. reduceState
 * takes the DataLocker, then loadState reads the saved list once and maps each task entity to a
 * display model. The helpers buildDistance, buildBudgetText and buildStatusTexts each fill one
 * part of that model. loadState also clears the saved "last task" marker, so new-task highlighting
 * applies to one reduction only. Banner and onboarding flags come from AppSettings, the
 * notification checker, experiments and feature flags, all read at reduction time.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import android.content.Context
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.experiments.domain.experiments.ReferralProgramAndroidExperiment
import com.zalmefen.featuring.FeatureType
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.torteDor.pages.list.pages.list.types.MotivationType
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TaskState
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.capitalize
import app.di2.AppComponent
import app.task.entity.OfferedTasksInfoEntity
import featuring.FeaturingManager
import formatting.ClusterDetailsFormatter
import formatting.PriceFormatter
import kotlin.math.roundToInt
import app.prefs.AppSettings
import app.resourceids.StringRes
import app.resources.ResourceProvider
import app.tellanex.data.LastTaskEntity
import app.tellanex.data.LastTaskRepository
import app.tellanex.data.TaskListEntity
import app.tellanex.data.TaskListRepository2
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The page's reducer: the loading containers are only read here, while the repositories and
 * AppSettings are both read and written during each reduction.
 */
internal class TaskListReducer(
    private val context: Context,
    private val nextPageLoadingContainer: Container<Boolean>,
    private val pullToRefreshLoadingContainer: Container<Boolean>,
    private val repository: TaskListRepository2,
    private val lastTaskBeforeUpdateRepository: LastTaskRepository,
    private val locker: DataLocker,
    private val userPreference: AppSettings,
    private val formatter: ClusterDetailsFormatter,
    private val resourcesManager: ResourceProvider,
    private val pushNotificationsManager: NotificationsEnabledChecker,
    private val featuringManager: FeaturingManager
) : BaseReducer<TaskListReducer.State>() {
    /**
     * Holds the DataLocker for the whole of loadState, so the list read and the last-task reset
     * happen under one lock. The finally block releases it even when loadState throws, and the
     * "after block" line is logged only for a Value result.
     */
    override suspend fun reduceState(): State {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")

        return try {
            locker.lock()

            AppLogger.debug(locker, "DataLocker, before block", "DataStore")

            loadState().also {
                if (it is State.Value) {
                    AppLogger.debug(locker, "DataLocker, after block", "DataStore")
                }
            }
        }
        finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")

            locker.unlock()

            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Returns State.Empty when the repository has no list. Otherwise it builds one State.Value
     * whose tasks keep the repository's order.
     */
    private suspend fun loadState(): State {
        val lastTaskBeforeUpdate = lastTaskBeforeUpdateRepository.get()

        // The previous marker is read first and then overwritten with null, so a later reduction
        // highlights nothing until a new marker is saved.
        lastTaskBeforeUpdateRepository.save(LastTaskEntity(null))

        return repository.get()
            ?.run {
                // A null motivationType makes both flags false: the warning needs exactly NONE,
                // and hasMotivation needs a non-null value other than NONE.
                val needToShowInsufficientTaskWarning = isInsufficientTasksWarningIncluded && motivationType == MotivationType.NONE
                val hasMotivation = motivationType != null && motivationType != MotivationType.NONE

                //Если уведомления включены, то снимаем флаг включения уведомлений
                if (pushNotificationsManager.areNotificationsEnabled()) userPreference.installTime = 0
                //Если уведомления выключены, пользователь исполнитель и дате установки прошло больше 30 дней, то показываем сообщение о выключении пушей
                val installDateIsMore30DaysAgo =
                    TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - userPreference.installTime) > 30

                val needToShowDisabledNotificationsOnboarding = !pushNotificationsManager.areNotificationsEnabled() && currentUserExecutor && installDateIsMore30DaysAgo

                //Если реферальная программа на текущей платформе включена и пользователь ее не видел, то показываем баннер
                val isReferralExperimentEnabled = AppComponent.get()
                    .experimentsInteractor
                    .getExperiment(ReferralProgramAndroidExperiment::class)
                    .isEnabled(sendAnalytics = false)

                // Because of &&, the run block, including its write of false to a null savedFlag,
                // runs only when the referral experiment is enabled. The banner uses the value
                // read before that write, so a null flag yields false.
                val referralProgramOnboardingNotViewed = isReferralExperimentEnabled && run {
                    val savedFlag = userPreference.savedFlag
                    if (savedFlag == null) userPreference.savedFlag = false
                    !userPreference.isLocationGranted && (savedFlag ?: false)
                }

                // The pull-to-refresh and next-page flags are snapshots of their containers at
                // this moment. They change only on a later reduction.
                State.Value(
                    isPullToRefreshVisible = pullToRefreshLoadingContainer.getValue(),
                    isNextPageLoading = nextPageLoadingContainer.getValue(),
                    taskList = tasks
                        .map {
                            // The helpers are called once per task. buildDistance reads the filter
                            // from AppSettings again on every call.
                            val addressInfo = buildDistance(it)
                            val price = buildBudgetText(it)
                            val statusText = buildStatusTexts(it)
                            // Any cost grade other than NONE marks the parcel as valuable.
                            val isParcelWorth = it.courierCargoCostGrade != TaskCourierCargoCostGrade.NONE
                            // A task is highlighted only if its creation value is strictly greater
                            // than that of the saved marker. With no marker, or a null created
                            // value, it is false.
                            val isHighlighted = lastTaskBeforeUpdate?.created?.let { created -> it.created > created } ?: false


                            State.Value.Task(
                                id = it.id,
                                categoryId = it.categoryId,
                                name = it.name,
                                address = it.address,
                                addressType = addressInfo,
                                price = price,
                                statusTextVariantList = statusText,
                                isRecommended = it.isRecommended,
                                isSbr = it.isSbr,
                                isB2b = it.isB2b,
                                isParcelWorth = isParcelWorth,
                                isVisited = it.isVisited,
                                isHighlighted = isHighlighted,
                                tags = it.tags.map { tag -> State.Value.Task.Tag(tag.text, tag.color) },
                                isOffered = it.isOffered
                            )
                        },
                    isInsufficientTasksWarningIncluded = needToShowInsufficientTaskWarning,
                    motivationType = motivationType,
                    onboardingWasVisited = userPreference.isLocationShared,
                    isExecutor = currentUserExecutor,
                    createdTasksCount = createdTasksCount,
                    isNeedToShowDisabledNotificationsOnboarding = needToShowDisabledNotificationsOnboarding,
                    isPushNotificationsEnabled = pushNotificationsManager.areNotificationsEnabled(),
                    offeredTasksInfo = offeredTasksInfo,
                    hasReferralBanner = referralProgramOnboardingNotViewed,
                    hasCreateTaskBannersExperiment = AppComponent.get()
                        .experimentsInteractor
                        .getExperiment(AnalyticsAwareExperiment::class)
                        .isEnabled(sendAnalytics = false),
                    isInfluencersInviteBannerEnabled = featuringManager.isEnabled(FeatureType.INFLUENCER_INVITE_BANNER_ENABLED),
                    isInfluencersInviteBannerClosed = userPreference.isOnboardingShown
                )
            }
            ?: State.Empty
    }

    /**
     * Returns LocalityDefault for any known distance when the filter's s and u coordinates are
     * equal, and Remote when the task has no distance. getFilter() must not return null, or the !!
     * throws.
     */
    private fun buildDistance(task: TaskListEntity.TaskEntity): State.Value.Task.AddressType {
        val currentFilter = userPreference.getFilter()!!
        // Exact Double equality: both latitudes and both longitudes must match exactly.
        val isAddressDefault = currentFilter.sLatitude == currentFilter.uLatitude && currentFilter.sLongitude == currentFilter.uLongitude
        return task.distance
            ?.let {
                if (isAddressDefault) State.Value.Task.AddressType.LocalityDefault
                else when {
                    // Values from 0.0 to 1.0 become meters rounded to tens. For example, 0.437
                    // becomes 43.7, rounds to 44 and gives 440, and 1.0 gives 1000.
                    it in 0.0..1.0 -> State.Value.Task.AddressType.Meters((it * 100).roundToInt() * 10)
                    // Values above 1.0 up to 10.0, plus any negative value, get one decimal using
                    // the default locale: 3.46 gives "3.5", or "3,5" in comma locales. Above 10,
                    // 12.6 rounds to "13".
                    it <= 10.0 -> State.Value.Task.AddressType.Kilometers(String.format("%.1f", it))
                    else -> State.Value.Task.AddressType.Kilometers(it.roundToInt().toString())
                }
            }
            ?: State.Value.Task.AddressType.Remote
    }

    /**
     * Joins the constraint and the formatted amount with a space. A fixed price has an empty
     * constraint, so the text starts with a space, and the fallback case yields a single space.
     */
    private fun buildBudgetText(task: TaskListEntity.TaskEntity): String {
        val budgetInfo = buildBudget(
            amount = task.totalPrice,
            budgetMin = task.budget?.min,
            budgetMax = task.budget?.max,
            budgetDescription = task.budget?.description ?: ""
        )

        return "${budgetInfo.budgetConstraint} ${budgetInfo.budget}" // FixMe - неоч
    }

    /**
     * Only the two listed states show dates. Regular tasks in those states show one fixed string,
     * and every other state shows its own user-facing status text.
     */
    private fun buildStatusTexts(task: TaskListEntity.TaskEntity): List<String> {
        //ToDo - обработать на UI несколько строк у status text
        return when (val state = TaskState.fromValue(task.stateCode)) {
            TaskState.PENDING_NEW_RESULTS,
            TaskState.PENDING_MODERATOR_CANCEL -> {
                if (task.isRegular) {
                    listOf(context.getString(StringRes.regularTaskStatus))
                } else
                    buildDateTexts(
                        begin = task.dateNeedBegin?.toLong(),
                        end = task.dateNeedEnd?.toLong()
                    )
            }

            else -> listOf(context.getString(state.taskStateForUser.statusTextId))
        }
    }

    /**
     * Returns two variants of the range, the plain one and the one with the third argument true.
     * When end is non-null it adds two end-only variants, giving four. Each is lowercased with
     * Locale.ROOT and then capitalized.
     */
    private fun buildDateTexts(
        begin: Long?,
        end: Long?
    ): List<String> =
        ArrayList<String>()
            .apply {
                add(formatter.formatDateRange(begin, end).lowercase(Locale.ROOT).capitalize())
                add(formatter.formatDateRange(begin, end, true).lowercase(Locale.ROOT).capitalize())

                end?.let {
                    add(formatter.formatDateRange(null, end).lowercase(Locale.ROOT).capitalize())
                    add(formatter.formatDateRange(null, end, true).lowercase(Locale.ROOT).capitalize())
                }
            }

    /**
     * Priority is a positive total price first, then the minimum, then the maximum. For example,
     * amount 0 and budgetMin 500 give the "from" string plus the formatted 500, and budgetMax is
     * ignored. A zero or negative amount with no bounds logs a warning and returns three empty
     * strings.
     */
    private fun buildBudget(amount: Int, budgetMin: Int?, budgetMax: Int?, budgetDescription: String): TaskBudgetInfo {
        return when {
            amount > 0 -> {
                TaskBudgetInfo(
                    budgetConstraint = "",
                    budgetDescription = resourcesManager.getString(StringRes.fixedBudgetDescription),
                    budget = PriceFormatter.formatPrice(amount, resourcesManager)
                )
            }
            budgetMin != null -> {
                TaskBudgetInfo(
                    budgetConstraint = resourcesManager.getString(StringRes.budgetFrom),
                    budgetDescription = budgetDescription,
                    budget = PriceFormatter.formatPrice(budgetMin, resourcesManager)
                )
            }
            budgetMax != null -> {
                TaskBudgetInfo(
                    budgetConstraint = resourcesManager.getString(StringRes.budgetTo),
                    budgetDescription = budgetDescription,
                    budget = PriceFormatter.formatPrice(budgetMax, resourcesManager)
                )
            }

            else -> {
                AppLogger.warn(this, "Budget without neither min nor max provided")

                TaskBudgetInfo("", "", "")
            }
        }
    }

    /**
     * Empty means the repository returned no list. An empty task list still produces Value.
     */
    sealed class State {
        data object Empty : State()
        data class Value(
            val isPullToRefreshVisible: Boolean,
            val isNextPageLoading: Boolean,
            val taskList: List<Task>,
            val isInsufficientTasksWarningIncluded: Boolean,
            val motivationType: MotivationType?,
            val onboardingWasVisited: Boolean,
            val isExecutor: Boolean,
            val createdTasksCount: Int,
            val isNeedToShowDisabledNotificationsOnboarding: Boolean,
            val isPushNotificationsEnabled: Boolean,
            val hasReferralBanner: Boolean,
            val offeredTasksInfo: OfferedTasksInfoEntity?,
            val hasCreateTaskBannersExperiment: Boolean,
            val isInfluencersInviteBannerEnabled: Boolean,
            val isInfluencersInviteBannerClosed: Boolean,
        ) : State() {
            /**
             * Holds display-ready data for one row. The price and status texts are already
             * localized strings, so the UI only renders them.
             */
            data class Task(
                val id: Long,
                val categoryId: Long,
                val name: String,
                val address: String?,
                val addressType: AddressType,
                val price: String,
                val statusTextVariantList: List<String>,
                val isRecommended: Boolean,
                val isSbr: Boolean,
                val isB2b: Boolean,
                val isParcelWorth: Boolean,
                val isVisited: Boolean,
                val isHighlighted: Boolean,
                val tags: List<Tag>,
                val isOffered: Boolean
            ) {
                /**
                 * Remote means the task has no distance. LocalityDefault means the filter's two
                 * coordinate pairs match. Meters holds an integer rounded to tens, and Kilometers
                 * holds text that is already formatted.
                 */
                sealed class AddressType {
                    data object Remote : AddressType()
                    data object LocalityDefault : AddressType()
                    data class Meters(val value: Int) : AddressType()
                    data class Kilometers(val value: String) : AddressType()
                }

                data class Tag(
                    val text: String,
                    val color: Int
                )
            }
        }
    }

    /**
     * Only budgetConstraint and budget reach the row's price text.
     */
    data class TaskBudgetInfo(
        val budgetConstraint: String,
        val budgetDescription: String,
        val budget: String
    )
}
