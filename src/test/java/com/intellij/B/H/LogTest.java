/*
 * Checks that Log's tag holds its load-time value and its factory is a SimpleFactory, and that
 * setTag replaces the tag. The test puts the load-time value back afterwards.
 */
package com.intellij.B.H;

import static org.junit.Assert.*;

import org.junit.Test;

public class LogTest {

    @Test
    public void tagSetAtLoadAndChangeable() {
        assertEquals("ZW5Ph", Log.getTag());
        assertTrue(Log.FACTORY instanceof SimpleFactory);
        Log.setTag("x");
        assertEquals("x", Log.getTag());
        Log.setTag("ZW5Ph");
    }
}
