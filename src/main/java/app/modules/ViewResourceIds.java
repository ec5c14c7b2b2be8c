/*
 * Gathers int constants that other code reads by field name. Most fields are literal numbers in
 * two lettered families: resId, with a 0-suffixed partner for each letter A to Z, and lowerResId,
 * with a 0 partner for every letter and a 1 partner for A to U only. The last block instead copies
 * add_offer fields, plus one progress field, from com.zalmefen.R.id. Java copies literal-valued
 * static final fields into the classes that read them when those classes are compiled, so a
 * changed number reaches them only after they are rebuilt.
 */
package app.modules;

public final class ViewResourceIds {

    /**
     * Within each series the numbers rise strictly from A to Z, for example resIdA 2131362145,
     * resIdB 2131362146 and resIdC 2131362147. Nothing here checks that order or that values stay
     * unique, so any edited number has to be checked by hand.
     */
    public static final int resIdA = 2131362145;

    /**
     * The 0-suffixed resId values run from 2131363587 at A to 2131363749 at Z, all above every
     * plain resId value, whose top is resIdZ at 2131363273.
     */
    public static final int resIdA0 = 2131363587;

    public static final int resIdB = 2131362146;

    public static final int resIdB0 = 2131363588;

    public static final int resIdC = 2131362147;

    public static final int resIdC0 = 2131363596;

    public static final int resIdD = 2131362178;

    public static final int resIdD0 = 2131363597;

    public static final int resIdE = 2131362179;

    public static final int resIdE0 = 2131363605;

    public static final int resIdF = 2131362197;

    public static final int resIdF0 = 2131363606;

    /**
     * Neighbouring values are not always consecutive: resIdF is 2131362197 and resIdG is
     * 2131362465, so one constant cannot be derived from another by counting.
     */
    public static final int resIdG = 2131362465;

    public static final int resIdG0 = 2131363637;

    public static final int resIdH = 2131362527;

    public static final int resIdH0 = 2131363638;

    public static final int resIdI = 2131362554;

    public static final int resIdI0 = 2131363639;

    public static final int resIdJ = 2131362560;

    public static final int resIdJ0 = 2131363640;

    public static final int resIdK = 2131362563;

    public static final int resIdK0 = 2131363641;

    public static final int resIdL = 2131362618;

    public static final int resIdL0 = 2131363642;

    public static final int resIdM = 2131362644;

    public static final int resIdM0 = 2131363654;

    public static final int resIdN = 2131362690;

    public static final int resIdN0 = 2131363657;

    public static final int resIdO = 2131362870;

    public static final int resIdO0 = 2131363668;

    public static final int resIdP = 2131362901;

    public static final int resIdP0 = 2131363670;

    public static final int resIdQ = 2131362902;

    public static final int resIdQ0 = 2131363709;

    public static final int resIdR = 2131362934;

    public static final int resIdR0 = 2131363725;

    public static final int resIdS = 2131362973;

    public static final int resIdS0 = 2131363735;

    /**
     * From resIdT the plain series is above 2131363000, and it reaches 2131363273 at resIdZ, which
     * is one below lowerResIdA0 at 2131363274.
     */
    public static final int resIdT = 2131363002;

    public static final int resIdT0 = 2131363737;

    public static final int resIdU = 2131363109;

    public static final int resIdU0 = 2131363738;

    public static final int resIdV = 2131363169;

    public static final int resIdV0 = 2131363740;

    public static final int resIdW = 2131363265;

    public static final int resIdW0 = 2131363745;

    public static final int resIdX = 2131363271;

    public static final int resIdX0 = 2131363747;

    public static final int resIdY = 2131363272;

    public static final int resIdY0 = 2131363748;

    public static final int resIdZ = 2131363273;

    /**
     * resIdZ0 at 2131363749 is one below lowerResIdA1 at 2131363750, so the last resId 0 value and
     * the first lowerResId 1 value are adjacent.
     */
    public static final int resIdZ0 = 2131363749;

    /**
     * The plain lowerResId series runs from 2131361896 at A to 2131362144 at Z, the lowest
     * literals in the class, and ends one below resIdA at 2131362145.
     */
    public static final int lowerResIdA = 2131361896;

    /**
     * The lowerResId 0 series spans 2131363274 to 2131363569, between the top of the plain resId
     * series and the bottom of the resId 0 series at 2131363587.
     */
    public static final int lowerResIdA0 = 2131363274;

    /**
     * The lowerResId 1 series holds the highest literals, from 2131363750 at A to 2131364263 at U.
     */
    public static final int lowerResIdA1 = 2131363750;

    public static final int lowerResIdB = 2131361904;

    public static final int lowerResIdB0 = 2131363296;

    public static final int lowerResIdB1 = 2131363751;

    public static final int lowerResIdC = 2131361990;

    public static final int lowerResIdC0 = 2131363344;

    public static final int lowerResIdC1 = 2131363752;

    public static final int lowerResIdD = 2131362011;

    public static final int lowerResIdD0 = 2131363345;

    public static final int lowerResIdD1 = 2131363754;

    public static final int lowerResIdE = 2131362015;

    public static final int lowerResIdE0 = 2131363347;

    public static final int lowerResIdE1 = 2131363797;

    public static final int lowerResIdF = 2131362016;

    public static final int lowerResIdF0 = 2131363352;

    public static final int lowerResIdF1 = 2131363798;

    public static final int lowerResIdG = 2131362038;

    public static final int lowerResIdG0 = 2131363353;

    public static final int lowerResIdG1 = 2131363799;

    /**
     * lowerResIdH through lowerResIdO step by exactly one, from 2131362040 to 2131362047, even
     * though other parts of the series have gaps.
     */
    public static final int lowerResIdH = 2131362040;

    public static final int lowerResIdH0 = 2131363355;

    public static final int lowerResIdH1 = 2131363817;

    public static final int lowerResIdI = 2131362041;

    public static final int lowerResIdI0 = 2131363403;

    public static final int lowerResIdI1 = 2131363887;

    public static final int lowerResIdJ = 2131362042;

    public static final int lowerResIdJ0 = 2131363413;

    public static final int lowerResIdJ1 = 2131363962;

    public static final int lowerResIdK = 2131362043;

    public static final int lowerResIdK0 = 2131363414;

    public static final int lowerResIdK1 = 2131364035;

    public static final int lowerResIdL = 2131362044;

    public static final int lowerResIdL0 = 2131363415;

    public static final int lowerResIdL1 = 2131364049;

    public static final int lowerResIdM = 2131362045;

    public static final int lowerResIdM0 = 2131363416;

    public static final int lowerResIdM1 = 2131364055;

    public static final int lowerResIdN = 2131362046;

    public static final int lowerResIdN0 = 2131363420;

    public static final int lowerResIdN1 = 2131364056;

    public static final int lowerResIdO = 2131362047;

    public static final int lowerResIdO0 = 2131363448;

    public static final int lowerResIdO1 = 2131364057;

    public static final int lowerResIdP = 2131362076;

    public static final int lowerResIdP0 = 2131363449;

    public static final int lowerResIdP1 = 2131364106;

    public static final int lowerResIdQ = 2131362081;

    public static final int lowerResIdQ0 = 2131363459;

    public static final int lowerResIdQ1 = 2131364117;

    public static final int lowerResIdR = 2131362087;

    public static final int lowerResIdR0 = 2131363464;

    public static final int lowerResIdR1 = 2131364123;

    public static final int lowerResIdS = 2131362121;

    public static final int lowerResIdS0 = 2131363475;

    public static final int lowerResIdS1 = 2131364140;

    public static final int lowerResIdT = 2131362122;

    public static final int lowerResIdT0 = 2131363548;

    public static final int lowerResIdT1 = 2131364250;

    public static final int lowerResIdU = 2131362124;

    public static final int lowerResIdU0 = 2131363549;

    /**
     * lowerResIdU1 is the last 1-suffixed member; letters V to Z have only plain and 0 members, so
     * there is no lowerResIdV1 field to read.
     */
    public static final int lowerResIdU1 = 2131364263;

    public static final int lowerResIdV = 2131362125;

    public static final int lowerResIdV0 = 2131363550;

    public static final int lowerResIdW = 2131362139;

    public static final int lowerResIdW0 = 2131363553;

    public static final int lowerResIdX = 2131362142;

    public static final int lowerResIdX0 = 2131363560;

    public static final int lowerResIdY = 2131362143;

    public static final int lowerResIdY0 = 2131363563;

    public static final int lowerResIdZ = 2131362144;

    /**
     * lowerResIdZ0 at 2131363569 closes the literal block; the fields after it take their values
     * from R.id instead.
     */
    public static final int lowerResIdZ0 = 2131363569;

    // add-offer: the offer pages' views by the names their bindings and pages read.
    public static final int lower = com.zalmefen.R.id.add_offer_lower;
    /**
     * Unlike the literals above, each field here takes its number from a com.zalmefen.R.id field,
     * so renaming or removing that id stops this class from compiling.
     */
    public static final int loadingView = com.zalmefen.R.id.add_offer_loadingView;
    /**
     * progressView copies add_offer_progressView, which is a different R.id field from the plain
     * progress field read further down.
     */
    public static final int progressView = com.zalmefen.R.id.add_offer_progressView;
    public static final int cardLayout = com.zalmefen.R.id.add_offer_cardLayout;
    public static final int cardImage = com.zalmefen.R.id.add_offer_cardImage;
    public static final int leadingImage = com.zalmefen.R.id.add_offer_leadingImage;
    public static final int itemTitleText = com.zalmefen.R.id.add_offer_itemTitleText;
    public static final int itemSubtitleText = com.zalmefen.R.id.add_offer_itemSubtitleText;
    public static final int trailingImage = com.zalmefen.R.id.add_offer_trailingImage;
    public static final int divider = com.zalmefen.R.id.add_offer_divider;
    public static final int rowText = com.zalmefen.R.id.add_offer_rowText;
    public static final int rowImage = com.zalmefen.R.id.add_offer_rowImage;
    /**
     * firstText, secondText and thirdText map to their own add_offer ids, separate from the four
     * summary ids below, so the two groups cannot stand in for each other.
     */
    public static final int firstText = com.zalmefen.R.id.add_offer_firstText;
    public static final int secondText = com.zalmefen.R.id.add_offer_secondText;
    public static final int thirdText = com.zalmefen.R.id.add_offer_thirdText;
    public static final int labelText = com.zalmefen.R.id.add_offer_labelText;
    public static final int valueText = com.zalmefen.R.id.add_offer_valueText;
    public static final int hintText = com.zalmefen.R.id.add_offer_hintText;
    public static final int messageText = com.zalmefen.R.id.add_offer_messageText;
    public static final int summaryFirstText = com.zalmefen.R.id.add_offer_summaryFirstText;
    public static final int summarySecondText = com.zalmefen.R.id.add_offer_summarySecondText;
    public static final int summaryThirdText = com.zalmefen.R.id.add_offer_summaryThirdText;
    public static final int summaryFourthText = com.zalmefen.R.id.add_offer_summaryFourthText;
    public static final int contentView = com.zalmefen.R.id.add_offer_contentView;
    public static final int deleteButton = com.zalmefen.R.id.add_offer_deleteButton;
    public static final int footer = com.zalmefen.R.id.add_offer_footer;
    /**
     * progress is the only field in this block that reads an R.id name without the add_offer_
     * prefix.
     */
    public static final int progress = com.zalmefen.R.id.progress;
    public static final int useButton = com.zalmefen.R.id.add_offer_useButton;
}
