/*
 * Declares an empty class that only code in app.render can name.
 */
package app.render;

class ComponentOwner {
}
