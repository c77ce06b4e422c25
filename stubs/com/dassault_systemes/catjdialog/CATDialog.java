package com.dassault_systemes.catjdialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the web dialog host's widget: it writes its children's HTML once it is shown. */
public class CATDialog extends CATCallbackSource {

    private final CATDialog parent;
    private final List<CATDialog> children = new ArrayList<>();
    private boolean shown;
    CATSession session;

    public CATDialog(CATDialog parent) {
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public CATSession getSession() {
        return parent == null ? session : parent.getSession();
    }

    public void show() {
        shown = true;
    }

    protected Collection<CATDialog> writtenChildren() {
        return children;
    }

    public void writeHTML(StringBuilder page) {
        if (shown) {
            for (CATDialog child : writtenChildren()) {
                child.writeHTML(page);
            }
        }
    }
}
