/*
 * Pairs a graph node with a coordinate and orders entries by the coordinate alone, so sorting
 * entries lines their nodes up along one axis.
 */
package app.table;

import app.graph.GraphNode;
import app.util.NumberComparisons;

final class SweepEntry implements Comparable {

	private static final long seed = PackedKey.interned(
            -8934261798532718014L, 3708207563142485243L, null).absorb(222542421765468L);
	final double coordinate;
	final GraphNode node;

	private SweepEntry(double coordinate, GraphNode node) {
		this.coordinate = coordinate;
		this.node = node;
	}

	/**
	 * Entries with equal coordinates compare as 0 whatever their nodes, and a non-SweepEntry
	 * argument throws ClassCastException.
	 */
	public int compareTo(Object obj) {
		SweepEntry other = (SweepEntry)obj;
		return NumberComparisons.compare(coordinate, other.coordinate);
	}

	/**
	 * Produces text such as "SweepEntry{coordinate=2.5, node=…}".
	 */
	public String toString() {
		long mask = seed ^ 0x36f4dd4346L;
		return new StringBuffer("SweepEntry" + "{coordinate=").append(coordinate).append(", " + "node=")
         .append(node).append('}').toString();
	}
}
