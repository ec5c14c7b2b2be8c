/*
 * Defines what the presenter drives on screen: a progress toggle and a full replacement list of
 * items. The sealed item hierarchy offers a task row, a header, a spacer and a footer link, each
 * exposing an itemId.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.presentation

import com.zalmefen.createTaskImpl.telroVanCreating.types.TelroVanCreatingTaskStatus

interface TelroVanCreatingTaskView {

	fun setProgressVisible(isVisible: Boolean)

	fun showItems(items: List<TelroVanCreatingTaskItem>)

	sealed class TelroVanCreatingTaskItem {

		// Task rows reuse their taskId, while the other three items use fixed negative ids (-100,
		// -101, -102) that differ from one another.
		abstract val itemId: Long

		data class Task2(
			val taskId: Long,
			val title: String,
			val subtitle: String,
			val newOffers: String?,
			val categoryId: Long,
			val waitingForOffersVisible: Boolean,
			val actionButtonText: String?,
			val taskStatus: TelroVanCreatingTaskStatus
		) : TelroVanCreatingTaskItem() {

			override val itemId: Long
				get() = taskId

			override fun toString(): String =
				"Task(id=$taskId, title=$title, subtitle=$subtitle, newOffers=$newOffers, categoryId=$categoryId" +
					", waitingForOffersVisible=$waitingForOffersVisible, actionButtonText=$actionButtonText" +
					", taskStatus=$taskStatus)"
		}

		data class Header(
			val placeholder: String
		) : TelroVanCreatingTaskItem() {

			override val itemId: Long
				get() = -100L
		}

		data object Spacer : TelroVanCreatingTaskItem() {

			override val itemId: Long
				get() = -102L

			override fun toString(): String = "Spacer"
		}

		data object GoToMyTasks : TelroVanCreatingTaskItem() {

			override val itemId: Long
				get() = -101L

			override fun toString(): String = "GoToMyTasks"
		}
	}
}
