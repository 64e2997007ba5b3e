/*
 * Answers '/dir' requests of the httpcore server by mapping the rest of the URI onto the folder at
 * rootPath. handle picks the response entity from what the decoded path names. buildPage renders a
 * folder as links that point back into '/dir', so following them walks the tree.
 */
package com.lanrobex.oliveboxclient.net.http;

import android.text.TextUtils;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.entity.FileEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;

/**
 * "/dir/&lt;path&gt;": a folder of the phone as an HTML list of links, a file as its bytes, anything
 * else as the not-found page.
 */
public class FileBrowseHandler implements HttpRequestHandler {
	private final String rootPath;

	public FileBrowseHandler(String rootPath) {
		this.rootPath = rootPath;
	}

	public void handle(final HttpRequest request, final HttpResponse response, final HttpContext httpContext) {
		String uri = request.getRequestLine().getUri();
		int q = uri.indexOf('?');
		if (q >= 0)
			uri = uri.substring(0, q);
		// '/dir/Music/a%20b.mp3?x=1' leaves '/Music/a%20b.mp3', which decodes to '/Music/a b.mp3'.
		// A bare '/dir' leaves an empty path, which becomes the root '/'.
		String path = uri.substring("/dir".length());
		try {
			// URLDecoder also turns '+' into a space, unlike HttpServer.decodePercent.
			path = URLDecoder.decode(path, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		if (path.length() == 0)
			path = "/";
		File file = new File(rootPath + path);
		// Any path containing '..' gets the not-found page even if it exists.
		if (path.contains("..") || !file.exists()) {
			response.setStatusCode(HttpStatus.SC_NOT_FOUND);
			response.setHeader("Content-Type", "text/html");
			response.setEntity(new EntityTemplate(new NotFoundContentProducer(this)));
		} else if (file.isDirectory()) {
			response.setHeader("Content-Type", "text/html");
			response.setEntity(new EntityTemplate(new FileContentProducer(this, file)));
		} else {
			response.setEntity(new FileEntity(file, "application/octet-stream"));
		}
	}

	/** The listing page of a folder: a link up, then one link per entry, folders first. */
	String buildPage(File dir) {
		// rel is the folder's path below rootPath: with rootPath '/sdcard' and dir '/sdcard/Music'
		// it is '/Music'. For the root itself it is empty and becomes '/'.
		String rel = dir.getAbsolutePath().substring(new File(rootPath.length() == 0 ? "/" : rootPath).getAbsolutePath().length());
		if (!rel.startsWith("/"))
			rel = "/" + rel;
		StringBuilder sb = new StringBuilder("<html><head><title>");
		sb.append(TextUtils.htmlEncode(rel)).append("</title></head><body><h1>").append(TextUtils.htmlEncode(rel)).append("</h1><ul>");
		// The up link is left out at the root. From '/Music/Pop' it points at '/dir/Music', and
		// from '/Music' at '/dir/'.
		if (dir.getParentFile() != null && rel.length() > 1)
			sb.append("<li><a href=\"/dir").append(TextUtils.htmlEncode(new File(rel).getParent())).append("\">..</a></li>");
		File[] files = dir.listFiles();
		if (files != null) {
			Arrays.sort(files);
			// Two passes over the sorted array list the folders first and then the files, each in
			// File's natural order.
			for (int pass = 0; pass < 2; pass++) {
				for (File f : files) {
					if (f.isDirectory() != (pass == 0))
						continue;
					// A slash is added only when rel lacks one, so at the root a file 'a.txt'
					// links to '/dir/a.txt'.
					String href = "/dir" + (rel.endsWith("/") ? rel : rel + "/") + f.getName();
					sb.append("<li><a href=\"").append(TextUtils.htmlEncode(href)).append("\">")
							.append(TextUtils.htmlEncode(f.getName())).append(f.isDirectory() ? "/" : "").append("</a></li>");
				}
			}
		}
		return sb.append("</ul></body></html>").toString();
	}
}
