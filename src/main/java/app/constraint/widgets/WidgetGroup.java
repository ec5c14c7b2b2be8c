package app.constraint.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.h_2;
import androidx.constraintlayout.core.widgets.analyzer.n_2;
import androidx.constraintlayout.core.widgets.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A group of widgets kept in a growable array.
 */
public class WidgetGroup extends ConstraintWidget implements WidgetCollector {

    /**
     * Starts with room for 4 and doubles when full (4, 8, 16 ...). Only the first childCount slots
     * are live.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];

    public int childCount = 0;

    /**
     * Add a widget to the list of widgets. Resize the internal array if needs be.
     *
     * @param widget widget to be added to the group
     */
    @Override
    public void add(ConstraintWidget widget) {
        // A group never holds itself. Self-adds and nulls are dropped silently, so childCount
        // counts only real widgets. Duplicates are not checked.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        // For example, adding a fifth widget to a full array of 4 grows it to 8.
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = widget;
        childCount++;
    }

    /**
     * Reset this group
     */
    @Override
    public void clear() {
        childCount = 0;
        // Slots are nulled to drop the references. The array keeps its grown length.
        Arrays.fill(children, null);
    }

    @Override
    public void analyze(d_2 container) {
    }

    @Override
    public void n(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.n(src, map);
        // src must be a WidgetGroup, or this throws ClassCastException. A child with no entry in
        // map comes back null and add() skips it, so the copy can end up with fewer children than
        // src.
        WidgetGroup group = (WidgetGroup) src;
        childCount = 0;
        int numChildren = group.childCount;
        for (int i = 0; i < numChildren; i++) {
            add(map.get(group.children[i]));
        }
    }

    public void applyAnalyzers(ArrayList<n_2> analyzers, int orientation, n_2 container) {
        // Every child goes to container.a before any child goes through h_2.a. Two separate loops
        // keep all the first calls ahead of the second.
        for (int i = 0; i < childCount; i++) {
            container.a(children[i]);
        }
        for (int i = 0; i < childCount; i++) {
            h_2.a(children[i], orientation, analyzers, container);
        }
    }

    /**
     * Returns the first value other than -1 that a child holds for the given orientation,
     * or -1 if there is none.
     */
    public int getDimensionValue(int orientation) {
        int dim;
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            // Orientation 0 reads S0 and 1 reads T0. Any other value skips both checks and ends at
            // -1.
            if (orientation == 0) {
                dim = widget.S0;
                if (dim != -1) {
                    return dim;
                }
            }
            if (orientation == 1) {
                dim = widget.T0;
                if (dim != -1) {
                    return dim;
                }
            }
        }
        return -1;
    }
}
