/*
 * Checks that ToggleableException's static disabled flag always reads as the inverse of its
 * enabled flag.
 */
package com.intellij.errors;

import static org.junit.Assert.*;

import org.junit.Test;

public class ToggleableExceptionTest {

    @Test
    public void disabledIsInverseOfEnabled() {
        // The flag is static and shared by all tests, so its value is saved here and restored at
        // the end.
        boolean was = ToggleableException.getEnabled();
        ToggleableException.setEnabled(true);
        assertFalse(ToggleableException.isDisabled());
        ToggleableException.setEnabled(false);
        assertTrue(ToggleableException.isDisabled());
        ToggleableException.setEnabled(was);
    }
}
