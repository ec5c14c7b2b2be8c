/*
 * Performs Dagger member injection on EnterNumberViewModel, which receives four dependencies:
 * compose root dependencies, a use case that reads test data, a state reducer and a use case that
 * updates test data. injectMembers fetches each one from its provider and writes it through its
 * own static setter, in the fixed order compose dependencies, getter, reducer, updater. The
 * setters only assign fields, so once injectMembers returns without any get() throwing, all four
 * fields are set.
 */
package com.zalmefen.designSystem.test.pages.enterNumber.presentation;

import com.zalmefen.presentation.compose.ComposeRootDependencies;

import dagger.MembersInjector;
import javax.inject.Provider;
import usecase.GetTestDataUseCase;
import usecase.UpdateTestDataUseCase;

public final class EnterNumberViewModelInjector implements MembersInjector<EnterNumberViewModel> {
  private final Provider<ComposeRootDependencies> viewModelDependenciesProvider;

  private final Provider<GetTestDataUseCase> getTestDataProvider;

  private final Provider<EnterNumberStateReducer> uiStateReducerProvider;

  private final Provider<UpdateTestDataUseCase> updateTestDataProvider;

  /**
   * Takes the providers in the same order injectMembers uses them; each one is stored unchecked.
   */
  public EnterNumberViewModelInjector(Provider<ComposeRootDependencies> viewModelDependenciesProvider,
      Provider<GetTestDataUseCase> getTestDataProvider,
      Provider<EnterNumberStateReducer> uiStateReducerProvider,
      Provider<UpdateTestDataUseCase> updateTestDataProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
    this.getTestDataProvider = getTestDataProvider;
    this.uiStateReducerProvider = uiStateReducerProvider;
    this.updateTestDataProvider = updateTestDataProvider;
  }

  @Override
  public void injectMembers(EnterNumberViewModel instance) {
    injectComposeDependency(instance, viewModelDependenciesProvider.get());
    injectFirstDependency(instance, getTestDataProvider.get());
    injectSecondDependency(instance, uiStateReducerProvider.get());
    injectThirdDependency(instance, updateTestDataProvider.get());
  }

  public static void injectComposeDependency(EnterNumberViewModel instance,
      ComposeRootDependencies viewModelDependencies) {
    instance.viewModelDependencies = viewModelDependencies;
  }

  public static void injectFirstDependency(EnterNumberViewModel instance, GetTestDataUseCase getTestData) {
    instance.getTestData = getTestData;
  }

  /**
   * The setter names are numbered rather than descriptive: First sets the data getter, Second the
   * reducer and Third the updater.
   */
  public static void injectSecondDependency(EnterNumberViewModel instance,
      EnterNumberStateReducer uiStateReducer) {
    instance.uiStateReducer = uiStateReducer;
  }

  public static void injectThirdDependency(EnterNumberViewModel instance,
      UpdateTestDataUseCase updateTestData) {
    instance.updateTestData = updateTestData;
  }
}
