/*
 * Builds the BindCardPickerController for Dagger by gathering ten dependencies and handing them to
 * BindCardPickerModule.provideController. Sibling factories in this package produce four of their
 * types: the reducer, BindExistingCard, InitBindCardPicker and DeleteCard. The rest are base
 * controller dependencies, a ResourceProvider, a TariffsActionHandler, UpdateMyTariffList,
 * UpdateTariff and a CachedThreadPoolDispatcher. get resolves every provider on each call and goes
 * through the static provideController, which rejects a null result.
 */
package app.tariffs.bindcardpicker;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.interactor.BindExistingCard;
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.BindCardPickerReducer;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.DeleteCard;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.InitBindCardPicker;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerController;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.UpdateTariff;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provide instance for class {@code BindCardPickerController} for module {@code BindCardPickerModule}
 */
public final class BindCardPickerControllerFactory implements Factory<BindCardPickerController> {

    private final BindCardPickerModule module;

    /**
     * Supplies the BaseControllerDependencies, which is the first module argument.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;

    private final Provider<BindCardPickerReducer> reducerProvider;

    private final Provider<BindExistingCard> bindExistingCardProvider;

    private final Provider<InitBindCardPicker> initPickerProvider;

    private final Provider<DeleteCard> deleteCardProvider;

    /**
     * Despite its name, this supplies the ResourceProvider, which provideController passes on as
     * its router argument.
     */
    private final Provider<ResourceProvider> navigatorProvider;

    /**
     * Supplies the TariffsActionHandler, which is passed right after the ResourceProvider.
     */
    private final Provider<TariffsActionHandler> notifierProvider;

    private final Provider<UpdateMyTariffList> updateListProvider;

    private final Provider<UpdateTariff> updateTariffProvider;

    /**
     * Supplies the CachedThreadPoolDispatcher, which is passed last to the module.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private BindCardPickerControllerFactory(BindCardPickerModule module, Provider<BaseControllerDependencies> controllerProvider, Provider<BindCardPickerReducer> reducerProvider, Provider<BindExistingCard> bindExistingCardProvider, Provider<InitBindCardPicker> initPickerProvider, Provider<DeleteCard> deleteCardProvider, Provider<ResourceProvider> navigatorProvider, Provider<TariffsActionHandler> notifierProvider, Provider<UpdateMyTariffList> updateListProvider, Provider<UpdateTariff> updateTariffProvider, Provider<CachedThreadPoolDispatcher> osProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.reducerProvider = reducerProvider;
        this.bindExistingCardProvider = bindExistingCardProvider;
        this.initPickerProvider = initPickerProvider;
        this.deleteCardProvider = deleteCardProvider;
        this.navigatorProvider = navigatorProvider;
        this.notifierProvider = notifierProvider;
        this.updateListProvider = updateListProvider;
        this.updateTariffProvider = updateTariffProvider;
        this.osProvider = osProvider;
    }

    public static BindCardPickerControllerFactory create(BindCardPickerModule module, Provider<BaseControllerDependencies> controllerProvider, Provider<BindCardPickerReducer> reducerProvider, Provider<BindExistingCard> bindExistingCardProvider, Provider<InitBindCardPicker> initPickerProvider, Provider<DeleteCard> deleteCardProvider, Provider<ResourceProvider> navigatorProvider, Provider<TariffsActionHandler> notifierProvider, Provider<UpdateMyTariffList> updateListProvider, Provider<UpdateTariff> updateTariffProvider, Provider<CachedThreadPoolDispatcher> osProvider) {
        return new BindCardPickerControllerFactory(module, controllerProvider, reducerProvider, bindExistingCardProvider, initPickerProvider, deleteCardProvider, navigatorProvider, notifierProvider, updateListProvider, updateTariffProvider, osProvider);
    }

    /**
     * Here the dispatcher comes last, while QuariRaControllerFactory passes it second; this order
     * must match BindCardPickerModule.provideController. A null controller makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static BindCardPickerController provideController(BindCardPickerModule instance, BaseControllerDependencies baseDependencies, BindCardPickerReducer reducer, BindExistingCard bindExistingCard, InitBindCardPicker initBindCardPicker, DeleteCard deleteCard, ResourceProvider router, TariffsActionHandler tariffsActionHandler, UpdateMyTariffList updateMyTariffList, UpdateTariff updateTariff, CachedThreadPoolDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideController(baseDependencies, reducer, bindExistingCard, initBindCardPicker, deleteCard, router, tariffsActionHandler, updateMyTariffList, updateTariff, dispatcher));
    }

    @Override
    public BindCardPickerController get() {
        // Each call resolves all ten providers again in field order and builds the result through
        // the module.
        return provideController(module, controllerProvider.get(), reducerProvider.get(), bindExistingCardProvider.get(), initPickerProvider.get(), deleteCardProvider.get(), navigatorProvider.get(), notifierProvider.get(), updateListProvider.get(), updateTariffProvider.get(), osProvider.get());
    }
}
