/*
 * Binds a LinearLayout screen with a content frame, a CentringToolbar and a bottom layout. bind
 * looks the three up in that order, each only after the previous one was found. It builds the
 * binding with the root cast to LinearLayout, or throws a NullPointerException that names the
 * first id it could not find.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CentringToolbar;

import activityNavigation.ResourceIds;

public final class ToolbarBinding implements ViewBinding {

    private final LinearLayout root;

    public final @NonNull FrameLayout contentFrame;
    /**
     * The lookup casts to CentringToolbar, so the layout must place that class or a subclass under
     * the toolbar id.
     */
    public final @NonNull CentringToolbar toolbar;
    public final @NonNull LinearLayout bottomLayout;

    private ToolbarBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout contentFrame,
            @NonNull CentringToolbar toolbar,
            @NonNull LinearLayout bottomLayout
    ) {
        this.root = root;

        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // Uses toolbarContentFrame rather than the contentFrame id other bindings use, so this
        // layout needs that id on its frame.
        int id = ResourceIds.toolbarContentFrame;

        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            id = ResourceIds.toolbar;
            CentringToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                // bottomContainer is read as a LinearLayout here while other bindings read it as a
                // FrameLayout; with a FrameLayout under this id the assignment throws
                // ClassCastException instead of the missing-view error.
                id = ResourceIds.bottomContainer;
                LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                if (bottomLayout != null) {
                    // The root cast runs only after all three lookups succeed.
                    return new ToolbarBinding(
                            (LinearLayout) view,
                            contentFrame,
                            toolbar,
                            bottomLayout
                    );
                }
            }
        }

        // id holds whichever of the three lookups returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
