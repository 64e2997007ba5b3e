/*
 * Serves the welcome page. handle records the request's Host header in the shared host field, then
 * attaches a WelcomePageProducer whose body, written later, reads that field to build its link.
 */
package com.lanrobex.oliveboxclient.net.http;

import android.content.Context;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

public class HomePageHandler implements HttpRequestHandler  {
	private Context context=null;
	String host="localhost";
	private String path="/";

	public HomePageHandler (Context context,String path)
    {
        super();
        this.context=context;
        this.path=path;
    }
	public void handle(
			final HttpRequest request, 
			final HttpResponse response, 
			final HttpContext context) {
		if (request.containsHeader("Host"))
			host=request.getFirstHeader("Host").getValue();
		System.out.println("Host : "+host);
		
	    	
			EntityTemplate body = new EntityTemplate(new WelcomePageProducer(this));
			response.setHeader("Content-Type", "text/html");
			response.setEntity(body);
	}
	
}
