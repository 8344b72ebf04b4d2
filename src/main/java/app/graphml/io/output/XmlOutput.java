package app.graphml.io.output;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The element being written (a data or default element) of the document being built.
 */
public class XmlOutput {
	private final Document document;
	private Element element;

	XmlOutput(Document document) {
		this.document = document;
	}

	public Document getDocument() {
		return document;
	}

	public Element getElement() {
		return element;
	}

	void setElement(Element element) {
		this.element = element;
	}

	/**
	 * Writes into the element a markup element {@code prefix:name} of the namespace, holding the
	 * value.
	 */
	public void defineKey(String prefix, String name, String namespaceUri, String value) {
		Element key = document.createElementNS(namespaceUri, prefix + ":" + name);
		key.appendChild(document.createTextNode(value));
		element.appendChild(key);
	}

	/**
	 * Sets a flag attribute on the element.
	 */
	public void writeFlag(String name, String value) {
		element.setAttribute(name, value);
	}

	/**
	 * Writes the text of a number or flag.
	 */
	public void writeValue(String text) {
		element.appendChild(document.createTextNode(text));
	}

	/**
	 * Writes a string; markup characters are escaped when the document is saved.
	 */
	public void writeString(String text) {
		element.appendChild(document.createTextNode(text));
	}
}
