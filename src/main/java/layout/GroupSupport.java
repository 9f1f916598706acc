package layout;

/**
 * Owns the GroupCollector helpers.
 */
class GroupSupport {
  static boolean debug;
}
