/*
 * Holds a name, a range from min to max and a weight as final fields; the constructor sets all
 * four once and each getter returns one unchanged.
 */
package app.layout.config;

/**
 * A named entry's range and weight.
 */
public class Spec {
  private final String name;
  private final double min;
  private final double max;
  private final double weight;

  public Spec(String name, double min, double max, double weight) {
    this.name = name;
    this.min = min;
    this.max = max;
    this.weight = weight;
  }

  public String getName() {
    return name;
  }

  public double getMin() {
    return min;
  }

  public double getMax() {
    return max;
  }

  public double getWeight() {
    return weight;
  }
}
