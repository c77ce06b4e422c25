package com.dassault_systemes.catjdialog;

/** Stand-in for the web dialog host's dialog box. */
public class CATDialogBox extends CATDialogFrame {

    public CATDialogBox(CATDialog parent) {
        super(parent);
    }
}
