package com.dassault_systemes.catjdialog;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the web dialog host's frame: it writes the children it has constraints for. */
public class CATFrame extends CATDialog {

    private final Map<CATDialog, GC> constraints = new LinkedHashMap<>();

    public CATFrame(CATDialog parent) {
        super(parent);
    }

    public void setConstraints(CATDialog child, GC constraint) {
        constraints.put(child, constraint);
    }

    @Override
    protected Collection<CATDialog> writtenChildren() {
        return constraints.keySet();
    }
}
