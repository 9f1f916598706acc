/*
 * An empty class, visible only inside the layout package, with no members.
 */
package layout;

class Coord {
}
