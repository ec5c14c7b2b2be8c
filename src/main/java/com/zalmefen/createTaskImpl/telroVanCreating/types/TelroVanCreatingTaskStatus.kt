/*
 * Lists the three row states that decide a task's action button.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.types

enum class TelroVanCreatingTaskStatus {
	WAITING_FOR_OFFERS,
	SELECT_EXECUTOR,
	CLOSE_TASK
}
