/*
 * Contract whose single method receives a root context and a callback.
 */
package com.intellij.errors;

import com.intellij.base.context.Context;
import com.intellij.base.callback.Callback;

public interface ErrorHandler {
    void handle(Context root, Callback callback);
}
