package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATSession;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Stand-in for the host's resource manager: values of message catalogues on the class path. */
public class JdgResourceManager {

    public static String getStringValue(CATSession session, String file, String key, String defaultValue) {
        try {
            return ResourceBundle.getBundle(file).getString(key);
        } catch (MissingResourceException ex) {
            return defaultValue;
        }
    }
}
