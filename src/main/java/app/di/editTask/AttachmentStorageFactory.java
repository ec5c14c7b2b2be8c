/*
 * Supplies a DateRangeMask by calling EditTaskModule.dateRangeMask(). The module is its only
 * input, so get() needs no providers. The static create and provide methods let callers build the
 * factory or get the value without an instance.
 */
package app.di.editTask;

import app.pricerange.DateRangeMask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttachmentStorageFactory implements Factory<DateRangeMask> {
    private final EditTaskModule module;

    private AttachmentStorageFactory(EditTaskModule module) {
        this.module = module;
    }

    public static AttachmentStorageFactory create(EditTaskModule module) {
        return new AttachmentStorageFactory(module);
    }

    /**
     * Throws a NullPointerException if dateRangeMask() returns null, so null never reaches the
     * classes that depend on it.
     */
    public static DateRangeMask provideAttachmentStorage(EditTaskModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.dateRangeMask());
    }

    @Override
    public DateRangeMask get() {
        return provideAttachmentStorage(module);
    }
}
