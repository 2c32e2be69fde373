package app.graph;

import graph.function.CartesianFunction;
import graph.function.ImplicitFunction;
import graph.function.ParametricFunction;
import graph.function.Plottable;
import graph.function.PointPlot;
import graph.function.PolarFunction;
import graph.function.WindowBounds;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads a graph document, as DocumentWriter writes it: a "document" element holding one element
 * per plottable, each read back by the constructor of its class. Elements of other names are
 * skipped.
 */
public class GraphDocumentReader {

    public void readFile(List<Plottable> items, File file)
            throws ParserConfigurationException, IOException, SAXException {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(file).getDocumentElement();
        readElements(items, root);
    }

    /**
     * Appends the plottables of the child elements of parent to items, in document order.
     */
    public void readElements(List<Plottable> items, Element parent) {
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element element = (Element) node;
            switch (element.getTagName()) {
                case CartesianFunction.XML_TAG:
                    items.add(new CartesianFunction(element));
                    break;
                case PolarFunction.XML_TAG:
                    items.add(new PolarFunction(element));
                    break;
                case ParametricFunction.XML_TAG:
                    items.add(new ParametricFunction(element));
                    break;
                case ImplicitFunction.XML_TAG:
                    items.add(new ImplicitFunction(element));
                    break;
                case PointPlot.XML_TAG:
                    items.add(new PointPlot(element));
                    break;
                case WindowBounds.XML_TAG:
                    items.add(new WindowBounds(element));
                    break;
            }
        }
    }
}
