package com.ibm.workflow.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the workflow server's execution service. It answers from the records it held at
 * its last refresh(): a record added since is found only after the next one.
 */
public class ExecutionService {

    private final Map<String, Item> records = new HashMap<>();
    private Map<String, Item> held = new HashMap<>();

    /** Adds an "activity" or a "workitem" record. */
    public void add(String kind, String id, String processInstanceName) {
        records.put(kind + "," + id, kind.equals("activity")
            ? new ActivityInstance(processInstanceName) : new Item(processInstanceName));
    }

    public void refresh() {
        held = new HashMap<>(records);
    }

    public ActivityInstance persistentActivityInstance(String id) {
        return (ActivityInstance) held.get("activity," + id);
    }

    public Item persistentWorkItem(String id) {
        return held.get("workitem," + id);
    }
}
