package app.graphml.io.input;

import static org.junit.Assert.assertEquals;

import app.graph.EdgeSet;
import org.junit.Test;

public class ValueContextTest {
	@Test
	public void keyVisitorsAreDrainedSoEachHandlesEachKeyEventOnce() throws Exception {
		final ValueContext context = new ValueContext(new EdgeSet(), null, new VisitorAdapter());
		final int[] calls = new int[1];
		context.getVisitors().add(new VisitorAdapter() {
			public void visitKey(Event event) {
				calls[0]++;
				context.getVisitors().add(this);
			}
		});
		context.fireKey(new Event(context, null));
		context.fireKey(new Event(context, null));
		context.fireKey(new Event(context, null));
		assertEquals(3, calls[0]);
		assertEquals(1, context.getVisitors().size());
	}
}
