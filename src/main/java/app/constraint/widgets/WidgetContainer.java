package app.constraint.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Defines the basics of the container widget. This one holds all the children widgets
 */
public class WidgetContainer extends ConstraintWidget {
    /**
     * The container internal list of children.
     */
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public WidgetContainer() {
    }

    /**
     * Lets every child container update its own children, recursively.
     */
    public void updateChildren() {
        // Only children that are themselves WidgetContainers are descended into. The size is read
        // once, so children appended during the walk are not visited.
        ArrayList<ConstraintWidget> widgets = children;
        if (widgets != null) {
            int count = widgets.size();
            for (int i = 0; i < count; i++) {
                ConstraintWidget widget = children.get(i);
                if (widget instanceof WidgetContainer) {
                    ((WidgetContainer) widget).updateChildren();
                }
            }
        }
    }

    @Override
    public void B0(androidx.constraintlayout.core.c_2 c) {
        // The parent is handled before its children, and each child receives the same argument.
        super.B0(c);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            final ConstraintWidget widget = children.get(i);
            widget.B0(c);
        }
    }

    /**
     * Remove a child from the internal list of children
     *
     * @param widget widget to remove
     */
    public void removeChild(ConstraintWidget widget) {
        // ArrayList.remove drops only the first occurrence. x0 runs on the widget even when it was
        // not a child, and a null widget throws at that call.
        children.remove(widget);
        widget.x0();
    }

    /**
     * Remove all the children
     */
    public void removeAllChildren() {
        // Unlike removeChild, this does not call x0 on the widgets removed.
        children.clear();
    }

    /**
     * Add a child
     *
     * @param widget widget to add
     */
    public void add(ConstraintWidget widget) {
        // The old parent must be a WidgetContainer for the cast to succeed. A widget already in
        // this container is appended, then its earlier entry is removed, so it ends up once, at
        // the end, after x0 has run on it.
        children.add(widget);
        if (widget.N() != null) {
            WidgetContainer parent = (WidgetContainer) widget.N();
            parent.removeChild(widget);
        }
        widget.j1(this);
    }

    @Override
    public void x0() {
        // The list is emptied before super.x0 runs. The children themselves are not passed to x0.
        children.clear();
        super.x0();
    }

    public void addAll(ConstraintWidget... widgets) {
        for (ConstraintWidget widget : widgets) {
            add(widget);
        }
    }

    /**
     * Returns the children of the container.
     *
     * @return the list of children
     */
    public ArrayList<ConstraintWidget> getChildren() {
        // Returns the live list, not a copy, so edits to it change the container.
        return children;
    }

    public WidgetContainer(int w, int h) {
        super(w, h);
    }
}
