/*
 * Loads /sdcard/ids.xml into a DOM document and sets the node value of the first item element
 * under the root to a fixed string. Parse, configuration and I/O errors are caught and ignored.
 * The finally block clears the factory, builder and document fields after every call.
 */
package com.lanrobex.oliveboxclient.storage;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class IdsXmlEditor {
	DocumentBuilderFactory factory =null;
	DocumentBuilder builder = null;
	Document document = null;
	private Context context;
	public IdsXmlEditor(Context context){
		this.context = context;
	}
	public void updateIds(){
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			document = builder.parse(new FileInputStream("/sdcard/ids.xml"));
			
			// getElementsByTagName searches all descendants of the root, and item(0) returns null
			// when there is no item element.
			Node item = document.getDocumentElement().getElementsByTagName("item").item(0);
			if (item != null) {
				item.setNodeValue("fuck");
			}
			
		} catch (ParserConfigurationException e) {
		} catch (SAXException e) {
		} catch (IOException e){
		}finally {
			document = null;
			builder = null;
			factory = null;
		}
	}
}
