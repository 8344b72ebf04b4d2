package app.table;

/**
 * A named edge configuration: one handler per slot, null where the slot is empty.
 */
final class RouteConfig {
    final String name;
    ConnectorHandler connectorHandler;
    RouteListener routeListener;
    NodeHandler nodeHandler;
    EdgeHandler edgeHandler;
    LabelHandler labelHandler;
    PathCalculator pathCalculator;
    RouteObserver routeObserver;
    PortHandler portHandler;
    ShapeHandler shapeHandler;
    ObstacleHandler obstacleHandler;
    ShapeLayout bendHandler;
    SpacingHandler spacingHandler;
    TerminalHandler terminalHandler;
    AnchorHandler anchorHandler;
    CornerHandler cornerHandler;
    RouteValidator routeValidator;

    RouteConfig(String name) {
        this.name = name;
    }
}
