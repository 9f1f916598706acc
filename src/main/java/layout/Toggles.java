/*
 * A single static flag shared across the package; it is false until set.
 */
package layout;

class Toggles {
  static boolean enabled;
}
