/*
 * Binds a layout whose LinearLayout root holds a NestedScrollView, a RecyclerView and a
 * DateFieldView. bind finds them by id in that order and passes them to the private constructor. A
 * missing child ends the search and is reported by resource name in a NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.DateFieldView;

import app.registration4.ViewIds;

public final class DateListBinding implements ViewBinding {
    @NonNull
    public final DateFieldView dateField;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    private final LinearLayout rootView;
    /**
     * The parameters come in a different order from the field declarations: the scroll view comes
     * before the list and the date field comes last, and bind passes them in that order.
     */
    private DateListBinding(
            @NonNull LinearLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView listView,
            @NonNull DateFieldView dateField) {
        this.rootView = rootView;
        this.dateField = dateField;
        this.scrollView = scrollView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.CONTAINER;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = ViewIds.LIST_VIEW;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = ViewIds.DATE_FIELD;
            DateFieldView dateField = ViewBindings.findChildViewById(rootView, id);
            if (dateField == null) {
                break missingId;
            }
            return new DateListBinding((LinearLayout) rootView, scrollView, listView, dateField);
        }
        // Reached only through a break. getResourceName turns the last id tried into its resource
        // name for the message, and it throws Resources.NotFoundException if that id is not a
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
