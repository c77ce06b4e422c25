package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

import java.util.logging.Logger;

/** Stand-in for the server's trace of one method call, logged at FINE. */
public class WSTrace {

    private final Logger logger;
    private final String method;

    WSTrace(Logger logger, String method) {
        this.logger = logger;
        this.method = method;
        logger.fine("start " + method);
    }

    public void endMethod() {
        logger.fine("end " + method);
    }
}
