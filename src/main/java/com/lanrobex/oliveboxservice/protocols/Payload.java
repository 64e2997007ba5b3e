/*
 * Protobuf message type with a single optional Data field, number 1, tied to the response
 * descriptor and field accessor table held in RemoteProto. Presence lives in bit 0x1 of
 * bitField0_, and that bit gates validation, size computation and writing alike. The validation
 * result and the serialized size are each computed once and then cached per instance. Every
 * parseFrom and parseDelimitedFrom overload creates a fresh PayloadBuilder, merges the input into
 * it and finishes with buildParsed. newBuilder(prototype) and toBuilder work the other way round,
 * merging an existing message into a new builder.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf message with an optional data field.
 */
public final  class Payload extends GeneratedMessage implements PayloadOrBuilder {
	private static final long serialVersionUID = 0L;
	/**
	 * Shared empty instance, created before the static block below runs; that block then points
	 * its data field at Data's default instance.
	 */
	private static final Payload DEFAULT_INSTANCE = new Payload();
	/**
	 * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false and 1 means
	 * true.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * Cached result of getSerializedSize; -1 means it has not been computed yet.
	 */
	private int memoizedSerializedSize = -1;

	static {
		DEFAULT_INSTANCE.initFields();
	}

	@Override
	protected Message.Builder newBuilderForType(BuilderParent parent) {
		return newBuilder(parent);
	}

	Payload(PayloadBuilder builder) {
		super(builder);
	}

	private Payload() {
	}

	public static Payload getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Payload getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return RemoteProto.responseMessageDescriptor;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return RemoteProto.responseMessageFieldAccessorTable;
	}

	/**
	 * Presence bits; 0x1 marks data as present, and hasData, writeTo and getSerializedSize all
	 * test that bit rather than the field itself.
	 */
	int bitField0_;
	public static final int DATA_FIELD_NUMBER = 1;
	Data data;

	public boolean hasData() {
		return ((bitField0_ & 0x1) == 0x1);
	}

	/**
	 * Returns the stored field whether or not hasData is true, so callers check hasData to tell a
	 * set value from an unset one.
	 */
	public Data getData() {
		return data;
	}

	public DataOrBuilder getDataOrBuilder() {
		return data;
	}

	private void initFields() {
		data = Data.getDefaultInstance();
	}

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		// An absent data field never fails validation; only a present but uninitialized one does,
		// and that outcome is cached as 0.
		if (hasData() && !getData().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Sizes are computed and cached before writing, because a nested message is written with
		// its length in front of it.
		getSerializedSize();
		if ((bitField0_ & 0x1) == 0x1) {
			output.writeMessage(1, data);
		}
		getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		// Example: if data is present and encodes to 3 bytes, field 1 adds one tag byte, one
		// length byte and those 3 bytes, so size is 5 plus any unknown fields.
		if ((bitField0_ & 0x1) == 0x1) {
			size += CodedOutputStream.computeMessageSize(1, data);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return ((PayloadBuilder) newBuilder().mergeFrom(data))
				.buildParsed();
	}

	public static Payload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((PayloadBuilder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return ((PayloadBuilder) newBuilder().mergeFrom(data))
				.buildParsed();
	}

	public static Payload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((PayloadBuilder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static Payload parseFrom(InputStream input) throws IOException {
		return ((PayloadBuilder) newBuilder().mergeFrom(input))
				.buildParsed();
	}

	public static Payload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ((PayloadBuilder) newBuilder().mergeFrom(
				input, extensionRegistry)).buildParsed();
	}

	public static Payload parseDelimitedFrom(InputStream input) throws IOException {
		PayloadBuilder builder = newBuilder();
		// mergeDelimitedFrom returns false when the stream ends before a message starts; that case
		// yields null here rather than an exception.
		if (builder.mergeDelimitedFrom(input)) {
			return builder.buildParsed();
		} else {
			return null;
		}
	}

	public static Payload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		PayloadBuilder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
			return builder.buildParsed();
		} else {
			return null;
		}
	}

	public static Payload parseFrom(CodedInputStream input) throws IOException {
		return ((PayloadBuilder) newBuilder().mergeFrom(input))
				.buildParsed();
	}

	public static Payload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
	}

	public static PayloadBuilder newBuilder() {
		return PayloadBuilder.create();
	}

	public PayloadBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Merges the prototype's fields into a fresh builder; toBuilder relies on this to start from
	 * the current message.
	 */
	public static PayloadBuilder newBuilder(Payload prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public PayloadBuilder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Builder attached to a parent, reached through newBuilderForType(BuilderParent) above.
	 */
	protected PayloadBuilder newBuilder(BuilderParent parent) {
		PayloadBuilder builder = new PayloadBuilder(parent);
		return builder;
	}

	/**
	 * Plain cast; an argument that is not a BuilderParent throws ClassCastException.
	 */
	static BuilderParent asParent(Object parent) {
		return (BuilderParent) parent;
	}
}
