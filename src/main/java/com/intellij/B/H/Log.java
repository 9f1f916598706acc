/*
 * Holds a process-wide tag, set to a fixed value at class load, and a shared factory.
 */
package com.intellij.B.H;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class Log {
    private static String tag;

    static {
        setTag("ZW5Ph");
    }

    public static void setTag(String value) {
        tag = value;
    }

    public static String getTag() {
        return tag;
    }

    // Public and non-final, so any caller can replace it.
    public static LoggerFactory FACTORY = new SimpleFactory();
}
