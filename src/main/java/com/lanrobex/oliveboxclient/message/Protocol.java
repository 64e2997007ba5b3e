/*
 * Defines integer codes for peer message types. As an instance, it pairs one such value with a
 * session key and version, which the two constructors set and the getters only read back. No
 * method changes an instance after construction. Beside the codes it keeps process-wide static
 * state: mutable name and length settings, a clock-seeded Random, a 16-bit value drawn from it
 * once at class load, and a shared counter.
 */
package com.lanrobex.oliveboxclient.message;

import java.util.Random;

/**
 * Message type codes, plus per-instance version and value. The message classes in this package
 * pass the *_MESSAGE_TYPE values to their superclass constructor.
 */
public class Protocol {
	/**
	 * The constants are plain literals, so each can be renumbered without shifting the others, but
	 * two equal values could not be told apart by anything that compares them by value.
	 */
	public static final int BARE_MESSAGE_TYPE = 4103;
	public static final int CODE_4097 = 4097;
	public static final int CODE_4099 = 4099;
	public static final int CODE_4101 = 4101;
	public static final int CODE_4102 = 4102;
	/**
	 * Each header's own key; the one-argument constructor sets it to 1.
	 */
	private int sessionKey;
	/**
	 * version and value have no setters, so only the constructors assign them.
	 */
	private int version;
	private int value;
    public static final int STRING_LIST_MESSAGE_TYPE = 4104;
	
	/**
	 * 1024, 8217 and 8208 lie outside the 4097–4227 run that the other codes use.
	 */
	public static final int CODE_1024 = 1024;
	public static final int CODE_8217 = 8217;
	public static final int CODE_8208 = 8208;
	public static final int CODE_4105 = 4105;
	/**
	 * The sequence jumps from 4105 to 4112, then 4121 to 4128, 4137 to 4144 and so on up to 4217
	 * to 4224, so neighbouring names are not always one apart.
	 */
	public static final int CODE_4112 = 4112;
	public static final int CODE_4113 = 4113;
	public static final int CODE_4115 = 4115;
	public static final int CODE_4117 = 4117;
	public static final int CODE_4118 = 4118;
	public static final int CODE_4119 = 4119;
	public static final int CODE_4120 = 4120;
	public static final int CODE_4121 = 4121;
	public static final int CODE_4128 = 4128;
	public static final int CODE_4129 = 4129;
	public static final int CODE_4130 = 4130;
	public static final int CODE_4131 = 4131;
	public static final int CODE_4132 = 4132;
	public static final int CODE_4133 = 4133;
	public static final int PAIR_MESSAGE_TYPE = 4134;
	public static final int PLAIN_MESSAGE_TYPE = 4135;
	public static final int CODE_4136 = 4136;
	public static final int CODE_4137 = 4137;
	public static final int CODE_4144 = 4144;
	public static final int CODE_4145 = 4145;
	public static final int COUNT_MESSAGE_TYPE = 4146;
	public static final int CODE_4147 = 4147;
	public static final int TYPED_STRING_MESSAGE_TYPE = 4148;
	public static final int CODE_4149 = 4149;
	public static final int CODE_4150 = 4150;
	public static final int ITEM_MESSAGE_TYPE = 4151;
	public static final int CODE_4152 = 4152;
	public static final int CODE_4153 = 4153;
	public static final int CODE_4160 = 4160;
	public static final int CODE_4161 = 4161;
	public static final int CODE_4162 = 4162;
	public static final int CODE_4163 = 4163;
	public static final int CODE_4164 = 4164;
	public static final int CODE_4165 = 4165;
	public static final int CODE_4166 = 4166;
	public static final int CODE_4167 = 4167;
	public static final int CODE_4168 = 4168;
	public static final int CODE_4169 = 4169;
	public static final int CODE_4176 = 4176;
	public static final int CODE_4177 = 4177;
	public static final int CODE_4178 = 4178;
	public static final int CODE_4179 = 4179;
	public static final int CODE_4180 = 4180;
	public static final int CODE_4181 = 4181;
	public static final int CODE_4182 = 4182;
	public static final int CODE_4183 = 4183;
	public static final int CODE_4184 = 4184;
	public static final int CODE_4185 = 4185;
	public static final int CODE_4192 = 4192;
	public static final int CODE_4193 = 4193;
	public static final int CODE_4194 = 4194;
	public static final int CODE_4195 = 4195;
	public static final int DRAW_POINT_MESSAGE_TYPE = 4196;
	public static final int CODE_4197 = 4197;
	public static final int CODE_4198 = 4198;
	public static final int CODE_4199 = 4199;
	public static final int STROKE_END_MESSAGE_TYPE = 4200;
	public static final int CODE_4201 = 4201;
	public static final int CLEAR_STROKES_MESSAGE_TYPE = 4208;
	public static final int CODE_4209 = 4209;
	public static final int UNDO_STROKE_MESSAGE_TYPE = 4210;
	public static final int CODE_4211 = 4211;
	public static final int CODE_4212 = 4212;
	public static final int CODE_4213 = 4213;
	public static final int CODE_4214 = 4214;
	public static final int CODE_4215 = 4215;
	public static final int CODE_4216 = 4216;
	public static final int CODE_4217 = 4217;
	public static final int CODE_4224 = 4224;
	public static final int CODE_4225 = 4225;
	public static final int CODE_4226 = 4226;
	public static final int CODE_4227 = 4227;
	
	/**
	 * These are public and not final, so any code can change them at runtime.
	 */
	public static String PREFIX = "Olive-";
	public static String DEVICE_NAME = "OliveDLNADevice";
	public static int ID_LENGTH = 12;
	/**
	 * Seeded from the clock once, when the class loads.
	 */
	static Random RANDOM = new Random(System.currentTimeMillis());
	/**
	 * Drawn once at class load and fixed for the life of the process. The cast keeps only the low
	 * 16 bits of the random int.
	 */
	static final short RANDOM_SHORT = (short) RANDOM.nextInt();
	/**
	 * Shared mutable counter starting at 0. Nothing here updates it.
	 */
	public static int counter = 0;

	/**
	 * Sets version and session key to 1.
	 */
	public Protocol(final int value) {
		super();
		this.version = 1;
		sessionKey = 1;
		// value is stored unchanged, so new Protocol(COUNT_MESSAGE_TYPE) reports 4146 from all
		// three value getters.
		this.value = value;
	}

	public Protocol(final int sessionKey, final int version, final int value) {
		super();
		// The default of 1 is replaced two lines later by the version argument, so the argument
		// always wins, including zero or negative values.
		this.version = 1;
		this.sessionKey = sessionKey;
		this.version = version;
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * getValue, getType and getCode all return the same field, so they always agree, and changing
	 * one to read another field would break that.
	 */
	public int getType() {
		return this.value;
	}

	public int getCode() {
		return this.value;
	}

	/**
	 * This is 1 after the one-argument constructor and the caller's value after the three-argument
	 * one.
	 */
	public int getSessionKey() {
		return sessionKey;
	}

	public int getVersion() {
		// This is 1 in the one-argument form and otherwise the version argument.
		return this.version;
	}
}
