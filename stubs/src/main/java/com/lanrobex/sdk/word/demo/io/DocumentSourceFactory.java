// Stand-in for the Word engine's source factory: turns a path or file: URI into a DocumentSource.
package com.lanrobex.sdk.word.demo.io;

import android.app.Activity;
import android.net.Uri;

import java.io.File;

public class DocumentSourceFactory {

	public static DocumentSource create(String path) {
		return new DocumentSource(new File(path));
	}

	public static DocumentSource resolve(Activity activity, String pathOrUri) {
		if (pathOrUri.startsWith("file:")) {
			pathOrUri = Uri.parse(pathOrUri).getPath();
		}
		return create(pathOrUri);
	}
}
