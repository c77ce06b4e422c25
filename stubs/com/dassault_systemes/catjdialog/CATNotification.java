package com.dassault_systemes.catjdialog;

/** Stand-in for the web dialog host's notification: a name that callbacks are matched by. */
public class CATNotification {

    private final String name;

    public CATNotification(Object source, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
