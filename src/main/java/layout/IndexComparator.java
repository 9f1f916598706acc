/*
 * Orders edges by the rank of their source node, read from the owner's rank array and cast to int
 * before comparing.
 */
package layout;

import app.reflect.Edge;
import graph.util.SortUtil;

import java.util.Comparator;

class IndexComparator
implements Comparator {
	private final Ranking owner;

	IndexComparator(Ranking outer) {
		this.owner = outer;
	}

	public int compare(Object first, Object second) {
		int firstRank = (int) Ranking.ranks(this.owner)[((Edge) first).source().index()];
		int secondRank = (int) Ranking.ranks(this.owner)[((Edge) second).source().index()];
		return SortUtil.compare(firstRank, secondRank);
	}
}
