/*
 * Assembles an IxsaRaController through IxsaRaModule.provideIxsaRaController from a dispatcher,
 * the base controller dependencies, a reducer, an IxsaRaRequest and seventeen further
 * collaborators. Other factories in this package build five of those inputs: ClearPhone,
 * ClearRepositories, ClearEditRepositories, UploadTaskIxsaRa and EventController. create stores
 * the module and 21 providers, and each get() resolves all 21 in parameter order and hands them to
 * the static proxy, which rejects a null controller. Nothing is cached, so two get() calls run the
 * module method twice with whatever each provider yields at that moment.
 */
package ixsara.di;

import com.zalmefen.ixsaRa.IxsaRaRequest;
import com.zalmefen.ixsaRaImpl.legacy.interactor.IxsaRaReducer;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId;
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFlexibleEdit;
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFromDraftIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.SetProgressForPhoneScreenIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.UploadTaskIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearEditRepositories;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearRepositories;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The constructor takes the module plus 21 providers, and create, get and the proxy repeat that
 * list. All 21 dependency types are distinct, so a misplaced argument fails to compile instead of
 * wiring the wrong object.
 */
public final class IxsaRaControllerFactory implements Factory<IxsaRaController> {
  private final IxsaRaModule module;

  /**
   * The dispatcher is named os here and in the proxy, and it is the first value get() resolves.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * Supplies the BaseControllerDependencies that the module receives as controllerHost.
   */
  private final Provider<BaseControllerDependencies> controllerHostProvider;

  private final Provider<IxsaRaReducer> reducerProvider;

  /**
   * The InitIxsaRa and InitFromDraftIxsaRa providers are both resolved on every get(), so each
   * must be bindable in any graph that builds this controller.
   */
  private final Provider<InitIxsaRa> initWizardProvider;

  private final Provider<InitFromDraftIxsaRa> initDraftProvider;

  private final Provider<GetPhone> getPhoneProvider;

  private final Provider<SetPhone> setPhoneProvider;

  /**
   * Supplies the ClearPhone, which ClearPhoneFactory can build from a locker and a
   * PhoneRepository.
   */
  private final Provider<ClearPhone> clearPhoneProvider;

  /**
   * ClearRepositories and ClearEditRepositories are separate inputs. As their factories in this
   * package show, the first takes the IxsaRa wizard stores and the second the MineRio edit store.
   */
  private final Provider<ClearRepositories> clearRepositoriesProvider;

  private final Provider<ClearEditRepositories> clearEditRepositoriesProvider;

  /**
   * The step interactors come in IxsaRa and MineRio pairs, one put step and one back step each,
   * and all four are resolved on every get().
   */
  private final Provider<PutStepIxsaRa> putStepWizardProvider;

  private final Provider<PutStepMineRioEdit> putStepEditProvider;

  private final Provider<GetBackStepIxsaRa> backStepWizardProvider;

  private final Provider<GetBackStepMineRioEdit> backStepEditProvider;

  /**
   * If this provider is an UploadTaskIxsaRaFactory, resolving it also asks that factory's own
   * EventController provider. An EventController is then requested both there and through
   * eventControllerProvider, and whether the two are one object depends on how that binding is
   * scoped.
   */
  private final Provider<UploadTaskIxsaRa> uploadTaskProvider;

  /**
   * The IxsaRaRequest is resolved on each get() like every other dependency. Whichever
   * provider supplies it decides which request a given controller sees.
   */
  private final Provider<IxsaRaRequest> requestProvider;

  private final Provider<EventController> eventControllerProvider;

  private final Provider<SetProgressForPhoneScreenIxsaRa> setProgressProvider;

  /**
   * The ResourceProvider is named formProvider here and forms in the proxy, as in the other
   * factories of this package.
   */
  private final Provider<ResourceProvider> formProvider;

  private final Provider<GetCurrentFormId> currentFormIdProvider;

  /**
   * This is the last of the 21 providers, and it must stay last in the constructor, create, get
   * and the proxy to match the module method's position.
   */
  private final Provider<InitFlexibleEdit> initEditProvider;

  private IxsaRaControllerFactory(IxsaRaModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerHostProvider,
      Provider<IxsaRaReducer> reducerProvider,
      Provider<InitIxsaRa> initWizardProvider,
      Provider<InitFromDraftIxsaRa> initDraftProvider,
      Provider<GetPhone> getPhoneProvider, Provider<SetPhone> setPhoneProvider,
      Provider<ClearPhone> clearPhoneProvider,
      Provider<ClearRepositories> clearRepositoriesProvider,
      Provider<ClearEditRepositories> clearEditRepositoriesProvider,
      Provider<PutStepIxsaRa> putStepWizardProvider,
      Provider<PutStepMineRioEdit> putStepEditProvider,
      Provider<GetBackStepIxsaRa> backStepWizardProvider,
      Provider<GetBackStepMineRioEdit> backStepEditProvider,
      Provider<UploadTaskIxsaRa> uploadTaskProvider,
      Provider<IxsaRaRequest> requestProvider,
      Provider<EventController> eventControllerProvider,
      Provider<SetProgressForPhoneScreenIxsaRa> setProgressProvider,
      Provider<ResourceProvider> formProvider,
      Provider<GetCurrentFormId> currentFormIdProvider,
      Provider<InitFlexibleEdit> initEditProvider) {
    this.module = module;
    this.osProvider = osProvider;
    this.controllerHostProvider = controllerHostProvider;
    this.reducerProvider = reducerProvider;
    this.initWizardProvider = initWizardProvider;
    this.initDraftProvider = initDraftProvider;
    this.getPhoneProvider = getPhoneProvider;
    this.setPhoneProvider = setPhoneProvider;
    this.clearPhoneProvider = clearPhoneProvider;
    this.clearRepositoriesProvider = clearRepositoriesProvider;
    this.clearEditRepositoriesProvider = clearEditRepositoriesProvider;
    this.putStepWizardProvider = putStepWizardProvider;
    this.putStepEditProvider = putStepEditProvider;
    this.backStepWizardProvider = backStepWizardProvider;
    this.backStepEditProvider = backStepEditProvider;
    this.uploadTaskProvider = uploadTaskProvider;
    this.requestProvider = requestProvider;
    this.eventControllerProvider = eventControllerProvider;
    this.setProgressProvider = setProgressProvider;
    this.formProvider = formProvider;
    this.currentFormIdProvider = currentFormIdProvider;
    this.initEditProvider = initEditProvider;
  }

  @Override
  public IxsaRaController get() {
    // Each provider's get() runs left to right in parameter order. If any of them throws, the
    // providers after it are never asked and no controller is built, although the values resolved
    // before it have already been produced.
    return proxyProvideIxsaRaController(module, osProvider.get(), controllerHostProvider.get(), reducerProvider.get(), initWizardProvider.get(), initDraftProvider.get(), getPhoneProvider.get(), setPhoneProvider.get(), clearPhoneProvider.get(), clearRepositoriesProvider.get(), clearEditRepositoriesProvider.get(), putStepWizardProvider.get(), putStepEditProvider.get(), backStepWizardProvider.get(), backStepEditProvider.get(), uploadTaskProvider.get(), requestProvider.get(), eventControllerProvider.get(), setProgressProvider.get(), formProvider.get(), currentFormIdProvider.get(), initEditProvider.get());
  }

  /**
   * This is the static entry point, since the private constructor lets no other code build the
   * factory. No argument is checked here, so a null provider fails only on the first get().
   */
  public static IxsaRaControllerFactory create(IxsaRaModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerHostProvider,
      Provider<IxsaRaReducer> reducerProvider,
      Provider<InitIxsaRa> initWizardProvider,
      Provider<InitFromDraftIxsaRa> initDraftProvider,
      Provider<GetPhone> getPhoneProvider, Provider<SetPhone> setPhoneProvider,
      Provider<ClearPhone> clearPhoneProvider,
      Provider<ClearRepositories> clearRepositoriesProvider,
      Provider<ClearEditRepositories> clearEditRepositoriesProvider,
      Provider<PutStepIxsaRa> putStepWizardProvider,
      Provider<PutStepMineRioEdit> putStepEditProvider,
      Provider<GetBackStepIxsaRa> backStepWizardProvider,
      Provider<GetBackStepMineRioEdit> backStepEditProvider,
      Provider<UploadTaskIxsaRa> uploadTaskProvider,
      Provider<IxsaRaRequest> requestProvider,
      Provider<EventController> eventControllerProvider,
      Provider<SetProgressForPhoneScreenIxsaRa> setProgressProvider,
      Provider<ResourceProvider> formProvider,
      Provider<GetCurrentFormId> currentFormIdProvider,
      Provider<InitFlexibleEdit> initEditProvider) {
    return new IxsaRaControllerFactory(module, osProvider, controllerHostProvider, reducerProvider, initWizardProvider, initDraftProvider, getPhoneProvider, setPhoneProvider, clearPhoneProvider, clearRepositoriesProvider, clearEditRepositoriesProvider, putStepWizardProvider, putStepEditProvider, backStepWizardProvider, backStepEditProvider, uploadTaskProvider, requestProvider, eventControllerProvider, setProgressProvider, formProvider, currentFormIdProvider, initEditProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideIxsaRaController(CachedThreadPoolDispatcher, BaseControllerDependencies, IxsaRaReducer, InitIxsaRa, InitFromDraftIxsaRa, GetPhone, SetPhone, ClearPhone, ClearRepositories, ClearEditRepositories, PutStepIxsaRa, PutStepMineRioEdit, GetBackStepIxsaRa, GetBackStepMineRioEdit, UploadTaskIxsaRa, IxsaRaRequest, EventController, SetProgressForPhoneScreenIxsaRa, ResourceProvider, GetCurrentFormId, InitFlexibleEdit)}.
   */
  public static IxsaRaController proxyProvideIxsaRaController(
      IxsaRaModule instance, CachedThreadPoolDispatcher os,
      BaseControllerDependencies controllerHost, IxsaRaReducer reducer,
      InitIxsaRa initWizard, InitFromDraftIxsaRa initDraft,
      GetPhone getPhone, SetPhone setPhone, ClearPhone clearPhone,
      ClearRepositories clearRepositories, ClearEditRepositories clearEditRepositories,
      PutStepIxsaRa putStepWizard, PutStepMineRioEdit putStepEdit,
      GetBackStepIxsaRa backStepWizard, GetBackStepMineRioEdit backStepEdit,
      UploadTaskIxsaRa uploadTask, IxsaRaRequest request,
      EventController eventController, SetProgressForPhoneScreenIxsaRa setProgress,
      ResourceProvider forms, GetCurrentFormId currentFormId, InitFlexibleEdit initEdit) {
    // The proxy lets a caller that already holds all 21 values build a controller without
    // providers. The null check still applies and throws a NullPointerException if
    // provideIxsaRaController returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIxsaRaController(os, controllerHost, reducer, initWizard, initDraft, getPhone, setPhone, clearPhone, clearRepositories, clearEditRepositories, putStepWizard, putStepEdit, backStepWizard, backStepEdit, uploadTask, request, eventController, setProgress, forms, currentFormId, initEdit));
  }
}
