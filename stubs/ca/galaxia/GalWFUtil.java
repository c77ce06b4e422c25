package ca.galaxia;

import com.ibm.workflow.api.ExecutionService;

/** Stand-in for the workflow server's utilities: the one workflow service of this process. */
public class GalWFUtil {

    private static final ExecutionService SERVICE = new ExecutionService();

    public static ExecutionService getServiceFromHash() {
        return SERVICE;
    }
}
