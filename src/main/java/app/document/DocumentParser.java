package app.document;

import android.view.View;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Turns the text of a help document into the view that shows it.
 */
public interface DocumentParser {
    View parse(String content) throws IOException, ParserConfigurationException, SAXException;
}
