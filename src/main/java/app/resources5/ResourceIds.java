/*
 * Pairs numbered int arrays with named positions into them: each STYLEABLE_N_INDEX_K constant
 * holds the value K and is read against STYLEABLE_N, so STYLEABLE_24[STYLEABLE_24_INDEX_2] yields
 * 2130969415. The class has only static final fields and no methods. The only link between an
 * index and its array is the number in the name, and the compiler never checks it. The index
 * constants are declared interleaved across arrays and do not name every position, and several
 * arrays have no index constant at all. The int constants are compile-time constants, so other
 * classes copy their values in when they are compiled, and changing one needs those classes
 * rebuilt.
 */
package app.resources5;

/**
 * Styleable attribute arrays and the index of each attribute within its array.
 */
public final class ResourceIds {

    /* Attribute indices */
    public static final int STYLEABLE_4_INDEX_10 = 10;
    /**
     * Reads 2130969712 from STYLEABLE_8. The same value sits at position 2 of STYLEABLE_22 and
     * position 1 of STYLEABLE_25, so this constant must not be used to index those arrays.
     */
    public static final int STYLEABLE_8_INDEX_15 = 15;
    /**
     * Reads 16843264. Together with the constants for positions 0 and 2, it covers all three
     * entries of STYLEABLE_24.
     */
    public static final int STYLEABLE_24_INDEX_1 = 1;
    /**
     * STYLEABLE_33 has constants only for positions 0, 2, 4 and 7 of its eight entries. Position 0
     * gives 16842766, which is also the first entry of STYLEABLE_20, STYLEABLE_32, STYLEABLE_61
     * and STYLEABLE_69.
     */
    public static final int STYLEABLE_33_INDEX_0 = 0;
    /**
     * Last of the four constants for the five-entry STYLEABLE_39. STYLEABLE_39[3] is 2130969220,
     * and position 4 (2130969567) has no name here.
     */
    public static final int STYLEABLE_39_INDEX_3 = 3;
    /**
     * STYLEABLE_58 holds 2130969144 to 2130969154 with 2130969149 left out. From position 5 on, an
     * entry is its position plus 2130969145 rather than plus 2130969144, so position 8 gives
     * 2130969153.
     */
    public static final int STYLEABLE_58_INDEX_8 = 8;
    /**
     * Reads 2130970183. STYLEABLE_67 skips values inside its range (2130970167, 2130970169,
     * 2130970180 and 2130970181 are absent), so a position cannot be worked out from a value by
     * subtraction.
     */
    public static final int STYLEABLE_67_INDEX_13 = 13;
    /**
     * STYLEABLE_69[35] is 2130969279. Constants exist for positions 0 to 62 and 65 to 74 of the
     * 75-entry STYLEABLE_69, while positions 63 and 64, holding 2130970025 and 2130970036, have
     * none.
     */
    public static final int STYLEABLE_69_INDEX_35 = 35;
    public static final int STYLEABLE_4_INDEX_11 = 11;
    public static final int STYLEABLE_8_INDEX_16 = 16;
    /**
     * STYLEABLE_11 has seven entries, and the constants 0 through 6 name all of them.
     * STYLEABLE_11[0] is 2130968942.
     */
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_24_INDEX_2 = 2;
    public static final int STYLEABLE_33_INDEX_2 = 2;
    public static final int STYLEABLE_58_INDEX_9 = 9;
    public static final int STYLEABLE_67_INDEX_14 = 14;
    public static final int STYLEABLE_69_INDEX_36 = 36;
    public static final int STYLEABLE_4_INDEX_12 = 12;
    public static final int STYLEABLE_8_INDEX_17 = 17;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_33_INDEX_4 = 4;
    /**
     * STYLEABLE_40 is exactly the pair 2130968762 and 2130970418, which also sit at positions 5
     * and 10 of STYLEABLE_37. So STYLEABLE_40[0] equals STYLEABLE_37[5], even though the two
     * positions differ.
     */
    public static final int STYLEABLE_40_INDEX_0 = 0;
    public static final int STYLEABLE_67_INDEX_15 = 15;
    public static final int STYLEABLE_69_INDEX_37 = 37;
    public static final int STYLEABLE_4_INDEX_13 = 13;
    public static final int STYLEABLE_8_INDEX_18 = 18;
    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_33_INDEX_7 = 7;
    public static final int STYLEABLE_40_INDEX_1 = 1;
    /**
     * STYLEABLE_59 starts with seven consecutive values, so for positions 0 to 6 the entry is
     * 2130969131 plus the index. This constant therefore reads 2130969131.
     */
    public static final int STYLEABLE_59_INDEX_0 = 0;
    public static final int STYLEABLE_67_INDEX_16 = 16;
    public static final int STYLEABLE_69_INDEX_38 = 38;
    public static final int STYLEABLE_4_INDEX_14 = 14;
    public static final int STYLEABLE_8_INDEX_19 = 19;
    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_59_INDEX_1 = 1;
    public static final int STYLEABLE_67_INDEX_17 = 17;
    public static final int STYLEABLE_69_INDEX_39 = 39;
    public static final int STYLEABLE_4_INDEX_15 = 15;
    public static final int STYLEABLE_8_INDEX_20 = 20;
    public static final int STYLEABLE_11_INDEX_4 = 4;
    /**
     * STYLEABLE_34 has no constant for position 0 (16843277) or position 6 (2130969888). Position
     * 1 reads 2130968673.
     */
    public static final int STYLEABLE_34_INDEX_1 = 1;
    /**
     * STYLEABLE_41 holds only 2130970025 and 2130970036. The same pair recurs at other positions
     * in many arrays, for example 22 and 23 in STYLEABLE_8 and 37 and 38 in STYLEABLE_10.
     */
    public static final int STYLEABLE_41_INDEX_0 = 0;
    public static final int STYLEABLE_59_INDEX_2 = 2;
    public static final int STYLEABLE_67_INDEX_18 = 18;
    public static final int STYLEABLE_69_INDEX_40 = 40;
    public static final int STYLEABLE_4_INDEX_16 = 16;
    public static final int STYLEABLE_8_INDEX_21 = 21;
    public static final int STYLEABLE_11_INDEX_5 = 5;
    /**
     * STYLEABLE_28 runs from 2130968666 to 2130968669 and ends with 2130968673, and the constants
     * 0 to 4 name all five entries.
     */
    public static final int STYLEABLE_28_INDEX_0 = 0;
    public static final int STYLEABLE_34_INDEX_2 = 2;
    public static final int STYLEABLE_41_INDEX_1 = 1;
    public static final int STYLEABLE_59_INDEX_3 = 3;
    public static final int STYLEABLE_67_INDEX_19 = 19;
    public static final int STYLEABLE_69_INDEX_41 = 41;
    public static final int STYLEABLE_4_INDEX_17 = 17;
    public static final int STYLEABLE_8_INDEX_22 = 22;
    public static final int STYLEABLE_11_INDEX_6 = 6;
    public static final int STYLEABLE_28_INDEX_1 = 1;
    public static final int STYLEABLE_34_INDEX_3 = 3;
    public static final int STYLEABLE_59_INDEX_4 = 4;
    public static final int STYLEABLE_67_INDEX_20 = 20;
    public static final int STYLEABLE_69_INDEX_42 = 42;
    public static final int STYLEABLE_4_INDEX_18 = 18;
    /**
     * Position 24 is the last of the 25 entries of STYLEABLE_8 and reads 2130970048. No constant
     * names position 23, which holds 2130970036.
     */
    public static final int STYLEABLE_8_INDEX_24 = 24;
    public static final int STYLEABLE_28_INDEX_2 = 2;
    public static final int STYLEABLE_34_INDEX_4 = 4;
    public static final int STYLEABLE_42_INDEX_0 = 0;
    public static final int STYLEABLE_59_INDEX_5 = 5;
    public static final int STYLEABLE_67_INDEX_21 = 21;
    public static final int STYLEABLE_69_INDEX_43 = 43;
    public static final int STYLEABLE_4_INDEX_19 = 19;
    /**
     * STYLEABLE_12 has five entries, and these five constants cover them. STYLEABLE_12[0] is
     * 2130969495.
     */
    public static final int STYLEABLE_12_INDEX_0 = 0;
    public static final int STYLEABLE_28_INDEX_3 = 3;
    public static final int STYLEABLE_34_INDEX_5 = 5;
    public static final int STYLEABLE_42_INDEX_1 = 1;
    public static final int STYLEABLE_59_INDEX_6 = 6;
    public static final int STYLEABLE_67_INDEX_22 = 22;
    public static final int STYLEABLE_69_INDEX_44 = 44;
    public static final int STYLEABLE_4_INDEX_20 = 20;
    /**
     * Only position 0 of the eleven-entry STYLEABLE_9 has a constant, and it reads 2130968785. The
     * array rises by one up to 2130968795, so position k holds 2130968785 plus k.
     */
    public static final int STYLEABLE_9_INDEX_0 = 0;
    public static final int STYLEABLE_12_INDEX_1 = 1;
    public static final int STYLEABLE_28_INDEX_4 = 4;
    public static final int STYLEABLE_34_INDEX_7 = 7;
    public static final int STYLEABLE_59_INDEX_9 = 9;
    public static final int STYLEABLE_67_INDEX_23 = 23;
    public static final int STYLEABLE_69_INDEX_45 = 45;
    public static final int STYLEABLE_4_INDEX_21 = 21;
    public static final int STYLEABLE_12_INDEX_2 = 2;
    public static final int STYLEABLE_34_INDEX_8 = 8;
    public static final int STYLEABLE_59_INDEX_10 = 10;
    public static final int STYLEABLE_67_INDEX_24 = 24;
    public static final int STYLEABLE_69_INDEX_46 = 46;
    public static final int STYLEABLE_4_INDEX_22 = 22;
    /**
     * STYLEABLE_10 has 42 entries, and constants name positions 0, 1, 3 to 37 and 39 to 41.
     * Position 2 (16842904) and position 38 (2130970036) have none, and this one reads 16842804.
     */
    public static final int STYLEABLE_10_INDEX_0 = 0;
    public static final int STYLEABLE_12_INDEX_3 = 3;
    public static final int STYLEABLE_34_INDEX_9 = 9;
    /**
     * STYLEABLE_44 has five entries, all named. STYLEABLE_44[4] and STYLEABLE_45[2] both hold
     * 2130969650, and STYLEABLE_44[2] and STYLEABLE_45[1] both hold 16844159.
     */
    public static final int STYLEABLE_44_INDEX_0 = 0;
    public static final int STYLEABLE_67_INDEX_25 = 25;
    public static final int STYLEABLE_69_INDEX_47 = 47;
    public static final int STYLEABLE_4_INDEX_23 = 23;
    public static final int STYLEABLE_10_INDEX_1 = 1;
    public static final int STYLEABLE_12_INDEX_4 = 4;
    /**
     * STYLEABLE_30 has seven entries, and these constants name positions 0 to 6. Position 2 reads
     * 2130969242.
     */
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_34_INDEX_10 = 10;
    public static final int STYLEABLE_44_INDEX_1 = 1;
    /**
     * STYLEABLE_60 is named only at positions 2 to 6. Its first five entries equal the first five
     * of STYLEABLE_8, so both index 2 constants land on 16843840, but at position 5 the arrays
     * part (2130969143 against 2130968704).
     */
    public static final int STYLEABLE_60_INDEX_2 = 2;
    public static final int STYLEABLE_67_INDEX_26 = 26;
    public static final int STYLEABLE_69_INDEX_48 = 48;
    public static final int STYLEABLE_4_INDEX_24 = 24;
    public static final int STYLEABLE_10_INDEX_3 = 3;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_44_INDEX_2 = 2;
    public static final int STYLEABLE_60_INDEX_3 = 3;
    public static final int STYLEABLE_69_INDEX_49 = 49;
    public static final int STYLEABLE_4_INDEX_25 = 25;
    public static final int STYLEABLE_10_INDEX_4 = 4;
    /**
     * STYLEABLE_13 has two entries, 2130968985 and 2130968988, and both are named.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    /**
     * STYLEABLE_35 begins with 16843191 to 16843194, the same four values found at positions 2 to
     * 5 of STYLEABLE_31. So 16843191 is position 0 here but needs STYLEABLE_31_INDEX_2 there.
     */
    public static final int STYLEABLE_35_INDEX_0 = 0;
    public static final int STYLEABLE_44_INDEX_3 = 3;
    public static final int STYLEABLE_60_INDEX_4 = 4;
    /**
     * STYLEABLE_68 has one entry, 2130970277, so 0 is its only valid position.
     */
    public static final int STYLEABLE_68_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_50 = 50;
    public static final int STYLEABLE_4_INDEX_26 = 26;
    public static final int STYLEABLE_10_INDEX_5 = 5;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_3 = 3;
    public static final int STYLEABLE_35_INDEX_1 = 1;
    public static final int STYLEABLE_44_INDEX_4 = 4;
    public static final int STYLEABLE_60_INDEX_5 = 5;
    public static final int STYLEABLE_69_INDEX_51 = 51;
    public static final int STYLEABLE_4_INDEX_27 = 27;
    public static final int STYLEABLE_10_INDEX_6 = 6;
    public static final int STYLEABLE_30_INDEX_4 = 4;
    public static final int STYLEABLE_35_INDEX_2 = 2;
    public static final int STYLEABLE_60_INDEX_6 = 6;
    /**
     * Reads 16842766. STYLEABLE_69 is in ascending order, so its seven values below 2130968733
     * fill positions 0 to 6.
     */
    public static final int STYLEABLE_69_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_52 = 52;
    /**
     * STYLEABLE_10[7] is 2130968943, which is also STYLEABLE_36[2], so the same value is position
     * 7 here and position 2 there.
     */
    public static final int STYLEABLE_10_INDEX_7 = 7;
    public static final int STYLEABLE_14_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_5 = 5;
    public static final int STYLEABLE_35_INDEX_3 = 3;
    public static final int STYLEABLE_45_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_53 = 53;
    /**
     * STYLEABLE_5 has constants for positions 1 to 15 but none for position 0 (16843065). This one
     * reads 2130969452.
     */
    public static final int STYLEABLE_5_INDEX_1 = 1;
    public static final int STYLEABLE_10_INDEX_8 = 8;
    public static final int STYLEABLE_14_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_6 = 6;
    public static final int STYLEABLE_35_INDEX_4 = 4;
    public static final int STYLEABLE_45_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_2 = 2;
    public static final int STYLEABLE_69_INDEX_54 = 54;
    public static final int STYLEABLE_5_INDEX_2 = 2;
    public static final int STYLEABLE_10_INDEX_9 = 9;
    public static final int STYLEABLE_14_INDEX_2 = 2;
    public static final int STYLEABLE_35_INDEX_5 = 5;
    public static final int STYLEABLE_45_INDEX_2 = 2;
    public static final int STYLEABLE_69_INDEX_3 = 3;
    public static final int STYLEABLE_69_INDEX_55 = 55;
    public static final int STYLEABLE_5_INDEX_3 = 3;
    public static final int STYLEABLE_10_INDEX_10 = 10;
    /**
     * STYLEABLE_31 has 24 entries, and constants name positions 0 to 19 and 21 to 23, leaving
     * position 20 (2130970036) unnamed. This one reads 16842964, the same value as STYLEABLE_1[0].
     */
    public static final int STYLEABLE_31_INDEX_0 = 0;
    public static final int STYLEABLE_35_INDEX_6 = 6;
    /**
     * STYLEABLE_63 has ten entries, each named by one of the constants 0 to 9. Position 0 reads
     * 16843039.
     */
    public static final int STYLEABLE_63_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_4 = 4;
    public static final int STYLEABLE_69_INDEX_56 = 56;
    public static final int STYLEABLE_5_INDEX_4 = 4;
    public static final int STYLEABLE_10_INDEX_11 = 11;
    public static final int STYLEABLE_31_INDEX_1 = 1;
    public static final int STYLEABLE_35_INDEX_7 = 7;
    public static final int STYLEABLE_46_INDEX_0 = 0;
    public static final int STYLEABLE_63_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_5 = 5;
    public static final int STYLEABLE_69_INDEX_57 = 57;
    public static final int STYLEABLE_5_INDEX_5 = 5;
    public static final int STYLEABLE_10_INDEX_12 = 12;
    public static final int STYLEABLE_31_INDEX_2 = 2;
    public static final int STYLEABLE_35_INDEX_8 = 8;
    public static final int STYLEABLE_46_INDEX_1 = 1;
    public static final int STYLEABLE_63_INDEX_2 = 2;
    public static final int STYLEABLE_69_INDEX_6 = 6;
    public static final int STYLEABLE_69_INDEX_58 = 58;
    public static final int STYLEABLE_5_INDEX_6 = 6;
    public static final int STYLEABLE_10_INDEX_13 = 13;
    public static final int STYLEABLE_31_INDEX_3 = 3;
    public static final int STYLEABLE_35_INDEX_9 = 9;
    public static final int STYLEABLE_46_INDEX_2 = 2;
    public static final int STYLEABLE_63_INDEX_3 = 3;
    public static final int STYLEABLE_69_INDEX_7 = 7;
    public static final int STYLEABLE_69_INDEX_59 = 59;
    public static final int STYLEABLE_5_INDEX_7 = 7;
    public static final int STYLEABLE_10_INDEX_14 = 14;
    public static final int STYLEABLE_31_INDEX_4 = 4;
    public static final int STYLEABLE_63_INDEX_4 = 4;
    public static final int STYLEABLE_69_INDEX_8 = 8;
    public static final int STYLEABLE_69_INDEX_60 = 60;
    public static final int STYLEABLE_5_INDEX_8 = 8;
    public static final int STYLEABLE_10_INDEX_15 = 15;
    /**
     * STYLEABLE_19 holds two adjacent values, 2130968701 and 2130968702, and both positions are
     * named.
     */
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_31_INDEX_5 = 5;
    /**
     * STYLEABLE_36 has 13 entries, and constants name positions 0 to 7, 11 and 12. Positions 8 to
     * 10 (2130970025, 2130970036 and 2130970123) have none.
     */
    public static final int STYLEABLE_36_INDEX_0 = 0;
    public static final int STYLEABLE_47_INDEX_0 = 0;
    public static final int STYLEABLE_63_INDEX_5 = 5;
    public static final int STYLEABLE_69_INDEX_9 = 9;
    public static final int STYLEABLE_69_INDEX_61 = 61;
    /**
     * STYLEABLE_1 has nine entries, and the constants 0 to 8 name every one. STYLEABLE_1[8] is
     * 2130970131.
     */
    public static final int STYLEABLE_1_INDEX_0 = 0;
    public static final int STYLEABLE_5_INDEX_9 = 9;
    public static final int STYLEABLE_10_INDEX_16 = 16;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_31_INDEX_6 = 6;
    public static final int STYLEABLE_36_INDEX_1 = 1;
    public static final int STYLEABLE_47_INDEX_1 = 1;
    public static final int STYLEABLE_63_INDEX_6 = 6;
    public static final int STYLEABLE_69_INDEX_10 = 10;
    public static final int STYLEABLE_69_INDEX_62 = 62;
    public static final int STYLEABLE_1_INDEX_1 = 1;
    public static final int STYLEABLE_5_INDEX_10 = 10;
    public static final int STYLEABLE_10_INDEX_17 = 17;
    public static final int STYLEABLE_31_INDEX_7 = 7;
    public static final int STYLEABLE_36_INDEX_2 = 2;
    public static final int STYLEABLE_47_INDEX_2 = 2;
    public static final int STYLEABLE_63_INDEX_7 = 7;
    public static final int STYLEABLE_69_INDEX_11 = 11;
    public static final int STYLEABLE_69_INDEX_65 = 65;
    public static final int STYLEABLE_1_INDEX_2 = 2;
    public static final int STYLEABLE_5_INDEX_11 = 11;
    public static final int STYLEABLE_10_INDEX_18 = 18;
    /**
     * STYLEABLE_20 has 17 entries, and constants cover 0 to 12, 15 and 16. They skip 13 and 14,
     * which hold 2130970025 and 2130970036.
     */
    public static final int STYLEABLE_20_INDEX_0 = 0;
    public static final int STYLEABLE_31_INDEX_8 = 8;
    public static final int STYLEABLE_36_INDEX_3 = 3;
    public static final int STYLEABLE_47_INDEX_3 = 3;
    public static final int STYLEABLE_63_INDEX_8 = 8;
    public static final int STYLEABLE_69_INDEX_12 = 12;
    public static final int STYLEABLE_69_INDEX_66 = 66;
    public static final int STYLEABLE_1_INDEX_3 = 3;
    public static final int STYLEABLE_5_INDEX_12 = 12;
    public static final int STYLEABLE_10_INDEX_19 = 19;
    public static final int STYLEABLE_20_INDEX_1 = 1;
    public static final int STYLEABLE_31_INDEX_9 = 9;
    public static final int STYLEABLE_36_INDEX_4 = 4;
    public static final int STYLEABLE_47_INDEX_4 = 4;
    public static final int STYLEABLE_63_INDEX_9 = 9;
    public static final int STYLEABLE_69_INDEX_13 = 13;
    public static final int STYLEABLE_69_INDEX_67 = 67;
    public static final int STYLEABLE_1_INDEX_4 = 4;
    public static final int STYLEABLE_5_INDEX_13 = 13;
    public static final int STYLEABLE_10_INDEX_20 = 20;
    public static final int STYLEABLE_20_INDEX_2 = 2;
    public static final int STYLEABLE_31_INDEX_10 = 10;
    public static final int STYLEABLE_36_INDEX_5 = 5;
    public static final int STYLEABLE_69_INDEX_14 = 14;
    public static final int STYLEABLE_69_INDEX_68 = 68;
    public static final int STYLEABLE_1_INDEX_5 = 5;
    public static final int STYLEABLE_5_INDEX_14 = 14;
    public static final int STYLEABLE_10_INDEX_21 = 21;
    public static final int STYLEABLE_20_INDEX_3 = 3;
    public static final int STYLEABLE_31_INDEX_11 = 11;
    public static final int STYLEABLE_36_INDEX_6 = 6;
    /**
     * STYLEABLE_64 has a single entry, 2130970446, so this constant is its only valid index.
     */
    public static final int STYLEABLE_64_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_15 = 15;
    public static final int STYLEABLE_69_INDEX_69 = 69;
    public static final int STYLEABLE_1_INDEX_6 = 6;
    public static final int STYLEABLE_5_INDEX_15 = 15;
    public static final int STYLEABLE_10_INDEX_22 = 22;
    public static final int STYLEABLE_20_INDEX_4 = 4;
    public static final int STYLEABLE_31_INDEX_12 = 12;
    public static final int STYLEABLE_36_INDEX_7 = 7;
    public static final int STYLEABLE_69_INDEX_16 = 16;
    public static final int STYLEABLE_69_INDEX_70 = 70;
    public static final int STYLEABLE_1_INDEX_7 = 7;
    public static final int STYLEABLE_10_INDEX_23 = 23;
    public static final int STYLEABLE_20_INDEX_5 = 5;
    public static final int STYLEABLE_31_INDEX_13 = 13;
    public static final int STYLEABLE_36_INDEX_11 = 11;
    public static final int STYLEABLE_69_INDEX_17 = 17;
    public static final int STYLEABLE_69_INDEX_71 = 71;
    public static final int STYLEABLE_1_INDEX_8 = 8;
    public static final int STYLEABLE_10_INDEX_24 = 24;
    public static final int STYLEABLE_20_INDEX_6 = 6;
    public static final int STYLEABLE_31_INDEX_14 = 14;
    public static final int STYLEABLE_36_INDEX_12 = 12;
    /**
     * STYLEABLE_66 has three entries, 16842754, 16842994 and 16843087, all named by the constants
     * 0 to 2.
     */
    public static final int STYLEABLE_66_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_18 = 18;
    public static final int STYLEABLE_69_INDEX_72 = 72;
    public static final int STYLEABLE_10_INDEX_25 = 25;
    public static final int STYLEABLE_20_INDEX_7 = 7;
    public static final int STYLEABLE_31_INDEX_15 = 15;
    public static final int STYLEABLE_52_INDEX_0 = 0;
    public static final int STYLEABLE_66_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_19 = 19;
    public static final int STYLEABLE_69_INDEX_73 = 73;
    public static final int STYLEABLE_8_INDEX_0 = 0;
    public static final int STYLEABLE_10_INDEX_26 = 26;
    public static final int STYLEABLE_20_INDEX_8 = 8;
    public static final int STYLEABLE_31_INDEX_16 = 16;
    /**
     * STYLEABLE_37 has 11 entries, and constants name positions 0 to 4 and 6 to 10 but not 5.
     */
    public static final int STYLEABLE_37_INDEX_0 = 0;
    public static final int STYLEABLE_66_INDEX_2 = 2;
    public static final int STYLEABLE_69_INDEX_20 = 20;
    public static final int STYLEABLE_69_INDEX_74 = 74;
    public static final int STYLEABLE_3_INDEX_0 = 0;
    public static final int STYLEABLE_8_INDEX_1 = 1;
    public static final int STYLEABLE_10_INDEX_27 = 27;
    public static final int STYLEABLE_20_INDEX_9 = 9;
    public static final int STYLEABLE_31_INDEX_17 = 17;
    public static final int STYLEABLE_37_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_21 = 21;
    public static final int STYLEABLE_3_INDEX_1 = 1;
    public static final int STYLEABLE_8_INDEX_2 = 2;
    public static final int STYLEABLE_10_INDEX_28 = 28;
    public static final int STYLEABLE_20_INDEX_10 = 10;
    public static final int STYLEABLE_31_INDEX_18 = 18;
    public static final int STYLEABLE_37_INDEX_2 = 2;
    /**
     * All 27 positions of STYLEABLE_67 have a constant, split across two runs of declarations: 0
     * to 12 here and 13 to 26 near the top. Keep both runs in step if entries are added or
     * removed.
     */
    public static final int STYLEABLE_67_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_22 = 22;
    /**
     * STYLEABLE_70 has three entries. Its position 0 value, 16842804, also opens STYLEABLE_10,
     * STYLEABLE_45, STYLEABLE_56, STYLEABLE_57 and STYLEABLE_71.
     */
    public static final int STYLEABLE_70_INDEX_0 = 0;
    public static final int STYLEABLE_3_INDEX_2 = 2;
    public static final int STYLEABLE_8_INDEX_3 = 3;
    public static final int STYLEABLE_10_INDEX_29 = 29;
    public static final int STYLEABLE_20_INDEX_11 = 11;
    public static final int STYLEABLE_31_INDEX_19 = 19;
    public static final int STYLEABLE_37_INDEX_3 = 3;
    /**
     * STYLEABLE_55 holds one entry, 2130968709, so 0 is its only valid position.
     */
    public static final int STYLEABLE_55_INDEX_0 = 0;
    public static final int STYLEABLE_67_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_23 = 23;
    public static final int STYLEABLE_70_INDEX_1 = 1;
    public static final int STYLEABLE_8_INDEX_4 = 4;
    public static final int STYLEABLE_10_INDEX_30 = 30;
    public static final int STYLEABLE_20_INDEX_12 = 12;
    public static final int STYLEABLE_31_INDEX_21 = 21;
    public static final int STYLEABLE_37_INDEX_4 = 4;
    public static final int STYLEABLE_67_INDEX_2 = 2;
    public static final int STYLEABLE_69_INDEX_24 = 24;
    public static final int STYLEABLE_70_INDEX_2 = 2;
    /**
     * First of the 28 constants for STYLEABLE_4, which between them name every position.
     * STYLEABLE_4[0] is 2130968650.
     */
    public static final int STYLEABLE_4_INDEX_0 = 0;
    public static final int STYLEABLE_8_INDEX_5 = 5;
    public static final int STYLEABLE_10_INDEX_31 = 31;
    public static final int STYLEABLE_20_INDEX_15 = 15;
    public static final int STYLEABLE_31_INDEX_22 = 22;
    public static final int STYLEABLE_37_INDEX_6 = 6;
    public static final int STYLEABLE_67_INDEX_3 = 3;
    public static final int STYLEABLE_69_INDEX_25 = 25;
    public static final int STYLEABLE_4_INDEX_1 = 1;
    public static final int STYLEABLE_8_INDEX_6 = 6;
    public static final int STYLEABLE_10_INDEX_32 = 32;
    public static final int STYLEABLE_20_INDEX_16 = 16;
    public static final int STYLEABLE_31_INDEX_23 = 23;
    public static final int STYLEABLE_37_INDEX_7 = 7;
    public static final int STYLEABLE_67_INDEX_4 = 4;
    public static final int STYLEABLE_69_INDEX_26 = 26;
    public static final int STYLEABLE_4_INDEX_2 = 2;
    public static final int STYLEABLE_8_INDEX_7 = 7;
    public static final int STYLEABLE_10_INDEX_33 = 33;
    public static final int STYLEABLE_37_INDEX_8 = 8;
    /**
     * STYLEABLE_58 has ten entries and a constant for each one. This run covers 0 to 7, and
     * positions 8 and 9 are declared near the top.
     */
    public static final int STYLEABLE_58_INDEX_0 = 0;
    public static final int STYLEABLE_67_INDEX_5 = 5;
    public static final int STYLEABLE_69_INDEX_27 = 27;
    public static final int STYLEABLE_4_INDEX_3 = 3;
    public static final int STYLEABLE_8_INDEX_8 = 8;
    public static final int STYLEABLE_10_INDEX_34 = 34;
    public static final int STYLEABLE_21_INDEX_0 = 0;
    /**
     * STYLEABLE_32 shares its first two entries with STYLEABLE_33, and both hold 2130969506 at
     * position 3. Yet STYLEABLE_32[2] is 2130968759 while STYLEABLE_33[2] is 2130968941, and the
     * constants 0 to 5 name all six entries here.
     */
    public static final int STYLEABLE_32_INDEX_0 = 0;
    public static final int STYLEABLE_37_INDEX_9 = 9;
    public static final int STYLEABLE_58_INDEX_1 = 1;
    public static final int STYLEABLE_67_INDEX_6 = 6;
    public static final int STYLEABLE_69_INDEX_28 = 28;
    public static final int STYLEABLE_4_INDEX_4 = 4;
    public static final int STYLEABLE_8_INDEX_9 = 9;
    public static final int STYLEABLE_10_INDEX_35 = 35;
    public static final int STYLEABLE_32_INDEX_1 = 1;
    public static final int STYLEABLE_37_INDEX_10 = 10;
    public static final int STYLEABLE_58_INDEX_2 = 2;
    public static final int STYLEABLE_67_INDEX_7 = 7;
    public static final int STYLEABLE_69_INDEX_29 = 29;
    public static final int STYLEABLE_4_INDEX_5 = 5;
    public static final int STYLEABLE_8_INDEX_10 = 10;
    public static final int STYLEABLE_10_INDEX_36 = 36;
    public static final int STYLEABLE_32_INDEX_2 = 2;
    public static final int STYLEABLE_58_INDEX_3 = 3;
    public static final int STYLEABLE_67_INDEX_8 = 8;
    public static final int STYLEABLE_69_INDEX_30 = 30;
    public static final int STYLEABLE_4_INDEX_6 = 6;
    public static final int STYLEABLE_8_INDEX_11 = 11;
    public static final int STYLEABLE_10_INDEX_37 = 37;
    /**
     * STYLEABLE_23 has 11 entries, and only positions 9 and 10 are named: 2130969467 and
     * 2130969651.
     */
    public static final int STYLEABLE_23_INDEX_9 = 9;
    public static final int STYLEABLE_32_INDEX_3 = 3;
    public static final int STYLEABLE_58_INDEX_4 = 4;
    public static final int STYLEABLE_67_INDEX_9 = 9;
    public static final int STYLEABLE_69_INDEX_31 = 31;
    public static final int STYLEABLE_4_INDEX_7 = 7;
    public static final int STYLEABLE_8_INDEX_12 = 12;
    public static final int STYLEABLE_10_INDEX_39 = 39;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_32_INDEX_4 = 4;
    /**
     * Reads 2130969215, the smallest entry of STYLEABLE_39.
     */
    public static final int STYLEABLE_39_INDEX_0 = 0;
    public static final int STYLEABLE_58_INDEX_5 = 5;
    public static final int STYLEABLE_67_INDEX_10 = 10;
    public static final int STYLEABLE_69_INDEX_32 = 32;
    public static final int STYLEABLE_4_INDEX_8 = 8;
    public static final int STYLEABLE_8_INDEX_13 = 13;
    public static final int STYLEABLE_10_INDEX_40 = 40;
    public static final int STYLEABLE_32_INDEX_5 = 5;
    public static final int STYLEABLE_39_INDEX_1 = 1;
    public static final int STYLEABLE_58_INDEX_6 = 6;
    public static final int STYLEABLE_67_INDEX_11 = 11;
    public static final int STYLEABLE_69_INDEX_33 = 33;
    public static final int STYLEABLE_4_INDEX_9 = 9;
    public static final int STYLEABLE_8_INDEX_14 = 14;
    public static final int STYLEABLE_10_INDEX_41 = 41;
    /**
     * Reads 16843017, the first of the three entries of STYLEABLE_24.
     */
    public static final int STYLEABLE_24_INDEX_0 = 0;
    public static final int STYLEABLE_39_INDEX_2 = 2;
    public static final int STYLEABLE_58_INDEX_7 = 7;
    public static final int STYLEABLE_67_INDEX_12 = 12;
    public static final int STYLEABLE_69_INDEX_34 = 34;

    /* Styleable arrays */
    public static final int[] STYLEABLE_1 = {
        16842964, 16843919, 16844096, 2130969250, 2130969292, 2130969646, 2130969647, 2130969648,
        2130970131
    };

    /**
     * Four ascending entries, 2130970121, 2130970122, 2130970126 and 2130970127. Valid positions
     * are 0 to 3, and reading position 4 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_2 = {
        2130970121, 2130970122, 2130970126, 2130970127
    };

    /**
     * Three consecutive values, so position k holds 2130969642 plus k. STYLEABLE_3_INDEX_2 reads
     * 2130969644.
     */
    public static final int[] STYLEABLE_3 = {
        2130969642, 2130969643, 2130969644
    };

    /**
     * 28 ascending entries, each named by an index constant. final fixes only the array reference,
     * and inserting, removing or reordering an entry shifts the positions after it, so the
     * constants would then point at other values. For example, STYLEABLE_4_INDEX_19 reads
     * 2130969470.
     */
    public static final int[] STYLEABLE_4 = {
        2130968650, 2130968664, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
        2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
        2130968692, 2130968693, 2130968694, 2130969470, 2130969471, 2130969565, 2130969781, 2130969787,
        2130969891, 2130969893, 2130970423, 2130970424
    };

    /**
     * 16 ascending entries. STYLEABLE_5_INDEX_8 reads 2130970365.
     */
    public static final int[] STYLEABLE_5 = {
        16843065, 2130969452, 2130969496, 2130969499, 2130969504, 2130969799, 2130970049, 2130970052,
        2130970365, 2130970368, 2130970385, 2130970435, 2130970441, 2130970443, 2130970444, 2130970445
    };

    /**
     * 17 ascending entries. 2130969250 sits at position 2 here but at position 3 of STYLEABLE_1,
     * so an index for one of these arrays cannot be reused on the other.
     */
    public static final int[] STYLEABLE_6 = {
        2130968623, 2130968673, 2130969250, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
        2130969331, 2130969332, 2130969457, 2130969794, 2130969882, 2130969906, 2130969908, 2130969909,
        2130969984
    };

    /**
     * Five entries. 16843072 at position 0 is also found at position 5 of STYLEABLE_71.
     */
    public static final int[] STYLEABLE_7 = {
        16843072, 2130969097, 2130969525, 2130970025, 2130970036
    };

    /**
     * 25 entries. Positions 0 to 4 match the first five of STYLEABLE_60, and positions 22 and 23
     * hold the pair 2130970025 and 2130970036 found in many other arrays.
     */
    public static final int[] STYLEABLE_8 = {
        16843039, 16843040, 16843840, 2130968673, 2130968703, 2130968704, 2130968705, 2130968706,
        2130968707, 2130968708, 2130968710, 2130968711, 2130968712, 2130968713, 2130969423, 2130969712,
        2130969713, 2130969714, 2130969906, 2130969908, 2130969909, 2130969913, 2130970025, 2130970036,
        2130970048
    };

    /**
     * Eleven values that rise by one from 2130968785 to 2130968795, so the last valid position is
     * 10.
     */
    public static final int[] STYLEABLE_9 = {
        2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792,
        2130968793, 2130968794, 2130968795
    };

    /**
     * 42 ascending entries, second in length only to STYLEABLE_69. STYLEABLE_10_INDEX_41 reads the
     * last entry, 2130970287.
     */
    public static final int[] STYLEABLE_10 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968943, 2130968944,
        2130968948, 2130968949, 2130968953, 2130968954, 2130968955, 2130968957, 2130968958, 2130968959,
        2130968960, 2130968961, 2130968962, 2130968963, 2130968968, 2130968969, 2130968970, 2130968972,
        2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130969274,
        2130969454, 2130969474, 2130969479, 2130969994, 2130970025, 2130970036, 2130970055, 2130970271,
        2130970287
    };

    /**
     * Seven entries. 2130970022 and 2130970080 at positions 4 and 6 also appear at positions 4 and
     * 7 of STYLEABLE_33.
     */
    public static final int[] STYLEABLE_11 = {
        2130968942, 2130968964, 2130968965, 2130968966, 2130970022, 2130970079, 2130970080
    };

    /**
     * Five ascending entries from 2130969495 to 2130969503 with gaps, named by
     * STYLEABLE_12_INDEX_0 to STYLEABLE_12_INDEX_4.
     */
    public static final int[] STYLEABLE_12 = {
        2130969495, 2130969498, 2130969500, 2130969502, 2130969503
    };

    /**
     * Two entries, so the last valid position is 1.
     */
    public static final int[] STYLEABLE_13 = {
        2130968985, 2130968988
    };

    /**
     * Three entries. 2130969753 at position 1 is also the whole of STYLEABLE_52.
     */
    public static final int[] STYLEABLE_14 = {
        2130968986, 2130969753, 2130970023
    };

    /**
     * 33 ascending entries. Positions 7 to 17 rise by one from 2130969303 to 2130969313, so in
     * that range position k holds 2130969296 plus k, and position 10 gives 2130969306.
     */
    public static final int[] STYLEABLE_15 = {
        2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969138, 2130969303,
        2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
        2130969312, 2130969313, 2130969325, 2130969413, 2130969786, 2130970003, 2130970005, 2130970132,
        2130970146, 2130970148, 2130970331, 2130970333, 2130970334, 2130970341, 2130970342, 2130970346,
        2130970350
    };

    /**
     * Two consecutive values, 2130969580 and 2130969581.
     */
    public static final int[] STYLEABLE_16 = {
        2130969580, 2130969581
    };

    /**
     * Three entries, each also present in STYLEABLE_8 at positions 3, 18 and 21, so the same value
     * needs a different index in each array.
     */
    public static final int[] STYLEABLE_17 = {
        2130968673, 2130969906, 2130969913
    };

    /**
     * Seven ascending entries. 2130969315 and 2130969316 at positions 2 and 3 are adjacent values.
     */
    public static final int[] STYLEABLE_18 = {
        2130969002, 2130969250, 2130969315, 2130969316, 2130969454, 2130970055, 2130970068
    };

    public static final int[] STYLEABLE_19 = {
        2130968701, 2130968702
    };

    /**
     * 17 entries. STYLEABLE_20_INDEX_16 reads the last one, 2130970416.
     */
    public static final int[] STYLEABLE_20 = {
        16842766, 2130968673, 2130968675, 2130968725, 2130969250, 2130969274, 2130969333, 2130969334,
        2130969454, 2130969472, 2130969784, 2130969956, 2130969994, 2130970025, 2130970036, 2130970055,
        2130970416
    };

    /**
     * A one-entry array. STYLEABLE_21[0] and STYLEABLE_19[0] are both 2130968701.
     */
    public static final int[] STYLEABLE_21 = {
        2130968701
    };

    /**
     * Five entries. The last four equal the first four of STYLEABLE_25 but sit one position later,
     * so 2130969712 is position 2 here and position 1 there.
     */
    public static final int[] STYLEABLE_22 = {
        2130968673, 2130969710, 2130969712, 2130969713, 2130969714
    };

    /**
     * 11 entries. Positions 1 to 8 rise by one from 2130969354 to 2130969361.
     */
    public static final int[] STYLEABLE_23 = {
        16842927, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
        2130969361, 2130969467, 2130969651
    };

    public static final int[] STYLEABLE_24 = {
        16843017, 16843264, 2130969415
    };

    public static final int[] STYLEABLE_25 = {
        2130969710, 2130969712, 2130969713, 2130969714, 2130969906, 2130969908, 2130969909, 2130969911,
        2130969913
    };

    /**
     * Five entries. The last, 2130970384, is also the last entry of STYLEABLE_61.
     */
    public static final int[] STYLEABLE_26 = {
        2130969494, 2130969501, 2130970381, 2130970383, 2130970384
    };

    public static final int[] STYLEABLE_27 = {
        2130969105, 2130969106, 2130969121, 2130969499, 2130969503
    };

    public static final int[] STYLEABLE_28 = {
        2130968666, 2130968667, 2130968668, 2130968669, 2130968673
    };

    /**
     * Six values rising by one from 2130969722 to 2130969727, so position k holds 2130969722 plus
     * k.
     */
    public static final int[] STYLEABLE_29 = {
        2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727
    };

    /**
     * Seven entries. The last four rise by one from 2130970074 to 2130970077.
     */
    public static final int[] STYLEABLE_30 = {
        16843296, 16843916, 2130969242, 2130970074, 2130970075, 2130970076, 2130970077
    };

    /**
     * 24 ascending entries. STYLEABLE_31_INDEX_23 reads the last one, 2130970348.
     */
    public static final int[] STYLEABLE_31 = {
        16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968673, 2130968675,
        2130969149, 2130969250, 2130969473, 2130969475, 2130969477, 2130969478, 2130969480, 2130969481,
        2130969901, 2130969994, 2130970025, 2130970036, 2130970135, 2130970136, 2130970348
    };

    public static final int[] STYLEABLE_32 = {
        16842766, 16843027, 2130968759, 2130969506, 2130970025, 2130970036
    };

    /**
     * Eight entries, four of them named. STYLEABLE_33_INDEX_7 reads 2130970080.
     */
    public static final int[] STYLEABLE_33 = {
        16842766, 16843027, 2130968941, 2130969506, 2130970022, 2130970025, 2130970036, 2130970080
    };

    /**
     * 11 entries. Positions 2 to 5 run from 2130969182 to 2130969185, and positions 8 to 10 run
     * from 2130970458 to 2130970460.
     */
    public static final int[] STYLEABLE_34 = {
        16843277, 2130968673, 2130969182, 2130969183, 2130969184, 2130969185, 2130969888, 2130969971,
        2130970458, 2130970459, 2130970460
    };

    /**
     * Ten entries, named 0 to 9. Positions 4 to 9 hold values from 2130969522 to 2130969550.
     */
    public static final int[] STYLEABLE_35 = {
        16843191, 16843192, 16843193, 16843194, 2130969522, 2130969536, 2130969537, 2130969544,
        2130969545, 2130969550
    };

    /**
     * 13 ascending entries. STYLEABLE_36_INDEX_12 reads 2130970136.
     */
    public static final int[] STYLEABLE_36 = {
        16843237, 2130968780, 2130968943, 2130968945, 2130968946, 2130968947, 2130968948, 2130969994,
        2130970025, 2130970036, 2130970123, 2130970135, 2130970136
    };

    /**
     * 11 ascending entries. STYLEABLE_37_INDEX_10 reads 2130970418, which is the single entry of
     * STYLEABLE_65.
     */
    public static final int[] STYLEABLE_37 = {
        16843015, 2130968751, 2130968753, 2130968755, 2130968756, 2130968762, 2130968934, 2130968950,
        2130969277, 2130969284, 2130970418
    };

    /**
     * Two adjacent values, 2130970124 and 2130970125.
     */
    public static final int[] STYLEABLE_38 = {
        2130970124, 2130970125
    };

    /**
     * Five entries. 2130969217 and 2130969218 at positions 1 and 2 also sit at positions 5 and 6
     * of STYLEABLE_51.
     */
    public static final int[] STYLEABLE_39 = {
        2130969215, 2130969217, 2130969218, 2130969220, 2130969567
    };

    /**
     * Two entries, both named, so valid positions are 0 and 1.
     */
    public static final int[] STYLEABLE_40 = {
        2130968762, 2130970418
    };

    /**
     * Two entries, read through STYLEABLE_41_INDEX_0 and STYLEABLE_41_INDEX_1.
     */
    public static final int[] STYLEABLE_41 = {
        2130970025, 2130970036
    };

    /**
     * Two entries, 2130969178 and 2130970134, both named.
     */
    public static final int[] STYLEABLE_42 = {
        2130969178, 2130970134
    };

    /**
     * Seven entries in two runs: 2130970298 to 2130970301, then 2130970370 to 2130970372.
     */
    public static final int[] STYLEABLE_43 = {
        2130970298, 2130970299, 2130970300, 2130970301, 2130970370, 2130970371, 2130970372
    };

    public static final int[] STYLEABLE_44 = {
        16843958, 16844144, 16844159, 2130969411, 2130969650
    };

    public static final int[] STYLEABLE_45 = {
        16842804, 16844159, 2130969650
    };

    /**
     * Three entries, all named. STYLEABLE_46[1] is 2130968987.
     */
    public static final int[] STYLEABLE_46 = {
        2130968673, 2130968987, 2130969554
    };

    /**
     * Five entries, all named. STYLEABLE_47_INDEX_4 reads 2130970332.
     */
    public static final int[] STYLEABLE_47 = {
        2130969672, 2130969674, 2130969882, 2130970147, 2130970332
    };

    /**
     * 12 entries. Positions 3 to 7 rise by one from 2130969293 to 2130969297.
     */
    public static final int[] STYLEABLE_48 = {
        16843093, 16843097, 16843173, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
        2130969300, 2130969314, 2130969711, 2130970025
    };

    /**
     * 24 ascending entries. 2130969250 is at position 2 here, as it is in STYLEABLE_6.
     */
    public static final int[] STYLEABLE_49 = {
        2130968617, 2130968673, 2130969250, 2130969468, 2130969469, 2130969476, 2130969520, 2130969521,
        2130969523, 2130969526, 2130969528, 2130969529, 2130969533, 2130969534, 2130969535, 2130969547,
        2130969548, 2130969549, 2130969550, 2130969558, 2130969559, 2130969564, 2130969791, 2130969793
    };

    public static final int[] STYLEABLE_50 = {
        2130969000, 2130969130, 2130969292, 2130969299, 2130969301, 2130969302, 2130969445, 2130969446,
        2130969531, 2130969543, 2130969795, 2130969906, 2130969911, 2130969913, 2130970006, 2130970025,
        2130970036, 2130970144
    };

    /**
     * 38 entries. Positions 18 to 24 rise by one from 2130969536 to 2130969542, so there position
     * k holds 2130969518 plus k.
     */
    public static final int[] STYLEABLE_51 = {
        16842931, 16842964, 16842973, 16843039, 2130968728, 2130969217, 2130969218, 2130969240,
        2130969250, 2130969271, 2130969445, 2130969521, 2130969524, 2130969527, 2130969528, 2130969529,
        2130969530, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541,
        2130969542, 2130969546, 2130969548, 2130969550, 2130969551, 2130969793, 2130970025, 2130970036,
        2130970118, 2130970140, 2130970141, 2130970142, 2130970143, 2130970359
    };

    /**
     * One entry, named by STYLEABLE_52_INDEX_0.
     */
    public static final int[] STYLEABLE_52 = {
        2130969753
    };

    /**
     * Two entries, 2130969801 and 2130970422.
     */
    public static final int[] STYLEABLE_53 = {
        2130969801, 2130970422
    };

    public static final int[] STYLEABLE_54 = {
        2130969509
    };

    /**
     * One entry, named by STYLEABLE_55_INDEX_0.
     */
    public static final int[] STYLEABLE_55 = {
        2130968709
    };

    /**
     * 17 entries, starting with 16842804 like STYLEABLE_57.
     */
    public static final int[] STYLEABLE_56 = {
        16842804, 16843039, 16843087, 16843088, 2130968673, 2130969195, 2130969197, 2130969250,
        2130969414, 2130969455, 2130969646, 2130969647, 2130969882, 2130970135, 2130970136, 2130970267,
        2130970330
    };

    /**
     * 29 entries. Positions 22 to 24 rise by one from 2130970012 to 2130970014.
     */
    public static final int[] STYLEABLE_57 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636,
        2130968654, 2130968662, 2130968673, 2130968989, 2130969096, 2130969196, 2130969424, 2130969445,
        2130969455, 2130969482, 2130969573, 2130969967, 2130969968, 2130970012, 2130970013, 2130970014,
        2130970145, 2130970158, 2130970417, 2130970432
    };

    public static final int[] STYLEABLE_58 = {
        2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969152,
        2130969153, 2130969154
    };

    /**
     * 11 entries. Positions 7 and 8 hold the recurring pair 2130970025 and 2130970036 and carry no
     * constant.
     */
    public static final int[] STYLEABLE_59 = {
        2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130970025,
        2130970036, 2130970135, 2130970136
    };

    /**
     * Eight entries, with only positions 2 to 6 named. Position 6 reads 2130970025.
     */
    public static final int[] STYLEABLE_60 = {
        16843039, 16843040, 16843840, 2130968673, 2130968703, 2130969143, 2130970025, 2130970036
    };

    /**
     * 41 ascending entries. Positions 12 to 14 rise by one from 2130970295 to 2130970297.
     */
    public static final int[] STYLEABLE_61 = {
        16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968935, 2130969438, 2130969439,
        2130969557, 2130969560, 2130969802, 2130970295, 2130970296, 2130970297, 2130970302, 2130970303,
        2130970304, 2130970308, 2130970309, 2130970310, 2130970311, 2130970312, 2130970316, 2130970317,
        2130970318, 2130970319, 2130970365, 2130970366, 2130970367, 2130970369, 2130970373, 2130970374,
        2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970382, 2130970384
    };

    /**
     * Three consecutive values, 2130970083 to 2130970085.
     */
    public static final int[] STYLEABLE_62 = {
        2130970083, 2130970084, 2130970085
    };

    /**
     * Ten entries, all named. STYLEABLE_63[9] is 2130970036.
     */
    public static final int[] STYLEABLE_63 = {
        16843039, 2130968614, 2130968639, 2130968670, 2130968673, 2130968675, 2130969250, 2130969779,
        2130970025, 2130970036
    };

    public static final int[] STYLEABLE_64 = {
        2130970446
    };

    /**
     * One entry, 2130970418, equal to STYLEABLE_40[1] and STYLEABLE_37[10].
     */
    public static final int[] STYLEABLE_65 = {
        2130970418
    };

    public static final int[] STYLEABLE_66 = {
        16842754, 16842994, 16843087
    };

    /**
     * 27 entries. STYLEABLE_67_INDEX_26 reads the last one, 2130970201.
     */
    public static final int[] STYLEABLE_67 = {
        2130970166, 2130970168, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174, 2130970175,
        2130970176, 2130970177, 2130970178, 2130970179, 2130970182, 2130970183, 2130970184, 2130970185,
        2130970186, 2130970187, 2130970188, 2130970189, 2130970190, 2130970191, 2130970195, 2130970196,
        2130970198, 2130970200, 2130970201
    };

    public static final int[] STYLEABLE_68 = {
        2130970277
    };

    /**
     * 75 ascending entries, the longest array here. STYLEABLE_69_INDEX_74 reads the final entry,
     * 2130970157.
     */
    public static final int[] STYLEABLE_69 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968733, 2130968734,
        2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742,
        2130968743, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969164,
        2130969165, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
        2130969270, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286,
        2130969287, 2130969298, 2130969448, 2130969449, 2130969450, 2130969451, 2130969460, 2130969461,
        2130969462, 2130969463, 2130969464, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922,
        2130969933, 2130969934, 2130969935, 2130969952, 2130969953, 2130969954, 2130970025, 2130970036,
        2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970155,
        2130970156, 2130970157
    };

    /**
     * Three entries. 2130969272 and 2130969273 at positions 1 and 2 are adjacent values.
     */
    public static final int[] STYLEABLE_70 = {
        16842804, 2130969272, 2130969273
    };

    /**
     * Nine entries. 2130970054 closes the array after 2130968673, a value that also appears in
     * many of the other arrays.
     */
    public static final int[] STYLEABLE_71 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968673, 2130970054
    };
}
