package com.intellij.base.context;

/**
 * Has no methods.
 */
public interface Context {
}
