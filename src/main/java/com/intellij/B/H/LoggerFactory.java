/*
 * Empty marker type; Log exposes its shared factory through this interface.
 */
package com.intellij.B.H;

public interface LoggerFactory {
}
