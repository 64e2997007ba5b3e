/*
 * A protobuf message with three optional fields, version (int32), session and payload, whose
 * presence is tracked by bits in bitField0_. The Builder collects values through setters, merge
 * methods or stream parsing, and buildPartial copies fields and bits into a new instance.
 * parseFrom runs that path from bytes and rejects a present sub-message that is not initialized.
 * writeTo and getSerializedSize check the same bits, so only set fields are written, followed by
 * unknown fields.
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
 * One frame of the remote control connection: version (field 1), the request Session (field 2)
 * and the response Payload (field 3). On the wire each is preceded by its varint32 length.
 */
public final class ControlMessage extends GeneratedMessage implements ControlMessageOrBuilder {
	public static final int VERSION_FIELD_NUMBER = 1;
	public static final int SESSION_FIELD_NUMBER = 2;
	public static final int PAYLOAD_FIELD_NUMBER = 3;
	private static final long serialVersionUID = 0L;
	private static final ControlMessage DEFAULT_INSTANCE = new ControlMessage();
	/**
	 * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 until getSerializedSize first computes and stores the size.
	 */
	private int memoizedSerializedSize = -1;

	static {
		// Without this, the default instance's session and payload would be null, and its getters
		// would return null instead of the sub-message defaults.
		DEFAULT_INSTANCE.initFields();
	}

	private ControlMessage(Builder builder) {
		super(builder);
	}

	private ControlMessage() {
	}

	public static ControlMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public ControlMessage getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return RemoteProto.controlMessageDescriptor;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return RemoteProto.controlMessageFieldAccessorTable;
	}

	/** Presence bits: 0x1 version, 0x2 session, 0x4 payload. */
	int bitField0_;
	/**
	 * Filled in by Builder.buildPartial; the getters return these whether or not the matching bit
	 * is set, so an unset version reads as 0.
	 */
	int version;
	Session session;
	Payload payload;

	public boolean hasVersion() {
		return ((bitField0_ & 0x1) == 0x1);
	}

	public int getVersion() {
		return version;
	}

	public boolean hasSession() {
		return ((bitField0_ & 0x2) == 0x2);
	}

	public Session getSession() {
		return session;
	}

	/**
	 * Returns the same object as getSession; this compiles because Session is a
	 * SessionInfoOrBuilder.
	 */
	public SessionInfoOrBuilder getSessionOrBuilder() {
		return session;
	}

	public boolean hasPayload() {
		return ((bitField0_ & 0x4) == 0x4);
	}

	public Payload getPayload() {
		return payload;
	}

	public PayloadOrBuilder getPayloadOrBuilder() {
		return payload;
	}

	private void initFields() {
		version = 0;
		session = Session.getDefaultInstance();
		payload = Payload.getDefaultInstance();
	}

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		// Only present sub-messages are checked, so an absent session or payload never makes this
		// false; the answer is cached in memoizedIsInitialized.
		if ((hasSession() && !getSession().isInitialized()) || (hasPayload() && !getPayload().isInitialized())) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		// Fields go out in number order 1, 2, 3, each only when its bit is set; a version
		// explicitly set to 0 is still written.
		if ((bitField0_ & 0x1) == 0x1) {
			output.writeInt32(1, version);
		}
		if ((bitField0_ & 0x2) == 0x2) {
			output.writeMessage(2, session);
		}
		if ((bitField0_ & 0x4) == 0x4) {
			output.writeMessage(3, payload);
		}
		getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if ((bitField0_ & 0x1) == 0x1) {
			// Example: version 5 alone costs 2 bytes, one for tag 8 and one for the varint value.
			size += CodedOutputStream.computeInt32Size(1, version);
		}
		if ((bitField0_ & 0x2) == 0x2) {
			// computeMessageSize counts the tag and the length prefix as well as the sub-message
			// bytes.
			size += CodedOutputStream.computeMessageSize(2, session);
		}
		if ((bitField0_ & 0x4) == 0x4) {
			size += CodedOutputStream.computeMessageSize(3, payload);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static ControlMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		// mergeFrom(byte[]) ends in the stream parser below; buildParsed then turns an
		// uninitialized session or payload into InvalidProtocolBufferException.
		return newBuilder().mergeFrom(data).buildParsed();
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder(ControlMessage prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public Builder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected Builder newBuilderForType(BuilderParent parent) {
		return new Builder(parent);
	}

	public static final class Builder extends GeneratedMessage.Builder<Builder> implements ControlMessageOrBuilder {
		/**
		 * Uses the message's bit layout: 0x1 version, 0x2 session, 0x4 payload.
		 */
		private int bitField0_;
		private int version;
		private Session session = Session.getDefaultInstance();
		private Payload payload = Payload.getDefaultInstance();

		private Builder() {
		}

		private Builder(BuilderParent parent) {
			super(parent);
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return RemoteProto.controlMessageFieldAccessorTable;
		}

		public Builder clear() {
			super.clear();
			version = 0;
			session = Session.getDefaultInstance();
			payload = Payload.getDefaultInstance();
			// With all bits cleared, every field reads as absent, and the getters return the
			// defaults set just above.
			bitField0_ = 0;
			return this;
		}

		public Builder clone() {
			return new Builder().mergeFrom(buildPartial());
		}

		public Descriptors.Descriptor getDescriptorForType() {
			return ControlMessage.getDescriptor();
		}

		public ControlMessage getDefaultInstanceForType() {
			return ControlMessage.getDefaultInstance();
		}

		public ControlMessage build() {
			ControlMessage result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		ControlMessage buildParsed() throws InvalidProtocolBufferException {
			ControlMessage result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
			}
			return result;
		}

		public ControlMessage buildPartial() {
			ControlMessage result = new ControlMessage(this);
			// Values and bits are copied without any check, and the references are shared, so
			// later builds from this builder hand out the same Session and Payload objects.
			result.version = version;
			result.session = session;
			result.payload = payload;
			result.bitField0_ = bitField0_;
			onBuilt();
			return result;
		}

		public Builder mergeFrom(Message other) {
			if (other instanceof ControlMessage) {
				return mergeFrom((ControlMessage) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(ControlMessage other) {
			// Merging the shared default instance changes nothing, since none of its bits are set.
			if (other == ControlMessage.getDefaultInstance())
				return this;
			// Scalars overwrite and sub-messages merge: merging version 3 into a builder holding 7
			// leaves 3, while a session already present is combined field by field.
			if (other.hasVersion()) {
				setVersion(other.getVersion());
			}
			if (other.hasSession()) {
				mergeSession(other.getSession());
			}
			if (other.hasPayload()) {
				mergePayload(other.getPayload());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			// Mirrors the message's check but is not cached, because builder fields keep changing.
			return !(hasSession() && !getSession().isInitialized())
					&& !(hasPayload() && !getPayload().isInitialized());
		}

		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
			while (true) {
				// Each tag is field number * 8 + wire type: 8 is field 1 as a varint, 18 is field
				// 2 length-delimited (2 * 8 + 2), and 26 is field 3 (3 * 8 + 2).
				int tag = input.readTag();
				switch (tag) {
				case 0:
					this.setUnknownFields(unknownFields.build());
					onChanged();
					return this;
				case 8:
					bitField0_ |= 0x1;
					version = input.readInt32();
					break;
				case 18: {
					// Seeding the sub-builder with the session already read makes a repeated
					// session on the wire merge into it rather than replace it.
					SessionBuilder subBuilder = Session.newBuilder();
					if (hasSession()) {
						subBuilder.mergeFrom(getSession());
					}
					input.readMessage(subBuilder, extensionRegistry);
					// buildPartial skips the sub-message's own check; isInitialized applies it
					// later, through build or buildParsed.
					setSession(subBuilder.buildPartial());
					break;
				}
				case 26: {
					PayloadBuilder subBuilder = Payload.newBuilder();
					if (hasPayload()) {
						subBuilder.mergeFrom(getPayload());
					}
					input.readMessage(subBuilder, extensionRegistry);
					setPayload(subBuilder.buildPartial());
					break;
				}
				default:
					// Unrecognised tags are kept as unknown fields; false from parseUnknownField,
					// on an end-group tag, ends parsing with what has been read so far.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						this.setUnknownFields(unknownFields.build());
						onChanged();
						return this;
					}
					break;
				}
			}
		}

		public boolean hasVersion() {
			return ((bitField0_ & 0x1) == 0x1);
		}

		public int getVersion() {
			return version;
		}

		public Builder setVersion(int value) {
			// Setting any value, including 0, marks the field present, so writeTo emits it.
			bitField0_ |= 0x1;
			version = value;
			onChanged();
			return this;
		}

		public Builder clearVersion() {
			// Clears both the bit and the value, so the field is neither reported as set nor
			// serialized.
			bitField0_ = (bitField0_ & ~0x1);
			version = 0;
			onChanged();
			return this;
		}

		public boolean hasSession() {
			return ((bitField0_ & 0x2) == 0x2);
		}

		public Session getSession() {
			return session;
		}

		public SessionInfoOrBuilder getSessionOrBuilder() {
			return session;
		}

		public Builder setSession(Session value) {
			// Null is rejected here; clearSession is the way to unset the field, restoring the
			// default instance.
			if (value == null) {
				throw new NullPointerException();
			}
			session = value;
			bitField0_ |= 0x2;
			onChanged();
			return this;
		}

		/** A session already set is merged field by field with the given one. */
		public Builder mergeSession(Session value) {
			// A session that is absent or still the shared default is replaced outright; otherwise
			// the two are merged through a sub-builder and the result is marked present.
			if (hasSession() && session != Session.getDefaultInstance()) {
				session = Session.newBuilder(session).mergeFrom(value).buildPartial();
			} else {
				session = value;
			}
			bitField0_ |= 0x2;
			onChanged();
			return this;
		}

		public Builder clearSession() {
			session = Session.getDefaultInstance();
			bitField0_ = (bitField0_ & ~0x2);
			onChanged();
			return this;
		}

		public boolean hasPayload() {
			return ((bitField0_ & 0x4) == 0x4);
		}

		public Payload getPayload() {
			return payload;
		}

		public PayloadOrBuilder getPayloadOrBuilder() {
			return payload;
		}

		public Builder setPayload(Payload value) {
			if (value == null) {
				throw new NullPointerException();
			}
			payload = value;
			bitField0_ |= 0x4;
			onChanged();
			return this;
		}

		public Builder mergePayload(Payload value) {
			// Same rule as mergeSession: an absent or default payload is replaced, otherwise the
			// old and new are merged.
			if (hasPayload() && payload != Payload.getDefaultInstance()) {
				payload = Payload.newBuilder(payload).mergeFrom(value).buildPartial();
			} else {
				payload = value;
			}
			bitField0_ |= 0x4;
			onChanged();
			return this;
		}

		public Builder clearPayload() {
			// Resetting to the default instance rather than null means getPayload after clearing
			// returns that default.
			payload = Payload.getDefaultInstance();
			bitField0_ = (bitField0_ & ~0x4);
			onChanged();
			return this;
		}
	}
}
