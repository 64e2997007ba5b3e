/*
 * Converts between the protocol's KeyAction numbers and Java constants in both directions: by wire
 * number through valueOf(int) and the shared value map that parsing uses, and by descriptor
 * through the KeyAction type in RemoteProto's file descriptor. Each constant holds two numbers
 * that differ: its position in the descriptor (index) and its wire number (value).
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * What a KeyEvent does with its key code: a full press (down and up).
 */
public enum KeyAction implements ProtocolMessageEnum {
	/**
	 * Index 0 is the descriptor position and 1 is the number written on the wire.
	 */
	KEY_PRESS(0, 1);

	public static final int KEY_PRESS_VALUE = 1;

	private static final KeyAction[] VALUES = { KEY_PRESS };
	/**
	 * A single instance handed out by internalGetValueMap; like valueOf, it gives null for any
	 * number except 1.
	 */
	private static final Internal.EnumLiteMap<KeyAction> internalValueMap = new Internal.EnumLiteMap<KeyAction>() {
		public KeyAction findValueByNumber(int number) {
			return KeyAction.valueOf(number);
		}
	};

	private final int index;
	private final int value;

	private KeyAction(int index, int value) {
		this.index = index;
		this.value = value;
	}

	public final int getNumber() {
		return value;
	}

	/**
	 * Returns null for a number this enum does not know, so parsing keeps it as an unknown field.
	 */
	public static KeyAction valueOf(int value) {
		switch (value) {
		case 1: return KEY_PRESS;
		default: return null;
		}
	}

	public static Internal.EnumLiteMap<KeyAction> internalGetValueMap() {
		return internalValueMap;
	}

	public final Descriptors.EnumValueDescriptor getValueDescriptor() {
		// The lookup uses index, not the wire number, so KEY_PRESS reads descriptor entry 0.
		return getDescriptor().getValues().get(index);
	}

	public final Descriptors.EnumDescriptor getDescriptorForType() {
		return getDescriptor();
	}

	public static final Descriptors.EnumDescriptor getDescriptor() {
		return RemoteProto.getDescriptor().getEnumTypes().get(ProtoDescriptors.KEY_ACTION);
	}

	public static KeyAction valueOf(Descriptors.EnumValueDescriptor desc) {
		if (desc.getType() != getDescriptor()) {
			throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
		}
		// The descriptor's index selects the array slot, so VALUES must list the constants in
		// descriptor order.
		return VALUES[desc.getIndex()];
	}
}
