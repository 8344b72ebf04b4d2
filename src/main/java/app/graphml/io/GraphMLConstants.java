/*
 * Interface fields are implicitly public static final, so a class implementing this interface can
 * use the names unqualified.
 */
package app.graphml.io;

// Element and attribute names of the GraphML format.
public interface GraphMLConstants {


  String graphmlTag = "graphml";

  String graphTag = "graph";

  String edgeTag = "edge";

  String nodeTag = "node";

  String portTag = "port";

  String keyTag = "key";

  String dataTag = "data";

  String descTag = "desc";

  String defaultTag = "default";

  String idAttr = "id";

  String sourceAttr = "source";

  String targetAttr = "target";

  String sourcePortAttr = "sourceport";

  String targetPortAttr = "targetport";

  String directedAttr = "directed";

  String undirectedAttr = "undirected";

  /**
   * Same text as directedAttr; this constant names the attribute value, not the attribute.
   */
  String directedValue = "directed";

  String edgeDefaultAttr = "edgedefault";

  String nameAttr = "name";

  String attrTypeAttr = "attr.type";

  String attrNameAttr = "attr.name";

  String attrUriAttr = "attr.uri";

  /**
   * Attribute on a key element naming the element scope the key applies to.
   */
  String forAttr = "for";

  

}
