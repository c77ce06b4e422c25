package com.dassault_systemes.catjdialog.catjdghtml;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATSessionManager;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the web dialog host's HTML session manager: the HTML frame opened for each dialog. */
public class CATHTMLSessionManager extends CATSessionManager {

    public final Map<CATDialog, CATHTMLFrame> frames = new HashMap<>();

    public CATHTMLFrame getJdgFrame(CATDialog dialog) {
        return frames.get(dialog);
    }
}
