/*
 * Keeps the screen's dependency graph alive across configuration changes. The component is built
 * once, on first access, from the app component and a module given the request and a
 * SupervisorJob. That job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.draneza.di.ChooseCashExecutorComponent
import app.draneza.di.ChooseCashExecutorModule
import app.draneza.di.DaggerChooseCashExecutorComponent
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import kotlinx.coroutines.SupervisorJob

public class ChooseCashExecutorViewModel(private val request: ChooseCashExecutorRequest) : ViewModel() {
	private val scope = SupervisorJob()

	override fun onCleared() {
		// Cancelling here stops work tied to the job once the screen is finished for good, not on
		// rotation.
		scope.cancel()
		super.onCleared()
	}

	val component: ChooseCashExecutorComponent by lazy {
		DaggerChooseCashExecutorComponent.builder()
			.create(AppComponent.get(), ChooseCashExecutorModule(scope, request))
	}

	companion object {
		fun createFactory(request: ChooseCashExecutorRequest): ViewModelProvider.Factory {
			return object : ViewModelProvider.Factory {
				/**
				 * Whatever class is asked for, the factory builds a ChooseCashExecutorViewModel
				 * holding the request.
				 */
				@Suppress("UNCHECKED_CAST")
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					return ChooseCashExecutorViewModel(request) as T
				}
			}
		}
	}
}
