package com.dassault_systemes.catjdialog;

/** Stand-in for the web dialog host's hookup: the callback source of a session. */
public class CATHookup {

    public static CATCallbackSource getHookup(CATSession session) {
        return session.hookup;
    }
}
