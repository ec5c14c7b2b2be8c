/*
 * Builds one page of the task list from the search query and saved filter settings supplied by the
 * query-params provider. loadTasks merges the preferred category codes into one mask and widens
 * the subcategory filter with the subcategories of the selected categories. It then loads
 * offered-task info, reports the search location to crash analytics and calls GetTasks. Network
 * items are mapped into TaskEntity values with parsed tag colors. A GetTasks failure becomes
 * TaskListResult.Error, while failures of the category or offered-info loads only leave the
 * subcategory list empty or the offered info null.
 */
package com.zalmefen.torteDor.pages.list.pages.list.data

import analytics.core.LocationCallback2
import android.graphics.Color
import app.data.results.CategoriesLoader
import app.data.results.CategoriesLoader.CategoriesResult
import com.zalmefen.network.interactors.tasks.GetOfferedTasksInfo
import com.zalmefen.network.interactors.tasks.GetTasks
import java.util.UUID
import app.tellanex.data.QueryParamsProvider
import app.tellanex.data.TaskListEntity.Tag
import app.tellanex.data.TaskListEntity.TaskEntity
import app.tellanex.data.TaskListRepository
import app.tellanex.data.TaskListRepository.TaskListResult

class TaskGatewayImpl(
	private val getCategories: CategoriesLoader,
	private val queryParamContainer: QueryParamsProvider,
	private val getTasks: GetTasks,
	private val crashAnalytics: LocationCallback2,
	private val getOfferedTasksInfo: GetOfferedTasksInfo,
) : TaskListRepository {

	// Category codes are bit flags, merged here into a single mask
	private fun Set<Long>.combineBits(): Long =
		fold(initial = 0) { totalBits, id -> totalBits or id }

	// Selected subcategories plus every subcategory of the selected categories
	private suspend fun getFilterSubcategories(
		categoryIds: Set<Long>, subcategoryIds: Set<Long>,
	): Collection<Long> {
		// With no subcategory selected the result is empty even if categories are selected, so
		// only the category mask filters them. Example: categories {3} and subcategories {} give
		// []; categories {3} and subcategories {7}, where category 3 holds 8 and 9, give {7, 8,
		// 9}.
		return when {
			subcategoryIds.isEmpty() -> emptyList()
			else -> when (val result = getCategories.load(withFakeCategories = false)) {
				is CategoriesResult.Success -> {
					// A set, so a subcategory that is selected directly and also belongs to a
					// selected category appears once.
					val resultSubcategories = mutableSetOf<Long>().apply {
						addAll(subcategoryIds)
					}
					result.categories.forEach { category ->
						if (categoryIds.contains(category.id)) {
							val subcategoriesIds = category.subcategories.map { it.id }
							resultSubcategories.addAll(subcategoriesIds)
						}
					}
					resultSubcategories
				}
				is CategoriesResult.Error -> emptyList()
			}
		}
	}

	override suspend fun loadTasks(
		pageNumber: Int, searchUUID: UUID,
	): TaskListResult {
		return run {
			with(queryParamContainer) {
				val (query, settings) = this.query to buildQueryParams()
				// With ids 1 and 4 the mask is 5; an empty set gives 0.
				val categoriesCodes: Long = settings.preferredCategoryIds.combineBits()
				val subcategoriesIds = getFilterSubcategories(
					categoryIds = settings.preferredCategoryIds, subcategoryIds = settings.preferredSubcategoryIds
				)
				// Loaded before the task request; an error here does not fail the page and only
				// leaves offeredTasksInfo null in the result.
				val offeredTasksInfo = when (val result = getOfferedTasksInfo.execute()) {
					is GetOfferedTasksInfo.Result.Success -> result.entity
					is GetOfferedTasksInfo.Result.Error -> null
				}
				// Null when the radius is disabled, so no radius is sent.
				val radius = settings.sRadius.takeIf { !settings.isRadiusDisabled }
				val vacanciesOnly = settings.isVacanciesOnly
				val location = settings.sLatitude to settings.sLongitude
				crashAnalytics.onLocation(
					latitude = location.first,
					longitude = location.second,
					where = "loadTaskList method",
				)
				// Arguments are positional, so their order must match GetTasks.execute exactly, or
				// values land in the wrong parameters.
				when (val result = getTasks.execute(
					pageNumber,
					50,
					query,
					settings.isSbrOnly,
					settings.isB2BOnly,
					settings.isRemoteOnly,
					vacanciesOnly,
					settings.isAssigneesOnly,
					null,
					subcategoriesIds,
					categoriesCodes,
					"Opened",
					settings.minPrice,
					settings.sLatitude,
					settings.sLongitude,
					radius,
					searchUUID,
				)) {
					is GetTasks.Result.Success -> {
						val tasks = result.entity
						val correctTasks = mutableListOf<TaskEntity>()
						// Items map one to one and keep their order; a missing publish date
						// becomes 0 and a missing tag list becomes empty.
						tasks.items.forEach { task ->
							correctTasks.add(
								TaskEntity(
									id = task.id,
									creatorId = task.creatorId,
									created = task.datePublish ?: 0L,
									categoryId = task.categoryCode,
									subcategoryId = task.subcategoryId,
									name = task.name,
									distance = task.distance,
									address = task.location?.address,
									totalPrice = task.priceDetails.totalPrice,
									budget = task.budget,
									hideTime = task.hideTime,
									dateNeedBegin = task.dateNeedBegin,
									dateNeedEnd = task.dateNeedEnd,
									taskTimeType = task.taskTimeType.code,
									stateCode = task.stateCode,
									isRegular = task.isRegular,
									isRecommended = task.isRecommended,
									isSbr = task.isSbr,
									isB2b = task.isB2B,
									isPreferInsuredExecutor = task.isPreferInsuredExecutor,
									courierCargoCostGrade = task.courierCargoCostGrade,
									isVisited = task.viewed,
									isOffered = task.isOffered,
									isDraft = task.isDraft,
									tags = task.tags?.map { tag ->
										Tag(
											color = Color.parseColor(tag.color),
											text = tag.text
										)
									} ?: emptyList()
								)
							)
						}
						// taskTotalCount is the response's totalCount, not the number of items on
						// this page.
						TaskListResult.Success(
							taskTotalCount = tasks.totalCount,
							items = correctTasks,
							isInsufficientTasksWarningIncluded = tasks.insufficientTasksWarning,
							offeredTasksInfo = offeredTasksInfo
						)
					}
					is GetTasks.Result.Error -> TaskListResult.Error(result.networkError)
				}
			}
		}
	}
}
