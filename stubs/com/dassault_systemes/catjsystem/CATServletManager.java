package com.dassault_systemes.catjsystem;

import com.dassault_systemes.catjdialog.CATSession;

/** Stand-in for the web host's servlet manager: the URIs of the web application's servlets. */
public class CATServletManager {

    public static String getURI(CATSession session, String name) {
        return name.isEmpty() ? session.uri : session.uri + "/" + name;
    }
}
