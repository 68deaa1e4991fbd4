/*
 * Builds an XML string in memory. The constructor opens a root element, setTag appends one
 * text-only child per non-empty value on its own line, and setEnd closes the root and returns the
 * collected text, so calls run in that order.
 */
package com.ixretix.adis;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.xmlpull.v1.XmlSerializer;

public class XMLMaker {
    String result = "";
    OutputStream oStream = null;
    XmlSerializer xmls;
    String root = "X";

    public XMLMaker(String rootTag) {
        this.xmls = Xml.newSerializer();
        this.oStream = new ByteArrayOutputStream();
        this.root = rootTag;
        try {
            // set output stream
            this.xmls.setOutput(this.oStream, "UTF-8");
            // открывающий корневой тег
            this.xmls.startTag("", this.root);
            // Flushing before each raw write puts the serializer's pending output on the stream
            // ahead of the line separator.
            this.xmls.flush();
            this.oStream.write(System.getProperty("line.separator").getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setTag(String tntry, String tFuel) {
        try {
            // An empty value produces no element, and a null value throws inside the try and is
            // only logged.
            if (!tFuel.equals("")) {
                this.xmls.startTag("", tntry);
                this.xmls.text(tFuel);
                this.xmls.endTag("", tntry);
                this.xmls.flush();
                this.oStream.write(System.getProperty("line.separator").getBytes());
            }
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0444\u043e\u0440\u043c\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0438 \u0442\u0435\u0433\u0430: " + e);
        }
    }

    public String setEnd() {
        try {
            this.xmls.endTag("", this.root);
            this.xmls.flush();
            // Bytes are decoded with the platform default charset, and on an exception the
            // previous result is returned.
            this.result = this.oStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.result;
    }
}
