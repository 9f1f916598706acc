package B.util;

/**
 * The comparisons of app.util.Ints under this package's name.
 */
public class Ints extends app.util.Ints {
}
