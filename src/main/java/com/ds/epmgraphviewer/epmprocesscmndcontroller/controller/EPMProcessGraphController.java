/*
 * Builds a process-graph viewer dialog for a workflow object and wires it to a properties-panel
 * callback. On creation it installs the callback, takes the first id from the "UUIDs" parameter
 * and calls displayEPMProcessGraph. That method finds the process instance name, fills an applet
 * writer with session URLs, the object id and localized labels, and embeds an HTML writer in
 * _frame. When the properties notification arrives, onShowPropertiesPanel opens an ID card for the
 * activity and raises an object-updated notification. onDestroy removes the callback again, so
 * registration and removal must stay paired.
 */
package com.ds.epmgraphviewer.epmprocesscmndcontroller.controller;

import ca.galaxia.GalWFUtil;

import com.dassault_systemes.PPRNBregistry.dialog.interfaces.PPRFocusInterface;
import com.dassault_systemes.catjdialog.CATCallbackSource;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATSessionManager;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.catjdialog.catjdghtml.CATHTMLFrame;
import com.dassault_systemes.catjdialog.catjdghtml.CATHTMLSessionManager;
import com.dassault_systemes.catjsystem.CATServletManager;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseController;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.ds.epmgraphviewer.epmprocesscommunicationservlet.servlet.EPMActivityPropertiesNotification;
import com.ds.epmgraphviewer.epmprocessgraphcmds.controller.EPMProcessAppletWriter;
import com.ds.epmgraphviewer.epmprocessgraphcmds.controller.EPMProcessHTMLWriter;
import com.ibm.workflow.api.ActivityInstance;
import com.ibm.workflow.api.ExecutionService;
import com.ibm.workflow.api.Item;

public class EPMProcessGraphController extends LCABaseDialogController {
    
    /**
     * Trace category shared by every traced method here, so all their entries group under one
     * name.
     */
    private static final String TRACE_NAME =
        "EPMGraphViewer.EPMProcessCmndController.EPMProcessCommunicationServlet";
    /**
     * Resource file that supplies the dialog title, tooltips, button labels and error texts; each
     * lookup also passes an English fallback.
     */
    private static final String MSG_FILE = "GWFProcessInstance";
    /**
     * Parameter carrier rebuilt on each displayEPMProcessGraph call and handed to the HTML writer
     * once filled.
     */
    public EPMProcessAppletWriter _appWriter;
    /**
     * Writer embedded in _frame; it is created only after every parameter is set on _appWriter.
     */
    public EPMProcessHTMLWriter _applet;
    /**
     * Host frame for the graph; displayEPMProcessGraph dereferences it, so it must be non-null
     * before that call.
     */
    public CATFrame _frame;
    /**
     * Receives the title "<title>:<instance name>"; must be non-null before displayEPMProcessGraph
     * runs.
     */
    public CATDialogBox _dialogBox;

    public EPMProcessGraphController() {
        super();
    }

    public void onDocumentChanged(CATDialog catDialog,
                                  CATNotification catNotification,
                                  Object object) {
    }

    /** Called when an instance of the Dialog Controller is created.
    */
    public void onCreate(CATDialog catDialog,
                         CATNotification catNotification,
                         Object object) {
        // The trace is ended in the finally block, so it closes on both normal and failing exits.
        WSTrace traceMethod =
            WSTraceMgr.startMethod(TRACE_NAME, "EPMProcessGraphController::onCreate");

        try {

            // Base setup runs first, before callbacks are installed and parameters are read.
            super.onCreate(catDialog, catNotification, object);
           
            installCallbacks();
           
            // Only the first id is displayed; a null or empty array skips the graph entirely,
            // leaving an empty dialog.
            String[] uuids = (String[])getParameter("UUIDs");

            if ((uuids != null) && (uuids.length > 0)) {
                String uuid = uuids[0];
                displayEPMProcessGraph(catDialog, uuid);
            }
        } catch (RuntimeException ex) {
            // Runtime failures, including a bad cast of the parameter, are printed and swallowed
            // so creation still completes.
            ex.printStackTrace();
        }

        finally {
            traceMethod.endMethod();
        }
    }

    // //////////////////////////////////////////////
    // Method called when controller is no longer needed
    // //////////////////////////////////////////////
    public void onClose(CATDialog catDialog, CATNotification catNotification,
                        Object object) {
    }

   /**
    * Resolves the process instance for one object id and fills the embedded viewer with its
    * parameters.
    */
   public void displayEPMProcessGraph(CATDialog catDialog, String lcaObjectId) {
       
        WSTrace traceMethod =
            WSTraceMgr.startMethod(TRACE_NAME, "EPMProcessGraphController::displayEPMProcessGraph");

        try {

            // The data object is looked up with the id as given, before any prefix is removed.
            ENOVIDataObject dObj = getDataObject(lcaObjectId);
            String UUID = lcaObjectId;
            // Strips the "GAL-" prefix, so "GAL-1234" becomes "1234" for the workflow service and
            // the UUID parameter; an id shorter than four characters throws, which the outer catch
            // absorbs.
            if ((UUID.substring(0, 4)).equals("GAL-")) {

                UUID = UUID.substring(4);
            }
            
            // Three servlet URIs: "file" for static documents, "epmprocesscommunication" for graph
            // data, and the empty name for the web application root.
            String base_url = CATServletManager.getURI(catDialog.getSession(), "file");
            
            String processCommunicationUrl = CATServletManager.getURI(catDialog.getSession(), "epmprocesscommunication");
            
            String base_url_for_webapp = CATServletManager.getURI(catDialog.getSession(), "");

            /* Set the document path to /docs/java/ */

            String document_path = base_url + "/docs/java/";
            String objectType = dObj.getObjectType();
            String instanceName = null;

            // The service is used only by the activity and work item branches below.
            ExecutionService service = GalWFUtil.getServiceFromHash();

            // Title name depends on object type: a process instance uses its own name, the other
            // two ask the service which process they belong to, and any other type leaves the name
            // null.
            if (objectType.equals("GWFProcessInstance")) {

                instanceName = dObj.getObjectName();

            } else if (objectType.equals("GWFActivityInstance")) {

                try {

                    ActivityInstance myActiInstance =
                        service.persistentActivityInstance(UUID);
                    // A missing instance triggers one refresh and one retry; if still null, the
                    // next call throws and the empty catch leaves instanceName null, so the title
                    // ends in ":null".
                    if (null == myActiInstance) {
                        service.refresh();
                        myActiInstance =
                                service.persistentActivityInstance(UUID);
                    }
                    instanceName = myActiInstance.processInstanceName();

                } catch (Exception ex) {
                }

            } else if (objectType.equals("GWFWorkItem")) {

                try {

                    Item workItem = service.persistentWorkItem(UUID);
                    // Same single refresh-and-retry rule as for activity instances.
                    if (null == workItem) {
                        service.refresh();
                        workItem = service.persistentWorkItem(UUID);
                    }
                    instanceName = workItem.processInstanceName();

                } catch (Exception ex) {
                }

            }

            // Document path is base_url + "/docs/java/", e.g. "/app/file" gives
            // "/app/file/docs/java/".
            _appWriter = new EPMProcessAppletWriter(document_path);
            String dialogTitle = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "DialogBox.Title", 
                                               "EPMProcessGraph");
            // For a process named "Review" and the fallback title this yields
            // "EPMProcessGraph:Review".
            _dialogBox.setTitle(dialogTitle + ":" + instanceName);
            
            String tooltip_Overview = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "Tooltip.Overview", "Overview");
            String tooltip_ZoomOut = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "Tooltip.ZoomOut", "Zoom Out");
            String tooltip_ZoomIn = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "Tooltip.ZoomIn", "Zoom In");
            String tooltip_ActualSize = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "Tooltip.ActualSize", "Actual Size");
            String tooltip_FitAllIn = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "Tooltip.FitAllIn", "Fit All In");
            String button_SubGraph =
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                           "Button.SubGraph", "SubGraph");                                
            String button_Contract = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "Button.Contract", "Contract");
            String button_Back_Root = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "Button.Back", "Back");
            String menu_Properties = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                   "Menu.Properties", "Properties");
            String button_Expand = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "Button.Expand", "Expand");                                              
            String button_Refresh_Root = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "Button.Refresh", "Refresh");
            String DeleteProcessErrorMessage = 
                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "DeleteProcessErrorMessage", "Error");
            String DeleteProcessErrorTitle = 
                                JdgResourceManager.getStringValue(catDialog.getSession(), MSG_FILE, 
                                               "DeleteProcessErrorTitle", "Error");
            // The cast assumes an HTML session manager; FRAMEURL is set only when the manager,
            // frame and URL are all non-null.
            CATHTMLSessionManager SessionManager =
                            (CATHTMLSessionManager)CATSessionManager.getSessionManager(_session);
            
            if(null != SessionManager)
            {
                CATHTMLFrame jdgFrame = SessionManager.getJdgFrame(_dialog);
                if(null != jdgFrame)
                {
                    String url= jdgFrame.getFullURL();
                    
                    if(null != url)
                        _appWriter.setParameter("FRAMEURL",url);
                }
            }

            // Parameter keys are passed as-is, so renaming one changes what the viewer receives;
            // UUID here is the prefix-stripped id.
            _appWriter.setParameter("WEBTYPE", dObj.getObjectType());
            _appWriter.setParameter("UUID", UUID);
            _appWriter.setParameter("WEBAPPURL", base_url_for_webapp);
            _appWriter.setParameter("BASEURL", base_url);
            _appWriter.setParameter("SERVERDATAURL", processCommunicationUrl);
            _appWriter.setParameter("Overview",tooltip_Overview);
            _appWriter.setParameter("ZoomOut",tooltip_ZoomOut);
            _appWriter.setParameter("ZoomIn",tooltip_ZoomIn);
            _appWriter.setParameter("ActualSize",tooltip_ActualSize);
            _appWriter.setParameter("FitAllIn",tooltip_FitAllIn);
            _appWriter.setParameter("ButtonSubGraph",button_SubGraph);
            _appWriter.setParameter("ButtonContract",button_Contract);
            _appWriter.setParameter("ButtonExpand",button_Expand);
            _appWriter.setParameter("ButtonBack",button_Back_Root);
            _appWriter.setParameter("MenuProperties",menu_Properties);
            _appWriter.setParameter("strButtonRefresh",button_Refresh_Root);
            _appWriter.setParameter("strDeleteProcessErrorMessage",DeleteProcessErrorMessage);         
            _appWriter.setParameter("strDeleteProcessErrorTitle",DeleteProcessErrorTitle);
            
            // The frame is shown before the writer is created and laid out inside it.
            _frame.show();
            
            _applet = new EPMProcessHTMLWriter(_frame, _appWriter);
            
            // Attaches the writer to the frame's layout; this must follow its construction.
            _frame.setConstraints(_applet, new GC(0, 0, 1, 1, 9, 3));

        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }

        finally {
            traceMethod.endMethod();
        }
    }
   
    /**
     * Registers onShowPropertiesPanel by method name for properties-panel notifications; without a
     * hookup for the session it silently does nothing.
     */
    private void installCallbacks()
    {
        CATCallbackSource hookup = CATHookup.getHookup(_session);
        if ( hookup == null ) return;
        CATNotification notification = new EPMActivityPropertiesNotification(null, "ShowPropertiesPanel", null);
        hookup.addCallback(notification, this, "onShowPropertiesPanel", null);
    }
   
    /**
     * Builds the same notification and method name as installCallbacks so the removal matches that
     * registration.
     */
    private void uninstallCallbacks()
    { 
        CATCallbackSource hookup = CATHookup.getHookup(_session);
        if ( hookup == null ) return;
        CATNotification notification = new EPMActivityPropertiesNotification(null, "ShowPropertiesPanel", null);
        hookup.removeCallback(notification, this, "onShowPropertiesPanel", null);
    }
   
    /**
     * Handles a request to show properties for an activity clicked in the graph.
     */
    public void onShowPropertiesPanel(CATDialog catDialog,
                                                CATNotification catNotification,
                                                Object object) 
    {
        WSTrace traceMethod =
            WSTraceMgr.startMethod(TRACE_NAME, "EPMProcessGraphController::onShowPropertiesPanel");

        try {    
            
            // The cast assumes the notification carries an activity id; any other type is caught
            // below.
            String UUID = ((EPMActivityPropertiesNotification) catNotification).getActivityUUID();
            System.out.println("**********************************I am using Jar1");
            
            // Re-adds the prefix the display path stripped, so "1234" becomes "GAL-1234" before
            // the data object lookup.
            if (!((UUID.substring(0, 4)).equals("GAL-"))) 
            {
                UUID = "GAL-" + UUID;
            }
            ENOVIDataObject dObj = getDataObject(UUID);
            String object_name = dObj.getObjectName();        
            if (null != UUID) {
                // Queues the ID card command for the prefixed id.
                stack("lcaIDCardOpen", UUID);
            }
          
            // Notifies listeners that the looked-up object was updated.
            raiseObjectUpdatedNotification(dObj);
            
        }  catch (Exception ex) {
            // Every checked or runtime failure is printed and swallowed, so one bad notification
            // does not break later ones.
            ex.printStackTrace();
        }
        finally {
            traceMethod.endMethod();
        }
    }

    public void onDestroy(CATDialog catDialog, CATNotification catNotification,
                          Object object) {
        // Removes the callback added in onCreate so a destroyed controller no longer receives
        // notifications.
        uninstallCallbacks();
    }
    /**
     * Brings the frame forward and passes it a focus notification; does nothing when _frame is
     * null.
     */
    private void processFocusNotification() 
    {
            
                if (null != _frame) 
                {                
                        _frame.show();

                    // Send PPRFocusInterface.focusNotification to _frame
                    _frame.sendNotification(PPRFocusInterface.focusNotification);
                }
    }
}
