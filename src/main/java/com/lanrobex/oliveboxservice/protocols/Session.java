/*
 * Protobuf message type for the request descriptor in RemoteProto, with five optional sub-message
 * fields: header (KeyEvent, 1), body (MouseEvent, 2), footer (Footer, 3), settings (Data, 4) and
 * media (Connect, 5). One bit per field in bitField0_, 0x1 through 0x10 in field-number order,
 * records presence and gates validation, size computation and output. The validation result and
 * the serialized size are cached per instance after the first call. Parsing always goes through a
 * fresh SessionBuilder that merges the input and finishes with buildParsed. toBuilder and
 * newBuilder(prototype) merge an existing message into a new builder.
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
 * Protobuf message with optional header, body, footer, settings and media fields.
 */
public final class Session extends GeneratedMessage implements  SessionInfoOrBuilder {
	/**
	 * Wire field numbers; writeTo and getSerializedSize use the literals 1 to 5 directly, so those
	 * literals and these constants have to stay equal.
	 */
	public static final int HEADER_FIELD_NUMBER = 1;
	public static final int BODY_FIELD_NUMBER = 2;
	public static final int FOOTER_FIELD_NUMBER = 3;
	public static final int SETTINGS_FIELD_NUMBER = 4;
	public static final int MEDIA_FIELD_NUMBER = 5;  
	private static final long serialVersionUID = 0L;
	/**
	 * Shared empty instance; the static block below sets all five of its fields to the default
	 * instances of their types.
	 */
	private static final Session DEFAULT_INSTANCE = new Session();
	/**
	 * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false and 1 means
	 * true.
	 */
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;

	static {
		DEFAULT_INSTANCE.initFields();
	}

	@Override
	protected Message.Builder newBuilderForType(BuilderParent parent) {
		return newBuilder(parent);
	}

	Session(SessionBuilder  builder) {
		super(builder);
	}

	private Session() {
	}

	public static Session getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Session getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return RemoteProto.requestMessageDescriptor;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return RemoteProto.requestMessageFieldAccessorTable;
	}

	/**
	 * Presence bits: 0x1 header, 0x2 body, 0x4 footer, 0x8 settings, 0x10 media. For example, a
	 * value of 0x5 means only header and footer are present.
	 */
	int bitField0_;
	KeyEvent header;

	public boolean hasHeader() {
		return ((bitField0_ & 0x1) == 0x1);
	}

	/**
	 * Like every getter here, this returns the stored field even when its presence bit is clear,
	 * so callers check hasHeader first.
	 */
	public KeyEvent getHeader() {
		return header;
	}

	public KeyEventOrBuilder getHeaderOrBuilder() {
		return header;
	}

	MouseEvent body;

	public boolean hasBody() {
		return ((bitField0_ & 0x2) == 0x2);
	}

	public MouseEvent getBody() {
		return body;
	}

	public MouseEventOrBuilder getBodyOrBuilder() {
		return body;
	}

	Footer footer;

	public boolean hasFooter() {
		return ((bitField0_ & 0x4) == 0x4);
	}

	public Footer getFooter() {
		return footer;
	}

	public FooterOrBuilder getFooterOrBuilder() {
		return footer;
	}

	Data settings;

	public boolean hasSettings() {
		return ((bitField0_ & 0x8) == 0x8);
	}

	public Data getSettings() {
		return settings;
	}

	public DataOrBuilder getSettingsOrBuilder() {
		return settings;
	}
	
	Connect media;

	public boolean hasMedia() {
		return ((bitField0_ & 0x10) == 0x10);
	}

	public Connect getMedia() {
		return media;
	}

	public ConnectOrBuilder getMediaOrBuilder() {
		return media;
	}
	
	private void initFields() {
		header = KeyEvent.getDefaultInstance();
		body = MouseEvent.getDefaultInstance();
		footer = Footer.getDefaultInstance();
		settings = Data.getDefaultInstance();
		media = Connect.getDefaultInstance();
	}

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		// Checks run in field order and stop at the first present but uninitialized sub-message.
		// Absent fields are skipped, so a message with no presence bits set passes.
		if (hasHeader() && !getHeader().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (hasBody() && !getBody().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (hasFooter() && !getFooter().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (hasSettings() && !getSettings().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (hasMedia() && !getMedia().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Sizes are computed and cached before writing, because each nested message is written
		// with its length in front of it.
		getSerializedSize();
		// Fields are written in ascending field number, followed by the unknown fields.
		if ((bitField0_ & 0x1) == 0x1) {
			output.writeMessage(1, header);
		}
		if ((bitField0_ & 0x2) == 0x2) {
			output.writeMessage(2, body);
		}
		if ((bitField0_ & 0x4) == 0x4) {
			output.writeMessage(3, footer);
		}
		if ((bitField0_ & 0x8) == 0x8) {
			output.writeMessage(4, settings);
		}
		if ((bitField0_ & 0x10) == 0x10) {
			output.writeMessage(5, media);
		}
		getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		// Example: with only header (5-byte encoding) and media (2-byte encoding) present,
		// bitField0_ is 0x11 and the size is (1+1+5)+(1+1+2) = 11 bytes plus any unknown fields.
		if ((bitField0_ & 0x1) == 0x1) {
			size += CodedOutputStream.computeMessageSize(1, header);
		}
		if ((bitField0_ & 0x2) == 0x2) {
			size += CodedOutputStream.computeMessageSize(2, body);
		}
		if ((bitField0_ & 0x4) == 0x4) {
			size += CodedOutputStream.computeMessageSize(3, footer);
		}
		if ((bitField0_ & 0x8) == 0x8) {
			size += CodedOutputStream.computeMessageSize(4, settings);
		}
		if ((bitField0_ & 0x10) == 0x10) {
			size += CodedOutputStream.computeMessageSize(5, media);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static Session parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return ((SessionBuilder) newBuilder().mergeFrom(data))
				.buildParsed();
	}

	public static Session parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((SessionBuilder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static Session parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return ((SessionBuilder) newBuilder().mergeFrom(data))
				.buildParsed();
	}

	public static Session parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		 
		return ((SessionBuilder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static Session parseFrom(InputStream input) throws IOException {
		return ((SessionBuilder) newBuilder().mergeFrom(input))
				.buildParsed();
	}

	public static Session parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return ((SessionBuilder) newBuilder()
				.mergeFrom(input, extensionRegistry)).buildParsed();
	}

	public static Session parseDelimitedFrom(InputStream input) throws IOException {
		SessionBuilder builder = newBuilder();
		// A false result means the stream ended before a message started, and that case yields
		// null instead of an exception.
		if (builder.mergeDelimitedFrom(input)) {
			return builder.buildParsed();
		} else {
			return null;
		}
	}

	public static Session parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		SessionBuilder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
			return builder.buildParsed();
		} else {
			return null;
		}
	}

	public static Session parseFrom(CodedInputStream input) throws IOException {
		return ((SessionBuilder) newBuilder().mergeFrom(input))
				.buildParsed();
	}

	public static Session parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
	}

	public static SessionBuilder newBuilder() {
		return SessionBuilder.create();
	}

	public SessionBuilder newBuilderForType() {
		return newBuilder();
	}

	public static SessionBuilder newBuilder(Session prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public SessionBuilder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Builder attached to a parent, reached through newBuilderForType(BuilderParent) above.
	 */
	protected SessionBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
		SessionBuilder builder = new SessionBuilder(parent);
		return builder;
	}

	/**
	 * Plain cast; an argument that is not a BuilderParent throws ClassCastException.
	 */
	static BuilderParent asParent(Object parent) {
		return (BuilderParent) parent;
	}
}
