/*
 * Serializes plottables to an XML file by building a DOM with a single "document" root, letting
 * each plottable add its own element under it in list order, then writing the tree out with
 * indentation. An empty list gives a root with no children.
 */
package app.graph;

import graph.function.Plottable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a graph document: a "document" element to which each plottable appends its own element
 * (toXml), as GraphDocumentReader reads it back. The folder of the file is made when missing.
 */
public class DocumentWriter {

    public void writeDocument(List<Plottable> items, File file)
            throws ParserConfigurationException, TransformerException, IOException {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElement("document");
        document.appendChild(root);
        for (Plottable item : items) {
            item.toXml(document, root);
        }
        // getParentFile is null for a bare file name, so only a path with a folder reaches mkdirs;
        // its result is not checked, so a folder that cannot be made shows up as the stream below
        // failing to open.
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        FileOutputStream output = new FileOutputStream(file);
        // The finally closes the stream whether or not transform throws; the exception still
        // reaches the caller.
        try {
            transformer.transform(new DOMSource(document), new StreamResult(output));
        } finally {
            output.close();
        }
    }
}
