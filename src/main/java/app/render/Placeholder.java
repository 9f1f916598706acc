/*
 * A package-private class with no fields or methods.
 */
package app.render;

class Placeholder {
}
