package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjdialog.catjdghtml.CATHTMLFrame;
import com.dassault_systemes.catjdialog.catjdghtml.CATHTMLSessionManager;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.controller.LCABaseController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the web dialog host's session: the web application's URI (system property
 * epm.webapp.uri), the hookup, the HTML session manager, the server's data objects, and a record
 * of the commands stacked and the objects raised as updated. It opens dialogs from their layouts.
 */
public class CATSession {

    public final String uri = System.getProperty("epm.webapp.uri", "http://localhost:8080/epmgraphviewer");
    public final CATCallbackSource hookup = new CATCallbackSource();
    public final CATHTMLSessionManager manager = new CATHTMLSessionManager();
    public final Map<String, ENOVIDataObject> objects = new HashMap<>();
    public final List<String> stacked = new ArrayList<>();
    public final List<ENOVIDataObject> raised = new ArrayList<>();
    private final Map<CATDialog, LCABaseController> controllers = new HashMap<>();

    public void addObject(String id, String type, String name) {
        objects.put(id, new ENOVIDataObject() {
            public String getObjectType() {
                return type;
            }

            public String getObjectName() {
                return name;
            }
        });
    }

    /**
     * Reads the layout resource, creates its widgets and controller, sets the controller's fields
     * of the widgets' names, registers the HTML frame, shows the dialog and calls onCreate.
     */
    public CATDialogFrame open(String layout, Map<String, Object> parameters) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(getClass().getResourceAsStream("/" + layout + ".xml")).getDocumentElement();
        LCABaseController controller = (LCABaseController)
            Class.forName(root.getAttribute("controller")).getDeclaredConstructor().newInstance();
        CATDialogFrame dialog = (CATDialogFrame) create(root, null, controller);
        dialog.session = this;
        manager.frames.put(dialog, new CATHTMLFrame(uri + "/frame/" + layout, dialog));
        controllers.put(dialog, controller);
        dialog.show();
        controller.onCreate(dialog, null, parameters);
        return dialog;
    }

    private CATDialog create(Element element, CATDialog parent, Object controller) throws Exception {
        CATDialog widget = (CATDialog) Class.forName(getClass().getPackage().getName() + "." + element.getTagName())
            .getConstructor(CATDialog.class).newInstance(parent);
        controller.getClass().getField(element.getAttribute("name")).set(controller, widget);
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                create((Element) child, widget, controller);
            }
        }
        return widget;
    }

    public void close(CATDialog dialog) {
        controllers.remove(dialog).onDestroy(dialog, null, null);
    }
}
