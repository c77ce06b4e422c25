package com.ibm.workflow.api;

/** Stand-in for the workflow server's work item: the name of its process instance. */
public class Item {

    private final String processInstanceName;

    public Item(String processInstanceName) {
        this.processInstanceName = processInstanceName;
    }

    public String processInstanceName() {
        return processInstanceName;
    }
}
