/*
 * Drives the EPMProcessGraph layout through the stub CATSession, as the host would. Each test
 * seeds data objects, and sometimes workflow records, then opens the dialog with a "UUIDs" string
 * array and reads the HTML page of its frame. The property tests then send a "ShowPropertiesPanel"
 * notification through the session's hookup and check the session's stacked commands and raised
 * objects. Every test that sends the notification opens the dialog first.
 */
package com.ds.epmgraphviewer.epmprocesscmndcontroller.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ca.galaxia.GalWFUtil;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATSession;
import com.ds.epmgraphviewer.epmprocesscommunicationservlet.servlet.EPMActivityPropertiesNotification;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** Opens the EPMProcessGraph dialog from its layout, as the host does. */
public class EPMProcessGraphControllerTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own session. The workflow
     * service from GalWFUtil is static, so records added to it stay for later tests.
     */
    private final CATSession session = new CATSession();
    /**
     * Reassigned by each open call and kept so that a test can close the dialog later.
     */
    private CATDialog dialog;

    /**
     * With no ids, the varargs give an empty array, not null. The page is the frame's title tag
     * followed by the HTML the dialog writes.
     */
    private String open(String... uuids) throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("UUIDs", uuids);
        dialog = session.open("EPMProcessGraph", parameters);
        return session.manager.getJdgFrame(dialog).getPage();
    }

    private void showProperties(String activityUUID) {
        CATHookup.getHookup(session)
            .sendNotification(new EPMActivityPropertiesNotification(null, "ShowPropertiesPanel", activityUUID));
    }

    @Test
    public void processInstanceGraphIsShownWithItsParameters() throws Exception {
        session.addObject("GAL-1001", "GWFProcessInstance", "Order approval");
        String page = open("GAL-1001");
        // The expected codebase is built on session.uri, which comes from the epm.webapp.uri
        // system property or its default.
        assertTrue(page, page.startsWith("<title>Process Graph:Order approval</title>\n<applet codebase=\""
            + session.uri + "/file/docs/java/\""));
        // Each entry is a name, then the literal text " value=", then a value, so the check below
        // rebuilds a whole param tag. UUID has lost the "GAL-" prefix. The apostrophe arrives as
        // &#39; from the applet writer's escaping.
        String[] parameters = {
            "FRAMEURL\" value=\"" + session.uri + "/frame/EPMProcessGraph",
            "WEBTYPE\" value=\"GWFProcessInstance",
            "UUID\" value=\"1001",
            "BASEURL\" value=\"" + session.uri + "/file",
            "SERVERDATAURL\" value=\"" + session.uri + "/epmprocesscommunication",
            "strDeleteProcessErrorMessage\" value=\"This process can&#39;t be deleted."};
        for (String parameter : parameters) {
            assertTrue(parameter, page.contains("<param name=\"" + parameter + "\">\n"));
        }
    }

    @Test
    public void activityAddedSinceTheLastRefreshIsFoundAfterARefresh() throws Exception {
        session.addObject("GAL-2002", "GWFActivityInstance", "Check order");
        // The stub service answers only from what it held at its last refresh(). This title can
        // appear only if a refresh runs after this add.
        GalWFUtil.getServiceFromHash().add("activity", "2002", "Order approval #7");
        assertTrue(open("GAL-2002").startsWith("<title>Process Graph:Order approval #7</title>"));
    }

    @Test
    public void workItemUnknownToTheWorkflowShowsTheGraphUnderANullName() throws Exception {
        // No workitem record exists for 3003, yet the page must still carry the applet, with null
        // in place of the process name.
        session.addObject("GAL-3003", "GWFWorkItem", "Approve order");
        String page = open("GAL-3003");
        assertTrue(page.startsWith("<title>Process Graph:null</title>"));
        assertTrue(page.contains("<param name=\"UUID\" value=\"3003\">"));
    }

    @Test
    public void shortIdOrNoIdShowsNoGraph() throws Exception {
        // "GAL" is the bare prefix with no id after it. open() passes an empty array.
        assertFalse(open("GAL").contains("<applet"));
        assertFalse(open().contains("<applet"));
    }

    @Test
    public void showPropertiesOpensTheIdCardWithThePrefixedId() throws Exception {
        session.addObject("GAL-1001", "GWFProcessInstance", "Order approval");
        session.addObject("GAL-2001", "GWFActivityInstance", "Check order");
        open("GAL-1001");
        // The bare id and the prefixed id must both end in the same prefixed id. The lists are
        // cleared on each pass so that each pass checks only its own output.
        for (String activityUUID : new String[] {"2001", "GAL-2001"}) {
            session.stacked.clear();
            session.raised.clear();
            showProperties(activityUUID);
            assertEquals(Arrays.asList("lcaIDCardOpen GAL-2001"), session.stacked);
            // addObject makes an anonymous object without equals, so this passes only for the very
            // instance stored under GAL-2001.
            assertEquals(Arrays.asList(session.objects.get("GAL-2001")), session.raised);
        }
    }

    @Test
    public void showPropertiesOfAnUnknownOrShortIdOpensNothing() throws Exception {
        session.addObject("GAL-1001", "GWFProcessInstance", "Order approval");
        open("GAL-1001");
        showProperties("9999");
        showProperties("12");
        assertEquals(Collections.emptyList(), session.stacked);
    }

    @Test
    public void closedDialogNoLongerOpensIdCards() throws Exception {
        session.addObject("GAL-1001", "GWFProcessInstance", "Order approval");
        session.addObject("GAL-2001", "GWFActivityInstance", "Check order");
        open("GAL-1001");
        // close removes the controller from the session and calls its onDestroy. After that, the
        // same notification must stack nothing.
        session.close(dialog);
        showProperties("2001");
        assertEquals(Collections.emptyList(), session.stacked);
    }
}
