/*
 * Package-private empty implementation that Log creates as its default shared factory.
 */
package com.intellij.B.H;

@SuppressWarnings("WeakerAccess")
class SimpleFactory implements LoggerFactory {
}
