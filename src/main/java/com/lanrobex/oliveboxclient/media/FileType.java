/*
 * The two kinds of listing entry that FileInfo uses to tell directories from plain files.
 */
package com.lanrobex.oliveboxclient.media;

public enum FileType {
	FILE,DIRECTORY
}
