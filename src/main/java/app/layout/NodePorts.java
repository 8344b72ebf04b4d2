package app.layout;

import java.util.Collection;

/**
 * The port candidates (PortSpec) a node offers to the edges at it.
 */
public class NodePorts {
  private final Collection ports;

  public NodePorts(Collection ports) {
    this.ports = ports;
  }

  public Collection ports() {
    return ports;
  }
}
