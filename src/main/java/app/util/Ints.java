package app.util;

/**
 * Three-way comparison of numbers: negative, 0 or positive.
 */
public class Ints {
  public static int compare(int first, int second) {
    return Integer.compare(first, second);
  }

  public static int compare(double first, double second) {
    return Double.compare(first, second);
  }
}
