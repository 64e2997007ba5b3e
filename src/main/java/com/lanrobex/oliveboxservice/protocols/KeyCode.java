/*
 * Converts between the protocol's key codes and Java constants in both directions: by wire number
 * through valueOf, forNumber and fromCode, and by descriptor through the KeyCode type in
 * RemoteProto's file descriptor. Each constant stores its descriptor position (index, 0 to 47 in
 * declaration order) and its wire number (value). The numbers have gaps, so the two differ:
 * KEYCODE_ENTER is at index 45 but has number 66.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Key of a KeyEvent. Each number is the Android KeyEvent code of the same name, so an Android code
 * converts with fromCode.
 */
public enum KeyCode implements ProtocolMessageEnum {
	KEYCODE_HOME(0, 3),
	KEYCODE_BACK(1, 4),
	KEYCODE_0(2, 7),
	KEYCODE_1(3, 8),
	KEYCODE_2(4, 9),
	KEYCODE_3(5, 10),
	KEYCODE_4(6, 11),
	KEYCODE_5(7, 12),
	KEYCODE_6(8, 13),
	KEYCODE_7(9, 14),
	KEYCODE_8(10, 15),
	KEYCODE_9(11, 16),
	KEYCODE_DPAD_UP(12, 19),
	KEYCODE_DPAD_DOWN(13, 20),
	KEYCODE_DPAD_LEFT(14, 21),
	KEYCODE_DPAD_RIGHT(15, 22),
	KEYCODE_A(16, 29),
	KEYCODE_B(17, 30),
	KEYCODE_C(18, 31),
	KEYCODE_D(19, 32),
	KEYCODE_E(20, 33),
	KEYCODE_F(21, 34),
	KEYCODE_G(22, 35),
	KEYCODE_H(23, 36),
	KEYCODE_I(24, 37),
	KEYCODE_J(25, 38),
	KEYCODE_K(26, 39),
	KEYCODE_L(27, 40),
	KEYCODE_M(28, 41),
	KEYCODE_N(29, 42),
	KEYCODE_O(30, 43),
	KEYCODE_P(31, 44),
	KEYCODE_Q(32, 45),
	KEYCODE_R(33, 46),
	KEYCODE_S(34, 47),
	KEYCODE_T(35, 48),
	KEYCODE_U(36, 49),
	KEYCODE_V(37, 50),
	KEYCODE_W(38, 51),
	KEYCODE_X(39, 52),
	KEYCODE_Y(40, 53),
	KEYCODE_Z(41, 54),
	KEYCODE_COMMA(42, 55),
	KEYCODE_PERIOD(43, 56),
	KEYCODE_SPACE(44, 62),
	KEYCODE_ENTER(45, 66),
	KEYCODE_DEL(46, 67),
	KEYCODE_MENU(47, 82);

	/**
	 * values() returns the constants in declaration order, and that order must match the
	 * descriptor because valueOf(EnumValueDescriptor) indexes this array by descriptor index.
	 */
	private static final KeyCode[] VALUES = values();
	private static final Internal.EnumLiteMap<KeyCode> internalValueMap = new KeyCodeValueMap();

	private final int index;
	private final int value;

	private KeyCode(int index, int value) {
		this.index = index;
		this.value = value;
	}

	public final int getNumber() {
		return value;
	}

	/**
	 * Returns null for a number this enum does not know, so parsing keeps it as an unknown field.
	 */
	public static KeyCode valueOf(int value) {
		// Scans all 48 constants in order. For example, 66 returns KEYCODE_ENTER, while 5 falls in
		// the gap after KEYCODE_BACK (4) and returns null.
		for (KeyCode code : VALUES) {
			if (code.value == value)
				return code;
		}
		return null;
	}

	public static KeyCode forNumber(int value) {
		return valueOf(value);
	}

	/**
	 * The KeyCode of an Android key code (android.view.KeyEvent.KEYCODE_*), null if it has none.
	 */
	public static KeyCode fromCode(int androidKeyCode) {
		return forNumber(androidKeyCode);
	}

	public static Internal.EnumLiteMap<KeyCode> internalGetValueMap() {
		return internalValueMap;
	}

	public final Descriptors.EnumValueDescriptor getValueDescriptor() {
		// Looks up by position, not by number: KEYCODE_0 has index 2, so it gets descriptor entry
		// 2 even though its number is 7.
		return getDescriptor().getValues().get(index);
	}

	public final Descriptors.EnumDescriptor getDescriptorForType() {
		return getDescriptor();
	}

	public static final Descriptors.EnumDescriptor getDescriptor() {
		return RemoteProto.getDescriptor().getEnumTypes().get(ProtoDescriptors.KEY_CODE);
	}

	public static KeyCode valueOf(Descriptors.EnumValueDescriptor desc) {
		if (desc.getType() != getDescriptor()) {
			throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
		}
		return VALUES[desc.getIndex()];
	}
}
