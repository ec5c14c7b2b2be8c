/*
 * Holds int constants and int arrays but no behaviour: five ascending arrays of large ID values,
 * and groups of small index constants whose ranges fit the array lengths. Each int constant is a
 * compile-time constant that is inlined into callers, so changing a value means recompiling those
 * callers. The arrays are shared objects: final fixes only the reference, so an element written by
 * any caller is seen by every other user.
 */
package app.resources3;

public final class AttrResIds {
    /**
     * The extraIndex values, together with the ones declared lower down, stay between 2 and 42,
     * inside the 43 slots of ExtraResIds. They skip 0, 1, 3 to 5, 13, 14, 21 to 25, 40 and 41.
     */
    public static final int extraIndex12 = 12;
    public static final int extraIndex15 = 15;
    public static final int extraIndex16 = 16;
    public static final int extraIndex17 = 17;
    public static final int extraIndex18 = 18;
    public static final int extraIndex19 = 19;
    public static final int extraIndex20 = 20;
    public static final int extraIndex26 = 26;
    public static final int extraIndex27 = 27;
    public static final int extraIndex28 = 28;
    public static final int extraIndex29 = 29;
    public static final int extraIndex30 = 30;
    public static final int extraIndex31 = 31;
    public static final int extraIndex32 = 32;
    public static final int extraIndex33 = 33;
    public static final int extraIndex34 = 34;
    public static final int extraIndex35 = 35;
    public static final int extraIndex36 = 36;
    public static final int extraIndex37 = 37;
    public static final int extraIndex38 = 38;
    public static final int extraIndex39 = 39;
    public static final int extraIndex42 = 42;
    /**
     * The fullIndex values run from 3 to 51, within the 53 slots of FullResIds. Their declarations
     * interleave with styleableIndex lines, so group them by name, not by position in the file.
     */
    public static final int fullIndex3 = 3;
    public static final int fullIndex4 = 4;
    public static final int fullIndex9 = 9;
    public static final int fullIndex13 = 13;
    /**
     * TypeResIds has one entry, so 0 is its only position.
     */
    public static final int typeIndex0 = 0;
    public static final int fullIndex14 = 14;
    public static final int fullIndex15 = 15;
    /**
     * styleableIndex0 through styleableIndex13 cover all 14 slots of StyleableResIds, one constant
     * per slot.
     */
    public static final int styleableIndex0 = 0;
    public static final int fullIndex16 = 16;
    public static final int styleableIndex1 = 1;
    public static final int fullIndex22 = 22;
    public static final int styleableIndex2 = 2;
    public static final int fullIndex28 = 28;
    public static final int styleableIndex3 = 3;
    public static final int fullIndex35 = 35;
    public static final int styleableIndex4 = 4;
    public static final int fullIndex38 = 38;
    public static final int styleableIndex5 = 5;
    public static final int fullIndex42 = 42;
    public static final int styleableIndex6 = 6;
    public static final int fullIndex45 = 45;
    public static final int styleableIndex7 = 7;
    public static final int fullIndex50 = 50;
    public static final int styleableIndex8 = 8;
    public static final int fullIndex51 = 51;
    public static final int styleableIndex9 = 9;
    public static final int styleableIndex10 = 10;
    public static final int styleableIndex11 = 11;
    public static final int styleableIndex12 = 12;
    public static final int styleableIndex13 = 13;
    public static final int extraIndex2 = 2;
    public static final int extraIndex6 = 6;
    public static final int extraIndex7 = 7;
    public static final int extraIndex8 = 8;
    public static final int extraIndex9 = 9;
    public static final int extraIndex10 = 10;
    public static final int extraIndex11 = 11;
    /**
     * Its single value also appears in FullResIds, at position 28.
     */
    public static final int[] TypeResIds = {2130969989};
    /**
     * Every value here also appears in ListResIds, and every ListResIds value appears in
     * ExtraResIds, but positions shift. The value at position 5 here sits at 6 in ListResIds, 13
     * in ExtraResIds and 20 in FullResIds, so an index constant is correct only for the array it
     * was counted against.
     */
    public static final int[] StyleableResIds = {
            2130968621,
            2130968622,
            2130968696,
            2130968697,
            2130968745,
            2130969938,
            2130969939,
            2130970007,
            2130970008,
            2130970009,
            2130970010,
            2130970011,
            2130970363,
            2130970413
    };
    public static final int[] ListResIds = {
            2130968621,
            2130968622,
            2130968696,
            2130968697,
            2130968745,
            2130969141,
            2130969938,
            2130969939,
            2130969988,
            2130970007,
            2130970008,
            2130970009,
            2130970010,
            2130970011,
            2130970060,
            2130970061,
            2130970062,
            2130970063,
            2130970064,
            2130970066,
            2130970326,
            2130970363,
            2130970413
    };
    /**
     * ExtraResIds is not contained in FullResIds: its entries at positions 26 to 29 are absent
     * there.
     */
    public static final int[] ExtraResIds = {
            2130968621,
            2130968622,
            2130968640,
            2130968696,
            2130968697,
            2130968745,
            2130969141,
            2130969343,
            2130969420,
            2130969421,
            2130969889,
            2130969925,
            2130969937,
            2130969938,
            2130969939,
            2130969959,
            2130969985,
            2130969986,
            2130969987,
            2130969988,
            2130969993,
            2130970007,
            2130970008,
            2130970009,
            2130970010,
            2130970011,
            2130970060,
            2130970061,
            2130970062,
            2130970063,
            2130970064,
            2130970065,
            2130970066,
            2130970067,
            2130970069,
            2130970070,
            2130970153,
            2130970154,
            2130970326,
            2130970327,
            2130970363,
            2130970413,
            2130970433
    };
    /**
     * The largest array, with 53 entries in ascending order.
     */
    public static final int[] FullResIds = {
            2130968621,
            2130968622,
            2130968640,
            2130968648,
            2130968661,
            2130968696,
            2130968697,
            2130968745,
            2130969141,
            2130969200,
            2130969343,
            2130969420,
            2130969421,
            2130969458,
            2130969459,
            2130969492,
            2130969552,
            2130969889,
            2130969925,
            2130969937,
            2130969938,
            2130969939,
            2130969940,
            2130969959,
            2130969985,
            2130969986,
            2130969987,
            2130969988,
            2130969989,
            2130969993,
            2130970007,
            2130970008,
            2130970009,
            2130970010,
            2130970011,
            2130970059,
            2130970064,
            2130970065,
            2130970066,
            2130970067,
            2130970069,
            2130970070,
            2130970071,
            2130970153,
            2130970154,
            2130970159,
            2130970326,
            2130970327,
            2130970363,
            2130970413,
            2130970420,
            2130970421,
            2130970433
    };
}
