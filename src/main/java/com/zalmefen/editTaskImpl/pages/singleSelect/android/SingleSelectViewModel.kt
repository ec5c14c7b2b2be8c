/*
 * Owns the screen's dependency graph. The component is built lazily from the app component and a
 * module carrying the request and a SupervisorJob. The component is kept across configuration
 * changes, and the job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import editTask.di.singleSelect.DaggerSingleSelectComponent
import editTask.di.singleSelect.SingleSelectComponent
import editTask.di.singleSelect.SingleSelectModule
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob

class SingleSelectViewModel(private val request: SingleSelectRequest) : ViewModel() {

	/**
	 * With a SupervisorJob, a failing child does not cancel its siblings; cancelling it in
	 * onCleared stops all work started under it.
	 */
	private val scope = SupervisorJob()

	val component by lazy { createComponent(this) }

	private fun createComponent(viewModel: SingleSelectViewModel): SingleSelectComponent {
		return DaggerSingleSelectComponent.factory()
			.create(
				dependencies = AppComponent.get(),
				module = SingleSelectModule(
					job = viewModel.scope,
					request = viewModel.request
				)
			)
	}

	override fun onCleared() {
		scope.cancel()
	}

	companion object ViewModelFactoryProvider {

		fun createFactory(request: SingleSelectRequest) =
			object : ViewModelProvider.Factory {
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					// The cast is unchecked; whatever class is asked for, this factory builds a
					// SingleSelectViewModel.
					@Suppress("UNCHECKED_CAST")
					return SingleSelectViewModel(request) as T
				}
			}

	}
}
