package com.dassault_systemes.catjdialog;

/** Stand-in for the web dialog host's session manager. */
public class CATSessionManager {

    public static CATSessionManager getSessionManager(CATSession session) {
        return session.manager;
    }
}
