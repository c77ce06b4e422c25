package com.ds.epmgraphviewer.epmprocessgraphcmds.controller;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes the applet tag of the process graph: the codebase given at creation, and one param for
 * each parameter, in the order first set.
 */
public class EPMProcessAppletWriter {

    public static final String APPLET_CLASS = "EPMProcessGraphApplet.class";
    public static final String APPLET_ARCHIVE = "EPMProcessGraph.jar";
    private final String codebase;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public EPMProcessAppletWriter(String codebase) {
        this.codebase = codebase;
    }

    public void setParameter(String name, String value) {
        parameters.put(name, value);
    }

    /** Appends the tag, sized to fill the frame, with its values escaped for HTML. */
    public void write(StringBuilder page) {
        page.append("<applet codebase=\"").append(escape(codebase))
            .append("\" code=\"").append(APPLET_CLASS)
            .append("\" archive=\"").append(APPLET_ARCHIVE)
            .append("\" width=\"100%\" height=\"100%\">\n");
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            page.append("<param name=\"").append(escape(parameter.getKey()))
                .append("\" value=\"").append(escape(parameter.getValue())).append("\">\n");
        }
        page.append("</applet>\n");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
