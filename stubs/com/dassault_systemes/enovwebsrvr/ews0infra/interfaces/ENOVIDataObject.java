package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/** Stand-in for the server's data object: its type and name. */
public interface ENOVIDataObject {

    String getObjectType();

    String getObjectName();
}
