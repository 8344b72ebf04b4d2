package graphml.reader;

import app.graphml.io.input.DeserializedObject;
import app.graphml.io.input.InputHandler;
import app.graphml.io.input.ValueContext;
import app.table.ConfigTarget;
import org.w3c.dom.Element;

/**
 * Turns a data element holding a realizer element of one name into the editor item: the item
 * comes from the realizer factory, and takes the data element's configuration, which the
 * configuration resolver first makes known.
 */
abstract class RealizerResolver implements InputHandler {

    private final String elementName;

    RealizerResolver(String elementName) {
        this.elementName = elementName;
    }

    public boolean deserialize(DeserializedObject object) {
        Element content = Markup.content(object.getNode());
        if (content == null || !elementName.equals(Markup.localName(content))) {
            return false;
        }
        ValueContext ctx = object.getContext();
        Object realizer = ((RealizerFactory) ctx.getValue(RealizerFactory.class)).createRealizer(elementName);
        if (realizer instanceof ConfigTarget && object.getNode() instanceof Element) {
            String name = ((Element) object.getNode()).getAttribute(Markup.CONFIGURATION);
            ConfigurationResolver resolver = (ConfigurationResolver) ctx.getValue(ConfigurationResolver.class);
            if (resolver != null) {
                resolver.handleConfiguration((ConfigTarget) realizer, object.getNode(), ctx);
            }
            if (name.length() > 0) {
                ((ConfigTarget) realizer).setConfigName(name);
            }
        }
        object.setValue(realizer);
        return true;
    }
}
