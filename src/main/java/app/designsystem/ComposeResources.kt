/*
 * Reads string and plural resources inside composables from a context whose configuration holds
 * RussianLocale.locale, whatever the device locale is. Each lookup records the device's first
 * locale, reads the resource through the fixed-locale context, then sets the JVM default Locale to
 * the recorded one before returning. ComposeResources forwards to both lookups.
 */
package app.designsystem

import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.locale.RussianLocale
import java.util.Locale

/**
 * Only the locale is set; every other field keeps the value of a freshly constructed
 * Configuration.
 */
@Composable
private fun createConfiguration(locale: Locale): Configuration {
    val configuration = Configuration()
    configuration.setLocale(locale)
    return configuration
}

@Composable
fun localizedQuantityString(id: Int, quantity: Int, args: Array<Any?>): String {
    // API 24 and up expose a locale list, whose first entry is taken; older APIs have only the
    // single locale field.
    val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        LocalConfiguration.current.locales.get(0)
    else
        LocalConfiguration.current.locale;

    val configuration = createConfiguration(RussianLocale.locale)
    val localizedContext = LocalContext.current.createConfigurationContext(configuration)

    // Without args the raw plural text is returned; with args they fill its placeholders, e.g.
    // quantity 5 with args [5] picks the form the fixed locale's plural rules give 5 and puts 5
    // into its %d.
    val result = if (args.isEmpty()) {
        localizedContext.resources.getQuantityString(id, quantity)
    } else {
        localizedContext.resources.getQuantityString(id, quantity, *args)
    }

    val currentConfiguration = createConfiguration(currentLocale)
    Locale.setDefault(currentLocale)
    LocalContext.current.createConfigurationContext(currentConfiguration)

    return result
}

@Composable
fun localizedString(id: Int, vararg args: Any?): String {
    val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        LocalConfiguration.current.locales.get(0)
    else
        LocalConfiguration.current.locale;

    val configuration = createConfiguration(RussianLocale.locale)
    val localizedContext = LocalContext.current.createConfigurationContext(configuration)

    val result =
        if (args.isEmpty()) localizedContext.resources.getString(id) else localizedContext.resources.getString(
            id,
            *args
        )

    val currentConfiguration = createConfiguration(currentLocale)
    Locale.setDefault(currentLocale)
    LocalContext.current.createConfigurationContext(currentConfiguration)

    return result
}

/**
 * The two lookups above under the names the screens call them by.
 */
object ComposeResources {
    @Composable
    fun stringResource(id: Int, vararg args: Any?): String = localizedString(id, *args)

    @Composable
    fun pluralStringResource(id: Int, quantity: Int, vararg args: Any?): String =
        localizedQuantityString(id, quantity, arrayOf(*args))
}
