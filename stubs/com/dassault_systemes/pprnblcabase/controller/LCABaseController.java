package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.util.Map;

/**
 * Stand-in for the host's base controller: it keeps the dialog, session and parameters, finds the
 * session's data objects, and records stacked commands and updated objects in the session.
 */
public class LCABaseController {

    protected CATSession _session;
    protected CATDialog _dialog;
    private Map<?, ?> parameters;

    public void onCreate(CATDialog dialog, CATNotification notification, Object parameters) {
        _dialog = dialog;
        _session = dialog.getSession();
        this.parameters = (Map<?, ?>) parameters;
    }

    public void onDestroy(CATDialog dialog, CATNotification notification, Object data) {
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    public ENOVIDataObject getDataObject(String id) {
        return _session.objects.get(id);
    }

    public void stack(String command, String argument) {
        _session.stacked.add(command + " " + argument);
    }

    public void raiseObjectUpdatedNotification(ENOVIDataObject object) {
        _session.raised.add(object);
    }
}
