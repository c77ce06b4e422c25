package com.dassault_systemes.catjdialog;

/** Stand-in for the web dialog host's window, which has a title. */
public class CATDialogFrame extends CATDialog {

    private String title;

    public CATDialogFrame(CATDialog parent) {
        super(parent);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
