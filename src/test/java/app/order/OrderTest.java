/*
 * Checks that IndexComparator orders nodes by the value the order array gives each one. It also
 * checks that IdentityKey compares keys by object instance rather than by equals.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import graph.base.GraphBuilder;
import graph.base.Node;
import org.junit.Test;

public class OrderTest {

  @Test
  public void comparesByOrderAndKeysByInstance() {
    GraphBuilder g = new GraphBuilder();
    Node a = g.createNode(), b = g.createNode();
    IndexComparator order = new IndexComparator();
    order.setOrder(new int[] {5, 2});
    // The first node maps to 5 and the second to 2, so a compares above b and gives 1.
    assertEquals(1, order.compare(a, b));
    assertEquals(-1, order.compare(b, a));
    String key = new String("k");
    assertEquals(IdentityKey.of(key), IdentityKey.of(key));
    assertEquals(IdentityKey.of(key).hashCode(), IdentityKey.of(key).hashCode());
    // Two equal strings that are distinct objects give unequal keys.
    assertNotEquals(IdentityKey.of(key), IdentityKey.of(new String("k")));
  }
}
