/*
 * Gathers view ids as public static final ints in two forms. The first block fixes each id as an
 * int literal, which makes it a compile-time constant that other classes copy in when they
 * compile. Every field after that block copies its value from com.zalmefen.R.id. Several of those
 * fields repeat the same R.id under different names, so one view id can be reached as
 * CONTENT_CONTAINER, content_container or CONTAINER. The class holds no state beyond these fields
 * and has no methods.
 */
package app.registration4;

/**
 * Resource ids.
 */
public final class ViewIds {

    /**
     * Because 2131362554 is a literal, any class that reads ID_UPPER_A keeps its own copy of the
     * number, and editing it here leaves those classes unchanged until they are recompiled. Being
     * constants, these literal ids can also serve as switch case labels.
     */
    public static final int ID_UPPER_A = 2131362554;

    public static final int ID_LOWER_b0 = 2131363089;

    public static final int ID_UPPER_C1 = 2131364158;

    public static final int ID_UPPER_Y0 = 2131363664;

    public static final int ID_LOWER_g1 = 2131363728;

    public static final int ID_LOWER_a1 = 2131363672;

    public static final int ID_UPPER_V0 = 2131363598;

    public static final int ID_LOWER_l1 = 2131363739;

    public static final int ID_UPPER_N1 = 2131364265;

    public static final int ID_LOWER_y = 2131362499;

    public static final int ID_UPPER_F1 = 2131364177;

    public static final int ID_UPPER_C0 = 2131363432;

    public static final int ID_LOWER_l0 = 2131363123;

    public static final int ID_UPPER_W = 2131362986;

    public static final int ID_UPPER_J0 = 2131363489;

    public static final int ID_UPPER_V = 2131362985;

    public static final int ID_UPPER_D = 2131362596;

    public static final int ID_UPPER_I1 = 2131364254;

    public static final int ID_LOWER_y0 = 2131363363;

    /**
     * ID_LOWER_c (2131361914) and ID_UPPER_C (2131362593) are distinct fields with distinct
     * values. Java identifiers are case-sensitive, so both names can coexist.
     */
    public static final int ID_LOWER_c = 2131361914;

    public static final int ID_UPPER_O = 2131362705;

    public static final int ID_LOWER_q1 = 2131363865;

    public static final int ID_UPPER_L1 = 2131364259;

    public static final int ID_UPPER_G = 2131362603;

    public static final int ID_LOWER_s0 = 2131363254;

    public static final int ID_UPPER_I0 = 2131363480;

    public static final int ID_UPPER_K1 = 2131364258;

    public static final int ID_UPPER_N0 = 2131363561;

    public static final int ID_UPPER_W0 = 2131363618;

    public static final int ID_LOWER_k0 = 2131363121;

    public static final int ID_UPPER_D0 = 2131363438;

    public static final int ID_LOWER_n0 = 2131363179;

    public static final int ID_UPPER_R1 = 2131364291;

    public static final int ID_UPPER_K0 = 2131363493;

    public static final int ID_UPPER_Z = 2131363087;

    public static final int ID_LOWER_j = 2131362007;

    public static final int ID_UPPER_P = 2131362721;

    public static final int ID_UPPER_H1 = 2131364207;

    public static final int ID_UPPER_Y = 2131363075;

    public static final int ID_UPPER_U0 = 2131363587;

    public static final int ID_LOWER_p1 = 2131363819;

    public static final int ID_UPPER_X0 = 2131363657;

    public static final int ID_LOWER_w1 = 2131363961;

    public static final int ID_UPPER_E1 = 2131364176;

    public static final int ID_LOWER_u = 2131362465;

    public static final int ID_LOWER_e0 = 2131363096;

    public static final int ID_LOWER_v = 2131362468;

    public static final int ID_UPPER_F0 = 2131363474;

    public static final int ID_LOWER_z = 2131362500;

    public static final int ID_LOWER_f1 = 2131363727;

    public static final int ID_LOWER_j0 = 2131363120;

    /**
     * ID_UPPER_b0 holds 2131363430 while ID_LOWER_b0 holds 2131363089. The names differ by one
     * word, so swapping them still compiles but points at a different id.
     */
    public static final int ID_UPPER_b0 = 2131363430;

    public static final int ID_LOWER_n1 = 2131363765;

    public static final int ID_LOWER_i = 2131361945;

    public static final int ID_LOWER_t0 = 2131363255;

    public static final int ID_UPPER_P0 = 2131363577;

    public static final int ID_LOWER_p = 2131362123;

    public static final int ID_UPPER_B = 2131362581;

    public static final int ID_UPPER_M1 = 2131364260;

    public static final int ID_LOWER_x = 2131362498;

    public static final int ID_LOWER_b1 = 2131363674;

    public static final int ID_UPPER_Q1 = 2131364285;

    public static final int ID_UPPER_C = 2131362593;

    public static final int ID_UPPER_I = 2131362605;

    public static final int ID_UPPER_L = 2131362677;

    public static final int ID_LOWER_e = 2131361918;

    public static final int ID_LOWER_i0 = 2131363109;

    public static final int ID_LOWER_x1 = 2131363984;

    public static final int ID_LOWER_r = 2131362365;

    public static final int ID_LOWER_a0 = 2131363088;

    public static final int ID_LOWER_u1 = 2131363887;

    public static final int ID_UPPER_P1 = 2131364282;

    public static final int ID_LOWER_m1 = 2131363742;

    public static final int ID_LOWER_h = 2131361922;

    public static final int ID_UPPER_Q0 = 2131363578;

    public static final int ID_UPPER_M = 2131362703;

    public static final int ID_UPPER_X = 2131362987;

    public static final int ID_LOWER_c0 = 2131363090;

    public static final int ID_UPPER_S0 = 2131363580;

    public static final int ID_LOWER_r1 = 2131363867;

    public static final int ID_UPPER_B1 = 2131364116;

    public static final int ID_LOWER_k1 = 2131363733;

    public static final int ID_UPPER_G0 = 2131363476;

    public static final int ID_LOWER_o = 2131362091;

    public static final int ID_LOWER_d1 = 2131363710;

    public static final int ID_LOWER_t1 = 2131363869;

    public static final int ID_UPPER_U = 2131362984;

    public static final int ID_LOWER_w = 2131362488;

    public static final int ID_UPPER_T = 2131362921;

    public static final int ID_UPPER_H = 2131362604;

    public static final int ID_LOWER_a = 2131361902;

    public static final int ID_UPPER_Z0 = 2131363669;

    public static final int ID_LOWER_v1 = 2131363909;

    public static final int ID_UPPER_E0 = 2131363465;

    public static final int ID_UPPER_O0 = 2131363571;

    public static final int ID_LOWER_z1 = 2131364041;

    public static final int ID_LOWER_d0 = 2131363095;

    public static final int ID_LOWER_f0 = 2131363098;

    public static final int ID_UPPER_O1 = 2131364267;

    public static final int ID_UPPER_J1 = 2131364257;

    public static final int ID_LOWER_f = 2131361920;

    public static final int ID_LOWER_b = 2131361911;

    public static final int ID_UPPER_E = 2131362601;

    public static final int ID_LOWER_g0 = 2131363099;

    public static final int ID_UPPER_J = 2131362606;

    public static final int ID_UPPER_K = 2131362607;

    public static final int ID_UPPER_A1 = 2131364107;

    public static final int ID_LOWER_q = 2131362186;

    public static final int ID_LOWER_h0 = 2131363101;

    public static final int ID_LOWER_m = 2131362019;

    public static final int ID_LOWER_q0 = 2131363196;

    public static final int ID_LOWER_r0 = 2131363227;


    public static final int ID_LOWER_o0 = 2131363181;
    public static final int ID_LOWER_o1 = 2131363794;

    public static final int ID_UPPER_A0 = 2131363429;

    public static final int ID_UPPER_T0 = 2131363581;

    public static final int ID_LOWER_u0 = 2131363256;

    public static final int ID_LOWER_z0 = 2131363428;

    public static final int ID_UPPER_L0 = 2131363501;

    public static final int ID_LOWER_w0 = 2131363300;

    public static final int ID_UPPER_N = 2131362704;

    public static final int ID_UPPER_S1 = 2131364293;

    public static final int ID_LOWER_t = 2131362405;

    public static final int ID_LOWER_s = 2131362368;

    public static final int ID_LOWER_s1 = 2131363868;

    public static final int ID_UPPER_F = 2131362602;

    public static final int ID_UPPER_M0 = 2131363541;

    public static final int ID_UPPER_S = 2131362826;

    public static final int ID_LOWER_c1 = 2131363704;

    public static final int ID_UPPER_Q = 2131362725;

    public static final int ID_UPPER_R = 2131362825;

    public static final int ID_UPPER_H0 = 2131363478;

    public static final int ID_UPPER_R0 = 2131363579;

    public static final int ID_UPPER_D1 = 2131364175;

    public static final int ID_UPPER_G1 = 2131364206;

    public static final int ID_LOWER_d = 2131361915;

    public static final int ID_LOWER_g = 2131361921;

    public static final int ID_LOWER_k = 2131362008;

    public static final int ID_LOWER_l = 2131362018;

    public static final int ID_LOWER_n = 2131362020;

    public static final int ID_LOWER_m0 = 2131363125;

    public static final int ID_LOWER_p0 = 2131363185;

    public static final int ID_LOWER_v0 = 2131363257;

    public static final int ID_LOWER_x0 = 2131363339;

    public static final int ID_LOWER_e1 = 2131363726;

    public static final int ID_LOWER_h1 = 2131363729;

    public static final int ID_LOWER_i1 = 2131363730;

    public static final int ID_LOWER_j1 = 2131363731;

    public static final int ID_LOWER_y1 = 2131364036;

    // edit-task: the field pages' named ids
    public static final int CONTENT_CONTAINER = com.zalmefen.R.id.contentContainer;

    /**
     * TOOLBAR and the lowercase toolbar below both read R.id.toolbar; the two names can coexist
     * only because Java identifiers are case-sensitive.
     */
    public static final int TOOLBAR = com.zalmefen.R.id.toolbar;

    /**
     * One of five names for R.id.fragmentContainer, with fragmentContainer, ID_FRAGMENT_CONTAINER,
     * layoutForFragment and fragment_container, so renaming that resource means touching all five.
     */
    public static final int FRAGMENT_CONTAINER = com.zalmefen.R.id.fragmentContainer;

    /**
     * Reads R.id.radio_button, a different resource from radio_buttons further down despite the
     * near-identical name.
     */
    public static final int radio_button = com.zalmefen.R.id.radio_button;

    /**
     * Distinct from SUBTITLE_TEXT, which reads R.id.subtitle_text rather than subtitle_text_view.
     */
    public static final int subtitle_text_view = com.zalmefen.R.id.subtitle_text_view;

    /**
     * Same value as CONTENT_CONTAINER and CONTAINER; all three read R.id.contentContainer.
     */
    public static final int content_container = com.zalmefen.R.id.contentContainer;

    /**
     * Same value as TOOLBAR, so in an if-else chain that tests a view id against both, the second
     * branch is never taken.
     */
    public static final int toolbar = com.zalmefen.R.id.toolbar;

    /**
     * Equal to FRAGMENT_CONTAINER.
     */
    public static final int fragmentContainer = com.zalmefen.R.id.fragmentContainer;

    /**
     * R.id.okItem is also exposed as ACTION_OK, ID_ACTION_OK and MENU_ACTION, so a menu item id
     * that matches one of them matches all four.
     */
    public static final int okItem = com.zalmefen.R.id.okItem;

    public static final int start_date_field = com.zalmefen.R.id.start_date_field;

    public static final int end_date_field = com.zalmefen.R.id.end_date_field;

    /**
     * Reads R.id.scrollView, the same value as the scrollView field, so the two names point at one
     * id.
     */
    public static final int SCROLL_CONTAINER = com.zalmefen.R.id.scrollView;

    public static final int CONTENT_LAYOUT = com.zalmefen.R.id.contentLayout;

    public static final int SCROLL_FIRST_FIELD = com.zalmefen.R.id.firstField;

    public static final int SCROLL_SECOND_FIELD = com.zalmefen.R.id.secondField;

    public static final int SCROLL_THIRD_FIELD = com.zalmefen.R.id.thirdField;

    public static final int SCROLL_FOURTH_FIELD = com.zalmefen.R.id.fourthField;

    /**
     * Reads R.id.frameContainer. frame_container further down reads R.id.frame_container, a
     * separate resource, so the two are not interchangeable.
     */
    public static final int FRAME_CONTAINER = com.zalmefen.R.id.frameContainer;

    /**
     * Reads R.id.loadingAnimation, not the R.id.loading_animation behind the lowercase
     * loading_animation field.
     */
    public static final int LOADING_ANIMATION = com.zalmefen.R.id.loadingAnimation;

    /**
     * A third alias of R.id.contentContainer, equal to CONTENT_CONTAINER and content_container.
     */
    public static final int CONTAINER = com.zalmefen.R.id.contentContainer;

    public static final int rowContainer = com.zalmefen.R.id.rowContainer;

    public static final int ICON_VIEW = com.zalmefen.R.id.icon_view;

    public static final int TOGGLE_SWITCH = com.zalmefen.R.id.toggle_switch;

    public static final int LABEL_TEXT = com.zalmefen.R.id.label_text;

    public static final int CHECK_BUTTONS = com.zalmefen.R.id.check_buttons;

    public static final int BUTTONS_TITLE_TEXT = com.zalmefen.R.id.buttons_title_text;

    public static final int options_title = com.zalmefen.R.id.options_title;

    /**
     * Not the same as radio_button, which reads R.id.radio_button.
     */
    public static final int radio_buttons = com.zalmefen.R.id.radio_buttons;

    /**
     * Reads R.id.subtitle_text; subtitle_text_view above reads a different id.
     */
    public static final int SUBTITLE_TEXT = com.zalmefen.R.id.subtitle_text;

    public static final int dateField = com.zalmefen.R.id.dateField;

    public static final int listView = com.zalmefen.R.id.listView;

    /**
     * Equal to SCROLL_CONTAINER.
     */
    public static final int scrollView = com.zalmefen.R.id.scrollView;

    // edit-task: the parcel parameters page (GarvaRia)
    public static final int ACTION_OK = com.zalmefen.R.id.okItem;

    public static final int main_container = com.zalmefen.R.id.main_container;

    public static final int settings_container = com.zalmefen.R.id.settings_container;

    /**
     * Reads R.id.first_number_field, which is separate from firstNumberField further down; that
     * field reads R.id.firstNumberField.
     */
    public static final int first_number_field = com.zalmefen.R.id.first_number_field;

    public static final int second_number_field = com.zalmefen.R.id.second_number_field;

    public static final int amount_field = com.zalmefen.R.id.amount_field;

    public static final int subtitle_switch = com.zalmefen.R.id.subtitle_switch;

    public static final int title_switch = com.zalmefen.R.id.title_switch;

    /**
     * Reads R.id.frame_container, not the R.id.frameContainer behind FRAME_CONTAINER.
     */
    public static final int frame_container = com.zalmefen.R.id.frame_container;

    public static final int footer_container = com.zalmefen.R.id.footer_container;

    /**
     * Reads R.id.loading_animation, distinct from LOADING_ANIMATION's R.id.loadingAnimation.
     */
    public static final int loading_animation = com.zalmefen.R.id.loading_animation;

    public static final int icon_disclosure_field = com.zalmefen.R.id.icon_disclosure_field;

    public static final int classInfoTextView = com.zalmefen.R.id.classInfoTextView;

    public static final int switchView = com.zalmefen.R.id.switchView;

    // edit-task: the cargo parameters page
    public static final int ID_ACTION_OK = com.zalmefen.R.id.okItem;

    /**
     * Same value as FRAGMENT_CONTAINER.
     */
    public static final int ID_FRAGMENT_CONTAINER = com.zalmefen.R.id.fragmentContainer;

    // edit-task: the car pages
    public static final int layoutForFragment = com.zalmefen.R.id.fragmentContainer;

    /**
     * Also reads R.id.fragmentContainer, so it equals layoutForFragment just above and
     * FRAGMENT_CONTAINER.
     */
    public static final int fragment_container = com.zalmefen.R.id.fragmentContainer;

    public static final int switchLayout = com.zalmefen.R.id.switchLayout;

    public static final int firstLayout = com.zalmefen.R.id.firstLayout;

    public static final int secondLayout = com.zalmefen.R.id.secondLayout;

    public static final int thirdLayout = com.zalmefen.R.id.thirdLayout;

    public static final int fourthLayout = com.zalmefen.R.id.fourthLayout;

    public static final int firstSwitch = com.zalmefen.R.id.firstSwitch;

    public static final int secondSwitch = com.zalmefen.R.id.secondSwitch;

    /**
     * Reads R.id.firstNumberField, not the R.id.first_number_field behind first_number_field.
     */
    public static final int firstNumberField = com.zalmefen.R.id.firstNumberField;

    public static final int secondNumberField = com.zalmefen.R.id.secondNumberField;

    public static final int thirdNumberField = com.zalmefen.R.id.thirdNumberField;

    public static final int fourthNumberField = com.zalmefen.R.id.fourthNumberField;

    public static final int firstDisclosure = com.zalmefen.R.id.firstDisclosure;

    public static final int secondDisclosure = com.zalmefen.R.id.secondDisclosure;

    public static final int thirdDisclosure = com.zalmefen.R.id.thirdDisclosure;

    public static final int fourthDisclosure = com.zalmefen.R.id.fourthDisclosure;

    /**
     * The fourth name for R.id.okItem, after okItem, ACTION_OK and ID_ACTION_OK.
     */
    public static final int MENU_ACTION = com.zalmefen.R.id.okItem;

    public static final int MAP_CONTAINER = com.zalmefen.R.id.mapContainer;

    public static final int ADDRESSES_PANEL = com.zalmefen.R.id.addressesPanel;
}
