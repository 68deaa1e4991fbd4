/*
 * Parses an XML string once into a DOM document and answers lookups on it. The value readers find
 * the first element with a given tag anywhere in the document, read that element's first child as
 * text, and convert it to a string, int, boolean or double. The attribute readers chain a document
 * lookup, a descendant lookup and an attribute read. All readers share the document built in the
 * constructor, which is never changed afterwards.
 */
package com.ixretix.adis.Tools;

import com.ixretix.adis.LogClass;

import java.io.StringReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLReader {

    Document doc;
    String xmlString;

    /**
     * If parsing fails, doc stays null. The readers then return their empty values: "", 0, false,
     * an empty list or a null element.
     */
    public XMLReader(String xmlString) {
        this.xmlString = xmlString;
        // Creating the XML document
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // Turns off external general and parameter entities and loading of external DTDs, so
        // parsing works only from the given string; if the parser rejects a feature, that setting
        // is left as it was.
        setFeatureIfSupported(documentBuilderFactory
                , "http://xml.org/sax/features/external-general-entities", false);
        setFeatureIfSupported(documentBuilderFactory
                , "http://xml.org/sax/features/external-parameter-entities", false);
        setFeatureIfSupported(documentBuilderFactory
                , "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

        InputSource is = new InputSource();

        try {
            DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();

            is.setCharacterStream(new StringReader(xmlString));
            // A parse error is printed and leaves doc null.
            doc = db.parse(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setFeatureIfSupported(DocumentBuilderFactory factory, String name, boolean value) {
        try {
            factory.setFeature(name, value);
        } catch (Exception e) {
            // парсер не поддерживает эту настройку
        }
    }

    public String getValueByTag(String tag) {
        String result = "";

        if (doc == null || tag == null) {
            LogClass.LogToView(new Object() {
                               }
                    , " tag = " + tag + " is NULL");
            return result;
        }

        // getElementsByTagName returns matches in document order, so only the first occurrence of
        // a repeated tag is read.
        NodeList nodes = doc.getElementsByTagName(tag);
        Element element;

        if (nodes.getLength() > 0) {
            element = (Element) nodes.item(0);

            if (element != null) {
                result = getCharacterDataFromElement(element);
            }
        }

        // для этих тегов отрицательное значение заменяется пустой строкой
        if (tag.equalsIgnoreCase("TPRM")
                || tag.equalsIgnoreCase("PRZD")
                || tag.equalsIgnoreCase("TPER")
                || tag.equalsIgnoreCase("VYEZ")
                || tag.equalsIgnoreCase("TGSP")
                || tag.equalsIgnoreCase("TSTA")
                || tag.equalsIgnoreCase("TISP")) {
            // A leading minus blanks the value only when more characters follow: "-5" becomes "",
            // while a lone "-" is returned unchanged.
            if (result.length() > 1 && result.substring(0, 1).equals("-")) {
                result = "";
            }
        }

        return result;
    }

    public int getIntByTag(String tag) {
        int result = 0;

        if (doc != null && tag != null) {
            NodeList nodes = doc.getElementsByTagName(tag);
            Element element;

            if (nodes.getLength() > 0) {
                element = (Element) nodes.item(0);

                if (element != null) {
                    // Text that is not an integer, including the "?" returned for an element whose
                    // first child is not character data, makes parseInt throw
                    // NumberFormatException to the caller; only a missing tag or document yields
                    // 0.
                    result = Integer.parseInt(getCharacterDataFromElement(element));
                }
            }
        }

        return result;
    }

    public boolean getBoolByTag(String tag) {
        boolean result = false;

        if (doc != null && tag != null) {
            NodeList nodes = doc.getElementsByTagName(tag);
            Element element;

            if (nodes.getLength() > 0) {
                element = (Element) nodes.item(0);

                if (element != null) {
                    // parseBoolean gives true only for "true" in any letter case; "1", "yes" or
                    // "?" give false.
                    result = Boolean.parseBoolean(getCharacterDataFromElement(element));
                }
            }
        }

        return result;
    }

    public Double getDoubleByTag(String tag) {
        Double result = 0.0;

        if (doc != null && tag != null) {
            NodeList nodes = doc.getElementsByTagName(tag);
            Element element;
            if (nodes.getLength() > 0) {
                element = (Element) nodes.item(0);

                if (element != null) {
                    try {
                        // The French number format reads a comma as the decimal separator, so
                        // "3,5" gives 3.5; text that cannot be parsed gives 0.0.
                        NumberFormat nf = NumberFormat.getNumberInstance(Locale.FRANCE);
                        result = nf.parse(getCharacterDataFromElement(element)).doubleValue();
                    } catch (Exception e) {
                        result = 0.0;
                    }
                }
            }
        }

        return result;
    }

    public Element getElementFromNodeListByTag(String tag) {
        if (doc == null) {
            return null;
        }
        NodeList list = doc.getElementsByTagName(tag);
        if (list.getLength() > 0) {
            return (Element) list.item(0);
        }

        return null;
    }

    public Element getElementFromElementByTag(String tag, Element el) {
        if (el == null) {
            return null;
        }
        // Searches every descendant of el, not only its direct children.
        NodeList list = el.getElementsByTagName(tag);

        if (list.getLength() > 0) {
            return (Element) list.item(0);
        }

        return null;
    }

    public boolean getBoAt(String attr, Element el) {
        boolean result = false;
        if (el != null) {
            // DOM returns "" for a missing attribute, which parses to false.
            String str = el.getAttribute(attr);
            result = Boolean.parseBoolean(str);
        }

        return result;
    }

    public String getStAt(String attr, Element el) {
        String result = "";
        if (el != null) {
            result = el.getAttribute(attr);
        }

        return result;
    }

    /**
     * If parentTag or listTag is not found, the result is "".
     */
    public String getStringAtribut(String parentTag, String listTag, String attrName) {
        // Finds the first parentTag element, then the first listTag element inside it, and reads
        // attrName from that; e.g. a parent a holding an element b with x="1" gives "1" for ("a",
        // "b", "x").
        return getStAt(attrName
                , getElementFromElementByTag(listTag, getElementFromNodeListByTag(parentTag)));
    }

    public boolean getBoolAtribut(String parentTag, String listTag, String attrName) {
        return getBoAt(attrName
                , getElementFromElementByTag(listTag, getElementFromNodeListByTag(parentTag)));
    }

    /**
     * Collects the text of every element with this tag, in document order; a missing document or
     * tag gives an empty list, never null.
     */
    public List<String> getArrayValueByTag(String tag) {
        List<String> values = new ArrayList<String>();
        if (doc == null) {
            return values;
        }
        NodeList nodes = doc.getElementsByTagName(tag);
        Element element;

        for (int i = 0, m = nodes.getLength(); i < m; i++) {
            element = (Element) nodes.item(i);

            if (element != null) {
                values.add(getCharacterDataFromElement(element));
            } else {
                values.add("");
            }
        }

        return values;
    }

    /**
     * Unlike getCharacterDataFromElement, this skips non-text children until the first plain text
     * node, so a leading comment is passed over; a CDATA section is not a TEXT_NODE and is skipped
     * too, and no match gives "".
     */
    protected String getNodeValue(String tag, Element element) {
        NodeList nodes = element.getElementsByTagName(tag);
        Node elem = nodes.item(0);
        if (elem == null || !elem.hasChildNodes()) {
            return "";
        }
        Node child = elem.getFirstChild();

        while (child != null) {
            if (child.getNodeType() == Node.TEXT_NODE) {
                return child.getNodeValue();
            }
            child = child.getNextSibling();
        }
        return "";
    }

    /**
     * Reads only the first child: a text node, CDATA section or comment (all CharacterData)
     * returns its data, so text split by an inner element is cut after the first piece; an empty
     * element or one starting with a child element gives "?".
     */
    static String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();

        if (child instanceof CharacterData) {
            CharacterData cd = (CharacterData) child;
            return cd.getData();
        }

        return "?";
    }

}
