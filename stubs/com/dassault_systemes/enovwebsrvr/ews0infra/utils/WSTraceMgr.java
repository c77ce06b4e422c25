package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

import java.util.logging.Logger;

/** Stand-in for the server's trace manager: method traces logged at FINE. */
public class WSTraceMgr {

    public static WSTrace startMethod(String trace, String method) {
        return new WSTrace(Logger.getLogger(trace), method);
    }
}
