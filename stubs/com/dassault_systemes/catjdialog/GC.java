package com.dassault_systemes.catjdialog;

/** Stand-in for the web dialog host's grid constraint: the six numbers that place a child. */
public class GC {

    public final int[] numbers;

    public GC(int column, int row, int columnSpan, int rowSpan, int justification, int resizing) {
        numbers = new int[] {column, row, columnSpan, rowSpan, justification, resizing};
    }
}
