/*
 * Supplies an EditTaskRequest straight from EditTaskModule.editTaskRequest(), with no other
 * inputs. get() and the static provide method both end in the same null-checked call.
 */
package app.di.editTask;

import com.zalmefen.editTask.EditTaskRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditTaskRequestFactory implements Factory<EditTaskRequest> {
    private final EditTaskModule module;

    private EditTaskRequestFactory(EditTaskModule module) {
        this.module = module;
    }

    public static EditTaskRequestFactory create(EditTaskModule module) {
        return new EditTaskRequestFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static EditTaskRequest provideEditTaskRequest(EditTaskModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.editTaskRequest());
    }

    @Override
    public EditTaskRequest get() {
        return provideEditTaskRequest(module);
    }
}
