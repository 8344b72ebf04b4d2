/*
 * Tests the two named-configuration registries: RealizerConfigs for node realizers and
 * ConfigRegistry for edges. Each registry takes a map from handler class to handler under a name.
 * The tests check lookup by that exact class, that applying a name twice runs the handlers once,
 * that unknown names are rejected and that removal drops the name. Both registries come from
 * static getters, so each test removes the name it added before it ends.
 */
package app.table;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import app.imaging.model.LabelConfigKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ConfigsTest {

    @Test
    public void nodeConfigurationsMatchExactClassAndApplyOnce() {
        RealizerConfigs configs = NodeRealizer.getRegistry();
        final List<String> calls = new ArrayList<>();
        // The initializer records the realizer's name at call time, so "apply round" shows the
        // name is set before the initializer runs.
        RealizerInitializer initializer = r -> calls.add("apply " + r.getConfigName());
        PainterFactory painters = r -> null;
        Map map = configs.newConfigMap();
        map.put(RealizerInitializer.class, initializer);
        map.put(PainterFactory.class, painters);
        configs.addConfig("round", map);

        assertTrue(configs.getConfigNames().contains("round"));
        assertFalse(configs.getConfigNames().contains("DEFAULT"));
        assertSame(initializer, configs.getRealizer("round", RealizerInitializer.class));
        assertSame(painters, configs.getRealizer("round", PainterFactory.class));
        // Object.class finds nothing although both handlers are Objects, so lookup needs the exact
        // key class, not a supertype.
        assertNull(configs.getRealizer("round", Object.class));
        assertNull(configs.getRealizer("round", LabelConfigKey.class));
        assertNull(configs.getRealizer("nope", RealizerInitializer.class));

        NodeRealizer r = new NodeRealizer() {
            public void invalidate() { calls.add("invalidate"); }
            public void repaint() { calls.add("repaint"); }
        };
        assertEquals("DEFAULT", r.getConfigName());
        configs.applyConfig(r, "round");
        configs.applyConfig(r, "round");
        // The second applyConfig with the same name adds no calls; the first runs the initializer,
        // then invalidate, then repaint.
        assertEquals(asList("apply round", "invalidate", "repaint"), calls);
        try {
            configs.applyConfig(r, "nope");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().endsWith("does not exist: \"nope\""));
        }
        configs.removeConfig("round");
        assertFalse(configs.getConfigNames().contains("round"));
        // Removing a configuration leaves the realizer's recorded name as it was.
        assertEquals("round", r.getConfigName());
    }

    @Test
    public void edgeConfigurationsNeedBothHandlersAndAttachOnce() {
        ConfigRegistry registry = ConfigurableEdge.getConfigStore();
        final List<String> calls = new ArrayList<>();
        AnchorHandler anchor = item -> calls.add("onAttach " + ConfigurableEdge.getConfig(item).name);
        Map map = registry.getHandlerMap();
        // The handler map starts with two entries before the AnchorHandler is added.
        assertEquals(2, map.size());
        map.put(AnchorHandler.class, anchor);
        registry.register("dashed", map);

        assertTrue(registry.getKeys().contains("dashed"));
        assertFalse(registry.getKeys().contains("DEFAULT"));
        assertSame(anchor, registry.getHandler("dashed", AnchorHandler.class));
        assertSame(map.get(ShapeLayout.class), registry.getHandler("dashed", ShapeLayout.class));
        assertNull(registry.getHandler("dashed", DefaultBendHandler.class));
        assertNull(registry.getHandler("nope", AnchorHandler.class));

        ConfigurableEdge item = new ConfigurableEdge() {
            public void apply() { calls.add("apply"); }
        };
        registry.attach(item, "dashed");
        registry.attach(item, "dashed");
        // As with nodes, the second attach adds nothing. onAttach already sees the name dashed
        // through getConfig, and apply follows it.
        assertEquals(asList("onAttach dashed", "apply"), calls);
        try {
            registry.attach(item, "nope");
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // The same map that was registered as dashed is changed here; without a PathCalculator
        // entry registration fails, and no broken key appears.
        map.remove(PathCalculator.class);
        try {
            registry.register("broken", map);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need PathCalculator instance!", e.getMessage());
        }
        assertFalse(registry.getKeys().contains("broken"));
        registry.remove("dashed");
        assertFalse(registry.getKeys().contains("dashed"));
    }
}
