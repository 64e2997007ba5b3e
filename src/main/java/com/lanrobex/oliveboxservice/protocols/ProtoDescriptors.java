/*
 * Builds, once at class load, the protobuf FileDescriptor that the message and enum types resolve
 * their descriptors from, and names each type's position within it. KeyAction, KeyCode and
 * MouseAction pass these positions to getEnumTypes(), so the numbers must follow the type order
 * inside the serialized data. If that order and these constants drift apart, getDescriptor returns
 * another type: valueOf(EnumValueDescriptor) then rejects every descriptor, and getValueDescriptor
 * reads the wrong entries. fileDescriptor is set only while the static block runs, so it is null
 * until class loading finishes.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.Descriptors.FileDescriptor;

/**
 * The file descriptor of remote.proto, built from its serialized form at class load:
 *
 * <pre>
 * message ControlMessage { optional int32 version = 1; optional Session session = 2; optional Payload payload = 3; }
 * message Session { optional KeyEvent header = 1; optional MouseEvent body = 2; optional Footer footer = 3;
 *                   optional Data settings = 4; optional Connect media = 5; }
 * message Payload { optional Data data = 1; }
 * message KeyEvent { optional KeyAction action = 1; optional KeyCode code = 2; }
 * message MouseEvent { optional MouseAction action = 1; optional int32 x = 2; optional int32 y = 3; }
 * message Footer {}  message Data {}  message Connect {}
 * enum KeyAction { KEY_PRESS = 1; }
 * enum MouseAction { MOUSE_DOWN = 1; MOUSE_MOVE = 2; MOUSE_UP = 3; MOUSE_CLICK = 4; }
 * enum KeyCode { Android key codes: KEYCODE_HOME = 3; KEYCODE_BACK = 4; KEYCODE_0..9 = 7..16; KEYCODE_DPAD_* = 19..22;
 *                KEYCODE_A..Z = 29..54; KEYCODE_COMMA = 55; KEYCODE_PERIOD = 56; KEYCODE_SPACE = 62;
 *                KEYCODE_ENTER = 66; KEYCODE_DEL = 67; KEYCODE_MENU = 82; }
 * </pre>
 */
final class ProtoDescriptors {
	/** Message types in file order. */
	static final int CONTROL_MESSAGE = 0, SESSION = 1, PAYLOAD = 2, KEY_EVENT = 3, MOUSE_EVENT = 4,
			FOOTER = 5, DATA = 6, CONNECT = 7;
	/** Enum types in file order. */
	static final int KEY_ACTION = 0, MOUSE_ACTION = 1, KEY_CODE = 2;

	/** Set by DescriptorAssigner while the static block runs. */
	static FileDescriptor fileDescriptor;

	static {
		// The serialized FileDescriptorProto, split into string pieces that the library joins;
		// each char stands for one byte, read as ISO-8859-1, which is why most bytes appear as
		// octal escapes. Every nested length prefix must match the bytes that follow it, so a
		// change to one piece shifts the sizes recorded in enclosing entries as well.
		String[] descriptorData = {
			"\n\014remote.proto\022&com.lanrobex.oliveboxser" +
			"vice.protocols\"\245\001\n\016ControlMessage\022\017\n\007ver" +
			"sion\030\001 \001(\005\022@\n\007session\030\002 \001(\0132/.com.lanrob" +
			"ex.oliveboxservice.protocols.Session\022@\n\007" +
			"payload\030\003 \001(\0132/.com.lanrobex.oliveboxser" +
			"vice.protocols.Payload\"\315\002\n\007Session\022@\n\006he" +
			"ader\030\001 \001(\01320.com.lanrobex.oliveboxservic" +
			"e.protocols.KeyEvent\022@\n\004body\030\002 \001(\01322.com" +
			".lanrobex.oliveboxservice.protocols.Mous" +
			"eEvent\022>\n\006footer\030\003 \001(\0132..com.lanrobex.ol" +
			"iveboxservice.protocols.Footer\022>\n\010settin" +
			"gs\030\004 \001(\0132,.com.lanrobex.oliveboxservice." +
			"protocols.Data\022>\n\005media\030\005 \001(\0132/.com.lanr" +
			"obex.oliveboxservice.protocols.Connect\"E" +
			"\n\007Payload\022:\n\004data\030\001 \001(\0132,.com.lanrobex.o" +
			"liveboxservice.protocols.Data\"\214\001\n\010KeyEve" +
			"nt\022A\n\006action\030\001 \001(\01621.com.lanrobex.oliveb" +
			"oxservice.protocols.KeyAction\022=\n\004code\030\002 " +
			"\001(\0162/.com.lanrobex.oliveboxservice.proto" +
			"cols.KeyCode\"g\n\nMouseEvent\022C\n\006action\030\001 \001" +
			"(\01623.com.lanrobex.oliveboxservice.protoc" +
			"ols.MouseAction\022\011\n\001x\030\002 \001(\005\022\011\n\001y\030\003 \001(\005\"\010\n" +
			"\006Footer\"\006\n\004Data\"\011\n\007Connect*\032\n\011KeyAction\022" +
			"\015\n\011KEY_PRESS\020\001*L\n\013MouseAction\022\016\n\nMOUSE_D" +
			"OWN\020\001\022\016\n\nMOUSE_MOVE\020\002\022\014\n\010MOUSE_UP\020\003\022\017\n\013M" +
			"OUSE_CLICK\020\004*\224\006\n\007KeyCode\022\020\n\014KEYCODE_HOME" +
			"\020\003\022\020\n\014KEYCODE_BACK\020\004\022\015\n\011KEYCODE_0\020\007\022\015\n\011K" +
			"EYCODE_1\020\010\022\015\n\011KEYCODE_2\020\011\022\015\n\011KEYCODE_3\020\n" +
			"\022\015\n\011KEYCODE_4\020\013\022\015\n\011KEYCODE_5\020\014\022\015\n\011KEYCOD" +
			"E_6\020\015\022\015\n\011KEYCODE_7\020\016\022\015\n\011KEYCODE_8\020\017\022\015\n\011K" +
			"EYCODE_9\020\020\022\023\n\017KEYCODE_DPAD_UP\020\023\022\025\n\021KEYCO" +
			"DE_DPAD_DOWN\020\024\022\025\n\021KEYCODE_DPAD_LEFT\020\025\022\026\n" +
			"\022KEYCODE_DPAD_RIGHT\020\026\022\015\n\011KEYCODE_A\020\035\022\015\n\011" +
			"KEYCODE_B\020\036\022\015\n\011KEYCODE_C\020\037\022\015\n\011KEYCODE_D\020" +
			" \022\015\n\011KEYCODE_E\020!\022\015\n\011KEYCODE_F\020\"\022\015\n\011KEYCO" +
			"DE_G\020#\022\015\n\011KEYCODE_H\020$\022\015\n\011KEYCODE_I\020%\022\015\n\011" +
			"KEYCODE_J\020&\022\015\n\011KEYCODE_K\020'\022\015\n\011KEYCODE_L\020" +
			"(\022\015\n\011KEYCODE_M\020)\022\015\n\011KEYCODE_N\020*\022\015\n\011KEYCO" +
			"DE_O\020+\022\015\n\011KEYCODE_P\020,\022\015\n\011KEYCODE_Q\020-\022\015\n\011" +
			"KEYCODE_R\020.\022\015\n\011KEYCODE_S\020/\022\015\n\011KEYCODE_T\020" +
			"0\022\015\n\011KEYCODE_U\0201\022\015\n\011KEYCODE_V\0202\022\015\n\011KEYCO" +
			"DE_W\0203\022\015\n\011KEYCODE_X\0204\022\015\n\011KEYCODE_Y\0205\022\015\n\011" +
			"KEYCODE_Z\0206\022\021\n\015KEYCODE_COMMA\0207\022\022\n\016KEYCOD" +
			"E_PERIOD\0208\022\021\n\015KEYCODE_SPACE\020>\022\021\n\015KEYCODE" +
			"_ENTER\020B\022\017\n\013KEYCODE_DEL\020C\022\020\n\014KEYCODE_MEN" +
			"U\020RB7\n&com.lanrobex.oliveboxservice.prot" +
			"ocolsB\013RemoteProtoP\001"
		};
		// Parses the joined bytes and resolves every type reference within this one file, since
		// the dependency array is empty, then hands the result to the DescriptorAssigner.
		// Malformed data throws here, and because this runs in a static initializer, the error
		// surfaces as ExceptionInInitializerError on first use of the class.
		FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[] {},
				new DescriptorAssigner());
	}

	/**
	 * Only static members are used, so no instances are created.
	 */
	private ProtoDescriptors() {
	}
}
