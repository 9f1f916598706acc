package com.intellij.base.callback;

/**
 * Has no methods.
 */
public interface Callback {
}
