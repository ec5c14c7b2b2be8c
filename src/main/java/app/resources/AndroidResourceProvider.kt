/*
 * Implements ResourceProvider on an Android Context and resolves every lookup under
 * RussianLocale.locale. Each of the six methods first saves the configuration's locale data: the
 * whole locale list on API 24 and above, or the single locale below that. It then sets
 * RussianLocale.locale, does one lookup, puts the saved value back and returns the result. All
 * methods change in place the Configuration object returned by the context's resources, so within
 * each method the save, switch, lookup and restore steps must keep that order.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.locale.RussianLocale

// Ресурсы читаются при временно выставленной локали приложения, затем прежняя локаль возвращается
internal class AndroidResourceProvider(private val context: Context) : ResourceProvider {

    /**
     * Only this method also pushes the changed configuration into the resources through
     * updateConfiguration, with the current display metrics, once after switching and once after
     * restoring.
     */
    override fun getStringArray2(@ArrayRes arrayRes: Int): Array<out String> {
        val configuration = context.resources.configuration
        // On API 24 and above the configuration holds a LocaleList and its first entry is taken;
        // older levels expose one locale field.
        val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
        // The full list is kept so that restoring on API 24 and above brings back every preferred
        // locale, not only the first; below API 24 this stays null and the single saved locale is
        // restored instead.
        val currentLocales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales else null
        // setLocale replaces the configuration's locale; on API 24 and above it leaves a list with
        // one entry.
        configuration.setLocale(RussianLocale.locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        val stringArray = context.resources.getStringArray(arrayRes)
        // The restore comes after the array has been read, so switching back does not change the
        // strings being returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.setLocales(currentLocales) else configuration.setLocale(currentLanguage)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return stringArray
    }

    /**
     * Unlike getStringArray2, this method and the ones after it set the locale only on the
     * configuration object and make no updateConfiguration call.
     */
    override fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
        val configuration = context.resources.configuration
        val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
        val currentLocales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales else null
        configuration.setLocale(RussianLocale.locale)
        // Empty formatArgs uses the overload without arguments, so no formatting runs and the
        // stored text comes back as is. With arguments the placeholders are filled, e.g. a text
        // holding %1$d with argument 5 comes back with 5 in its place.
        val actionString = when {
            formatArgs.isEmpty() -> context.getString(stringRes)
            else -> context.getString(stringRes, *formatArgs)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.setLocales(currentLocales) else configuration.setLocale(currentLanguage)
        return actionString
    }

    /**
     * Converts the dimension to whole pixels for the display density, e.g. 10dp at density 2.0
     * gives 20.
     */
    override fun getDimensionPixelSize3(@DimenRes dimension: Int): Int {
        val configuration = context.resources.configuration
        val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
        val currentLocales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales else null
        configuration.setLocale(RussianLocale.locale)
        val size = context.resources.getDimensionPixelSize(dimension)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.setLocales(currentLocales) else configuration.setLocale(currentLanguage)
        return size
    }

    /**
     * Passes on unchanged the nullable drawable from ContextCompat.getDrawable.
     */
    override fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
        val configuration = context.resources.configuration
        val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
        val currentLocales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales else null
        configuration.setLocale(RussianLocale.locale)
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.setLocales(currentLocales) else configuration.setLocale(currentLanguage)
        return drawable
    }

    /**
     * quantity picks the plural form by the plural rules of the configured locale. It appears in
     * the text only if it is also passed in formatArgs, e.g. getQuantityString2(id, 3, 3).
     */
    override fun getQuantityString2(
        @PluralsRes pluralsRes: Int,
        quantity: Int,
        vararg formatArgs: Any?
    ): String {
        val configuration = context.resources.configuration
        val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
        val currentLocales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales else null
        configuration.setLocale(RussianLocale.locale)
        val actionString = when {
            formatArgs.isEmpty() -> context.getResources().getQuantityString(pluralsRes, quantity)
            else -> context.getResources().getQuantityString(pluralsRes, quantity, *formatArgs)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.setLocales(currentLocales) else configuration.setLocale(currentLanguage)
        return actionString
    }

    /**
     * Returns a resolved ARGB color int; an unknown id makes the lookup throw instead of giving a
     * default value.
     */
    @ColorInt
    override fun getColor(@ColorRes color: Int): Int {
        val configuration = context.resources.configuration
        val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
        val currentLocales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales else null
        configuration.setLocale(RussianLocale.locale)
        val colorInt = ContextCompat.getColor(context, color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.setLocales(currentLocales) else configuration.setLocale(currentLanguage)
        return colorInt
    }
}
