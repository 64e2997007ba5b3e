/*
 * Streams the page that FileBrowseHandler.buildPage renders for one file as an HTTP entity body,
 * encoded as UTF-8.
 */
package com.lanrobex.oliveboxclient.net.http;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.apache.http.entity.ContentProducer;

class FileContentProducer implements ContentProducer {
	final FileBrowseHandler owner;
	final File file;
    FileContentProducer(FileBrowseHandler owner,File f)
    {
    	this.owner=owner;
    	this.file=f;
    }
    public void writeTo(final OutputStream outstream) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
        writer.write(this.owner.buildPage(file));
        // Flush pushes the writer's buffered characters into the stream; the stream itself is left
        // open for the caller.
        writer.flush();
    }
}
