/*
 * Converts between the protocol's MouseAction numbers and Java constants in both directions: by
 * wire number through valueOf(int) and the value map that parsing uses, and by descriptor through
 * the MouseAction type in RemoteProto's file descriptor. Each constant stores its descriptor
 * position (index) and its wire number (value), and the value is always one more than the index.
 * MouseEvent's parser relies on valueOf returning null for numbers outside 1 to 4.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * What a MouseEvent does with its x and y: press, relative move, release or click.
 */
public enum MouseAction implements ProtocolMessageEnum {
	/**
	 * MOUSE_DOWN comes first, so it is also the default that MouseEvent reports for an unset
	 * action.
	 */
	MOUSE_DOWN(0, 1),
	MOUSE_MOVE(1, 2),
	MOUSE_UP(2, 3),
	MOUSE_CLICK(3, 4);

	public static final int MOUSE_DOWN_VALUE = 1;
	public static final int MOUSE_MOVE_VALUE = 2;
	public static final int MOUSE_UP_VALUE = 3;
	public static final int MOUSE_CLICK_VALUE = 4;

	private static final MouseAction[] VALUES = { MOUSE_DOWN, MOUSE_MOVE, MOUSE_UP, MOUSE_CLICK };
	/**
	 * A single instance handed out by internalGetValueMap; it defers to valueOf, so 0 or 5 map to
	 * null.
	 */
	private static final Internal.EnumLiteMap<MouseAction> internalValueMap = new Internal.EnumLiteMap<MouseAction>() {
		public MouseAction findValueByNumber(int number) {
			return MouseAction.valueOf(number);
		}
	};

	private final int index;
	private final int value;

	private MouseAction(int index, int value) {
		this.index = index;
		this.value = value;
	}

	public final int getNumber() {
		return value;
	}

	/**
	 * Returns null for a number this enum does not know, so parsing keeps it as an unknown field.
	 */
	public static MouseAction valueOf(int value) {
		switch (value) {
		case 1: return MOUSE_DOWN;
		case 2: return MOUSE_MOVE;
		case 3: return MOUSE_UP;
		case 4: return MOUSE_CLICK;
		default: return null;
		}
	}

	public static Internal.EnumLiteMap<MouseAction> internalGetValueMap() {
		return internalValueMap;
	}

	public final Descriptors.EnumValueDescriptor getValueDescriptor() {
		// The descriptor is read by position, so MOUSE_CLICK, with index 3 and number 4, gets
		// entry 3.
		return getDescriptor().getValues().get(index);
	}

	public final Descriptors.EnumDescriptor getDescriptorForType() {
		return getDescriptor();
	}

	public static final Descriptors.EnumDescriptor getDescriptor() {
		return RemoteProto.getDescriptor().getEnumTypes().get(ProtoDescriptors.MOUSE_ACTION);
	}

	public static MouseAction valueOf(Descriptors.EnumValueDescriptor desc) {
		if (desc.getType() != getDescriptor()) {
			throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
		}
		// The descriptor's index selects the array slot, so VALUES must keep the descriptor's
		// order.
		return VALUES[desc.getIndex()];
	}
}
