package com.dassault_systemes.PPRNBregistry.dialog.interfaces;

import com.dassault_systemes.catjdialog.CATNotification;

/** Stand-in for the host's focus interface: its focus notification. */
public interface PPRFocusInterface {

    CATNotification focusNotification = new CATNotification(null, "focusNotification");
}
