/*
 * Holds Compose colours as ARGB values, where the top byte is opacity: 0xFF is fully opaque and
 * lower values let the background through. Role values and the @Composable getters read the family
 * values instead of repeating hex codes, so changing a family value changes every role that points
 * to it.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The design system's colour palette: families (violet, orange, green, gray, black with alpha steps)
 * and the roles the components read (text, background, separators, ripples, buttons).
 */
object AppColors {
    // violet
    val violet = Color(0xFF4A2275)
    val deepViolet = Color(0xFF2C1445)
    val lowViolet = Color(0xFF826BC4)
    val darkViolet = Color(0xFF220E38)
    val midViolet = Color(0xFFA38FDD)
    val lightViolet = Color(0xFFD3C3FF)
    val extraLightViolet = Color(0xFFF4F0FF)
    val statusViolet = Color(0xFF967ACC)

    // orange
    val orange = Color(0xFFFFA200)
    val deepOrange = Color(0xFFE57A00)
    val darkOrange = Color(0xFFCC6A00)
    val midOrange = Color(0xFFFFB940)
    val lowOrange = Color(0xFFFFC766)
    val lightOrange = Color(0xFFFFE0A8)
    val extraLightOrange = Color(0xFFFFF4E0)
    val sunnyOrange = Color(0xFFFFC700)

    // green
    val green = Color(0xFF2DB84B)
    val darkGreen = Color(0xFF1E8A36)
    val lowGreen = Color(0xFF7FD48F)
    val subtleGreen = Color(0xFFE3F6E7)
    /**
     * The same colour as green at opacity 0x33, which is 51 of 255, about 20 percent.
     */
    val green20 = Color(0x332DB84B)

    // red, blue
    val red = Color(0xFFE53935)
    val darkRed = Color(0xFFB71C1C)
    val extraLightRed = Color(0xFFFDECEC)
    val blue = Color(0xFF2F80ED)
    val midBlue = Color(0xFF5C9DF2)
    val lowBlue = Color(0xFFB3D1FA)
    val BlueRoyal = Color(0xFF4169E1)

    // gray
    val gray = Color(0xFF8E8E93)
    val darkGray = Color(0xFF5C5C61)
    val midGray = Color(0xFFAEAEB2)
    val lightGray = Color(0xFFD1D1D6)
    val extraLightGray = Color(0xFFF2F2F7)
    val subtleGray = Color(0xFFF7F7F9)
    val shadowGray = Color(0x1F000000)
    /**
     * gray's colour at opacity 0xB3, which is 179 of 255, about 70 percent.
     */
    val gray70 = Color(0xB38E8E93)

    // black and white
    val black = Color(0xFF000000)
    /**
     * Fully transparent, with opacity 0.
     */
    val zeroBlack = Color(0x00000000)
    /**
     * The number after black is its opacity in percent: black90 has 0xE6, 230 of 255, and black05
     * has 0x0D, 13 of 255.
     */
    val black90 = Color(0xE6000000)
    val black70 = Color(0xB3000000)
    val black60 = Color(0x99000000)
    val black50 = Color(0x80000000)
    val black40 = Color(0x66000000)
    val black30 = Color(0x4D000000)
    val black20 = Color(0x33000000)
    val black10 = Color(0x1A000000)
    val black05 = Color(0x0D000000)
    val black03 = Color(0x08000000)
    val white = Color(0xFFFFFFFF)

    // roles
    val primary = violet
    /**
     * Roles read values declared above them. Object properties are initialised from top to bottom,
     * so a role moved above its source would read that source before it is assigned.
     */
    val primaryColor = violet
    val onPrimaryColor = white
    val disabledColor = lightGray
    val textPrimary = Color(0xFF1C1C1E)
    val textSecondary = gray
    val textDisabled = midGray
    val background = white
    /**
     * Background's default getter would be getBackground, the same as background's, so JvmName
     * renames it to getBackgroundColor to avoid the clash on the JVM.
     */
    @get:JvmName("getBackgroundColor")
    val Background = white
    val selectedBackground = extraLightViolet
    val ripple = black10
    val selectedRipple = lightViolet
    val border = lightGray
    val borderPrimary = lightGray
    val divider = extraLightGray
    val Separator = lightGray
    val cellSubtitle = gray
    val cellHelperText = gray

    @Composable
    fun textPrimary(): Color = textPrimary

    @Composable
    fun text(): Color = textPrimary

    @Composable
    fun background(): Color = background

    @Composable
    fun accent(): Color = violet

    @Composable
    fun green(): Color = green

    @Composable
    fun link(): Color = blue

    @Composable
    fun cursor(): Color = violet

    @Composable
    fun buttonText(): Color = violet

    @Composable
    fun labelText(): Color = textSecondary

    @Composable
    fun dialogBackground(): Color = white

    @Composable
    fun separatorDefault(): Color = lightGray

    @Composable
    fun separatorBig(): Color = extraLightGray

    @Composable
    fun separatorText(): Color = textSecondary

    @Composable
    fun separatorIcon(): Color = gray

    /**
     * white.copy keeps white's RGB and sets its opacity to 0.3, giving a translucent ripple.
     */
    @Composable
    fun GETSolidRipple(): Color = white.copy(alpha = 0.3f)

    @Composable
    fun GETOutlinedRipple(): Color = violet.copy(alpha = 0.12f)

    @Composable
    fun GETOutlinedBackground(): Color = white
}
