/*
 * Orders edges by the position that the owner's info map stores for each edge's source node,
 * comparing the two positions as ints.
 */
package layout;

import app.reflect.Edge;
import graph.util.SortUtil;

import java.util.Comparator;

class WidthComparator
implements Comparator {
	private final Widths owner;

	WidthComparator(Widths outer) {
		this.owner = outer;
	}

	public int compare(Object first, Object second) {
		int firstPosition = Widths.infoMap(this.owner).getInfo(((Edge) first).source()).getPosition();
		int secondPosition = Widths.infoMap(this.owner).getInfo(((Edge) second).source()).getPosition();
		return SortUtil.compare(firstPosition, secondPosition);
	}
}
