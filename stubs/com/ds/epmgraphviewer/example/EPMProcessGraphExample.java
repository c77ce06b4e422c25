package com.ds.epmgraphviewer.example;

import ca.galaxia.GalWFUtil;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.epmgraphviewer.epmprocesscommunicationservlet.servlet.EPMActivityPropertiesNotification;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Example that plays the host: java ... EPMProcessGraphExample FILE ID [ACTIVITY]. FILE holds the
 * servers' content, one item a line: object,ID,TYPE,NAME / activity,ID,PROCESS / workitem,ID,PROCESS.
 */
public class EPMProcessGraphExample {

    public static void main(String[] args) throws Exception {
        CATSession session = new CATSession();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String[] fields = line.split(",", line.startsWith("object,") ? 4 : 3);
            if (fields[0].equals("object")) {
                session.addObject(fields[1], fields[2], fields[3]);
            } else if (fields.length == 3) {
                GalWFUtil.getServiceFromHash().add(fields[0], fields[1], fields[2]);
            }
        }
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("UUIDs", new String[] {args[1]});
        CATDialog dialog = session.open("EPMProcessGraph", parameters);
        System.out.print(session.manager.getJdgFrame(dialog).getPage());
        if (args.length > 2) {
            CATHookup.getHookup(session)
                .sendNotification(new EPMActivityPropertiesNotification(null, "ShowPropertiesPanel", args[2]));
            System.out.println("stacked: " + session.stacked);
            for (ENOVIDataObject object : session.raised) {
                System.out.println("raised: object updated: " + object.getObjectType() + " " + object.getObjectName());
            }
        }
        session.close(dialog);
    }
}
