package app.graphml.io.input;

import java.util.HashMap;
import java.util.Map;

/**
 * What the read knows about the element about to be created (is it a group or folder node, which
 * realizer it gets), by property key. The element factory finds it through
 * {@code ValueContext.getValue(CreationProperties.class)}.
 */
public class CreationProperties {
	private final Map<String, Object> properties = new HashMap<String, Object>();

	public Object get(String key) {
		return properties.get(key);
	}

	/**
	 * True if the property is set to {@link Boolean#TRUE}.
	 */
	public boolean getFlag(String key) {
		return Boolean.TRUE.equals(properties.get(key));
	}

	public void put(String key, Object value) {
		properties.put(key, value);
	}
}
