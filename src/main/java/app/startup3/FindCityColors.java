package app.startup3;

/**
 * The city search's colours: the region line under a city's name.
 */
public final class FindCityColors {

    public static final int commentColor = com.zalmefen.R.color.text_secondary;

}
