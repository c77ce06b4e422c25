package com.ds.epmgraphviewer.epmprocesscommunicationservlet.servlet;

import com.dassault_systemes.catjdialog.CATNotification;

/**
 * Notification that asks for the properties of one activity of the graph. It carries the
 * activity's id, with or without the "GAL-" prefix.
 */
public class EPMActivityPropertiesNotification extends CATNotification {

    private final String activityUUID;

    public EPMActivityPropertiesNotification(Object source, String name, String activityUUID) {
        super(source, name);
        this.activityUUID = activityUUID;
    }

    public String getActivityUUID() {
        return activityUUID;
    }
}
