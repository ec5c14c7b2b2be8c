/*
 * Holds the app's color palette as Compose Colors built from packed ARGB numbers, then exposes
 * those values two more ways: getters named by an entry's position in the palette list, and
 * getters named by UI role. Every alias returns a palette field, so changing one palette value
 * recolors each alias that points at it.
 */
package app.designsystem

import androidx.compose.ui.graphics.Color

// Palette colors, each named after its ARGB value.
object DesignColors {

    /**
     * Each number is the name's hex value in decimal, read as alpha, red, green and blue bytes:
     * 0xFF967ACC = 4288051916, fully opaque.
     */
    val colorFF967ACC = Color(4288051916L)
    val colorFF2C1445 = Color(4281078853L)
    /**
     * Values with alpha 0x80 or more exceed Int.MAX_VALUE and need the L suffix; 0x4D2C1445 =
     * 1294734405 fits in an Int and has none.
     */
    val color4D2C1445 = Color(1294734405)
    val colorE52C1445 = Color(3844871237L)
    val colorFF4A2275 = Color(4283048565L)
    val colorE64A2275 = Color(3863618165L)
    val colorCC4A2275 = Color(3427410549L)
    val colorBF4A2275 = Color(3209306741L)
    val colorFF826BC4 = Color(4286737348L)
    val color99826BC4 = Color(2575461316L)
    val color7B826BC4 = Color(2072144836)
    val color4D826BC4 = Color(1300392900)
    val color33826BC4 = Color(864185284)
    /**
     * Alpha 0 makes this fully transparent while it keeps the RGB of the other 826BC4 entries:
     * 0x00826BC4 = 8547268.
     */
    val color00826BC4 = Color(8547268)
    val colorFFA38FDD = Color(4288909277L)
    val color99A38FDD = Color(2577633245L)
    val color80A38FDD = Color(2158202845L)
    val color40A38FDD = Color(1084461021)
    val colorFFD3C3FF = Color(4292068351L)
    val colorB3D3C3FF = Color(3016999935L)
    val color80D3C3FF = Color(2161361919L)
    val color40D3C3FF = Color(1087620095)
    val color33D3C3FF = Color(869516287)
    val colorFFF4F0FF = Color(4294242559L)
    val colorB3F4F0FF = Color(3019174143L)
    val colorFF220E38 = Color(4280421944L)
    val colorFFFFA200 = Color(4294943232L)
    val colorE6FFA200 = Color(3875512832L)
    val colorB3FFA200 = Color(3019874816L)
    val color99FFA200 = Color(2583667200L)
    val color80FFA200 = Color(2164236800L)
    val color33FFA200 = Color(872391168)
    val colorFFE67E00 = Color(4293295616L)
    val colorFFFF8B3B = Color(4294937403L)
    val colorFFFFBB3D = Color(4294949693L)
    val colorFFFF8A00 = Color(4294937088L)
    val colorFFFFEBAD = Color(4294962093L)
    val colorFFFDEAC2 = Color(4294830786L)
    val colorFFFFF7E6 = Color(4294965222L)
    val colorFFFFD56A = Color(4294956394L)
    val colorFFEE7808 = Color(4293818376L)
    val colorFF6FC727 = Color(4285515559L)
    val colorB36FC727 = Color(3010447143L)
    val color996FC727 = Color(2574239527L)
    val color7F6FC727 = Color(2138031911)
    val color336FC727 = Color(862963495)
    val colorFF4CA523 = Color(4283213091L)
    val colorFF5AB82E = Color(4284135470L)
    val color995AB82E = Color(2572859438L)
    val color805AB82E = Color(2153429038L)
    val colorFFE2FFD4 = Color(4293066708L)
    val colorFFFF5E5E = Color(4294925918L)
    val colorB3FF5E5E = Color(3019857502L)
    val color99FF5E5E = Color(2583649886L)
    val color80FF5E5E = Color(2164219486L)
    val color33FF5E5E = Color(872373854)
    val colorFFD9505C = Color(4292431964L)
    val colorFFFFF2F2 = Color(4294963954L)
    val colorFFDD4B39 = Color(4292692793L)
    val colorCCDD4B39 = Color(3437054777L)
    val colorFFFF7967 = Color(4294932839L)
    val colorFF0091E6 = Color(4278227430L)
    val colorFF5897E3 = Color(4283996131L)
    val colorFF2675BD = Color(4280710589L)
    val colorFF3B5998 = Color(4282079640L)
    val colorCC3B5998 = Color(3426441624L)
    val colorFF507299 = Color(4283462297L)
    val colorCC507299 = Color(3427824281L)
    val colorFF0053FF = Color(4278211583L)
    val colorFF0946DA = Color(4278798042L)
    val colorFF4285F4 = Color(4282549748L)
    val colorFF302D34 = Color(4281347380L)
    val colorFF222222 = Color(4280427042L)
    val colorFF444444 = Color(4282664004L)
    val colorFF666666 = Color(4284900966L)
    val colorFF888888 = Color(4287137928L)
    val colorFFA0A0A0 = Color(4288716960L)
    val colorFFB8B8B8 = Color(4290295992L)
    val color4D302D34 = Color(1295002932)
    val colorFFD4D4D4 = Color(4292138196L)
    val colorFFE4E4E4 = Color(4293190884L)
    val colorFFF0F0F0 = Color(4293980400L)
    val colorFFF8F8F8 = Color(4294506744L)
    val colorFF151515 = Color(4279571733L)
    val colorCC151515 = Color(3423933717L)
    val colorFF000000 = Color(4278190080L)
    val color3E000000 = Color(1040187392)
    val colorFFFFFFFF = Color(4294967295L)
    val color80FFFFFF = Color(2164260863L)
    val color16FFFFFF = Color(385875967)
    val colorFF5F5869 = Color(4284438633L)
    val colorB35F5869 = Color(3009370217L)
    val colorFFA199AA = Color(4288780714L)
    val colorB2A199AA = Color(2996935082L)
    val color66A199AA = Color(1721866666)
    val color4DA199AA = Color(1302436266)
    val colorFFB5ADBE = Color(4290096574L)
    val colorFFD4D0D9 = Color(4292137177L)
    val colorFFEAE9F0 = Color(4293585392L)
    val colorBFEAE9F0 = Color(3219843568L)
    val colorB3EAE9F0 = Color(3018516976L)
    val color80EAE9F0 = Color(2162878960L)
    val colorFFF5F5FA = Color(4294309370L)
    val color261F0836 = Color(639567926)
    val color00000000 = Color(0)
    val colorFF1C1C1C = Color(4280032284L)

    // Callers read palette entries by their index in the list above (color0 is the first). The
    // indices in use:
    val color9 get() = color99826BC4
    /**
     * The index counts declaration order from zero, so color15 is the sixteenth palette entry,
     * color99A38FDD; inserting or removing a palette entry above one of these leaves the getter on
     * the same field but stops its number matching its position.
     */
    val color15 get() = color99A38FDD
    val color24 get() = colorB3F4F0FF
    val color25 get() = colorFF220E38
    val color27 get() = colorE6FFA200
    val color29 get() = color99FFA200
    val color33 get() = colorFFFF8B3B
    val color47 get() = colorFF5AB82E
    val color48 get() = color995AB82E
    val color50 get() = colorFFE2FFD4
    val color52 get() = colorB3FF5E5E
    /**
     * color62 and link both return colorFF5897E3, so a numbered getter and a role getter can name
     * one color.
     */
    val color62 get() = colorFF5897E3
    val color64 get() = colorFF3B5998
    val color72 get() = colorFF222222
    val color73 get() = colorFF444444
    val color88 get() = color80FFFFFF
    val color91 get() = colorB35F5869
    val color92 get() = colorFFA199AA
    val color93 get() = colorB2A199AA
    val color98 get() = colorFFEAE9F0
    val color101 get() = color80EAE9F0

    // Roles the components read.
    val textPrimary get() = colorFF222222
    /**
     * Each role is a getter, not a stored value, and returns its palette field on every read;
     * textPrimary, textDefault, iconPrimary, navbarTitle and navbarIcon all resolve to
     * colorFF222222.
     */
    val textSecondary get() = colorFF5F5869
    val textTertiary get() = colorFFA199AA
    val textDefault get() = colorFF222222
    val textAccent get() = colorFF4A2275
    /**
     * textAccent, colorActiveForTextOnLight, accent, dividerFocused, controlChecked,
     * switchCheckedTrack, navbarAction and the cursor color all return colorFF4A2275.
     */
    val colorActiveForTextOnLight get() = colorFF4A2275
    val link get() = colorFF5897E3
    val accent get() = colorFF4A2275
    /**
     * error and colorDanger return the same entry, colorFFFF5E5E.
     */
    val error get() = colorFFFF5E5E
    val colorDanger get() = colorFFFF5E5E
    val divider get() = colorFFEAE9F0
    val dividerFocused get() = colorFF4A2275
    val placeholder get() = colorFFA199AA
    val icon get() = colorFF5F5869
    val iconTint get() = colorFF5F5869
    val iconPrimary get() = colorFF222222
    /**
     * backgroundPrimary, backgroundPopupLight, cellBackground, navbarBackground, background and
     * both switch thumbs return colorFFFFFFFF.
     */
    val backgroundPrimary get() = colorFFFFFFFF
    val backgroundPopupLight get() = colorFFFFFFFF
    val cellBackground get() = colorFFFFFFFF
    val controlChecked get() = colorFF4A2275
    val controlUnchecked get() = colorFFB5ADBE
    val switchCheckedThumb get() = colorFFFFFFFF
    val switchCheckedTrack get() = colorFF4A2275
    val switchUncheckedThumb get() = colorFFFFFFFF
    /**
     * The unchecked track and disabled share colorFFD4D0D9.
     */
    val switchUncheckedTrack get() = colorFFD4D0D9
    /**
     * Disabled switches use different entries from the enabled states: checked colorFFD3C3FF
     * instead of colorFF4A2275, unchecked colorFFEAE9F0 instead of colorFFD4D0D9.
     */
    val switchDisabledChecked get() = colorFFD3C3FF
    /**
     * colorFFEAE9F0 is also what divider and color98 return.
     */
    val switchDisabledUnchecked get() = colorFFEAE9F0
    val navbarBackground get() = colorFFFFFFFF
    val navbarTitle get() = colorFF222222
    val navbarSubtitle get() = colorFF5F5869
    val navbarIcon get() = colorFF222222
    val navbarAction get() = colorFF4A2275
    val background get() = colorFFFFFFFF
    val iconSecondary get() = colorFF5F5869
    val separatorBackground get() = colorFFF5F5FA
    val disabled get() = colorFFD4D0D9
    // the wizard's text fields: the cursor and handles in the accent, the selection a light accent
    fun getCursorColor() = colorFF4A2275
    /**
     * The selection background is the same entry as switchDisabledChecked, colorFFD3C3FF; both
     * text-field colors are functions rather than properties, so callers invoke them.
     */
    fun getSelectionBackgroundColor() = colorFFD3C3FF

    /** The palette for callers that read it through an instance. */
    val Instance get() = this
}
