package com.ibm.workflow.api;

/** Stand-in for the workflow server's service. */
public interface Service {

    void refresh();
}
