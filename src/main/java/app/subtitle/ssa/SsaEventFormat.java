package app.subtitle.ssa;

import android.text.TextUtils;

import com.google.common.base.a_2;
import com.google.common.base.m_2;

/**
 * Represents the format of dialogue lines in a SubStation Alpha (SSA) subtitle file.
 */
final class SsaEventFormat {

  public final int fieldCount;
  public final int layerIndex;
  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;

  private SsaEventFormat(
      int layerIndex, int startIndex, int endIndex, int styleIndex, int textIndex, int formatSize) {
    this.layerIndex = layerIndex;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    // fieldCount counts every field in the line, including names that match none of the cases.
    fieldCount = formatSize;
  }

  /**
   * Parses a format line and returns the format.
   *
   * @param formatLine The format line.
   * @return The parsed format, or null if the start, end or text field is missing.
   */
  public static SsaEventFormat parse(String formatLine) {
    m_2.d(formatLine.startsWith("Format:"));
    // 7 is the length of "Format:". The trim below removes the space after the prefix and around
    // commas.
    String[] fieldNames = TextUtils.split(formatLine.substring(7), ",");

    // -1 marks a field that does not appear in the format line.
    int layerIndex = -1;
    int startIndex = -1;
    int endIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    // Each index is the field's position in the comma-separated list, and a repeated name keeps
    // its later position. For example, four fields matching layer, start, end and text give start
    // 1, end 2, text 3, style -1 and fieldCount 4.
    for (int i = 0; i < fieldNames.length; i++) {
      String fieldName = a_2.f(fieldNames[i].trim());
      switch (fieldName) {
        case "layer":
          layerIndex = i;
          break;
        case "start":
          startIndex = i;
          break;
        case "end":
          endIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        default:
          break;
      }
    }

    // Only start, end and text are required. Layer and style may stay -1, so users of the result
    // must check them before indexing.
    if (startIndex != -1 && endIndex != -1 && textIndex != -1) {
      return new SsaEventFormat(
          layerIndex, startIndex, endIndex, styleIndex, textIndex, fieldNames.length);
    }
    return null;
  }
}
