package app.startup3;

/**
 * The city search's list rows: a city and the separator after the suggested cities.
 */
public final class FindCityLayouts {

    public static final int cityItem = com.zalmefen.R.layout.find_city_item;

    public static final int loading = com.zalmefen.R.layout.find_city_loading;

}
