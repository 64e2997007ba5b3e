/*
 * Maps wire numbers to KeyCode through forNumber, giving null for numbers KeyCode lacks;
 * KeyCode.internalGetValueMap hands out its one instance.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.Internal;

final class KeyCodeValueMap implements Internal.EnumLiteMap<KeyCode> {

	@Override
	public KeyCode findValueByNumber(int number) {
		// Converts a wire number to a KeyCode when KeyCode fields are parsed.
		return KeyCode.forNumber(number);
	}

}
