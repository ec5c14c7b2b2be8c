/*
 * Binds a settings screen rooted at a FrameLayout: two section layouts, a label, two switch
 * fields, a disclosure field, an icon and a RecyclerView list. bind resolves eight ids from
 * topSection to list, each nested under the success of the one before. It builds the binding only
 * when all eight exist. Any failure stores that lookup's id, and the shared ending reports it by
 * resource name in a NullPointerException.
 */
package screen.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.SwitchFieldView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class SettingsFormBinding implements ViewBinding {
    private final FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public final LinearLayout topSection;

    public final LinearLayout bottomSection;

    /**
     * Found under ViewIds.sectionLabel.
     */
    public final TextView label;

    public final SwitchFieldView primarySwitch;

    /**
     * Uses ViewIds.disclosure, the same id ScrollDisclosureBinding binds.
     */
    public final FieldIconDisclosureView disclosure;

    /**
     * Found under ViewIds.settingsIcon.
     */
    public final ImageView icon;

    public final SwitchFieldView secondarySwitch;

    /**
     * Bound last, so it is searched only after every other child is found; the binding sets no
     * adapter or layout manager on it.
     */
    public final RecyclerView list;

    private SettingsFormBinding(FrameLayout root, LinearLayout topSection,
            LinearLayout bottomSection, TextView label, SwitchFieldView primarySwitch,
            FieldIconDisclosureView disclosure, ImageView icon, SwitchFieldView secondarySwitch,
            RecyclerView list) {
        this.root = root;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.label = label;
        this.primarySwitch = primarySwitch;
        this.disclosure = disclosure;
        this.icon = icon;
        this.secondarySwitch = secondarySwitch;
        this.list = list;
    }

    /**
     * The check order follows the constructor's parameters, so the reported id is always the first
     * missing one in that order.
     */
    public static SettingsFormBinding bind(View rootView) {
        int id = ViewIds.topSection;
        LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
        if (topSection != null) {
            int id2 = ViewIds.bottomSection;
            LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id2);
            if (bottomSection != null) {
                int id3 = ViewIds.sectionLabel;
                TextView label = ViewBindings.findChildViewById(rootView, id3);
                if (label != null) {
                    int id4 = ViewIds.primarySwitch;
                    SwitchFieldView primarySwitch = ViewBindings.findChildViewById(rootView, id4);
                    if (primarySwitch != null) {
                        int id5 = ViewIds.disclosure;
                        FieldIconDisclosureView disclosure = ViewBindings.findChildViewById(rootView, id5);
                        if (disclosure != null) {
                            int id6 = ViewIds.settingsIcon;
                            ImageView icon = ViewBindings.findChildViewById(rootView, id6);
                            if (icon != null) {
                                int id7 = ViewIds.secondarySwitch;
                                SwitchFieldView secondarySwitch = ViewBindings.findChildViewById(rootView, id7);
                                if (secondarySwitch != null) {
                                    int id8 = ViewIds.list;
                                    RecyclerView list = ViewBindings.findChildViewById(rootView, id8);
                                    if (list != null) {
                                        // The two SwitchFieldView arguments share a type.
                                        // primarySwitch must stay before disclosure and
                                        // secondarySwitch after icon to match the constructor.
                                        return new SettingsFormBinding((FrameLayout) rootView, topSection, bottomSection, label, primarySwitch, disclosure, icon, secondarySwitch, list);
                                    }
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Example: with primarySwitch missing, id = id4 and the message names
        // ViewIds.primarySwitch, even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
