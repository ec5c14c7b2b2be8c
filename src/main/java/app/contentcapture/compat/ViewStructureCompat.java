package app.contentcapture.compat;

import android.os.Bundle;
import android.view.ViewStructure;

/**
 * Provides access to a node in a view hierarchy structure.
 */
public class ViewStructureCompat {

  private final Object structure;

  private ViewStructureCompat(ViewStructure structure) {
    this.structure = structure;
  }

  /** Creates a new instance for the provided {@code structure}. */
  public static ViewStructureCompat wrap(ViewStructure structure) {
    return new ViewStructureCompat(structure);
  }

  /** Gets a Bundle that can be filled with custom properties. */
  public Bundle getExtras() {
    return ViewStructureApi.getExtras((ViewStructure) structure);
  }

  /** Sets the fully qualified class name of the node. */
  public void setClassName(String className) {
    ViewStructureApi.setClassName((ViewStructure) structure, className);
  }

  /** Sets the content description of the node. */
  public void setContentDescription(CharSequence contentDescription) {
    ViewStructureApi.setContentDescription((ViewStructure) structure, contentDescription);
  }

  /**
   * Sets the dimensions and offset of the view relative to its parent.
   *
   * @param left  The view's left position.
   * @param top   The view's top position.
   * @param scrollX The view's current scroll in X axis.
   * @param scrollY The view's current scroll in Y axis.
   * @param width  The view's width.
   * @param height The view's height.
   */
  public void setDimens(int left, int top, int scrollX, int scrollY, int width, int height) {
    ViewStructureApi.setDimens((ViewStructure) structure, left, top, scrollX, scrollY, width,
        height);
  }

  /**
   * Sets an id for the node.
   *
   * @param id Unique identifier (within the application) to assign to this node.
   */
  public void setId(int id, String packageName, String typeName, String entryName) {
    ViewStructureApi.setId((ViewStructure) structure, id, packageName, typeName, entryName);
  }

  /** Sets the text. */
  public void setText(CharSequence text) {
    ViewStructureApi.setText((ViewStructure) structure, text);
  }

  /**
   * Sets the text style.
   *
   * @param size  The text size.
   * @param fgColor The foreground color as ARGB.
   * @param bgColor The background color as ARGB.
   * @param style  The style flags of the text.
   */
  public void setTextStyle(float size, int fgColor, int bgColor, int style) {
    ViewStructureApi.setTextStyle((ViewStructure) structure, size, fgColor, bgColor, style);
  }

  /** Gets the original ViewStructure. */
  public ViewStructure getStructure() {
    return (ViewStructure) structure;
  }

  private static class ViewStructureApi {
    static Bundle getExtras(ViewStructure structure) {
      return structure.getExtras();
    }
    static void setClassName(ViewStructure structure, String className) {
      structure.setClassName(className);
    }
    static void setContentDescription(ViewStructure structure, CharSequence text) {
      structure.setContentDescription(text);
    }
    static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY,
        int width, int height) {
      structure.setDimens(left, top, scrollX, scrollY, width, height);
    }
    static void setId(ViewStructure structure, int id, String packageName, String typeName,
        String entryName) {
      structure.setId(id, packageName, typeName, entryName);
    }
    static void setText(ViewStructure structure, CharSequence text) {
      structure.setText(text);
    }
    static void setTextStyle(ViewStructure structure, float size, int fgColor, int bgColor,
        int style) {
      structure.setTextStyle(size, fgColor, bgColor, style);
    }
  }
}
