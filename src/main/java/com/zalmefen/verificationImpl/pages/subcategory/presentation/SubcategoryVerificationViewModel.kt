/*
 * Subcategory step of verification: on creation the view model injects itself from a subcomponent
 * of the given VerificationComponent, reports the step to analytics and re-renders on each
 * emission of the change subscription. Clicks on a subcategory or on select-all change the stored
 * selection through UpdateVerification inside launchTaskAndUpdate, while continue navigates to the
 * IxtaRo route. Turning the stored verification into screen state is left to the injected
 * uiStateReducer.
 */
package com.zalmefen.verificationImpl.pages.subcategory.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.verificationImpl.main.interactors.GetVerification
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationImpl.main.interactors.VerificationChangeSubscription
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.verification.subcategory.SubcategoryVerificationModule
import verification.di.VerificationComponent

class SubcategoryVerificationViewModel(
    parentComponent: VerificationComponent,
) : BaseComposeScreenViewModel<SubcategoryVerificationUiState, SubcategoryVerificationUiEvent>() {

    @Inject
    override lateinit var screenResources: ComposeRootDependencies

    @Inject
    override lateinit var uiStateReducer: SubcategoryVerificationUiStateReducer

    @Inject
    lateinit var verificationAnalytics: VerificationAnalytics
    @Inject
    lateinit var updateVerification: UpdateVerification
    @Inject
    lateinit var getVerification: GetVerification
    @Inject
    lateinit var changeSubscription: VerificationChangeSubscription

    init {
        // Injection must come first in init, because the lateinit fields are read right after and
        // reading one before inject would throw UninitializedPropertyAccessException.
        parentComponent
            .subcomponent(SubcategoryVerificationModule())
            .inject(this)
        verificationAnalytics.trackSubcategoryStep()
        // Each emission from the change subscription calls updateUi, so selection changes saved
        // through updateVerification reach the screen.
        launch {
            changeSubscription.execute().collect{
                updateUi()
            }
        }
    }

    override fun handleEvent(event: SubcategoryVerificationUiEvent) {
        when (event) {
            is SubcategoryVerificationUiEvent.OnSubcategoryClick -> {
                launchTaskAndUpdate {
                    updateVerification.toggleSubcategorySelection(event.subcategoryId)
                }
            }

            SubcategoryVerificationUiEvent.OnContinueClick -> {
                navigateToScreen(VerificationRoutes.IxtaRo.routeName)
            }
            SubcategoryVerificationUiEvent.OnSelectAllClick -> {
                launchTaskAndUpdate {
                    val currentVerification = getVerification.execute()
                    // first throws NoSuchElementException if no category has the
                    // selectedCategoryId, so a category has to be selected before this event
                    // arrives.
                    val subcategories = currentVerification.categories.first {
                        it.id == currentVerification.selectedCategoryId
                    }.subcategories.map { it.id }

                    // Deselects every subcategory of the category if all are selected, otherwise selects them all
                    val newSet = currentVerification.selectedSubcategoriesIds.toMutableSet().apply {
                        // Example: category subcategories {1,2} and selection {1,2,5} give {5};
                        // selection {1,5} gives {1,2,5}. Ids from other categories are kept, and
                        // an empty subcategory list leaves the selection unchanged.
                        if(containsAll(subcategories))
                            removeAll(subcategories.toSet())
                        else addAll(subcategories)
                    }
                    updateVerification.setSelectedSubcategories(newSet)
                }
            }

        }
    }

    companion object{
        /**
         * The factory passes the parent component to the constructor because the view model builds
         * its own subcomponent; the cast is unchecked, so it only holds when modelClass is
         * SubcategoryVerificationViewModel.
         */
        fun provideFactory(
            parentComponent: VerificationComponent
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SubcategoryVerificationViewModel(
                    parentComponent
                ) as T
            }
        }
    }
}
