/*
 * Checked exception type paired with a static, class-wide enabled flag that starts false and is
 * switched on when the class initialises.
 */
package com.intellij.errors;

import app.reflect.Fault;

public class ToggleableException extends Exception {

    private static boolean enabled;

    static {
        // The flag defaults to false, so isDisabled returns true here and the flag becomes true.
        if (!isDisabled()) setEnabled(true);
    }


    public ToggleableException() {
        super();
    }

    public ToggleableException(Throwable cause) {
        super(cause);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static boolean isDisabled() {
        boolean value = getEnabled();
        try {
            if (!value) {
                return true;
            }
            return false;
        } catch (Fault fault) {
            throw passThrough(fault);
        }
    }

    // Returns the given fault unchanged so it can be rethrown.
    private static Fault passThrough(Fault fault) {
        return fault;
    }

}
