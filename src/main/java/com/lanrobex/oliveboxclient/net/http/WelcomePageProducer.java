/*
 * Writes the welcome page as UTF-8, with a link to the /dir path on whatever host the
 * HomePageHandler last read.
 */
package com.lanrobex.oliveboxclient.net.http;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.apache.http.entity.ContentProducer;

class WelcomePageProducer implements ContentProducer {
	final HomePageHandler handler;
    WelcomePageProducer(HomePageHandler handler)
    {
    	this.handler=handler;
    }
    public void writeTo(final OutputStream outstream) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
        writer.write("<html><head></head><body><center><h1>Welcome to Personal Server<h1></center><p>to browse file click <a href=\"http://"+TextUtils.htmlEncode(handler.host)+"/dir\">here</a></p></body></html>");
        writer.flush();
    }
}
