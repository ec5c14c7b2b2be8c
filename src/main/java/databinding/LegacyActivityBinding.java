/*
 * Provides typed handles to a design-system screen under a ScrollView root. inflate builds the
 * view tree from the design_system_legacy_activity layout and passes it to bind. bind resolves six
 * ids in order and returns the binding, or throws naming the first id it could not find. Fields
 * are public and final, so callers read them directly after either factory returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.designSystem.view.CheckFieldView;
import com.zalmefen.designSystem.view.HelpButton;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.TextFieldView;

/**
 * Binding of DesignSystemLegacyActivity's screen: a field in the error state, a cell holding a
 * compound button, a check field, a tooltip button and a main button with a bubble.
 */
public final class LegacyActivityBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextFieldView errorField;

    /**
     * The cell and the switch are bound separately; bind does not check that the switch sits
     * inside the cell.
     */
    @NonNull
    public final FrameLayout compoundButtonCell;

    @NonNull
    public final SwitchCompat compoundButton;

    @NonNull
    public final CheckFieldView checkField;

    @NonNull
    public final HelpButton tooltipButton;

    @NonNull
    public final MainButtonWithBubbleView bubbleView;

    private LegacyActivityBinding(@NonNull ScrollView rootView, @NonNull TextFieldView errorField,
            @NonNull FrameLayout compoundButtonCell, @NonNull SwitchCompat compoundButton,
            @NonNull CheckFieldView checkField, @NonNull HelpButton tooltipButton,
            @NonNull MainButtonWithBubbleView bubbleView) {
        this.rootView = rootView;
        this.errorField = errorField;
        this.compoundButtonCell = compoundButtonCell;
        this.compoundButton = compoundButton;
        this.checkField = checkField;
        this.tooltipButton = tooltipButton;
        this.bubbleView = bubbleView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is detached. Its layout_
        // attributes from XML are not turned into layout parameters, because there is no parent to
        // generate them.
        View root = inflater.inflate(R.layout.design_system_legacy_activity, null, false);
        // Runs the same checks as binding a view inflated elsewhere, so a layout that drops one of
        // the six ids makes inflate throw too.
        return bind(root);
    }

    @NonNull
    public static LegacyActivityBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception after the block names the view that was
        // missing. For example, it names R.id.legacyCheckField when only that view is absent.
        int id;
        missingId: {
            // Each id carries a legacy prefix that the field name drops: legacyErrorField binds
            // errorField, and the same holds for all six.
            id = R.id.legacyErrorField;
            TextFieldView errorField = ViewBindings.findChildViewById(rootView, id);
            if (errorField == null) {
                break missingId;
            }
            id = R.id.legacyCompoundButtonCell;
            FrameLayout compoundButtonCell = ViewBindings.findChildViewById(rootView, id);
            if (compoundButtonCell == null) {
                break missingId;
            }
            id = R.id.legacyCompoundButton;
            SwitchCompat compoundButton = ViewBindings.findChildViewById(rootView, id);
            if (compoundButton == null) {
                break missingId;
            }
            id = R.id.legacyCheckField;
            CheckFieldView checkField = ViewBindings.findChildViewById(rootView, id);
            if (checkField == null) {
                break missingId;
            }
            id = R.id.legacyTooltipButton;
            HelpButton tooltipButton = ViewBindings.findChildViewById(rootView, id);
            if (tooltipButton == null) {
                break missingId;
            }
            id = R.id.legacyBubbleView;
            MainButtonWithBubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
            if (bubbleView == null) {
                break missingId;
            }
            // The ScrollView cast is the root's only type check, and it happens after all lookups
            // succeed.
            return new LegacyActivityBinding((ScrollView) rootView, errorField, compoundButtonCell,
                    compoundButton, checkField, tooltipButton, bubbleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
