/*
 * Interface fields are implicitly public static final compile-time constants, so their text is
 * copied into classes that use them; changing a value needs those classes recompiled.
 */
package app.graphml.io;

// XML namespace URIs and their prefixes.
public interface XmlNamespaces {

  String yworksCommonUri = "http://www.yworks.com/xml/yfiles-common/2.0";

  String yfilesPrefix = "yfiles";

  String yworksMarkupUri = "http://www.yworks.com/xml/yfiles-common/markup/2.0";

  String xPrefix = "x";

  String sysPrefix = "sys";

  String graphmlYworksUri = "http://www.yworks.com/xml/graphml";

  String yPrefix = "y";

  String graphmlUri = "http://graphml.graphdrawing.org/xmlns";

  String emptyPrefix = "";

  /**
   * Standard XML Schema instance namespace.
   */
  String xsiUri = "http://www.w3.org/2001/XMLSchema-instance";

  /**
   * Namespace the XML Namespaces standard reserves for xmlns declarations.
   */
  String xmlnsUri = "http://www.w3.org/2000/xmlns/";

  String ygraphmlSchemaUri = "http://www.yworks.com/xml/schema/graphml/1.1/ygraphml.xsd";

  String javaPrefix = "java";

  String javaUri = "http://www.yworks.com/xml/yfiles-common/1.0/java";

  String yworksPrimitivesUri = "http://www.yworks.com/xml/yfiles-common/markup/primitives/2.0";
}
