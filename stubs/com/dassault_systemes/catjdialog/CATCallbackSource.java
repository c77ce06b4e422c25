package com.dassault_systemes.catjdialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the web dialog host's callback source: it calls
 * target.method(CATDialog, CATNotification, Object data) for each callback of a notification's name.
 */
public class CATCallbackSource {

    private final List<List<Object>> callbacks = new ArrayList<>();

    public void addCallback(CATNotification notification, Object target, String method, Object data) {
        callbacks.add(Arrays.asList(notification.getName(), target, method, data));
    }

    public void removeCallback(CATNotification notification, Object target, String method, Object data) {
        callbacks.remove(Arrays.asList(notification.getName(), target, method, data));
    }

    public void sendNotification(CATNotification notification) {
        for (List<Object> callback : new ArrayList<>(callbacks)) {
            if (callback.get(0).equals(notification.getName())) {
                Object target = callback.get(1);
                try {
                    target.getClass()
                        .getMethod((String) callback.get(2), CATDialog.class, CATNotification.class, Object.class)
                        .invoke(target, this instanceof CATDialog ? this : null, notification, callback.get(3));
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
    }
}
