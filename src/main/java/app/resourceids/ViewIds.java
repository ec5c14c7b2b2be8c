/*
 * Gathers integer view ids in one class so callers can refer to them through named constants. The
 * lettered fields hold fixed literal numbers, so they stay the same whatever the generated
 * resource table contains. The later fields copy values from R.id and change with it. Several Java
 * names differ from the resource names they copy, and two fields share one resource. The class
 * holds only constants, with no methods or state.
 */
package app.resourceids;

import com.zalmefen.R;

/**
 * View resource IDs.
 */
final public class ViewIds {

	/**
	 * Capital-letter series: each letter has a plain field and a field with suffix 0, and both
	 * rise in value from A to Z. viewIdG and viewIdJ here hold different values from
	 * ResourceIdsG.viewIdG and ResourceIdsJ.viewIdJ, so keep the class name in view when importing
	 * statically.
	 */
	public static final int viewIdA = 2131362572;
	public static final int viewIdA0 = 2131363431;
	public static final int viewIdB = 2131362597;
	public static final int viewIdB0 = 2131363543;
	public static final int viewIdC = 2131362599;
	public static final int viewIdC0 = 2131363547;
	public static final int viewIdD = 2131362600;
	public static final int viewIdD0 = 2131363574;
	public static final int viewIdE = 2131362609;
	public static final int viewIdE0 = 2131363587;
	public static final int viewIdF = 2131362622;
	public static final int viewIdF0 = 2131363591;
	public static final int viewIdG = 2131362623;
	public static final int viewIdG0 = 2131363619;
	public static final int viewIdH = 2131362641;
	public static final int viewIdH0 = 2131363620;
	public static final int viewIdI = 2131362644;
	public static final int viewIdI0 = 2131363621;
	public static final int viewIdJ = 2131362652;
	public static final int viewIdJ0 = 2131363648;
	public static final int viewIdK = 2131362819;
	public static final int viewIdK0 = 2131363657;
	public static final int viewIdL = 2131362821;
	public static final int viewIdL0 = 2131363692;
	public static final int viewIdM = 2131362841;
	public static final int viewIdM0 = 2131363734;
	public static final int viewIdN = 2131362842;
	public static final int viewIdN0 = 2131363739;
	public static final int viewIdO = 2131362843;
	public static final int viewIdO0 = 2131363765;
	public static final int viewIdP = 2131362844;
	public static final int viewIdP0 = 2131363767;
	public static final int viewIdQ = 2131362845;
	public static final int viewIdQ0 = 2131363768;
	public static final int viewIdR = 2131362846;
	public static final int viewIdR0 = 2131363769;
	public static final int viewIdS = 2131362915;
	public static final int viewIdS0 = 2131363830;
	public static final int viewIdT = 2131362946;
	public static final int viewIdT0 = 2131363887;
	public static final int viewIdU = 2131362949;
	public static final int viewIdU0 = 2131363894;
	public static final int viewIdV = 2131362952;
	public static final int viewIdV0 = 2131363952;
	public static final int viewIdW = 2131362953;
	public static final int viewIdW0 = 2131363979;
	public static final int viewIdX = 2131362990;
	public static final int viewIdX0 = 2131363987;
	public static final int viewIdY = 2131362991;
	public static final int viewIdY0 = 2131364008;
	public static final int viewIdZ = 2131362994;
	public static final int viewIdZ0 = 2131364037;

	/**
	 * Small-letter series: a to q have fields with suffix 0 and 1, while r to z stop at suffix 0.
	 * Every literal in this class is distinct. Read in the order small, capital, small 0, capital
	 * 0, small 1, the values climb without overlap: viewIdSmallZ 2131362519 sits below viewIdA
	 * 2131362572, and viewIdZ 2131362994 sits just below viewIdSmallA0 2131362995.
	 */
	public static final int viewIdSmallA = 2131361858;
	public static final int viewIdSmallA0 = 2131362995;
	public static final int viewIdSmallA1 = 2131364040;
	public static final int viewIdSmallB = 2131361871;
	public static final int viewIdSmallB0 = 2131363009;
	public static final int viewIdSmallB1 = 2131364042;
	public static final int viewIdSmallC = 2131361899;
	public static final int viewIdSmallC0 = 2131363058;
	public static final int viewIdSmallC1 = 2131364043;
	public static final int viewIdSmallD = 2131361913;
	public static final int viewIdSmallD0 = 2131363094;
	public static final int viewIdSmallD1 = 2131364075;
	public static final int viewIdSmallE = 2131361920;
	public static final int viewIdSmallE0 = 2131363097;
	public static final int viewIdSmallE1 = 2131364099;
	public static final int viewIdSmallF = 2131361943;
	public static final int viewIdSmallF0 = 2131363123;
	public static final int viewIdSmallF1 = 2131364106;
	public static final int viewIdSmallG = 2131361952;
	public static final int viewIdSmallG0 = 2131363124;
	public static final int viewIdSmallG1 = 2131364107;
	public static final int viewIdSmallH = 2131361954;
	public static final int viewIdSmallH0 = 2131363125;
	public static final int viewIdSmallH1 = 2131364116;
	public static final int viewIdSmallI = 2131361982;
	public static final int viewIdSmallI0 = 2131363162;
	public static final int viewIdSmallI1 = 2131364117;
	public static final int viewIdSmallJ = 2131362009;
	public static final int viewIdSmallJ0 = 2131363180;
	public static final int viewIdSmallJ1 = 2131364123;
	public static final int viewIdSmallK = 2131362011;
	public static final int viewIdSmallK0 = 2131363228;
	public static final int viewIdSmallK1 = 2131364124;
	public static final int viewIdSmallL = 2131362051;
	public static final int viewIdSmallL0 = 2131363239;
	public static final int viewIdSmallL1 = 2131364127;
	public static final int viewIdSmallM = 2131362084;
	public static final int viewIdSmallM0 = 2131363283;
	public static final int viewIdSmallM1 = 2131364132;
	public static final int viewIdSmallN = 2131362091;
	public static final int viewIdSmallN0 = 2131363290;
	public static final int viewIdSmallN1 = 2131364160;
	public static final int viewIdSmallO = 2131362096;
	public static final int viewIdSmallO0 = 2131363293;
	public static final int viewIdSmallO1 = 2131364230;
	public static final int viewIdSmallP = 2131362128;
	public static final int viewIdSmallP0 = 2131363294;
	public static final int viewIdSmallP1 = 2131364231;
	public static final int viewIdSmallQ = 2131362160;
	public static final int viewIdSmallQ0 = 2131363299;
	public static final int viewIdSmallQ1 = 2131364245;
	public static final int viewIdSmallR = 2131362193;
	public static final int viewIdSmallR0 = 2131363306;
	public static final int viewIdSmallS = 2131362194;
	public static final int viewIdSmallS0 = 2131363308;
	public static final int viewIdSmallT = 2131362196;
	public static final int viewIdSmallT0 = 2131363313;
	public static final int viewIdSmallU = 2131362385;
	public static final int viewIdSmallU0 = 2131363320;
	public static final int viewIdSmallV = 2131362386;
	public static final int viewIdSmallV0 = 2131363371;
	public static final int viewIdSmallW = 2131362389;
	public static final int viewIdSmallW0 = 2131363373;
	public static final int viewIdSmallX = 2131362391;
	public static final int viewIdSmallX0 = 2131363375;
	public static final int viewIdSmallY = 2131362465;
	public static final int viewIdSmallY0 = 2131363382;
	public static final int viewIdSmallZ = 2131362519;
	public static final int viewIdSmallZ0 = 2131363383;


	/** The ids that the torte-dor bindings look up by name. */
	public static final int titleText = R.id.titleText;
	/**
	 * Like every field from titleText down, this one takes its value from R.id, so renaming or
	 * removing that resource id stops this class from compiling instead of failing at lookup time.
	 */
	public static final int iconImage = R.id.iconImage;
	public static final int subtitleText = R.id.subtitleText;
	public static final int createTextViewPayload = R.id.createTextViewPayload;
	/** The task list's footer row (TaskListLayoutManager). */
	public static final int taskListFooter = R.id.task_list_footer;
	/**
	 * The filter map fields copy ids whose resource names start with torte_dor_filter_map. The
	 * Java name does not always repeat the resource name: filterMapDividerTop copies
	 * torte_dor_filter_map_divider and filterMapTouchableWrapper copies
	 * torte_dor_filter_map_touchable. Search by resource name when tracing a view.
	 */
	public static final int filterMapTitle = R.id.torte_dor_filter_map_title;
	public static final int filterMapDividerTop = R.id.torte_dor_filter_map_divider;
	public static final int filterMapFilterPanel = R.id.torte_dor_filter_map_filter_panel;
	public static final int filterMapRadiusSeekbar = R.id.torte_dor_filter_map_radius;
	public static final int filterMapSortPanel = R.id.torte_dor_filter_map_sort_panel;
	public static final int filterMapTouchableWrapper = R.id.torte_dor_filter_map_touchable;
	public static final int filterMapMapContainer = R.id.torte_dor_filter_map_container;
	/**
	 * Same resource as filterMapMapContainer on the line above, so the two names are
	 * interchangeable and always compare equal.
	 */
	public static final int mapContainer = R.id.torte_dor_filter_map_container;
	/**
	 * container copies torte_dor_tab_content, not a filter map or ad id, despite its generic name.
	 */
	public static final int container = R.id.torte_dor_tab_content;
	/**
	 * The fields from here through warningView each copy a torte_dor_ad id and drop that prefix
	 * from their names. titleView here is therefore a different id from titleText above, and
	 * iconView differs from iconImage.
	 */
	public static final int adContainer = R.id.torte_dor_ad_ad_container;
	public static final int titleView = R.id.torte_dor_ad_title_view;
	public static final int bodyView = R.id.torte_dor_ad_body_view;
	public static final int actionButton = R.id.torte_dor_ad_action_button;
	public static final int domainView = R.id.torte_dor_ad_domain_view;
	public static final int iconView = R.id.torte_dor_ad_icon_view;
	public static final int faviconView = R.id.torte_dor_ad_favicon_view;
	public static final int imageView = R.id.torte_dor_ad_image_view;
	public static final int mediaView = R.id.torte_dor_ad_media_view;
	public static final int nativeAdView = R.id.torte_dor_ad_native_ad_view;
	public static final int ratingView = R.id.torte_dor_ad_rating_view;
	public static final int reviewCountView = R.id.torte_dor_ad_review_count_view;
	public static final int priceView = R.id.torte_dor_ad_price_view;
	public static final int sponsoredView = R.id.torte_dor_ad_sponsored_view;
	public static final int warningView = R.id.torte_dor_ad_warning_view;
	/**
	 * filterMapFab through filterMapHint return to torte_dor_filter_map ids; the order of fields
	 * has no effect on any value.
	 */
	public static final int filterMapFab = R.id.torte_dor_filter_map_fab;
	public static final int filterMapMarker = R.id.torte_dor_filter_map_marker;
	public static final int filterMapUserLocation = R.id.torte_dor_filter_map_user_location;
	public static final int filterMapHint = R.id.torte_dor_filter_map_hint;
	// the map pin's card (BubbleTaskBinding, layout torte_dor_task_map_bubble)
	public static final int taskTitle = R.id.torte_dor_bubble_task_title;
	public static final int taskIcon = R.id.torte_dor_bubble_task_icon;
	public static final int taskText = R.id.torte_dor_bubble_task_text;
	public static final int statusIcon = R.id.torte_dor_bubble_status_icon;
	public static final int primaryIcon = R.id.torte_dor_bubble_primary_icon;
	public static final int secondaryIcon = R.id.torte_dor_bubble_secondary_icon;
	public static final int taskCaption = R.id.torte_dor_bubble_task_caption;
	public static final int progressView = R.id.torte_dor_bubble_progress_view;
	public static final int trailingIcon = R.id.torte_dor_bubble_trailing_icon;
	public static final int badgeIcon = R.id.torte_dor_bubble_badge_icon;
	public static final int flowLayout = R.id.torte_dor_bubble_flow_layout;
	public static final int labelText = R.id.torte_dor_bubble_label_text;
	public static final int statusText = R.id.torte_dor_bubble_status_text;
}
