package com.zalmefen.torteDor.pages.list.pages.list.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.tellanex.data.TaskListEntity
import app.tellanex.data.TaskListRepository2

/**
 * Keeps one cached TaskListEntity under a fixed key; a new write replaces the stored list.
 */
class TaskListEditorRepository(
	repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<TaskListEntity>(repositoryDelegate), TaskListRepository2 {

	override suspend fun getKey(): String {
		return KEY
	}

	private companion object {
		const val KEY = "repositories_cache/task_list/task_list_editor.json"
	}
}
