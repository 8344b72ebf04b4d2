/*
 * Keeps named node-realizer configurations in a map keyed by name, with a separate default
 * configuration that is not part of that map. A configuration is built by createConfig from a map
 * keyed by component class, and addConfig stores it under its name. getRealizer returns a single
 * component of a named configuration, while applyConfig assigns a configuration to a NodeRealizer
 * and refreshes it. Refreshing runs the configuration's initializer, then invalidates and repaints
 * the realizer.
 */
package app.table;

import app.imaging.model.ConfigKeyL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigs {
    /**
     * Named "DEFAULT" but never put into configs, so name lookups such as getRealizer("DEFAULT",
     * ...) do not find it unless a configuration with that name is added.
     */
    private final RealizerConfig defaultConfig;
    Map configs;
    /**
     * Read-only view over the keys of configs, so later adds and removes show up in it without
     * rebuilding.
     */
    Set configNames;
    private static final long xorKey =
            PackedKey.interned(5271355297548358539L, -2219546622035901689L, null).absorb(193255055929925L);

    RealizerConfigs() {
        long l = xorKey ^ 0x1f016c188110L;
        defaultConfig = new RealizerConfig("DEFAULT");
        configs = new HashMap();
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Returns an empty map for callers to fill with component-class to component entries before
     * passing it to addConfig.
     */
    public Map newConfigMap() {
        return new HashMap();
    }

    /**
     * A second add under the same name replaces the stored entry; realizers already holding the
     * old object keep it, since nothing refreshes them here.
     */
    public void addConfig(String string, Map map) {
        RealizerConfig realizerConfig = createConfig(string, map);
        configs.put(string, realizerConfig);
    }

    // Returns the component of the named configuration that is registered under the given type.
    public Object getRealizer(String string, Class class_) {
        long l = xorKey ^ 0x7fcfd228b389L;
        // An unknown name yields null here, whereas lookupConfig throws for the same case.
        RealizerConfig realizerConfig = (RealizerConfig) configs.get(string);
        if (realizerConfig == null)
            return null;
        // Matching uses exact Class identity, so passing a subclass or implementing class of a key
        // type returns null instead of the component.
        if (class_ == ConfigKeyA.class)
            return realizerConfig.configKeyA;
        if (class_ == ConfigKeyB.class)
            return realizerConfig.configKeyB;
        if (class_ == ConfigKeyC.class)
            return realizerConfig.configKeyC;
        if (class_ == ConfigKeyD.class)
            return realizerConfig.configKeyD;
        if (class_ == ConfigKeyE.class)
            return realizerConfig.configKeyE;
        if (class_ == ConfigKeyF.class)
            return realizerConfig.configKeyF;
        if (class_ == ConfigKeyG.class)
            return realizerConfig.configKeyG;
        if (class_ == ConfigKeyH.class)
            return realizerConfig.configKeyH;
        if (class_ == ConfigKeyI.class)
            return realizerConfig.configKeyI;
        if (class_ == ConfigKeyJ.class)
            return realizerConfig.configKeyJ;
        if (class_ == ConfigKeyK.class)
            return realizerConfig.configKeyK;
        if (class_ == ConfigKeyL.class)
            return realizerConfig.configKeyL;
        if (class_ == ConfigKeyM.class)
            return realizerConfig.configKeyM;
        if (class_ == RealizerInitializer.class)
            return realizerConfig.initializer;
        if (class_ == ConfigKeyO.class)
            return realizerConfig.configKeyO;
        if (class_ == ConfigKeyP.class)
            return realizerConfig.configKeyP;
        if (class_ == PainterFactory.class)
            return realizerConfig.painterFactory;
        // A class outside the listed key types gives the same null result as a component that the
        // configuration leaves unset.
        return null;
    }

    RealizerConfig getDefaultConfig() {
        return defaultConfig;
    }

    RealizerConfig lookupConfig(String string) {
        long l = xorKey ^ 0x615f56c25651L;
        RealizerConfig realizerConfig = (RealizerConfig) configs.get(string);
        if (realizerConfig == null)
            throw new IllegalArgumentException(
                    new StringBuffer().append("Given configuration for GenericNodeRealizer does not exist: \"")
                            .append(string).append("\"").toString());
        return realizerConfig;
    }

    public void applyConfig(NodeRealizer nodeRealizer, String string) {
        RealizerConfig realizerConfig = lookupConfig(string);
        // Compared by reference, so applying the configuration a realizer already holds skips the
        // refresh. A configuration re-added under the same name is a new object and is applied.
        if (nodeRealizer.config != realizerConfig) {
            nodeRealizer.config = realizerConfig;
            refreshRealizer(nodeRealizer);
        }
    }

    public Set getConfigNames() {
        return configNames;
    }

    /**
     * Realizers already pointing at the removed configuration keep using it.
     */
    public void removeConfig(String string) {
        configs.remove(string);
    }

    static void refreshRealizer(NodeRealizer nodeRealizer) {
        // The initializer is applied before invalidate and repaint, so the redraw reflects its
        // changes. A missing initializer only skips that step.
        RealizerInitializer initializer = nodeRealizer.config.initializer;
        if (initializer != null)
            initializer.apply(nodeRealizer);
        nodeRealizer.invalidate();
        nodeRealizer.repaint();
    }

    /**
     * Builds a fresh configuration that is not registered in any instance's map and assigns it
     * without the identity check, so every call refreshes.
     */
    static void applyNewConfig(NodeRealizer nodeRealizer, String string, Map map) {
        nodeRealizer.config = createConfig(string, map);
        refreshRealizer(nodeRealizer);
    }

    // Builds a configuration from a map keyed by component type.
    private static RealizerConfig createConfig(String string, Map map) {
        long l = xorKey ^ 0x33b074c01b4L;
        // Keys missing from the map leave the matching field null. A value of the wrong type under
        // a key fails with ClassCastException before anything is returned.
        RealizerConfig realizerConfig = new RealizerConfig(string);
        realizerConfig.configKeyA = (ConfigKeyA) map.get(ConfigKeyA.class);
        realizerConfig.configKeyB = (ConfigKeyB) map.get(ConfigKeyB.class);
        realizerConfig.configKeyC = (ConfigKeyC) map.get(ConfigKeyC.class);
        realizerConfig.configKeyD = (ConfigKeyD) map.get(ConfigKeyD.class);
        realizerConfig.configKeyE = (ConfigKeyE) map.get(ConfigKeyE.class);
        realizerConfig.configKeyF = (ConfigKeyF) map.get(ConfigKeyF.class);
        realizerConfig.configKeyG = (ConfigKeyG) map.get(ConfigKeyG.class);
        realizerConfig.configKeyH = (ConfigKeyH) map.get(ConfigKeyH.class);
        realizerConfig.configKeyI = (ConfigKeyI) map.get(ConfigKeyI.class);
        realizerConfig.configKeyJ = (ConfigKeyJ) map.get(ConfigKeyJ.class);
        realizerConfig.configKeyK = (ConfigKeyK) map.get(ConfigKeyK.class);
        realizerConfig.configKeyL = (ConfigKeyL) map.get(ConfigKeyL.class);
        realizerConfig.configKeyM = (ConfigKeyM) map.get(ConfigKeyM.class);
        realizerConfig.initializer = (RealizerInitializer) map.get(RealizerInitializer.class);
        realizerConfig.configKeyO = (ConfigKeyO) map.get(ConfigKeyO.class);
        realizerConfig.configKeyP = (ConfigKeyP) map.get(ConfigKeyP.class);
        realizerConfig.painterFactory = (PainterFactory) map.get(PainterFactory.class);
        return realizerConfig;
    }

}
