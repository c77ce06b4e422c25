package com.ds.epmgraphviewer.epmprocessgraphcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;

/** Widget of a frame whose HTML is the applet tag of the process graph. */
public class EPMProcessHTMLWriter extends CATDialog {

    private final EPMProcessAppletWriter appletWriter;

    public EPMProcessHTMLWriter(CATFrame parent, EPMProcessAppletWriter appletWriter) {
        super(parent);
        this.appletWriter = appletWriter;
    }

    @Override
    public void writeHTML(StringBuilder page) {
        appletWriter.write(page);
    }
}
