/*
 * Keeps named RouteConfig bundles of handler objects. register builds one from a map keyed by
 * handler class, getHandler reads one slot back by class, and attach assigns a registered config
 * to a ConfigurableEdge item. The constructor also builds a separate default config that holds
 * only a bend handler and a path calculator. getHandlerMap supplies a fresh map already holding
 * the two entries that register requires, which a caller can extend before registering. The keys
 * view reads through to the registry map, so it follows later register and remove calls.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {

    private static final long seed = PackedKey.interned(
            -7729400881654500034L, -8738355105254697244L, null).absorb(45294942867341L);
    /**
     * Kept outside the configs map, so it is not among the keys and attach cannot select it by
     * key; getDefaultConfig is its only access.
     */
    private final RouteConfig defaultConfig; // Always present
    /**
     * Key string to RouteConfig; registering a key again replaces the earlier config under that
     * key.
     */
    Map configs;
    /**
     * Read-only view over the map's key set, created once in the constructor and shared by every
     * getKeys call.
     */
    Set keys;

    ConfigRegistry() {
        long mask = seed ^ 0x15fd288fbcd0L;
        defaultConfig = new RouteConfig("DEFAULT");
        defaultConfig.bendHandler = new DefaultBendHandler();
        defaultConfig.pathCalculator = new DefaultPathCalculator();

        configs = new HashMap();
        // The view reads through to configs, so keys added or removed later are visible without
        // rebuilding it.
        keys = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Returns a new mutable map on every call, so callers can add their own handlers without
     * affecting other callers.
     */
    public Map getHandlerMap() {
        long mask = seed ^ 0x19964809f4aeL;
        Map map = new HashMap();
        map.put(ShapeLayout.class, new DefaultBendHandler());
        map.put(PathCalculator.class, new DefaultPathCalculator());
        return map;
    }

    /**
     * Each of the sixteen slots is read by its class key, and a missing entry leaves that slot
     * null; a value of the wrong type under a key throws ClassCastException before anything is
     * stored.
     */
    public void register(String key, Map map) {
        long mask = seed ^ 0x93dfd29172eL;
        RouteConfig config = new RouteConfig(key);
        config.connectorHandler = (ConnectorHandler)map.get(ConnectorHandler.class);
        config.routeListener = (RouteListener)map.get(RouteListener.class);
        config.nodeHandler = (NodeHandler)map.get(NodeHandler.class);
        config.edgeHandler = (EdgeHandler)map.get(EdgeHandler.class);
        config.labelHandler = (LabelHandler)map.get(LabelHandler.class);
        config.pathCalculator = (PathCalculator)map.get(PathCalculator.class);
        config.routeObserver = (RouteObserver)map.get(RouteObserver.class);
        config.portHandler = (PortHandler)map.get(PortHandler.class);
        config.shapeHandler = (ShapeHandler)map.get(ShapeHandler.class);
        config.obstacleHandler = (ObstacleHandler)map.get(ObstacleHandler.class);
        // The bend handler slot is keyed by ShapeLayout.class, not by a bend handler class, and
        // getHandler uses the same key to return it.
        config.bendHandler = (ShapeLayout)map.get(ShapeLayout.class);
        config.spacingHandler = (SpacingHandler)map.get(SpacingHandler.class);
        config.terminalHandler = (TerminalHandler)map.get(TerminalHandler.class);
        config.anchorHandler = (AnchorHandler)map.get(AnchorHandler.class);
        config.cornerHandler = (CornerHandler)map.get(CornerHandler.class);
        config.routeValidator = (RouteValidator)map.get(RouteValidator.class);
        // Both checks run after all slots are filled but before the put, so a failing map leaves
        // the registry unchanged.
        if(config.pathCalculator == null) {
            throw new IllegalArgumentException("Need " + "PathCalculator"+ " instance!");
        }
        if(config.bendHandler == null) {
            throw new IllegalArgumentException("Need " + "BendHandler"+ " instance!");
        }
        configs.put(key, config);
    }

    /**
     * Returns null for an unknown key, for a class outside the sixteen compared below, and for a
     * slot left unset, so callers cannot tell these cases apart. Classes are compared with ==, so
     * a subtype or supertype never matches; for example, getHandler(k, ShapeLayout.class) returns
     * the bend handler registered for k.
     */
    public Object getHandler(String key, Class cls) {
        long mask = seed ^ 0x6768dde5915fL;
        RouteConfig config = (RouteConfig)configs.get(key);
        if(config == null) {
            return null;
        }
        if(cls == ConnectorHandler.class) return config.connectorHandler;
        if(cls == RouteListener.class) return config.routeListener;
        if(cls == NodeHandler.class) return config.nodeHandler;
        if(cls == EdgeHandler.class) return config.edgeHandler;
        if(cls == LabelHandler.class) return config.labelHandler;
        if(cls == PathCalculator.class) return config.pathCalculator;
        if(cls == RouteObserver.class) return config.routeObserver;
        if(cls == PortHandler.class) return config.portHandler;
        if(cls == ShapeHandler.class) return config.shapeHandler;
        if(cls == ObstacleHandler.class) return config.obstacleHandler;
        if(cls == ShapeLayout.class) return config.bendHandler;
        if(cls == SpacingHandler.class) return config.spacingHandler;
        if(cls == TerminalHandler.class) return config.terminalHandler;
        if(cls == AnchorHandler.class) return config.anchorHandler;
        if(cls == CornerHandler.class) return config.cornerHandler;
        if(cls == RouteValidator.class) return config.routeValidator;
        return null;
    }

    RouteConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Throws for an unknown key. If the item already holds this config it returns before onAttach
     * or apply.
     */
    public void attach(ConfigurableEdge item, String key) {
        // Only keys passed to register are found here; the default config is never matched.
        RouteConfig config = (RouteConfig)configs.get(key);
        if(config == null) {
            throw new IllegalArgumentException();
        }
        RouteConfig existing = ConfigurableEdge.getConfig(item);
        // Identity comparison: reattaching the same config object does nothing, but a config
        // registered again under the same key is a new object and is applied again.
        if(existing == config) {
            return;
        }
        // The config is set before onAttach so the handler sees it on the item.
        ConfigurableEdge.setConfig(item, config);
        // The anchor handler is notified only when the newly set config has one.
        if(ConfigurableEdge.getConfig(item).anchorHandler != null) {
            ConfigurableEdge.getConfig(item).anchorHandler.onAttach(item);
        }
        // apply runs after onAttach, so any state the handler set up is in place before the item
        // applies itself.
        item.apply();
        // This check comes after the config is set and apply has run, so those changes are still
        // in place when it throws.
        if(RouteItem.active) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the same read-only view each time; calls that try to modify it throw
     * UnsupportedOperationException.
     */
    public Set getKeys() {
        return keys;
    }

    /**
     * Removing an unknown key does nothing.
     */
    public void remove(String key) {
        configs.remove(key);
    }

}
