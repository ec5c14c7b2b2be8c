package app.features2;

/**
 * Holds 339 int ids, and no two are equal. Every field is a compile-time constant, so classes that
 * read one get the number copied in when they compile. They keep the old number until they are
 * recompiled.
 */
public final class ViewIds {
  /**
   * By value the names run a..z, then A..Z, then a0..z0, then A0..Z0, and so on through a5..z5 and
   * finally A5. A (2131362089) sits just above z (2131362072).
   */
  public static final int viewIdA = (int) 2131362089;
  /**
   * Within one letter the values rise with the digit suffix. For example, A0 (2131362514) lies
   * between z0 (2131362511) and B0 (2131362515), and A1 is higher still.
   */
  public static final int viewIdA0 = (int) 2131362514;
  public static final int viewIdA1 = (int) 2131362970;
  public static final int viewIdA2 = (int) 2131363364;
  public static final int viewIdA3 = (int) 2131363584;
  public static final int viewIdA4 = (int) 2131363966;
  /**
   * A5 (2131364294) is the largest value in the class. It is also the only uppercase name with
   * suffix 5, since B through Z stop at 4.
   */
  public static final int viewIdA5 = (int) 2131364294;
  /**
   * Neighbouring values are not evenly spaced: A to B is 1, B to C is 3 and C to D is 9. No id can
   * be reached from another by a fixed step or offset.
   */
  public static final int viewIdB = (int) 2131362090;
  public static final int viewIdB0 = (int) 2131362515;
  public static final int viewIdB1 = (int) 2131362971;
  public static final int viewIdB2 = (int) 2131363380;
  public static final int viewIdB3 = (int) 2131363587;
  public static final int viewIdB4 = (int) 2131363971;
  public static final int viewIdC = (int) 2131362093;
  public static final int viewIdC0 = (int) 2131362543;
  public static final int viewIdC1 = (int) 2131362973;
  public static final int viewIdC2 = (int) 2131363381;
  public static final int viewIdC3 = (int) 2131363601;
  public static final int viewIdC4 = (int) 2131363972;
  public static final int viewIdD = (int) 2131362102;
  public static final int viewIdD0 = (int) 2131362544;
  public static final int viewIdD1 = (int) 2131362974;
  public static final int viewIdD2 = (int) 2131363404;
  public static final int viewIdD3 = (int) 2131363602;
  public static final int viewIdD4 = (int) 2131363977;
  public static final int viewIdE = (int) 2131362103;
  public static final int viewIdE0 = (int) 2131362545;
  public static final int viewIdE1 = (int) 2131362975;
  public static final int viewIdE2 = (int) 2131363405;
  public static final int viewIdE3 = (int) 2131363612;
  public static final int viewIdE4 = (int) 2131363979;
  public static final int viewIdF = (int) 2131362104;
  public static final int viewIdF0 = (int) 2131362558;
  public static final int viewIdF1 = (int) 2131362976;
  public static final int viewIdF2 = (int) 2131363406;
  public static final int viewIdF3 = (int) 2131363613;
  public static final int viewIdF4 = (int) 2131363987;
  public static final int viewIdG = (int) 2131362127;
  public static final int viewIdG0 = (int) 2131362561;
  public static final int viewIdG1 = (int) 2131362994;
  public static final int viewIdG2 = (int) 2131363407;
  public static final int viewIdG3 = (int) 2131363617;
  public static final int viewIdG4 = (int) 2131363988;
  public static final int viewIdH = (int) 2131362137;
  public static final int viewIdH0 = (int) 2131362572;
  public static final int viewIdH1 = (int) 2131362997;
  public static final int viewIdH2 = (int) 2131363427;
  public static final int viewIdH3 = (int) 2131363629;
  public static final int viewIdH4 = (int) 2131364008;
  public static final int viewIdI = (int) 2131362138;
  public static final int viewIdI0 = (int) 2131362579;
  public static final int viewIdI1 = (int) 2131363002;
  public static final int viewIdI2 = (int) 2131363443;
  public static final int viewIdI3 = (int) 2131363631;
  public static final int viewIdI4 = (int) 2131364011;
  public static final int viewIdJ = (int) 2131362155;
  public static final int viewIdJ0 = (int) 2131362580;
  public static final int viewIdJ1 = (int) 2131363012;
  public static final int viewIdJ2 = (int) 2131363444;
  public static final int viewIdJ3 = (int) 2131363632;
  public static final int viewIdJ4 = (int) 2131364017;
  public static final int viewIdK = (int) 2131362156;
  public static final int viewIdK0 = (int) 2131362612;
  public static final int viewIdK1 = (int) 2131363013;
  public static final int viewIdK2 = (int) 2131363445;
  public static final int viewIdK3 = (int) 2131363643;
  public static final int viewIdK4 = (int) 2131364018;
  public static final int viewIdL = (int) 2131362158;
  public static final int viewIdL0 = (int) 2131362613;
  public static final int viewIdL1 = (int) 2131363014;
  public static final int viewIdL2 = (int) 2131363447;
  public static final int viewIdL3 = (int) 2131363645;
  public static final int viewIdL4 = (int) 2131364030;
  public static final int viewIdM = (int) 2131362159;
  public static final int viewIdM0 = (int) 2131362614;
  public static final int viewIdM1 = (int) 2131363016;
  public static final int viewIdM2 = (int) 2131363455;
  public static final int viewIdM3 = (int) 2131363657;
  public static final int viewIdM4 = (int) 2131364033;
  public static final int viewIdN = (int) 2131362165;
  public static final int viewIdN0 = (int) 2131362615;
  public static final int viewIdN1 = (int) 2131363017;
  public static final int viewIdN2 = (int) 2131363456;
  public static final int viewIdN3 = (int) 2131363671;
  public static final int viewIdN4 = (int) 2131364037;
  public static final int viewIdO = (int) 2131362167;
  public static final int viewIdO0 = (int) 2131362616;
  public static final int viewIdO1 = (int) 2131363018;
  public static final int viewIdO2 = (int) 2131363457;
  public static final int viewIdO3 = (int) 2131363685;
  public static final int viewIdO4 = (int) 2131364042;
  public static final int viewIdP = (int) 2131362168;
  public static final int viewIdP0 = (int) 2131362617;
  public static final int viewIdP1 = (int) 2131363020;
  public static final int viewIdP2 = (int) 2131363462;
  public static final int viewIdP3 = (int) 2131363686;
  public static final int viewIdP4 = (int) 2131364062;
  public static final int viewIdQ = (int) 2131362169;
  public static final int viewIdQ0 = (int) 2131362641;
  public static final int viewIdQ1 = (int) 2131363027;
  public static final int viewIdQ2 = (int) 2131363482;
  public static final int viewIdQ3 = (int) 2131363688;
  public static final int viewIdQ4 = (int) 2131364070;
  /**
   * R is 186 above Q (2131362169 to 2131362355), which is the widest step in the uppercase base
   * run.
   */
  public static final int viewIdR = (int) 2131362355;
  public static final int viewIdR0 = (int) 2131362644;
  public static final int viewIdR1 = (int) 2131363051;
  public static final int viewIdR2 = (int) 2131363485;
  public static final int viewIdR3 = (int) 2131363691;
  public static final int viewIdR4 = (int) 2131364075;
  public static final int viewIdS = (int) 2131362374;
  public static final int viewIdS0 = (int) 2131362656;
  public static final int viewIdS1 = (int) 2131363062;
  public static final int viewIdS2 = (int) 2131363486;
  public static final int viewIdS3 = (int) 2131363694;
  public static final int viewIdS4 = (int) 2131364098;
  public static final int viewIdT = (int) 2131362375;
  public static final int viewIdT0 = (int) 2131362657;
  public static final int viewIdT1 = (int) 2131363105;
  public static final int viewIdT2 = (int) 2131363488;
  public static final int viewIdT3 = (int) 2131363695;
  public static final int viewIdT4 = (int) 2131364099;
  public static final int viewIdU = (int) 2131362380;
  public static final int viewIdU0 = (int) 2131362658;
  public static final int viewIdU1 = (int) 2131363109;
  public static final int viewIdU2 = (int) 2131363490;
  public static final int viewIdU3 = (int) 2131363716;
  public static final int viewIdU4 = (int) 2131364103;
  public static final int viewIdV = (int) 2131362397;
  public static final int viewIdV0 = (int) 2131362678;
  public static final int viewIdV1 = (int) 2131363110;
  public static final int viewIdV2 = (int) 2131363492;
  public static final int viewIdV3 = (int) 2131363724;
  public static final int viewIdV4 = (int) 2131364106;
  public static final int viewIdW = (int) 2131362400;
  public static final int viewIdW0 = (int) 2131362688;
  public static final int viewIdW1 = (int) 2131363111;
  public static final int viewIdW2 = (int) 2131363496;
  public static final int viewIdW3 = (int) 2131363732;
  public static final int viewIdW4 = (int) 2131364107;
  public static final int viewIdX = (int) 2131362401;
  public static final int viewIdX0 = (int) 2131362691;
  public static final int viewIdX1 = (int) 2131363123;
  public static final int viewIdX2 = (int) 2131363498;
  public static final int viewIdX3 = (int) 2131363736;
  public static final int viewIdX4 = (int) 2131364116;
  public static final int viewIdY = (int) 2131362402;
  public static final int viewIdY0 = (int) 2131362692;
  public static final int viewIdY1 = (int) 2131363126;
  public static final int viewIdY2 = (int) 2131363499;
  public static final int viewIdY3 = (int) 2131363739;
  public static final int viewIdY4 = (int) 2131364119;
  /**
   * Each Z value is followed directly in value by the next lowercase run. Z (2131362405) is one
   * below a0 (2131362406), and Z4 (2131364120) sits just under a5 (2131364125).
   */
  public static final int viewIdZ = (int) 2131362405;
  public static final int viewIdZ0 = (int) 2131362693;
  public static final int viewIdZ1 = (int) 2131363129;
  public static final int viewIdZ2 = (int) 2131363500;
  public static final int viewIdZ3 = (int) 2131363741;
  public static final int viewIdZ4 = (int) 2131364120;
  /**
   * a (2131361793) is the smallest value here. From a to A5 the ids span 2501.
   */
  public static final int viewIda = (int) 2131361793;
  /**
   * Each lowercase letter carries its base name plus suffixes 0 through 5, seven ids per letter,
   * so the 26 letters account for 182 of the 339.
   */
  public static final int viewIda0 = (int) 2131362406;
  public static final int viewIda1 = (int) 2131362694;
  public static final int viewIda2 = (int) 2131363130;
  public static final int viewIda3 = (int) 2131363519;
  public static final int viewIda4 = (int) 2131363744;
  /**
   * a5 opens the last lowercase run, which ends at z5 (2131364292), two below A5.
   */
  public static final int viewIda5 = (int) 2131364125;
  public static final int viewIdb = (int) 2131361858;
  public static final int viewIdb0 = (int) 2131362411;
  public static final int viewIdb1 = (int) 2131362695;
  public static final int viewIdb2 = (int) 2131363176;
  public static final int viewIdb3 = (int) 2131363520;
  public static final int viewIdb4 = (int) 2131363746;
  public static final int viewIdb5 = (int) 2131364133;
  public static final int viewIdc = (int) 2131361865;
  public static final int viewIdc0 = (int) 2131362428;
  public static final int viewIdc1 = (int) 2131362720;
  public static final int viewIdc2 = (int) 2131363194;
  public static final int viewIdc3 = (int) 2131363525;
  public static final int viewIdc4 = (int) 2131363781;
  public static final int viewIdc5 = (int) 2131364178;
  public static final int viewIdd = (int) 2131361905;
  public static final int viewIdd0 = (int) 2131362429;
  public static final int viewIdd1 = (int) 2131362746;
  public static final int viewIdd2 = (int) 2131363195;
  public static final int viewIdd3 = (int) 2131363529;
  public static final int viewIdd4 = (int) 2131363786;
  public static final int viewIdd5 = (int) 2131364186;
  public static final int viewIde = (int) 2131361906;
  public static final int viewIde0 = (int) 2131362430;
  public static final int viewIde1 = (int) 2131362747;
  public static final int viewIde2 = (int) 2131363199;
  public static final int viewIde3 = (int) 2131363530;
  public static final int viewIde4 = (int) 2131363787;
  public static final int viewIde5 = (int) 2131364187;
  public static final int viewIdf = (int) 2131361907;
  public static final int viewIdf0 = (int) 2131362455;
  public static final int viewIdf1 = (int) 2131362748;
  public static final int viewIdf2 = (int) 2131363229;
  public static final int viewIdf3 = (int) 2131363534;
  public static final int viewIdf4 = (int) 2131363800;
  public static final int viewIdf5 = (int) 2131364189;
  public static final int viewIdg = (int) 2131361916;
  public static final int viewIdg0 = (int) 2131362461;
  public static final int viewIdg1 = (int) 2131362749;
  public static final int viewIdg2 = (int) 2131363238;
  public static final int viewIdg3 = (int) 2131363538;
  public static final int viewIdg4 = (int) 2131363801;
  public static final int viewIdg5 = (int) 2131364194;
  public static final int viewIdh = (int) 2131361925;
  public static final int viewIdh0 = (int) 2131362462;
  public static final int viewIdh1 = (int) 2131362811;
  public static final int viewIdh2 = (int) 2131363261;
  public static final int viewIdh3 = (int) 2131363539;
  public static final int viewIdh4 = (int) 2131363802;
  public static final int viewIdh5 = (int) 2131364195;
  public static final int viewIdi = (int) 2131361926;
  public static final int viewIdi0 = (int) 2131362463;
  public static final int viewIdi1 = (int) 2131362822;
  public static final int viewIdi2 = (int) 2131363262;
  public static final int viewIdi3 = (int) 2131363540;
  public static final int viewIdi4 = (int) 2131363808;
  public static final int viewIdi5 = (int) 2131364197;
  public static final int viewIdj = (int) 2131361961;
  public static final int viewIdj0 = (int) 2131362464;
  public static final int viewIdj1 = (int) 2131362873;
  public static final int viewIdj2 = (int) 2131363266;
  public static final int viewIdj3 = (int) 2131363542;
  public static final int viewIdj4 = (int) 2131363818;
  public static final int viewIdj5 = (int) 2131364200;
  public static final int viewIdk = (int) 2131361973;
  public static final int viewIdk0 = (int) 2131362465;
  public static final int viewIdk1 = (int) 2131362879;
  public static final int viewIdk2 = (int) 2131363298;
  public static final int viewIdk3 = (int) 2131363543;
  public static final int viewIdk4 = (int) 2131363822;
  public static final int viewIdk5 = (int) 2131364202;
  public static final int viewIdl = (int) 2131361976;
  public static final int viewIdl0 = (int) 2131362466;
  public static final int viewIdl1 = (int) 2131362887;
  public static final int viewIdl2 = (int) 2131363305;
  public static final int viewIdl3 = (int) 2131363544;
  public static final int viewIdl4 = (int) 2131363887;
  public static final int viewIdl5 = (int) 2131364203;
  public static final int viewIdm = (int) 2131361999;
  public static final int viewIdm0 = (int) 2131362468;
  public static final int viewIdm1 = (int) 2131362892;
  public static final int viewIdm2 = (int) 2131363341;
  public static final int viewIdm3 = (int) 2131363545;
  public static final int viewIdm4 = (int) 2131363906;
  public static final int viewIdm5 = (int) 2131364204;
  public static final int viewIdn = (int) 2131362004;
  public static final int viewIdn0 = (int) 2131362471;
  public static final int viewIdn1 = (int) 2131362902;
  public static final int viewIdn2 = (int) 2131363342;
  public static final int viewIdn3 = (int) 2131363547;
  public static final int viewIdn4 = (int) 2131363907;
  public static final int viewIdn5 = (int) 2131364205;
  public static final int viewIdo = (int) 2131362027;
  public static final int viewIdo0 = (int) 2131362473;
  public static final int viewIdo1 = (int) 2131362915;
  public static final int viewIdo2 = (int) 2131363343;
  public static final int viewIdo3 = (int) 2131363552;
  public static final int viewIdo4 = (int) 2131363912;
  public static final int viewIdo5 = (int) 2131364215;
  public static final int viewIdp = (int) 2131362028;
  public static final int viewIdp0 = (int) 2131362474;
  public static final int viewIdp1 = (int) 2131362923;
  public static final int viewIdp2 = (int) 2131363344;
  public static final int viewIdp3 = (int) 2131363554;
  public static final int viewIdp4 = (int) 2131363913;
  public static final int viewIdp5 = (int) 2131364223;
  public static final int viewIdq = (int) 2131362030;
  public static final int viewIdq0 = (int) 2131362479;
  public static final int viewIdq1 = (int) 2131362926;
  public static final int viewIdq2 = (int) 2131363346;
  public static final int viewIdq3 = (int) 2131363555;
  public static final int viewIdq4 = (int) 2131363939;
  public static final int viewIdq5 = (int) 2131364231;
  public static final int viewIdr = (int) 2131362033;
  public static final int viewIdr0 = (int) 2131362487;
  public static final int viewIdr1 = (int) 2131362927;
  public static final int viewIdr2 = (int) 2131363348;
  public static final int viewIdr3 = (int) 2131363556;
  public static final int viewIdr4 = (int) 2131363946;
  public static final int viewIdr5 = (int) 2131364232;
  public static final int viewIds = (int) 2131362034;
  public static final int viewIds0 = (int) 2131362494;
  public static final int viewIds1 = (int) 2131362928;
  public static final int viewIds2 = (int) 2131363349;
  public static final int viewIds3 = (int) 2131363557;
  public static final int viewIds4 = (int) 2131363947;
  public static final int viewIds5 = (int) 2131364241;
  public static final int viewIdt = (int) 2131362035;
  public static final int viewIdt0 = (int) 2131362495;
  public static final int viewIdt1 = (int) 2131362946;
  public static final int viewIdt2 = (int) 2131363350;
  public static final int viewIdt3 = (int) 2131363558;
  public static final int viewIdt4 = (int) 2131363948;
  public static final int viewIdt5 = (int) 2131364246;
  public static final int viewIdu = (int) 2131362037;
  public static final int viewIdu0 = (int) 2131362502;
  public static final int viewIdu1 = (int) 2131362947;
  public static final int viewIdu2 = (int) 2131363351;
  public static final int viewIdu3 = (int) 2131363561;
  public static final int viewIdu4 = (int) 2131363949;
  public static final int viewIdu5 = (int) 2131364276;
  public static final int viewIdv = (int) 2131362068;
  public static final int viewIdv0 = (int) 2131362504;
  public static final int viewIdv1 = (int) 2131362950;
  public static final int viewIdv2 = (int) 2131363354;
  public static final int viewIdv3 = (int) 2131363569;
  public static final int viewIdv4 = (int) 2131363953;
  public static final int viewIdv5 = (int) 2131364277;
  public static final int viewIdw = (int) 2131362069;
  public static final int viewIdw0 = (int) 2131362505;
  public static final int viewIdw1 = (int) 2131362951;
  public static final int viewIdw2 = (int) 2131363356;
  public static final int viewIdw3 = (int) 2131363572;
  public static final int viewIdw4 = (int) 2131363954;
  public static final int viewIdw5 = (int) 2131364278;
  public static final int viewIdx = (int) 2131362070;
  public static final int viewIdx0 = (int) 2131362506;
  public static final int viewIdx1 = (int) 2131362953;
  public static final int viewIdx2 = (int) 2131363357;
  public static final int viewIdx3 = (int) 2131363573;
  public static final int viewIdx4 = (int) 2131363958;
  public static final int viewIdx5 = (int) 2131364279;
  public static final int viewIdy = (int) 2131362071;
  public static final int viewIdy0 = (int) 2131362510;
  public static final int viewIdy1 = (int) 2131362968;
  public static final int viewIdy2 = (int) 2131363359;
  public static final int viewIdy3 = (int) 2131363574;
  public static final int viewIdy4 = (int) 2131363961;
  public static final int viewIdy5 = (int) 2131364286;
  /**
   * z closes the lowercase base run at 2131362072. The next value up is A, 17 higher.
   */
  public static final int viewIdz = (int) 2131362072;
  public static final int viewIdz0 = (int) 2131362511;
  public static final int viewIdz1 = (int) 2131362969;
  public static final int viewIdz2 = (int) 2131363360;
  public static final int viewIdz3 = (int) 2131363575;
  public static final int viewIdz4 = (int) 2131363965;
  public static final int viewIdz5 = (int) 2131364292;

  // task-card-features: the named ids its bindings and screens look up (res/values/task_card_features_ids.xml).
  public static final int fragmentContainer = com.zalmefen.R.id.fragmentContainer;
  public static final int toolbar = com.zalmefen.R.id.toolbar;
  public static final int toolbarTitle = com.zalmefen.R.id.toolbarTitle;
  public static final int toolbarTitleText = com.zalmefen.R.id.toolbarTitleText;
  public static final int toolbarSubtitleText = com.zalmefen.R.id.toolbarSubtitleText;
  public static final int dividerView = com.zalmefen.R.id.dividerView;
  public static final int trialTimerButton = com.zalmefen.R.id.trialTimerButton;
  public static final int label = com.zalmefen.R.id.label;
  public static final int divider = com.zalmefen.R.id.divider;
  public static final int frameImage = com.zalmefen.R.id.frameImage;
  public static final int arrowImage = com.zalmefen.R.id.arrowImage;
  public static final int avatar = com.zalmefen.R.id.avatar;
  public static final int bottomText = com.zalmefen.R.id.bottomText;
  public static final int choiceLabel = com.zalmefen.R.id.choiceLabel;
  public static final int choiceRadioButton = com.zalmefen.R.id.choiceRadioButton;
  public static final int contentFrame = com.zalmefen.R.id.contentFrame;
  public static final int dateText = com.zalmefen.R.id.dateText;
  public static final int iconImage = com.zalmefen.R.id.iconImage;
  public static final int imageFrame = com.zalmefen.R.id.imageFrame;
  public static final int imageView = com.zalmefen.R.id.imageView;
  public static final int itemActionText = com.zalmefen.R.id.itemActionText;
  public static final int itemArrowImage = com.zalmefen.R.id.itemArrowImage;
  public static final int itemList = com.zalmefen.R.id.itemList;
  public static final int itemTitleText = com.zalmefen.R.id.itemTitleText;
  public static final int label2Text = com.zalmefen.R.id.label2Text;
  public static final int leadingView = com.zalmefen.R.id.leadingView;
  public static final int listTitle = com.zalmefen.R.id.listTitle;
  public static final int loadingAnimation = com.zalmefen.R.id.loadingAnimation;
  public static final int optionDivider = com.zalmefen.R.id.optionDivider;
  public static final int optionHint = com.zalmefen.R.id.optionHint;
  public static final int optionRadioButton = com.zalmefen.R.id.optionRadioButton;
  public static final int optionRow = com.zalmefen.R.id.optionRow;
  public static final int optionSubtitle = com.zalmefen.R.id.optionSubtitle;
  public static final int optionTitle = com.zalmefen.R.id.optionTitle;
  public static final int optionValue = com.zalmefen.R.id.optionValue;
  public static final int radioButton = com.zalmefen.R.id.radioButton;
  public static final int radioLabel = com.zalmefen.R.id.radioLabel;
  public static final int ratingText = com.zalmefen.R.id.ratingText;
  public static final int selectRadio = com.zalmefen.R.id.selectRadio;
  public static final int mapContainer = com.zalmefen.R.id.mapContainer;
}
