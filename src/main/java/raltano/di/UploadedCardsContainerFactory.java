/*
 * Dagger factory for the container of validation error lists, which takes no inputs. A single
 * factory instance is shared, and each get() calls the static
 * RaltaNoModule.provideValidationErrors and null-checks its result.
 */
package raltano.di;

import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.UploadNewCard;
import com.zalmefen.data.container.Container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class UploadedCardsContainerFactory implements Factory<Container<List<UploadNewCard.ValidationError>>> {
    @Override
    public Container<List<UploadNewCard.ValidationError>> get() {
        return provideContainer();
    }

    public static UploadedCardsContainerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Container<List<UploadNewCard.ValidationError>> provideContainer() {
        return Preconditions.checkNotNullFromProvides(RaltaNoModule.provideValidationErrors());
    }

    /**
     * Holder idiom: INSTANCE is created when create() first touches this class, and the JVM's
     * class initialisation makes that thread-safe.
     */
    private static final class InstanceHolder {
        static final UploadedCardsContainerFactory INSTANCE = new UploadedCardsContainerFactory();
    }
}
