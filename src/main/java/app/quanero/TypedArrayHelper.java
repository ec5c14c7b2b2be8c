/*
 * Reads attributes from a TypedArray only when the XML being parsed declares them in the Android
 * namespace, and returns the caller's default otherwise. Every getter asks hasAttribute first, so
 * a value supplied only by a style or theme is ignored and the default wins. Colors are read
 * either as inline color ints or as resource references. A resource reference is inflated into a
 * ColorStateList or resolved into a ResolvedColor using the given theme. obtainStyledAttributes
 * picks theme-aware or plain resolution depending on whether a theme is given.
 */
package app.quanero;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class TypedArrayHelper {

    public static ColorStateList getColorStateListAttribute(TypedArray a, XmlPullParser parser, Resources.Theme theme, String attributeName, int index) {
        if (hasAttribute(parser, attributeName)) {
            TypedValue tv = new TypedValue();
            a.getValue(index, tv);

            // A value still of TYPE_ATTRIBUTE after getValue is a theme reference that was not
            // resolved, and this method rejects it with an exception.
            if (tv.type == TypedValue.TYPE_ATTRIBUTE) {
                throw new UnsupportedOperationException(
                    "Failed to resolve attribute at index " + index + ": " + tv);
            }

            // An inline color becomes a single-color list. Any other type is taken as a resource
            // id and inflated with the theme, so a getResourceId result of 0 is passed to
            // ColorStateListInflater unchanged.
            if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return toColorStateList(tv);
            } else {
                return ColorStateListInflater.inflate(a.getResources(), a.getResourceId(index, 0), theme);
            }
        } else {
            // Null, rather than a default, means the XML does not declare the attribute.
            return null;
        }
    }

    public static int getColorAttribute(TypedArray typedArray, XmlPullParser parser, String attribute, int index, int defValue) {
        return hasAttribute(parser, attribute) ?
            typedArray.getColor(index, defValue) :
            defValue;
    }

    public static ResolvedColor getResolvedColorAttribute(TypedArray a, XmlPullParser parser, Resources.Theme theme, String attributeName, int index, int defData) {
        if (hasAttribute(parser, attributeName)) {
            TypedValue tv = new TypedValue();
            a.getValue(index, tv);

            // Falls back to defData both when the attribute is absent and when fromResource
            // returns null. Unlike getColorStateListAttribute, a TYPE_ATTRIBUTE value is not
            // rejected here but goes down the resource path.
            if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ResolvedColor.fromData(tv.data);
            } else {
                ResolvedColor resolvedColor = ResolvedColor.fromResource(a.getResources(), a.getResourceId(index, 0), theme);
                if (resolvedColor != null) {
                    return resolvedColor;
                }
            }
        }
        return ResolvedColor.fromData(defData);
    }

    public static boolean getBooleanAttribute(TypedArray typedArray, XmlPullParser parser, String attribute, int index, boolean defValue) {
        return hasAttribute(parser, attribute) ?
            typedArray.getBoolean(index, defValue) :
            defValue;
    }

    public static float getFloatAttribute(TypedArray typedArray, XmlPullParser parser, String attribute, int index, float defValue) {
        return hasAttribute(parser, attribute) ?
            typedArray.getFloat(index, defValue) :
            defValue;
    }

    public static int getIntAttribute(TypedArray typedArray, XmlPullParser parser, String attribute, int index, int defValue) {
        return hasAttribute(parser, attribute) ?
            typedArray.getInt(index, defValue) :
            defValue;
    }

    public static int getResourceIdAttribute(TypedArray typedArray, XmlPullParser parser, String attribute, int index, int defValue) {
        return hasAttribute(parser, attribute) ?
            typedArray.getResourceId(index, defValue) :
            defValue;
    }

    public static String getStringAttribute(TypedArray typedArray, XmlPullParser parser, String attribute, int index) {
        return (hasAttribute(parser, attribute)) ?
            typedArray.getString(index) :
            null;
    }

    public static TypedValue peekAttributeValue(TypedArray typedArray, XmlPullParser parser, String attribute, int index) {
        return (hasAttribute(parser, attribute)) ?
            typedArray.peekValue(index) :
            null;
    }

    /**
     * Checks only the Android namespace on the parser, so an attribute written under any other
     * namespace counts as absent; the TypedArray itself is not consulted.
     */
    public static boolean hasAttribute(XmlPullParser set, String attribute) {
        return set.getAttributeValue("http://schemas.android.com/apk/res/android", attribute) != null;
    }


    private static ColorStateList toColorStateList(TypedValue tv) {
        return ColorStateList.valueOf(tv.data);
    }

    /**
     * With no theme, obtainAttributes resolves against plain resources without theme references.
     * With a theme, defStyleAttr and defStyleRes are both 0, so no default style fills in missing
     * values.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ?
            resources.obtainAttributes(set, attrs) :
            theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
