/*
 * Carries a single char as a peer message with type code 4226, written as the two bytes
 * DataOutputStream uses for a char, high byte first, and read back the same way by decode after
 * skipHeader.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class CharMessage extends PeerMessage {

	private char character;

	public CharMessage() {
		super(4226);
	}

	public CharMessage(char character) {
		super(4226);
		this.character = character;
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		dos.writeChar(character);
	}

	/**
	 * Returns null instead of throwing when the data ends before the two payload bytes or reading
	 * fails in any other way.
	 */
	public static CharMessage decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			skipHeader(dis);
			char c = dis.readChar();
			return new CharMessage(c);
		} catch (Exception ex) {
			return null;
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dis });
		}
	}

	public char getCharacter() {
		return character;
	}

	public void setCharacter(char character) {
		this.character = character;
	}

}
