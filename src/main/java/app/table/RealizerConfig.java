package app.table;

import app.imaging.model.ConfigKeyL;

/**
 * A named node configuration: one component per slot, null where the slot is empty.
 */
final class RealizerConfig {
    final String name;
    ConfigKeyA configKeyA;
    ConfigKeyB configKeyB;
    ConfigKeyC configKeyC;
    ConfigKeyD configKeyD;
    ConfigKeyE configKeyE;
    ConfigKeyF configKeyF;
    ConfigKeyG configKeyG;
    ConfigKeyH configKeyH;
    ConfigKeyI configKeyI;
    ConfigKeyJ configKeyJ;
    ConfigKeyK configKeyK;
    ConfigKeyL configKeyL;
    ConfigKeyM configKeyM;
    RealizerInitializer initializer;
    ConfigKeyO configKeyO;
    ConfigKeyP configKeyP;
    PainterFactory painterFactory;

    RealizerConfig(String name) {
        this.name = name;
    }
}
