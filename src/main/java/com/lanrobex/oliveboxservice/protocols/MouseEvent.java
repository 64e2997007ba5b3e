/*
 * Holds one pointer event as a protobuf message, together with the Builder that fills it. A
 * Builder gathers action, x and y through setters, through mergeFrom of another MouseEvent, or
 * through parsing from a CodedInputStream. buildPartial then copies the values and presence bits
 * into a new MouseEvent, which writes only the fields whose bit is set. Unset fields read as
 * MOUSE_DOWN, 0 and 0, both on the default instance (through initFields) and on a fresh Builder,
 * so has-methods are the only way to tell an explicit 0 from a missing one.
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
 * A pointer event sent to the box: action (field 1) and x, y (fields 2, 3; for a move the distance
 * moved). It is Session's body.
 */
public final class MouseEvent extends GeneratedMessage implements MouseEventOrBuilder {
	public static final int ACTION_FIELD_NUMBER = 1;
	public static final int X_FIELD_NUMBER = 2;
	public static final int Y_FIELD_NUMBER = 3;
	private static final long serialVersionUID = 0L;
	private static final MouseEvent DEFAULT_INSTANCE = new MouseEvent();
	/**
	 * -1 marks a size that has not been computed yet; the first call to getSerializedSize replaces
	 * it.
	 */
	private int memoizedSerializedSize = -1;

	static {
		// The private constructor leaves action null, so the shared default instance is given
		// MOUSE_DOWN here.
		DEFAULT_INSTANCE.initFields();
	}

	private MouseEvent(Builder builder) {
		super(builder);
	}

	private MouseEvent() {
	}

	public static MouseEvent getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public MouseEvent getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return RemoteProto.mouseEventDescriptor;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return RemoteProto.mouseEventFieldAccessorTable;
	}

	/** Presence bits: 0x1 action, 0x2 x, 0x4 y. */
	int bitField0_;
	MouseAction action;
	int x;
	int y;

	public boolean hasAction() {
		return ((bitField0_ & 0x1) == 0x1);
	}

	public MouseAction getAction() {
		return action;
	}

	public boolean hasX() {
		return ((bitField0_ & 0x2) == 0x2);
	}

	public int getX() {
		return x;
	}

	public boolean hasY() {
		return ((bitField0_ & 0x4) == 0x4);
	}

	public int getY() {
		return y;
	}

	private void initFields() {
		action = MouseAction.MOUSE_DOWN;
		x = 0;
		y = 0;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and caches the size before writing; the returned value is not needed here.
		getSerializedSize();
		if ((bitField0_ & 0x1) == 0x1) {
			output.writeEnum(1, action.getNumber());
		}
		if ((bitField0_ & 0x2) == 0x2) {
			// writeInt32 sign-extends a negative value into ten varint bytes, so x = -3 costs 11
			// bytes, while x = 3 costs 2.
			output.writeInt32(2, x);
		}
		if ((bitField0_ & 0x4) == 0x4) {
			output.writeInt32(3, y);
		}
		getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		// For MOUSE_MOVE with x = 5 and y = -3: 2 bytes for action, 2 for x and 11 for y, 15 in
		// total, plus any unknown fields.
		size = 0;
		if ((bitField0_ & 0x1) == 0x1) {
			size += CodedOutputStream.computeEnumSize(1, action.getNumber());
		}
		if ((bitField0_ & 0x2) == 0x2) {
			size += CodedOutputStream.computeInt32Size(2, x);
		}
		if ((bitField0_ & 0x4) == 0x4) {
			size += CodedOutputStream.computeInt32Size(3, y);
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

	public static Builder newBuilder(MouseEvent prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public Builder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected Builder newBuilderForType(BuilderParent parent) {
		return new Builder(parent);
	}

	public static final class Builder extends GeneratedMessage.Builder<Builder> implements MouseEventOrBuilder {
		private int bitField0_;
		private MouseAction action = MouseAction.MOUSE_DOWN;
		private int x;
		private int y;

		private Builder() {
		}

		private Builder(BuilderParent parent) {
			super(parent);
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return RemoteProto.mouseEventDescriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return RemoteProto.mouseEventFieldAccessorTable;
		}

		public Builder clear() {
			super.clear();
			action = MouseAction.MOUSE_DOWN;
			x = 0;
			y = 0;
			bitField0_ = 0;
			return this;
		}

		public Builder clone() {
			// Snapshots the current state with buildPartial and merges it into a fresh Builder, so
			// the two change independently afterwards.
			return new Builder().mergeFrom(buildPartial());
		}

		public Descriptors.Descriptor getDescriptorForType() {
			return MouseEvent.getDescriptor();
		}

		public MouseEvent getDefaultInstanceForType() {
			return MouseEvent.getDefaultInstance();
		}

		public MouseEvent build() {
			MouseEvent result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		MouseEvent buildParsed() throws InvalidProtocolBufferException {
			MouseEvent result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
			}
			return result;
		}

		public MouseEvent buildPartial() {
			// The values are copied, so later setter calls on this builder do not alter the
			// returned message.
			MouseEvent result = new MouseEvent(this);
			result.action = action;
			result.x = x;
			result.y = y;
			result.bitField0_ = bitField0_;
			onBuilt();
			return result;
		}

		public Builder mergeFrom(Message other) {
			if (other instanceof MouseEvent) {
				return mergeFrom((MouseEvent) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(MouseEvent other) {
			// Identity check against the shared default, which has no presence bits set, so
			// merging it could change nothing.
			if (other == MouseEvent.getDefaultInstance())
				return this;
			if (other.hasAction()) {
				setAction(other.getAction());
			}
			// hasX, not a nonzero test, decides here, so an explicitly set x = 0 in other still
			// overwrites this builder's x.
			if (other.hasX()) {
				setX(other.getX());
			}
			if (other.hasY()) {
				setY(other.getY());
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
				// Each tag is field << 3 | wire type, where varint is type 0: 8 is action, 16 is x
				// and 24 is y.
				case 8: {
					int rawValue = input.readEnum();
					MouseAction value = MouseAction.valueOf(rawValue);
					// A number outside 1 to 4 is kept as an unknown field 1 and leaves the action
					// and its presence bit unchanged.
					if (value == null) {
						unknownFields.mergeVarintField(1, rawValue);
					} else {
						setAction(value);
					}
					break;
				}
				case 16:
					// x and y set their bit and value directly instead of going through setX and
					// setY, so listeners get one onChanged at the end; if a field appears twice,
					// its last value wins.
					bitField0_ |= 0x2;
					x = input.readInt32();
					break;
				case 24:
					bitField0_ |= 0x4;
					y = input.readInt32();
					break;
				default:
					// parseUnknownField keeps any other field and returns false on an end-group
					// tag, which ends this message.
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

		public MouseAction getAction() {
			return action;
		}

		public Builder setAction(MouseAction value) {
			// Null is refused so that writeTo can always call getNumber on a present action.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x1;
			action = value;
			onChanged();
			return this;
		}

		public Builder clearAction() {
			bitField0_ = (bitField0_ & ~0x1);
			action = MouseAction.MOUSE_DOWN;
			onChanged();
			return this;
		}

		public boolean hasX() {
			return ((bitField0_ & 0x2) == 0x2);
		}

		public int getX() {
			return x;
		}

		public Builder setX(int value) {
			bitField0_ |= 0x2;
			x = value;
			onChanged();
			return this;
		}

		public Builder clearX() {
			// Resets x to 0 and drops the bit, so x is no longer written. getX then reads 0 just
			// as after setX(0); only hasX distinguishes the two.
			bitField0_ = (bitField0_ & ~0x2);
			x = 0;
			onChanged();
			return this;
		}

		public boolean hasY() {
			return ((bitField0_ & 0x4) == 0x4);
		}

		public int getY() {
			return y;
		}

		public Builder setY(int value) {
			bitField0_ |= 0x4;
			y = value;
			onChanged();
			return this;
		}

		public Builder clearY() {
			bitField0_ = (bitField0_ & ~0x4);
			y = 0;
			onChanged();
			return this;
		}
	}
}
