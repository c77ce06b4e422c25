package com.ibm.workflow.api;

/** Stand-in for the workflow server's activity instance. */
public class ActivityInstance extends Item {

    public ActivityInstance(String processInstanceName) {
        super(processInstanceName);
    }
}
