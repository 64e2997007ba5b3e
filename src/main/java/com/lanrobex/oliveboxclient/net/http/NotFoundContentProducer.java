/*
 * Writes a fixed HTML page reporting that the requested file or directory was not found. The page
 * goes into the response stream as UTF-8, which is flushed but left open.
 */
package com.lanrobex.oliveboxclient.net.http;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.apache.http.entity.ContentProducer;

class NotFoundContentProducer implements ContentProducer {
	final FileBrowseHandler owner;
    NotFoundContentProducer(FileBrowseHandler owner)
    {
    	this.owner=owner;
    }
    public void writeTo(final OutputStream outstream) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
        // The page text is constant; neither the owner nor the request changes it.
        writer.write("<html><head><title>ERROR : NOT FOUND</title></head><body><center><h1>FILE OR DIRECTORY NOT FOUND !</h1></center><p>Sorry, file or directory you request not available<br />Contact your administrator<br /></p></body></html>");
        writer.flush();
    }
}
