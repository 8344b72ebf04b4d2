// Stand-in for the default path calculator of edge items, which this library does not hold; the
// PathCalculator slot declares no members, so it does nothing.
package app.table;

public class DefaultPathCalculator implements PathCalculator {
}
