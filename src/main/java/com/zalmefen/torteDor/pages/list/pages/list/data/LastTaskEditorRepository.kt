/*
 * Implements LastTaskRepository on BaseRepositoryImpl, giving one fixed cache path as the key for
 * the stored LastTaskEntity.
 */
package com.zalmefen.torteDor.pages.list.pages.list.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.tellanex.data.LastTaskEntity
import app.tellanex.data.LastTaskRepository

class LastTaskEditorRepository(
	repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<LastTaskEntity>(repositoryDelegate), LastTaskRepository {

	override suspend fun getKey(): String {
		return KEY
	}

	private companion object {
		/**
		 * A constant, so every instance reports the same key.
		 */
		const val KEY = "repositories_cache/last_task/last_task_editor.json"
	}
}
