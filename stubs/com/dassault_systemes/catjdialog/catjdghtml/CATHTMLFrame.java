package com.dassault_systemes.catjdialog.catjdghtml;

import com.dassault_systemes.catjdialog.CATDialogFrame;

/** Stand-in for the web dialog host's HTML frame: the page of one dialog at one URL. */
public class CATHTMLFrame {

    private final String url;
    private final CATDialogFrame dialog;

    public CATHTMLFrame(String url, CATDialogFrame dialog) {
        this.url = url;
        this.dialog = dialog;
    }

    public String getFullURL() {
        return url;
    }

    /** The dialog's title, then what it shows. */
    public String getPage() {
        StringBuilder page = new StringBuilder("<title>").append(dialog.getTitle()).append("</title>\n");
        dialog.writeHTML(page);
        return page.toString();
    }
}
