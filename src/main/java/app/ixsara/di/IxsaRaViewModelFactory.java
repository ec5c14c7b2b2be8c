/*
 * Constructs IxsaRaViewModel at the end of this package's chain of factories. Among its inputs are
 * the EventController, GetBackStepMineRioEdit, UploadTaskIxsaRa and TaskCreationNavigator types
 * that the sibling factories produce. create() stores the module with its providers, and get()
 * resolves each in parameter order. The static provideViewModel then passes them unchanged to
 * createViewModel and rejects null. Because get() pulls every provider, any one that throws aborts
 * the whole construction.
 */
package app.ixsara.di;

import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors;
import com.zalmefen.ixsaRa.IxsaRaRequest;
import com.zalmefen.ixsaRaImpl.main.interactor.EventController;
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentFormId;
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentSuggest;
import com.zalmefen.ixsaRaImpl.main.interactor.InitFlexibleEdit;
import com.zalmefen.ixsaRaImpl.main.interactor.InitIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.InitFromDraftIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.SetProgressForPhoneScreenIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.TaskCreationNavigator;
import com.zalmefen.ixsaRaImpl.main.interactor.UpdateCurrentSuggest;
import com.zalmefen.ixsaRaImpl.main.interactor.UploadTaskIxsaRa;
import com.zalmefen.ixsaRaImpl.main.presentation.IxsaRaReducer;
import com.zalmefen.ixsaRaImpl.main.presentation.IxsaRaViewModel;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearEditRepositories;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearPhone;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearRepositories;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPhone;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.InitPhone;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPhone;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds IxsaRaViewModel from the request, the reducer and twenty-two interactors.
 * Nothing is cached: each get() resolves all twenty-four providers and calls createViewModel
 * again.
 */
public final class IxsaRaViewModelFactory implements Factory<IxsaRaViewModel> {
  private final IxsaRaModule module;

  /**
   * Supplies the IxsaRaRequest passed first to createViewModel.
   */
  private final Provider<IxsaRaRequest> requestProvider;

  private final Provider<IxsaRaReducer> reducerProvider;

  /**
   * Despite its name, supplies ComposeRootDependencies, the third argument of createViewModel.
   */
  private final Provider<ComposeRootDependencies> navigatorProvider;

  /**
   * This provider and the next two supply three separate init interactors, InitIxsaRa,
   * InitFlexibleEdit and InitFromDraftIxsaRa; all three are resolved on every get().
   */
  private final Provider<InitIxsaRa> initWizardProvider;

  private final Provider<InitFlexibleEdit> initEditProvider;

  private final Provider<InitFromDraftIxsaRa> initDraftProvider;

  /**
   * ClearPhone is resolved here, before EventController, while InitPhone, GetPhone and SetPhone
   * come later; the order follows createViewModel's parameter list.
   */
  private final Provider<ClearPhone> clearPhoneProvider;

  /**
   * EventController is the type EventControllerFactory produces.
   */
  private final Provider<EventController> eventControllerProvider;

  /**
   * Put-step and back-step interactors come in pairs, an IxsaRa one and a MineRio edit one; the
   * back-step edit interactor is the type GetBackStepEditFactory produces.
   */
  private final Provider<PutStepIxsaRa> putStepWizardProvider;

  private final Provider<PutStepMineRioEdit> putStepEditProvider;

  private final Provider<GetBackStepIxsaRa> backStepWizardProvider;

  private final Provider<GetBackStepMineRioEdit> backStepEditProvider;

  /**
   * InitPhone, GetPhone and SetPhone each have their own provider, so each get() asks for all
   * three independently.
   */
  private final Provider<InitPhone> initPhoneProvider;

  private final Provider<GetPhone> getPhoneProvider;

  private final Provider<SetPhone> setPhoneProvider;

  /**
   * ClearRepositories and ClearEditRepositories are distinct types with separate providers.
   */
  private final Provider<ClearRepositories> clearRepositoriesProvider;

  private final Provider<ClearEditRepositories> clearEditRepositoriesProvider;

  /**
   * UploadTaskIxsaRa is the type UploadTaskFactory produces.
   */
  private final Provider<UploadTaskIxsaRa> uploadTaskProvider;

  /**
   * Supplies SetProgressForPhoneScreenIxsaRa, passed right after the upload interactor.
   */
  private final Provider<SetProgressForPhoneScreenIxsaRa> setProgressProvider;

  private final Provider<GetCurrentFormId> currentFormIdProvider;

  /**
   * TaskCreationNavigator is the type IxsaRaInteractorFactory produces through
   * createShowSuccess.
   */
  private final Provider<TaskCreationNavigator> wizardInteractorProvider;

  /**
   * Supplies SoltaZoInteractors, imported from the createTask.taskSuggests package rather than the
   * ixsaRaImpl interactor package.
   */
  private final Provider<SoltaZoInteractors> taskSuggestsProvider;

  /**
   * GetCurrentSuggest and UpdateCurrentSuggest are the last two arguments of createViewModel.
   */
  private final Provider<GetCurrentSuggest> currentSuggestProvider;

  private final Provider<UpdateCurrentSuggest> updateSuggestProvider;

  /**
   * Private so instances come only from create(); the constructor only stores the providers and
   * resolves none of them.
   */
  private IxsaRaViewModelFactory(IxsaRaModule module,
      Provider<IxsaRaRequest> requestProvider,
      Provider<IxsaRaReducer> reducerProvider,
      Provider<ComposeRootDependencies> navigatorProvider,
      Provider<InitIxsaRa> initWizardProvider,
      Provider<InitFlexibleEdit> initEditProvider,
      Provider<InitFromDraftIxsaRa> initDraftProvider,
      Provider<ClearPhone> clearPhoneProvider,
      Provider<EventController> eventControllerProvider,
      Provider<PutStepIxsaRa> putStepWizardProvider,
      Provider<PutStepMineRioEdit> putStepEditProvider,
      Provider<GetBackStepIxsaRa> backStepWizardProvider,
      Provider<GetBackStepMineRioEdit> backStepEditProvider,
      Provider<InitPhone> initPhoneProvider, Provider<GetPhone> getPhoneProvider,
      Provider<SetPhone> setPhoneProvider,
      Provider<ClearRepositories> clearRepositoriesProvider,
      Provider<ClearEditRepositories> clearEditRepositoriesProvider,
      Provider<UploadTaskIxsaRa> uploadTaskProvider,
      Provider<SetProgressForPhoneScreenIxsaRa> setProgressProvider,
      Provider<GetCurrentFormId> currentFormIdProvider,
      Provider<TaskCreationNavigator> wizardInteractorProvider,
      Provider<SoltaZoInteractors> taskSuggestsProvider,
      Provider<GetCurrentSuggest> currentSuggestProvider,
      Provider<UpdateCurrentSuggest> updateSuggestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.reducerProvider = reducerProvider;
    this.navigatorProvider = navigatorProvider;
    this.initWizardProvider = initWizardProvider;
    this.initEditProvider = initEditProvider;
    this.initDraftProvider = initDraftProvider;
    this.clearPhoneProvider = clearPhoneProvider;
    this.eventControllerProvider = eventControllerProvider;
    this.putStepWizardProvider = putStepWizardProvider;
    this.putStepEditProvider = putStepEditProvider;
    this.backStepWizardProvider = backStepWizardProvider;
    this.backStepEditProvider = backStepEditProvider;
    this.initPhoneProvider = initPhoneProvider;
    this.getPhoneProvider = getPhoneProvider;
    this.setPhoneProvider = setPhoneProvider;
    this.clearRepositoriesProvider = clearRepositoriesProvider;
    this.clearEditRepositoriesProvider = clearEditRepositoriesProvider;
    this.uploadTaskProvider = uploadTaskProvider;
    this.setProgressProvider = setProgressProvider;
    this.currentFormIdProvider = currentFormIdProvider;
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.taskSuggestsProvider = taskSuggestsProvider;
    this.currentSuggestProvider = currentSuggestProvider;
    this.updateSuggestProvider = updateSuggestProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and provideViewModel. Several share a
   * shape, so a swapped pair of the same type would still compile.
   */
  public static IxsaRaViewModelFactory create(IxsaRaModule module,
      Provider<IxsaRaRequest> requestProvider,
      Provider<IxsaRaReducer> reducerProvider,
      Provider<ComposeRootDependencies> navigatorProvider,
      Provider<InitIxsaRa> initWizardProvider,
      Provider<InitFlexibleEdit> initEditProvider,
      Provider<InitFromDraftIxsaRa> initDraftProvider,
      Provider<ClearPhone> clearPhoneProvider,
      Provider<EventController> eventControllerProvider,
      Provider<PutStepIxsaRa> putStepWizardProvider,
      Provider<PutStepMineRioEdit> putStepEditProvider,
      Provider<GetBackStepIxsaRa> backStepWizardProvider,
      Provider<GetBackStepMineRioEdit> backStepEditProvider,
      Provider<InitPhone> initPhoneProvider, Provider<GetPhone> getPhoneProvider,
      Provider<SetPhone> setPhoneProvider,
      Provider<ClearRepositories> clearRepositoriesProvider,
      Provider<ClearEditRepositories> clearEditRepositoriesProvider,
      Provider<UploadTaskIxsaRa> uploadTaskProvider,
      Provider<SetProgressForPhoneScreenIxsaRa> setProgressProvider,
      Provider<GetCurrentFormId> currentFormIdProvider,
      Provider<TaskCreationNavigator> wizardInteractorProvider,
      Provider<SoltaZoInteractors> taskSuggestsProvider,
      Provider<GetCurrentSuggest> currentSuggestProvider,
      Provider<UpdateCurrentSuggest> updateSuggestProvider) {
    return new IxsaRaViewModelFactory(module, requestProvider, reducerProvider, navigatorProvider, initWizardProvider, initEditProvider, initDraftProvider, clearPhoneProvider, eventControllerProvider, putStepWizardProvider, putStepEditProvider, backStepWizardProvider, backStepEditProvider, initPhoneProvider, getPhoneProvider, setPhoneProvider, clearRepositoriesProvider, clearEditRepositoriesProvider, uploadTaskProvider, setProgressProvider, currentFormIdProvider, wizardInteractorProvider, taskSuggestsProvider, currentSuggestProvider, updateSuggestProvider);
  }

  /**
   * Evaluates the twenty-four get() calls left to right before provideViewModel runs. For example,
   * if the EventController provider throws, it is the eighth call that fails, and the sixteen
   * providers after it are never asked.
   */
  @Override
  public IxsaRaViewModel get() {
    return provideViewModel(module, requestProvider.get(), reducerProvider.get(), navigatorProvider.get(), initWizardProvider.get(), initEditProvider.get(), initDraftProvider.get(), clearPhoneProvider.get(), eventControllerProvider.get(), putStepWizardProvider.get(), putStepEditProvider.get(), backStepWizardProvider.get(), backStepEditProvider.get(), initPhoneProvider.get(), getPhoneProvider.get(), setPhoneProvider.get(), clearRepositoriesProvider.get(), clearEditRepositoriesProvider.get(), uploadTaskProvider.get(), setProgressProvider.get(), currentFormIdProvider.get(), wizardInteractorProvider.get(), taskSuggestsProvider.get(), currentSuggestProvider.get(), updateSuggestProvider.get());
  }

  /**
   * Static entry that takes already-resolved values and forwards each in the same position to
   * createViewModel. Adding a dependency means changing the field, constructor, create, get, this
   * signature and the call, all in matching order. A null return makes checkNotNullFromProvides
   * throw NullPointerException.
   */
  public static IxsaRaViewModel provideViewModel(IxsaRaModule instance,
      IxsaRaRequest request, IxsaRaReducer reducer,
      ComposeRootDependencies navigator, InitIxsaRa initWizard,
      InitFlexibleEdit initEdit, InitFromDraftIxsaRa initDraft, ClearPhone clearPhone,
      EventController eventController, PutStepIxsaRa putStepWizard,
      PutStepMineRioEdit putStepEdit, GetBackStepIxsaRa backStepWizard,
      GetBackStepMineRioEdit backStepEdit, InitPhone initPhone, GetPhone getPhone,
      SetPhone setPhone, ClearRepositories clearRepositories,
      ClearEditRepositories clearEditRepositories, UploadTaskIxsaRa uploadTask,
      SetProgressForPhoneScreenIxsaRa setProgress, GetCurrentFormId currentFormId,
      TaskCreationNavigator wizardInteractor, SoltaZoInteractors taskSuggests,
      GetCurrentSuggest currentSuggest, UpdateCurrentSuggest updateSuggest) {
    return Preconditions.checkNotNullFromProvides(instance.createViewModel(request, reducer, navigator, initWizard, initEdit, initDraft, clearPhone, eventController, putStepWizard, putStepEdit, backStepWizard, backStepEdit, initPhone, getPhone, setPhone, clearRepositories, clearEditRepositories, uploadTask, setProgress, currentFormId, wizardInteractor, taskSuggests, currentSuggest, updateSuggest));
  }
}
