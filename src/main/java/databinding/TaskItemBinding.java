/*
 * Binds one row of the tasks list. bind finds the row's eight child views under its root
 * LinearLayout and hands them to the private constructor, so each public field is set once and is
 * non-null. Callers fill the row through these fields and get the row itself from getRoot.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalmefen.designSystem.view.TaskStatusTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tasksListImpl.R;

/**
 * Binding for tasks_list_task_item.
 */
public final class TaskItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView categoryIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView recommendedLabel;

    @NonNull
    public final TextView regularLabel;

    @NonNull
    public final TaskStatusTextView status;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView budget;

    @NonNull
    public final LinearLayout badgesContainer;

    private TaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryIcon, @NonNull TextView title, @NonNull TextView recommendedLabel, @NonNull TextView regularLabel, @NonNull TaskStatusTextView status, @NonNull TextView address, @NonNull TextView budget, @NonNull LinearLayout badgesContainer) {
        this.rootView = rootView;
        this.categoryIcon = categoryIcon;
        this.title = title;
        this.recommendedLabel = recommendedLabel;
        this.regularLabel = regularLabel;
        this.status = status;
        this.address = address;
        this.budget = budget;
        this.badgesContainer = badgesContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups are nested ifs rather than a labelled block: each level runs only when the
     * previous view was found, and id is set before each lookup. Falling out of any level
     * therefore leaves id holding the first missing view. If status is absent, the search stops
     * there, and address, budget and badgesContainer are never looked up.
     */
    @NonNull
    public static TaskItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.categoryIcon;
        // ViewBindings.findChildViewById searches only the root's descendants, so an id set on the
        // root view itself would not match.
        ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
        if (categoryIcon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.recommendedLabel;
                TextView recommendedLabel = ViewBindings.findChildViewById(rootView, id);
                if (recommendedLabel != null) {
                    id = R.id.regularLabel;
                    TextView regularLabel = ViewBindings.findChildViewById(rootView, id);
                    if (regularLabel != null) {
                        id = R.id.status;
                        TaskStatusTextView status = ViewBindings.findChildViewById(rootView, id);
                        if (status != null) {
                            id = R.id.address;
                            TextView address = ViewBindings.findChildViewById(rootView, id);
                            if (address != null) {
                                id = R.id.budget;
                                TextView budget = ViewBindings.findChildViewById(rootView, id);
                                if (budget != null) {
                                    id = R.id.badgesContainer;
                                    LinearLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (badgesContainer != null) {
                                        // Reached only when all eight lookups succeed; the cast
                                        // throws ClassCastException if the row's root is not a
                                        // LinearLayout.
                                        return new TaskItemBinding((LinearLayout) rootView, categoryIcon, title, recommendedLabel, regularLabel, status, address, budget, badgesContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left by the last lookup into its package-qualified
        // resource name, so the message names the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
