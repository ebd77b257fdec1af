package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class CharTables {
    static int bias;
    static int charA;
    static int charB;
    static int col1;
    static int col2;
    static int colA;
    static int colB;
    static int first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static int item1;
    static int item2;
    static final Object lock = new Object();
    static int pos;
    static int row1;
    static int row2;
    static int rowA;
    static int rowB;
    static int second;
    static int secondColumn;
    static int secondRow;
}
