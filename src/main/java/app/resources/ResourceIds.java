/*
 * Holds thirty-eight int arrays of attribute ids, and int constants that each name one position in
 * one of those arrays, so a caller can read an id as ATTR_SET_NN[ATTR_SET_NN_INDEX_k]. Each index
 * constant's value equals the number k at the end of its name, and every one lies within the
 * bounds of the array it is named for. The class has no methods and no state beyond these static
 * finals. Arrays and index constants are linked only by name and by the order of the values in
 * each array literal, so the two have to be edited together.
 */
package app.resources;

/**
 * Sets of attribute ids, and the index of each attribute within its set.
 */
public final class ResourceIds {
  /**
   * Index constants for all sets are interleaved rather than grouped by set; each is an
   * independent compile-time constant, so the order in which they are declared has no effect.
   * Worked example: ATTR_SET_06 lists 16842804, 16842901, 16842904 and 16842923 at positions 0 to
   * 3, then four values per row, so position 29 falls in the eighth row (28 to 31) as its second
   * entry, and ATTR_SET_06[ATTR_SET_06_INDEX_29] yields 2130968815.
   */
  public static final int ATTR_SET_06_INDEX_29 = 29;
  /**
   * ATTR_SET_11 holds two values, so its constants cover the whole array: position 0 reads
   * 2130969232 and position 1 reads 2130969233.
   */
  public static final int ATTR_SET_11_INDEX_0 = 0;
  public static final int ATTR_SET_29_INDEX_0 = 0;
  public static final int ATTR_SET_34_INDEX_13 = 13;
  /**
   * Positions 20 to 23 of ATTR_SET_37 hold 2130968913, 2130968914, 2130968990 and 2130968991, so
   * this constant selects 2130968990, the first value after a jump in the sequence.
   */
  public static final int ATTR_SET_37_INDEX_22 = 22;
  /**
   * ATTR_SET_04 has two entries; position 0 reads 16843072, and ATTR_SET_04_INDEX_1 further down
   * reads 2130969179.
   */
  public static final int ATTR_SET_04_INDEX_0 = 0;
  public static final int ATTR_SET_06_INDEX_30 = 30;
  public static final int ATTR_SET_11_INDEX_1 = 1;
  public static final int ATTR_SET_19_INDEX_0 = 0;
  public static final int ATTR_SET_29_INDEX_1 = 1;
  /**
   * Positions 0 to 21 of ATTR_SET_34 hold consecutive values starting at 2130969698, so for those
   * positions the value is 2130969698 plus the index; here 14 gives 2130969712.
   */
  public static final int ATTR_SET_34_INDEX_14 = 14;
  public static final int ATTR_SET_37_INDEX_23 = 23;
  public static final int ATTR_SET_04_INDEX_1 = 1;
  public static final int ATTR_SET_06_INDEX_31 = 31;
  public static final int ATTR_SET_19_INDEX_1 = 1;
  public static final int ATTR_SET_29_INDEX_2 = 2;
  public static final int ATTR_SET_34_INDEX_15 = 15;
  public static final int ATTR_SET_37_INDEX_24 = 24;
  public static final int ATTR_SET_06_INDEX_32 = 32;
  public static final int ATTR_SET_12_INDEX_0 = 0;
  public static final int ATTR_SET_19_INDEX_2 = 2;
  public static final int ATTR_SET_29_INDEX_3 = 3;
  public static final int ATTR_SET_34_INDEX_16 = 16;
  public static final int ATTR_SET_37_INDEX_25 = 25;
  public static final int ATTR_SET_05_INDEX_0 = 0;
  public static final int ATTR_SET_06_INDEX_33 = 33;
  public static final int ATTR_SET_12_INDEX_1 = 1;
  public static final int ATTR_SET_29_INDEX_4 = 4;
  public static final int ATTR_SET_34_INDEX_17 = 17;
  public static final int ATTR_SET_37_INDEX_26 = 26;
  public static final int ATTR_SET_05_INDEX_1 = 1;
  public static final int ATTR_SET_06_INDEX_34 = 34;
  /**
   * ATTR_SET_20 has ten entries but no constant for positions 0 or 5; position 0 holds 16843277
   * and position 5 holds 2130969436, reachable only by a literal index.
   */
  public static final int ATTR_SET_20_INDEX_1 = 1;
  public static final int ATTR_SET_29_INDEX_5 = 5;
  public static final int ATTR_SET_34_INDEX_18 = 18;
  public static final int ATTR_SET_37_INDEX_27 = 27;
  public static final int ATTR_SET_05_INDEX_2 = 2;
  public static final int ATTR_SET_06_INDEX_35 = 35;
  public static final int ATTR_SET_13_INDEX_0 = 0;
  public static final int ATTR_SET_20_INDEX_2 = 2;
  public static final int ATTR_SET_29_INDEX_6 = 6;
  public static final int ATTR_SET_34_INDEX_19 = 19;
  public static final int ATTR_SET_37_INDEX_28 = 28;
  public static final int ATTR_SET_05_INDEX_3 = 3;
  public static final int ATTR_SET_06_INDEX_36 = 36;
  public static final int ATTR_SET_13_INDEX_1 = 1;
  public static final int ATTR_SET_20_INDEX_3 = 3;
  public static final int ATTR_SET_29_INDEX_7 = 7;
  public static final int ATTR_SET_34_INDEX_20 = 20;
  public static final int ATTR_SET_37_INDEX_29 = 29;
  public static final int ATTR_SET_05_INDEX_4 = 4;
  public static final int ATTR_SET_06_INDEX_37 = 37;
  public static final int ATTR_SET_13_INDEX_2 = 2;
  public static final int ATTR_SET_20_INDEX_4 = 4;
  public static final int ATTR_SET_29_INDEX_8 = 8;
  public static final int ATTR_SET_34_INDEX_21 = 21;
  public static final int ATTR_SET_37_INDEX_30 = 30;
  public static final int ATTR_SET_05_INDEX_5 = 5;
  /**
   * ATTR_SET_06 has no constant for position 38, which holds 2130969600; position 39 reads
   * 2130969628. Only the positions named here are guaranteed to be kept in step by anyone editing
   * the array.
   */
  public static final int ATTR_SET_06_INDEX_39 = 39;
  public static final int ATTR_SET_13_INDEX_3 = 3;
  public static final int ATTR_SET_20_INDEX_6 = 6;
  public static final int ATTR_SET_29_INDEX_9 = 9;
  /**
   * The consecutive run in ATTR_SET_34 stops at position 21 (2130969719), so position 22 reads
   * 2130969721 rather than 2130969720; the plus-index shortcut does not hold from here to the end
   * of the array.
   */
  public static final int ATTR_SET_34_INDEX_22 = 22;
  public static final int ATTR_SET_37_INDEX_31 = 31;
  public static final int ATTR_SET_05_INDEX_6 = 6;
  public static final int ATTR_SET_06_INDEX_40 = 40;
  public static final int ATTR_SET_13_INDEX_4 = 4;
  public static final int ATTR_SET_20_INDEX_7 = 7;
  public static final int ATTR_SET_29_INDEX_10 = 10;
  public static final int ATTR_SET_34_INDEX_23 = 23;
  public static final int ATTR_SET_37_INDEX_32 = 32;
  public static final int ATTR_SET_05_INDEX_7 = 7;
  public static final int ATTR_SET_06_INDEX_41 = 41;
  public static final int ATTR_SET_13_INDEX_5 = 5;
  public static final int ATTR_SET_20_INDEX_8 = 8;
  public static final int ATTR_SET_29_INDEX_11 = 11;
  public static final int ATTR_SET_34_INDEX_24 = 24;
  public static final int ATTR_SET_37_INDEX_33 = 33;
  public static final int ATTR_SET_05_INDEX_8 = 8;
  /**
   * ATTR_SET_13 rows run four per line, so position 6 is the third value of the second row,
   * 2130969031.
   */
  public static final int ATTR_SET_13_INDEX_6 = 6;
  public static final int ATTR_SET_20_INDEX_9 = 9;
  public static final int ATTR_SET_29_INDEX_12 = 12;
  public static final int ATTR_SET_34_INDEX_25 = 25;
  public static final int ATTR_SET_37_INDEX_34 = 34;
  public static final int ATTR_SET_05_INDEX_9 = 9;
  public static final int ATTR_SET_07_INDEX_0 = 0;
  public static final int ATTR_SET_13_INDEX_7 = 7;
  public static final int ATTR_SET_29_INDEX_13 = 13;
  public static final int ATTR_SET_37_INDEX_35 = 35;
  public static final int ATTR_SET_05_INDEX_10 = 10;
  public static final int ATTR_SET_07_INDEX_1 = 1;
  /**
   * ATTR_SET_13 has no constants for positions 8 to 14; this one jumps to position 15, the last
   * value of the fourth row, 2130969119.
   */
  public static final int ATTR_SET_13_INDEX_15 = 15;
  public static final int ATTR_SET_21_INDEX_0 = 0;
  /**
   * ATTR_SET_35 has sixteen entries; position 0 reads 16842901. Constants exist for positions 0 to
   * 10, 12 and 14, but not for 11, 13 or 15.
   */
  public static final int ATTR_SET_35_INDEX_0 = 0;
  public static final int ATTR_SET_37_INDEX_36 = 36;
  public static final int ATTR_SET_05_INDEX_11 = 11;
  public static final int ATTR_SET_07_INDEX_2 = 2;
  public static final int ATTR_SET_13_INDEX_16 = 16;
  public static final int ATTR_SET_21_INDEX_1 = 1;
  public static final int ATTR_SET_30_INDEX_0 = 0;
  public static final int ATTR_SET_35_INDEX_1 = 1;
  public static final int ATTR_SET_37_INDEX_37 = 37;
  public static final int ATTR_SET_05_INDEX_12 = 12;
  public static final int ATTR_SET_07_INDEX_3 = 3;
  public static final int ATTR_SET_13_INDEX_17 = 17;
  public static final int ATTR_SET_21_INDEX_2 = 2;
  public static final int ATTR_SET_35_INDEX_2 = 2;
  public static final int ATTR_SET_37_INDEX_38 = 38;
  public static final int ATTR_SET_05_INDEX_13 = 13;
  public static final int ATTR_SET_07_INDEX_4 = 4;
  public static final int ATTR_SET_13_INDEX_18 = 18;
  public static final int ATTR_SET_21_INDEX_3 = 3;
  public static final int ATTR_SET_31_INDEX_0 = 0;
  public static final int ATTR_SET_35_INDEX_3 = 3;
  public static final int ATTR_SET_37_INDEX_39 = 39;
  public static final int ATTR_SET_05_INDEX_14 = 14;
  public static final int ATTR_SET_07_INDEX_5 = 5;
  public static final int ATTR_SET_13_INDEX_19 = 19;
  public static final int ATTR_SET_21_INDEX_4 = 4;
  public static final int ATTR_SET_35_INDEX_4 = 4;
  public static final int ATTR_SET_37_INDEX_40 = 40;
  public static final int ATTR_SET_05_INDEX_15 = 15;
  public static final int ATTR_SET_07_INDEX_6 = 6;
  public static final int ATTR_SET_13_INDEX_22 = 22;
  public static final int ATTR_SET_21_INDEX_5 = 5;
  public static final int ATTR_SET_32_INDEX_0 = 0;
  public static final int ATTR_SET_35_INDEX_5 = 5;
  public static final int ATTR_SET_37_INDEX_41 = 41;
  public static final int ATTR_SET_05_INDEX_16 = 16;
  public static final int ATTR_SET_13_INDEX_23 = 23;
  public static final int ATTR_SET_21_INDEX_6 = 6;
  public static final int ATTR_SET_32_INDEX_1 = 1;
  public static final int ATTR_SET_35_INDEX_6 = 6;
  public static final int ATTR_SET_37_INDEX_42 = 42;
  public static final int ATTR_SET_05_INDEX_17 = 17;
  /**
   * ATTR_SET_08 has two entries, 2130968807 and 2130968810, and both positions have constants.
   */
  public static final int ATTR_SET_08_INDEX_0 = 0;
  public static final int ATTR_SET_21_INDEX_7 = 7;
  public static final int ATTR_SET_32_INDEX_2 = 2;
  public static final int ATTR_SET_35_INDEX_7 = 7;
  public static final int ATTR_SET_37_INDEX_43 = 43;
  public static final int ATTR_SET_08_INDEX_1 = 1;
  public static final int ATTR_SET_14_INDEX_0 = 0;
  public static final int ATTR_SET_21_INDEX_8 = 8;
  public static final int ATTR_SET_32_INDEX_3 = 3;
  public static final int ATTR_SET_35_INDEX_8 = 8;
  public static final int ATTR_SET_37_INDEX_44 = 44;
  /**
   * The constant for position 0 of ATTR_SET_06 is declared long after the one for position 29; no
   * ordering rule binds declarations to array positions. It reads 16842804, a value that also
   * opens ATTR_SET_26 and ATTR_SET_38.
   */
  public static final int ATTR_SET_06_INDEX_0 = 0;
  public static final int ATTR_SET_21_INDEX_9 = 9;
  public static final int ATTR_SET_32_INDEX_4 = 4;
  public static final int ATTR_SET_35_INDEX_9 = 9;
  public static final int ATTR_SET_37_INDEX_45 = 45;
  public static final int ATTR_SET_06_INDEX_1 = 1;
  public static final int ATTR_SET_09_INDEX_0 = 0;
  public static final int ATTR_SET_15_INDEX_0 = 0;
  public static final int ATTR_SET_32_INDEX_5 = 5;
  public static final int ATTR_SET_35_INDEX_10 = 10;
  public static final int ATTR_SET_37_INDEX_46 = 46;
  public static final int ATTR_SET_06_INDEX_2 = 2;
  public static final int ATTR_SET_09_INDEX_1 = 1;
  public static final int ATTR_SET_15_INDEX_1 = 1;
  public static final int ATTR_SET_22_INDEX_0 = 0;
  public static final int ATTR_SET_32_INDEX_6 = 6;
  /**
   * Position 12 of ATTR_SET_35 is the first of its four values above two billion, 2130969089;
   * position 11 (16844165) has no constant.
   */
  public static final int ATTR_SET_35_INDEX_12 = 12;
  public static final int ATTR_SET_37_INDEX_47 = 47;
  public static final int ATTR_SET_06_INDEX_3 = 3;
  public static final int ATTR_SET_09_INDEX_2 = 2;
  public static final int ATTR_SET_22_INDEX_1 = 1;
  public static final int ATTR_SET_32_INDEX_7 = 7;
  public static final int ATTR_SET_35_INDEX_14 = 14;
  public static final int ATTR_SET_37_INDEX_48 = 48;
  /**
   * ATTR_SET_01 has eight entries and constants for positions 0 through 7, so every entry is
   * named; position 0 reads 16842964.
   */
  public static final int ATTR_SET_01_INDEX_0 = 0;
  public static final int ATTR_SET_06_INDEX_4 = 4;
  public static final int ATTR_SET_16_INDEX_0 = 0;
  public static final int ATTR_SET_32_INDEX_8 = 8;
  public static final int ATTR_SET_37_INDEX_49 = 49;
  public static final int ATTR_SET_01_INDEX_1 = 1;
  public static final int ATTR_SET_06_INDEX_5 = 5;
  public static final int ATTR_SET_10_INDEX_0 = 0;
  public static final int ATTR_SET_16_INDEX_1 = 1;
  public static final int ATTR_SET_23_INDEX_0 = 0;
  public static final int ATTR_SET_32_INDEX_9 = 9;
  public static final int ATTR_SET_36_INDEX_0 = 0;
  public static final int ATTR_SET_37_INDEX_50 = 50;
  public static final int ATTR_SET_01_INDEX_2 = 2;
  public static final int ATTR_SET_06_INDEX_6 = 6;
  public static final int ATTR_SET_10_INDEX_1 = 1;
  public static final int ATTR_SET_16_INDEX_2 = 2;
  public static final int ATTR_SET_23_INDEX_1 = 1;
  public static final int ATTR_SET_37_INDEX_51 = 51;
  public static final int ATTR_SET_01_INDEX_3 = 3;
  public static final int ATTR_SET_06_INDEX_7 = 7;
  public static final int ATTR_SET_10_INDEX_2 = 2;
  public static final int ATTR_SET_33_INDEX_0 = 0;
  /**
   * Position 0 of ATTR_SET_37 reads 16842766, the same value found at position 0 of ATTR_SET_13.
   */
  public static final int ATTR_SET_37_INDEX_0 = 0;
  public static final int ATTR_SET_37_INDEX_52 = 52;
  public static final int ATTR_SET_01_INDEX_4 = 4;
  public static final int ATTR_SET_06_INDEX_8 = 8;
  public static final int ATTR_SET_10_INDEX_3 = 3;
  public static final int ATTR_SET_17_INDEX_0 = 0;
  public static final int ATTR_SET_24_INDEX_0 = 0;
  public static final int ATTR_SET_33_INDEX_1 = 1;
  public static final int ATTR_SET_37_INDEX_1 = 1;
  public static final int ATTR_SET_37_INDEX_53 = 53;
  public static final int ATTR_SET_01_INDEX_5 = 5;
  public static final int ATTR_SET_06_INDEX_9 = 9;
  public static final int ATTR_SET_10_INDEX_4 = 4;
  public static final int ATTR_SET_24_INDEX_1 = 1;
  public static final int ATTR_SET_33_INDEX_2 = 2;
  public static final int ATTR_SET_37_INDEX_2 = 2;
  public static final int ATTR_SET_37_INDEX_54 = 54;
  public static final int ATTR_SET_01_INDEX_6 = 6;
  public static final int ATTR_SET_06_INDEX_10 = 10;
  public static final int ATTR_SET_10_INDEX_5 = 5;
  public static final int ATTR_SET_18_INDEX_0 = 0;
  public static final int ATTR_SET_33_INDEX_3 = 3;
  public static final int ATTR_SET_37_INDEX_3 = 3;
  /**
   * ATTR_SET_37 has no constants for positions 55 and 56 (2130969597 and 2130969600); this one
   * names position 57, which reads 2130969663.
   */
  public static final int ATTR_SET_37_INDEX_57 = 57;
  public static final int ATTR_SET_01_INDEX_7 = 7;
  public static final int ATTR_SET_06_INDEX_11 = 11;
  public static final int ATTR_SET_10_INDEX_6 = 6;
  public static final int ATTR_SET_18_INDEX_1 = 1;
  public static final int ATTR_SET_25_INDEX_0 = 0;
  public static final int ATTR_SET_33_INDEX_4 = 4;
  public static final int ATTR_SET_37_INDEX_4 = 4;
  public static final int ATTR_SET_37_INDEX_58 = 58;
  public static final int ATTR_SET_06_INDEX_12 = 12;
  public static final int ATTR_SET_10_INDEX_7 = 7;
  public static final int ATTR_SET_18_INDEX_2 = 2;
  public static final int ATTR_SET_25_INDEX_1 = 1;
  public static final int ATTR_SET_33_INDEX_5 = 5;
  public static final int ATTR_SET_37_INDEX_5 = 5;
  public static final int ATTR_SET_37_INDEX_59 = 59;
  public static final int ATTR_SET_02_INDEX_0 = 0;
  public static final int ATTR_SET_06_INDEX_13 = 13;
  public static final int ATTR_SET_10_INDEX_8 = 8;
  public static final int ATTR_SET_18_INDEX_3 = 3;
  public static final int ATTR_SET_25_INDEX_2 = 2;
  public static final int ATTR_SET_33_INDEX_6 = 6;
  public static final int ATTR_SET_37_INDEX_6 = 6;
  public static final int ATTR_SET_37_INDEX_60 = 60;
  public static final int ATTR_SET_02_INDEX_1 = 1;
  public static final int ATTR_SET_06_INDEX_14 = 14;
  public static final int ATTR_SET_10_INDEX_9 = 9;
  public static final int ATTR_SET_18_INDEX_4 = 4;
  public static final int ATTR_SET_33_INDEX_7 = 7;
  public static final int ATTR_SET_37_INDEX_7 = 7;
  public static final int ATTR_SET_37_INDEX_61 = 61;
  public static final int ATTR_SET_02_INDEX_2 = 2;
  public static final int ATTR_SET_06_INDEX_15 = 15;
  public static final int ATTR_SET_10_INDEX_10 = 10;
  public static final int ATTR_SET_18_INDEX_5 = 5;
  public static final int ATTR_SET_26_INDEX_0 = 0;
  public static final int ATTR_SET_37_INDEX_8 = 8;
  public static final int ATTR_SET_37_INDEX_62 = 62;
  public static final int ATTR_SET_06_INDEX_16 = 16;
  public static final int ATTR_SET_10_INDEX_11 = 11;
  public static final int ATTR_SET_18_INDEX_6 = 6;
  public static final int ATTR_SET_26_INDEX_1 = 1;
  public static final int ATTR_SET_34_INDEX_0 = 0;
  public static final int ATTR_SET_37_INDEX_9 = 9;
  public static final int ATTR_SET_37_INDEX_63 = 63;
  public static final int ATTR_SET_03_INDEX_0 = 0;
  public static final int ATTR_SET_06_INDEX_17 = 17;
  public static final int ATTR_SET_10_INDEX_12 = 12;
  public static final int ATTR_SET_18_INDEX_7 = 7;
  public static final int ATTR_SET_26_INDEX_2 = 2;
  public static final int ATTR_SET_34_INDEX_1 = 1;
  public static final int ATTR_SET_37_INDEX_10 = 10;
  /**
   * ATTR_SET_37 holds sixty-five values, so 64 is its last valid position and reads 2130969692; a
   * constant of 65 or more would throw ArrayIndexOutOfBoundsException when used to index it.
   */
  public static final int ATTR_SET_37_INDEX_64 = 64;
  public static final int ATTR_SET_03_INDEX_1 = 1;
  public static final int ATTR_SET_06_INDEX_18 = 18;
  public static final int ATTR_SET_10_INDEX_13 = 13;
  public static final int ATTR_SET_18_INDEX_8 = 8;
  public static final int ATTR_SET_34_INDEX_2 = 2;
  public static final int ATTR_SET_37_INDEX_11 = 11;
  public static final int ATTR_SET_03_INDEX_2 = 2;
  public static final int ATTR_SET_06_INDEX_19 = 19;
  public static final int ATTR_SET_10_INDEX_14 = 14;
  public static final int ATTR_SET_18_INDEX_9 = 9;
  public static final int ATTR_SET_27_INDEX_0 = 0;
  public static final int ATTR_SET_34_INDEX_3 = 3;
  public static final int ATTR_SET_37_INDEX_12 = 12;
  /**
   * ATTR_SET_38 has three entries; position 0 reads 16842804 and positions 1 and 2 read 2130968996
   * and 2130968997.
   */
  public static final int ATTR_SET_38_INDEX_0 = 0;
  public static final int ATTR_SET_03_INDEX_3 = 3;
  public static final int ATTR_SET_06_INDEX_20 = 20;
  public static final int ATTR_SET_10_INDEX_15 = 15;
  public static final int ATTR_SET_18_INDEX_10 = 10;
  public static final int ATTR_SET_27_INDEX_1 = 1;
  public static final int ATTR_SET_34_INDEX_4 = 4;
  public static final int ATTR_SET_37_INDEX_13 = 13;
  public static final int ATTR_SET_38_INDEX_1 = 1;
  public static final int ATTR_SET_03_INDEX_4 = 4;
  public static final int ATTR_SET_06_INDEX_21 = 21;
  public static final int ATTR_SET_10_INDEX_16 = 16;
  public static final int ATTR_SET_18_INDEX_11 = 11;
  public static final int ATTR_SET_27_INDEX_2 = 2;
  public static final int ATTR_SET_34_INDEX_5 = 5;
  public static final int ATTR_SET_37_INDEX_14 = 14;
  public static final int ATTR_SET_38_INDEX_2 = 2;
  public static final int ATTR_SET_03_INDEX_5 = 5;
  public static final int ATTR_SET_06_INDEX_22 = 22;
  public static final int ATTR_SET_10_INDEX_17 = 17;
  public static final int ATTR_SET_18_INDEX_12 = 12;
  public static final int ATTR_SET_34_INDEX_6 = 6;
  public static final int ATTR_SET_37_INDEX_15 = 15;
  public static final int ATTR_SET_03_INDEX_6 = 6;
  public static final int ATTR_SET_06_INDEX_23 = 23;
  public static final int ATTR_SET_10_INDEX_18 = 18;
  public static final int ATTR_SET_18_INDEX_13 = 13;
  public static final int ATTR_SET_28_INDEX_0 = 0;
  public static final int ATTR_SET_34_INDEX_7 = 7;
  public static final int ATTR_SET_37_INDEX_16 = 16;
  public static final int ATTR_SET_03_INDEX_7 = 7;
  public static final int ATTR_SET_06_INDEX_24 = 24;
  public static final int ATTR_SET_10_INDEX_19 = 19;
  public static final int ATTR_SET_18_INDEX_14 = 14;
  public static final int ATTR_SET_28_INDEX_1 = 1;
  public static final int ATTR_SET_34_INDEX_8 = 8;
  public static final int ATTR_SET_37_INDEX_17 = 17;
  public static final int ATTR_SET_03_INDEX_8 = 8;
  public static final int ATTR_SET_06_INDEX_25 = 25;
  public static final int ATTR_SET_10_INDEX_20 = 20;
  public static final int ATTR_SET_18_INDEX_15 = 15;
  public static final int ATTR_SET_28_INDEX_2 = 2;
  public static final int ATTR_SET_34_INDEX_9 = 9;
  public static final int ATTR_SET_37_INDEX_18 = 18;
  public static final int ATTR_SET_03_INDEX_9 = 9;
  public static final int ATTR_SET_06_INDEX_26 = 26;
  public static final int ATTR_SET_10_INDEX_21 = 21;
  public static final int ATTR_SET_18_INDEX_16 = 16;
  public static final int ATTR_SET_28_INDEX_3 = 3;
  public static final int ATTR_SET_34_INDEX_10 = 10;
  public static final int ATTR_SET_37_INDEX_19 = 19;
  public static final int ATTR_SET_03_INDEX_10 = 10;
  public static final int ATTR_SET_06_INDEX_27 = 27;
  public static final int ATTR_SET_10_INDEX_22 = 22;
  /**
   * ATTR_SET_18 has no constants for positions 17 and 18; position 19 reads 2130969676 and
   * position 20, its last, reads 2130969677.
   */
  public static final int ATTR_SET_18_INDEX_19 = 19;
  public static final int ATTR_SET_28_INDEX_4 = 4;
  public static final int ATTR_SET_34_INDEX_11 = 11;
  public static final int ATTR_SET_37_INDEX_20 = 20;
  public static final int ATTR_SET_03_INDEX_11 = 11;
  public static final int ATTR_SET_06_INDEX_28 = 28;
  public static final int ATTR_SET_18_INDEX_20 = 20;
  public static final int ATTR_SET_34_INDEX_12 = 12;
  public static final int ATTR_SET_37_INDEX_21 = 21;
  /**
   * Every array lists its values in ascending numeric order. The index constants are positions, so
   * inserting or removing a value in an array shifts every later entry and every constant that
   * names a later position must be renumbered to match; appending at the end leaves existing
   * constants valid. ATTR_SET_01 has eight values and positions 0 to 7.
   */
  public static final int[] ATTR_SET_01 = new int[] {
      16842964, 16843919, 16844096, 2130968983, 
      2130969009, 2130969299, 2130969300, 2130969674
  };
  public static final int[] ATTR_SET_02 = new int[] {
      2130969294, 2130969295, 2130969296
  };
  public static final int[] ATTR_SET_03 = new int[] {
      2130968649, 2130968659, 2130968660, 2130968662, 
      2130968663, 2130968664, 2130969129, 2130969130, 
      2130969371, 2130969439, 2130969878, 2130969879
  };
  public static final int[] ATTR_SET_04 = new int[] {
      16843072, 2130969179
  };
  public static final int[] ATTR_SET_05 = new int[] {
      16843039, 16843040, 16843840, 2130968657, 
      2130968671, 2130968672, 2130968673, 2130968674, 
      2130968675, 2130968677, 2130968678, 2130968679, 
      2130969105, 2130969451, 2130969453, 2130969454, 
      2130969457, 2130969597, 2130969600
  };
  /**
   * ATTR_SET_06 holds forty-two values, the widest set after ATTR_SET_37. The same value can
   * appear in several sets at different positions: 2130969597 sits at position 37 here, position
   * 20 in ATTR_SET_13 and position 0 in ATTR_SET_24, so an index constant is meaningful only with
   * the array it is named for.
   */
  public static final int[] ATTR_SET_06 = new int[] {
      16842804, 16842901, 16842904, 16842923, 
      16843039, 16843087, 16843237, 2130968755, 
      2130968756, 2130968759, 2130968760, 2130968762, 
      2130968763, 2130968764, 2130968766, 2130968767, 
      2130968768, 2130968769, 2130968770, 2130968771, 
      2130968772, 2130968777, 2130968778, 2130968779, 
      2130968781, 2130968811, 2130968812, 2130968813, 
      2130968814, 2130968815, 2130968816, 2130968817, 
      2130968998, 2130969119, 2130969135, 2130969139, 
      2130969569, 2130969597, 2130969600, 2130969628, 
      2130969776, 2130969791
  };
  public static final int[] ATTR_SET_07 = new int[] {
      2130968754, 2130968773, 2130968774, 2130968775, 
      2130969594, 2130969637, 2130969638
  };
  public static final int[] ATTR_SET_08 = new int[] {
      2130968807, 2130968810
  };
  public static final int[] ATTR_SET_09 = new int[] {
      2130968808, 2130969359, 2130969595
  };
  /**
   * ATTR_SET_10 has twenty-three values and a constant for every position from 0 to 22, unlike
   * most of the larger sets.
   */
  public static final int[] ATTR_SET_10 = new int[] {
      2130968822, 2130968823, 2130968824, 2130968894, 
      2130969011, 2130969012, 2130969013, 2130969014, 
      2130969015, 2130969016, 2130969017, 2130969018, 
      2130969025, 2130969101, 2130969375, 2130969583, 
      2130969585, 2130969675, 2130969816, 2130969818, 
      2130969819, 2130969826, 2130969830
  };
  public static final int[] ATTR_SET_11 = new int[] {
      2130969232, 2130969233
  };
  public static final int[] ATTR_SET_12 = new int[] {
      2130968669, 2130968670
  };
  /**
   * ATTR_SET_13 has twenty-four values, positions 0 to 23; it ends with 2130969628 and 2130969872
   * at positions 22 and 23, which both have constants.
   */
  public static final int[] ATTR_SET_13 = new int[] {
      16842766, 2130968657, 2130968658, 2130968684, 
      2130968983, 2130968998, 2130969031, 2130969032, 
      2130969039, 2130969040, 2130969041, 2130969043, 
      2130969048, 2130969049, 2130969050, 2130969119, 
      2130969133, 2130969373, 2130969515, 2130969569, 
      2130969597, 2130969600, 2130969628, 2130969872
  };
  /**
   * Single-value sets like this one give position 0 as the only valid index. Its value also starts
   * ATTR_SET_12, where it sits at the same position.
   */
  public static final int[] ATTR_SET_14 = new int[] {
      2130968669
  };
  public static final int[] ATTR_SET_15 = new int[] {
      2130969196, 2130969305
  };
  public static final int[] ATTR_SET_16 = new int[] {
      16843017, 16843264, 2130969102
  };
  public static final int[] ATTR_SET_17 = new int[] {
      16843296
  };
  /**
   * Positions 1 to 4 here hold 16843191 to 16843194, the same values ATTR_SET_21 holds at
   * positions 0 to 3; the shift by one is why each set needs its own index constants.
   */
  public static final int[] ATTR_SET_18 = new int[] {
      16842964, 16843191, 16843192, 16843193, 
      16843194, 16843237, 2130968657, 2130968658, 
      2130968903, 2130968983, 2130969134, 2130969136, 
      2130969137, 2130969138, 2130969140, 2130969141, 
      2130969569, 2130969597, 2130969600, 2130969676, 
      2130969677
  };
  public static final int[] ATTR_SET_19 = new int[] {
      2130968753, 2130969594, 2130969638
  };
  public static final int[] ATTR_SET_20 = new int[] {
      16843277, 2130968932, 2130968933, 2130968934, 
      2130968935, 2130969436, 2130969554, 2130969930, 
      2130969931, 2130969932
  };
  public static final int[] ATTR_SET_21 = new int[] {
      16843191, 16843192, 16843193, 16843194, 
      2130969177, 2130969189, 2130969190, 2130969197, 
      2130969198, 2130969202
  };
  /**
   * ATTR_SET_22 and ATTR_SET_23 list identical values, but each array initializer creates its own
   * array object, so writing into one leaves the other unchanged.
   */
  public static final int[] ATTR_SET_22 = new int[] {
      2130968717, 2130969873
  };
  public static final int[] ATTR_SET_23 = new int[] {
      2130968717, 2130969873
  };
  /**
   * Both values here also close ATTR_SET_05 at positions 17 and 18, with a constant only for
   * position 17.
   */
  public static final int[] ATTR_SET_24 = new int[] {
      2130969597, 2130969600
  };
  public static final int[] ATTR_SET_25 = new int[] {
      16843958, 16844159, 2130969304
  };
  public static final int[] ATTR_SET_26 = new int[] {
      16842804, 16844159, 2130969304
  };
  public static final int[] ATTR_SET_27 = new int[] {
      2130969430, 2130969686, 2130969817
  };
  public static final int[] ATTR_SET_28 = new int[] {
      16843093, 16843097, 16843173, 2130969329, 
      2130969597
  };
  public static final int[] ATTR_SET_29 = new int[] {
      2130968657, 2130968983, 2130969175, 2130969176, 
      2130969181, 2130969182, 2130969186, 2130969187, 
      2130969188, 2130969200, 2130969201, 2130969202, 
      2130969218, 2130969380
  };
  public static final int[] ATTR_SET_30 = new int[] {
      2130969359
  };
  public static final int[] ATTR_SET_31 = new int[] {
      2130968676
  };
  public static final int[] ATTR_SET_32 = new int[] {
      2130968898, 2130968899, 2130968900, 2130968901, 
      2130968902, 2130968904, 2130968905, 2130968906, 
      2130968907, 2130968908
  };
  public static final int[] ATTR_SET_33 = new int[] {
      16843039, 2130968613, 2130968632, 2130968654, 
      2130968657, 2130968658, 2130968983, 2130969369
  };
  /**
   * Twenty-six values; positions 0 to 21 form an unbroken run, and positions 22 to 25 hold
   * 2130969721, 2130969723, 2130969724 and 2130969725.
   */
  public static final int[] ATTR_SET_34 = new int[] {
      2130969698, 2130969699, 2130969700, 2130969701, 
      2130969702, 2130969703, 2130969704, 2130969705, 
      2130969706, 2130969707, 2130969708, 2130969709, 
      2130969710, 2130969711, 2130969712, 2130969713, 
      2130969714, 2130969715, 2130969716, 2130969717, 
      2130969718, 2130969719, 2130969721, 2130969723, 
      2130969724, 2130969725
  };
  public static final int[] ATTR_SET_35 = new int[] {
      16842901, 16842902, 16842903, 16842904, 
      16842906, 16842907, 16843105, 16843106, 
      16843107, 16843108, 16843692, 16844165, 
      2130969089, 2130969099, 2130969731, 2130969786
  };
  public static final int[] ATTR_SET_36 = new int[] {
      2130969781
  };
  /**
   * Sixty-five values, positions 0 to 64, the largest set; constants exist for every position
   * except 55 and 56.
   */
  public static final int[] ATTR_SET_37 = new int[] {
      16842766, 16842906, 16843039, 16843071, 
      16843088, 2130968693, 2130968694, 2130968695, 
      2130968696, 2130968697, 2130968698, 2130968699, 
      2130968700, 2130968701, 2130968702, 2130968703, 
      2130968909, 2130968910, 2130968911, 2130968912, 
      2130968913, 2130968914, 2130968990, 2130968991, 
      2130968992, 2130968993, 2130968994, 2130968995, 
      2130969000, 2130969001, 2130969002, 2130969003, 
      2130969004, 2130969005, 2130969006, 2130969010, 
      2130969114, 2130969115, 2130969116, 2130969117, 
      2130969123, 2130969124, 2130969125, 2130969126, 
      2130969461, 2130969462, 2130969463, 2130969464, 
      2130969465, 2130969497, 2130969498, 2130969499, 
      2130969511, 2130969512, 2130969513, 2130969597, 
      2130969600, 2130969662, 2130969663, 2130969664, 
      2130969665, 2130969666, 2130969690, 2130969691, 
      2130969692
  };
  /**
   * Three values, all covered by constants; like every other array here, its length matches the
   * highest index constant for it plus one or more.
   */
  public static final int[] ATTR_SET_38 = new int[] {
      16842804, 2130968996, 2130968997
  };
}
