/*
 * A status message with no payload; as a ServerNoOpMessage, reading and writing always succeed.
 */
package com.lanrobex.oliveboxclient.media;

public class ServerStatusMessage extends ServerNoOpMessage {
	
}
