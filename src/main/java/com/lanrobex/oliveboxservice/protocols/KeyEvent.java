/*
 * Holds one key event as a protobuf message, together with the Builder that fills it. A Builder
 * collects fields through setters, through mergeFrom of another message, or through mergeFrom of a
 * CodedInputStream. buildPartial then copies the values and presence bits into a new KeyEvent, and
 * writeTo and getSerializedSize emit only the fields whose presence bit is set. Unset fields still
 * read as KEY_PRESS and KEYCODE_HOME. Those defaults are written twice, in initFields for the
 * shared default instance and in the Builder's initializers, so the two must stay equal.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * A key sent to the box: action (field 1) and key code (field 2). It is Session's header.
 */
public final class KeyEvent extends GeneratedMessage implements KeyEventOrBuilder {
	public static final int ACTION_FIELD_NUMBER = 1;
	public static final int CODE_FIELD_NUMBER = 2;
	private static final long serialVersionUID = 0L;
	private static final KeyEvent DEFAULT_INSTANCE = new KeyEvent();
	/**
	 * -1 means the size has not been computed yet; getSerializedSize stores its first result here
	 * and returns it from then on.
	 */
	private int memoizedSerializedSize = -1;

	static {
		// The private no-argument constructor leaves action and code null, so the default instance
		// gets its default values here; without this step, its getters would return null.
		DEFAULT_INSTANCE.initFields();
	}

	private KeyEvent(Builder builder) {
		super(builder);
	}

	private KeyEvent() {
	}

	public static KeyEvent getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public KeyEvent getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return RemoteProto.keyEventDescriptor;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return RemoteProto.keyEventFieldAccessorTable;
	}

	/** Presence bits: 0x1 action, 0x2 code. */
	int bitField0_;
	KeyAction action;
	KeyCode code;

	public boolean hasAction() {
		return ((bitField0_ & 0x1) == 0x1);
	}

	public KeyAction getAction() {
		return action;
	}

	public boolean hasCode() {
		return ((bitField0_ & 0x2) == 0x2);
	}

	public KeyCode getCode() {
		return code;
	}

	private void initFields() {
		action = KeyAction.KEY_PRESS;
		code = KeyCode.KEYCODE_HOME;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and caches the size before any bytes are written; the returned value itself is
		// not used.
		getSerializedSize();
		if ((bitField0_ & 0x1) == 0x1) {
			output.writeEnum(1, action.getNumber());
		}
		if ((bitField0_ & 0x2) == 0x2) {
			output.writeEnum(2, code.getNumber());
		}
		// Unknown fields kept from parsing, such as an enum number this side lacks, are written
		// back after the known ones.
		getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		// Each set field costs one tag byte plus its varint. Every KeyAction and KeyCode number is
		// below 128, so each field takes 2 bytes: KEY_PRESS with KEYCODE_ENTER (66) totals 4 bytes
		// without unknown fields.
		size = 0;
		if ((bitField0_ & 0x1) == 0x1) {
			size += CodedOutputStream.computeEnumSize(1, action.getNumber());
		}
		if ((bitField0_ & 0x2) == 0x2) {
			size += CodedOutputStream.computeEnumSize(2, code.getNumber());
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder(KeyEvent prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public Builder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected Builder newBuilderForType(BuilderParent parent) {
		return new Builder(parent);
	}

	public static final class Builder extends GeneratedMessage.Builder<Builder> implements KeyEventOrBuilder {
		private int bitField0_;
		private KeyAction action = KeyAction.KEY_PRESS;
		private KeyCode code = KeyCode.KEYCODE_HOME;

		private Builder() {
		}

		private Builder(BuilderParent parent) {
			super(parent);
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return RemoteProto.keyEventDescriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return RemoteProto.keyEventFieldAccessorTable;
		}

		public Builder clear() {
			super.clear();
			action = KeyAction.KEY_PRESS;
			code = KeyCode.KEYCODE_HOME;
			bitField0_ = 0;
			return this;
		}

		public Builder clone() {
			// buildPartial takes a snapshot that a fresh Builder then merges, so the copy and this
			// builder change independently afterwards.
			return new Builder().mergeFrom(buildPartial());
		}

		public Descriptors.Descriptor getDescriptorForType() {
			return KeyEvent.getDescriptor();
		}

		public KeyEvent getDefaultInstanceForType() {
			return KeyEvent.getDefaultInstance();
		}

		public KeyEvent build() {
			KeyEvent result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Works like build but reports failure as InvalidProtocolBufferException. Because
		 * isInitialized always returns true, neither method ever throws.
		 */
		KeyEvent buildParsed() throws InvalidProtocolBufferException {
			KeyEvent result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
			}
			return result;
		}

		public KeyEvent buildPartial() {
			// The values are copied into the new message, so later setter calls on this builder do
			// not alter the result.
			KeyEvent result = new KeyEvent(this);
			result.action = action;
			result.code = code;
			result.bitField0_ = bitField0_;
			onBuilt();
			return result;
		}

		public Builder mergeFrom(Message other) {
			if (other instanceof KeyEvent) {
				return mergeFrom((KeyEvent) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(KeyEvent other) {
			// Identity check against the shared default, which has no presence bits set, so
			// merging it could change nothing.
			if (other == KeyEvent.getDefaultInstance())
				return this;
			// Only fields present in other overwrite this builder; a field unset in other leaves
			// this builder's value as it was.
			if (other.hasAction()) {
				setAction(other.getAction());
			}
			if (other.hasCode()) {
				setCode(other.getCode());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * An enum number this side does not know is kept as an unknown varint field.
		 */
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			// Starts from the unknown fields already held, so parsing adds to them rather than
			// replacing them.
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					this.setUnknownFields(unknownFields.build());
					onChanged();
					return this;
				// Tag 8 is field 1 with the varint wire type (1 << 3 | 0); tag 16 below is field 2
				// (2 << 3 | 0).
				case 8: {
					int rawValue = input.readEnum();
					KeyAction value = KeyAction.valueOf(rawValue);
					// An unrecognized number, for example 7 for action, is kept as an unknown
					// field 1, and the action's presence bit stays as it was.
					if (value == null) {
						unknownFields.mergeVarintField(1, rawValue);
					} else {
						setAction(value);
					}
					break;
				}
				case 16: {
					int rawValue = input.readEnum();
					KeyCode value = KeyCode.valueOf(rawValue);
					if (value == null) {
						unknownFields.mergeVarintField(2, rawValue);
					} else {
						setCode(value);
					}
					break;
				}
				default:
					// parseUnknownField stores any other field and returns false on an end-group
					// tag, which ends this message's fields.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						this.setUnknownFields(unknownFields.build());
						onChanged();
						return this;
					}
					break;
				}
			}
		}

		public boolean hasAction() {
			return ((bitField0_ & 0x1) == 0x1);
		}

		public KeyAction getAction() {
			return action;
		}

		public Builder setAction(KeyAction value) {
			// Null is refused, so a present field never holds null and writeTo can call getNumber
			// on it.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x1;
			action = value;
			onChanged();
			return this;
		}

		public Builder clearAction() {
			// Clearing drops the presence bit and restores the default, so the field is no longer
			// written and reads as KEY_PRESS.
			bitField0_ = (bitField0_ & ~0x1);
			action = KeyAction.KEY_PRESS;
			onChanged();
			return this;
		}

		public boolean hasCode() {
			return ((bitField0_ & 0x2) == 0x2);
		}

		public KeyCode getCode() {
			return code;
		}

		public Builder setCode(KeyCode value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x2;
			code = value;
			onChanged();
			return this;
		}

		public Builder clearCode() {
			bitField0_ = (bitField0_ & ~0x2);
			code = KeyCode.KEYCODE_HOME;
			onChanged();
			return this;
		}
	}
}
