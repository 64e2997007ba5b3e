/*
 * Mutable builder of Session holding five optional sub-messages, each with has, get, set, merge
 * and clear methods and a presence bit in bitField0_. Values come in through the setters, through
 * a merge of another Session, or from the CodedInputStream parser. They go out through
 * buildPartial, which copies the fields and the bit mask into a new Session; build and buildParsed
 * add the initialization check on top. Every mutation calls onChanged, so an enclosing builder
 * passed in through the parent constructor learns of each edit.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder of Session. The key event goes in field 1 (header), the mouse event in field 2 (body).
 */
public final class SessionBuilder extends GeneratedMessage.Builder<SessionBuilder> implements SessionInfoOrBuilder {
	/**
	 * Presence bits: 0x1 header, 0x2 body, 0x4 footer, 0x8 settings, 0x10 media. A field that
	 * holds its default instance still counts as absent unless its bit is set.
	 */
	private int bitField0_;
	/**
	 * Fields start at the default instances, so the getters return a message even before anything
	 * is set.
	 */
	private KeyEvent header = KeyEvent.getDefaultInstance();
	private MouseEvent body = MouseEvent.getDefaultInstance();
	private Footer footer = Footer.getDefaultInstance();
	private Data settings = Data.getDefaultInstance();
	private Connect media = Connect.getDefaultInstance();

	private SessionBuilder() {
	}

	/**
	 * The parent is told of changes when this builder edits a field of an enclosing builder. Its type,
	 * GeneratedMessage.BuilderParent, is protected, so it is passed here as an Object and cast by
	 * Session.
	 */
	SessionBuilder(Object parent) {
		super(Session.asParent(parent));
	}

	/**
	 * Creates a fresh builder with no parent; clone uses it.
	 */
	static SessionBuilder create() {
		return new SessionBuilder();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return RemoteProto.requestMessageFieldAccessorTable;
	}

	/**
	 * Resets every field to its default and zeroes all presence bits, so each has method returns
	 * false afterwards.
	 */
	public SessionBuilder clear() {
		super.clear();
		header = KeyEvent.getDefaultInstance();
		body = MouseEvent.getDefaultInstance();
		footer = Footer.getDefaultInstance();
		settings = Data.getDefaultInstance();
		media = Connect.getDefaultInstance();
		bitField0_ = 0;
		return this;
	}

	/**
	 * Copies through a snapshot: buildPartial freezes the current fields and bits into a Session,
	 * and mergeFrom copies only the present ones into a new builder that has no parent.
	 */
	public SessionBuilder clone() {
		return create().mergeFrom(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return Session.getDescriptor();
	}

	public Session getDefaultInstanceForType() {
		return Session.getDefaultInstance();
	}

	/**
	 * Throws UninitializedMessageException when a present sub-message is not initialized, as
	 * decided by result.isInitialized.
	 */
	public Session build() {
		Session result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	/**
	 * Like build, but a missing required field is reported as a parse error.
	 */
	Session buildParsed() throws InvalidProtocolBufferException {
		Session result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
		}
		return result;
	}

	/**
	 * Assigns the same sub-message references and copies the presence bits unchanged, so has
	 * methods on the result match this builder; it does no initialization check. onBuilt marks the
	 * builder as built, so the next edit notifies the parent again.
	 */
	public Session buildPartial() {
		Session result = new Session(this);
		result.header = header;
		result.body = body;
		result.footer = footer;
		result.settings = settings;
		result.media = media;
		result.bitField0_ = bitField0_;
		onBuilt();
		return result;
	}

	/**
	 * A Session gets the field-by-field merge below; any other message goes to the reflective
	 * merge in the superclass, which refuses a message of a different type.
	 */
	public SessionBuilder mergeFrom(Message other) {
		if (other instanceof Session) {
			return mergeFrom((Session) other);
		} else {
			super.mergeFrom(other);
			return this;
		}
	}

	public SessionBuilder mergeFrom(Session other) {
		// The shared default instance has nothing present, so the merge is skipped by identity,
		// and its unknown fields are skipped with it.
		if (other == Session.getDefaultInstance())
			return this;
		// Only present fields merge, and each mergeX combines sub-messages field by field, so a
		// present sub-message in other does not wipe fields already set here.
		if (other.hasHeader()) {
			mergeHeader(other.getHeader());
		}
		if (other.hasBody()) {
			mergeBody(other.getBody());
		}
		if (other.hasFooter()) {
			mergeFooter(other.getFooter());
		}
		if (other.hasSettings()) {
			mergeSettings(other.getSettings());
		}
		if (other.hasMedia()) {
			mergeMedia(other.getMedia());
		}
		this.mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	/**
	 * Absent fields count as initialized, and only present sub-messages are checked; this builder
	 * adds no required-field check of its own.
	 */
	public final boolean isInitialized() {
		if (hasHeader() && !getHeader().isInitialized())
			return false;
		if (hasBody() && !getBody().isInitialized())
			return false;
		if (hasFooter() && !getFooter().isInitialized())
			return false;
		if (hasSettings() && !getSettings().isInitialized())
			return false;
		if (hasMedia() && !getMedia().isInitialized())
			return false;
		return true;
	}

	/**
	 * Reads tags until the end of input (tag 0) or an end-group tag; fields this side does not know
	 * are kept as unknown fields.
	 */
	public SessionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		// Starts from the unknown fields already held, so a parse adds to them instead of
		// replacing them. If a read throws, fields set so far stay set, but unknown fields
		// gathered in this call are lost, because they are stored only on return.
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
		while (true) {
			// A tag is the field number times 8 plus the wire type, and type 2 means
			// length-delimited: 10 is field 1, 18 field 2, 26 field 3, 34 field 4 and 42 field 5.
			int tag = input.readTag();
			switch (tag) {
			case 0:
				this.setUnknownFields(unknownFields.build());
				onChanged();
				return this;
			case 10: {
				// A repeated occurrence of a singular message field merges into the value already
				// held, so the sub-builder first takes the present value and the new bytes are
				// read on top of it.
				KeyEvent.Builder subBuilder = KeyEvent.newBuilder();
				if (hasHeader()) {
					subBuilder.mergeFrom(getHeader());
				}
				input.readMessage(subBuilder, extensionRegistry);
				setHeader(subBuilder.buildPartial());
				break;
			}
			case 18: {
				MouseEvent.Builder subBuilder = MouseEvent.newBuilder();
				if (hasBody()) {
					subBuilder.mergeFrom(getBody());
				}
				input.readMessage(subBuilder, extensionRegistry);
				setBody(subBuilder.buildPartial());
				break;
			}
			case 26: {
				Footer.Builder subBuilder = Footer.newBuilder();
				if (hasFooter()) {
					subBuilder.mergeFrom(getFooter());
				}
				input.readMessage(subBuilder, extensionRegistry);
				setFooter(subBuilder.buildPartial());
				break;
			}
			case 34: {
				Data.Builder subBuilder = Data.newBuilder();
				if (hasSettings()) {
					subBuilder.mergeFrom(getSettings());
				}
				input.readMessage(subBuilder, extensionRegistry);
				setSettings(subBuilder.buildPartial());
				break;
			}
			case 42: {
				Connect.Builder subBuilder = Connect.newBuilder();
				if (hasMedia()) {
					subBuilder.mergeFrom(getMedia());
				}
				input.readMessage(subBuilder, extensionRegistry);
				setMedia(subBuilder.buildPartial());
				break;
			}
			default:
				// A false return means an end-group tag and ends this message just as tag 0 does;
				// every other unknown tag is kept in unknownFields.
				if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
					this.setUnknownFields(unknownFields.build());
					onChanged();
					return this;
				}
				break;
			}
		}
	}

	public boolean hasHeader() {
		return ((bitField0_ & 0x1) == 0x1);
	}

	public KeyEvent getHeader() {
		return header;
	}

	public KeyEventOrBuilder getHeaderOrBuilder() {
		return header;
	}

	/**
	 * Null is rejected before any state changes, so a failed call leaves the field and its bit as
	 * they were.
	 */
	public SessionBuilder setHeader(KeyEvent value) {
		if (value == null) {
			throw new NullPointerException();
		}
		header = value;
		bitField0_ |= 0x1;
		onChanged();
		return this;
	}

	public SessionBuilder mergeHeader(KeyEvent value) {
		// Merges only when a non-default value is present; otherwise the value is adopted as it
		// is. Example: a present header with Action set, merged with a value carrying only Code,
		// keeps Action and takes Code.
		if (hasHeader() && header != KeyEvent.getDefaultInstance()) {
			header = KeyEvent.newBuilder(header).mergeFrom(value).buildPartial();
		} else {
			header = value;
		}
		bitField0_ |= 0x1;
		onChanged();
		return this;
	}

	public SessionBuilder clearHeader() {
		header = KeyEvent.getDefaultInstance();
		// The mask clears only bit 0x1, leaving the other four presence bits untouched.
		bitField0_ = (bitField0_ & ~0x1);
		onChanged();
		return this;
	}

	/**
	 * Bit 0x2; the body methods follow the same set, merge and clear rules as the header ones.
	 */
	public boolean hasBody() {
		return ((bitField0_ & 0x2) == 0x2);
	}

	public MouseEvent getBody() {
		return body;
	}

	public MouseEventOrBuilder getBodyOrBuilder() {
		return body;
	}

	public SessionBuilder setBody(MouseEvent value) {
		if (value == null) {
			throw new NullPointerException();
		}
		body = value;
		bitField0_ |= 0x2;
		onChanged();
		return this;
	}

	public SessionBuilder mergeBody(MouseEvent value) {
		if (hasBody() && body != MouseEvent.getDefaultInstance()) {
			body = MouseEvent.newBuilder(body).mergeFrom(value).buildPartial();
		} else {
			body = value;
		}
		bitField0_ |= 0x2;
		onChanged();
		return this;
	}

	public SessionBuilder clearBody() {
		body = MouseEvent.getDefaultInstance();
		bitField0_ = (bitField0_ & ~0x2);
		onChanged();
		return this;
	}

	/**
	 * Bit 0x4; the same pattern as the header.
	 */
	public boolean hasFooter() {
		return ((bitField0_ & 0x4) == 0x4);
	}

	public Footer getFooter() {
		return footer;
	}

	public FooterOrBuilder getFooterOrBuilder() {
		return footer;
	}

	public SessionBuilder setFooter(Footer value) {
		if (value == null) {
			throw new NullPointerException();
		}
		footer = value;
		bitField0_ |= 0x4;
		onChanged();
		return this;
	}

	public SessionBuilder mergeFooter(Footer value) {
		if (hasFooter() && footer != Footer.getDefaultInstance()) {
			footer = Footer.newBuilder(footer).mergeFrom(value).buildPartial();
		} else {
			footer = value;
		}
		bitField0_ |= 0x4;
		onChanged();
		return this;
	}

	public SessionBuilder clearFooter() {
		footer = Footer.getDefaultInstance();
		bitField0_ = (bitField0_ & ~0x4);
		onChanged();
		return this;
	}

	/**
	 * Bit 0x8; the same pattern as the header.
	 */
	public boolean hasSettings() {
		return ((bitField0_ & 0x8) == 0x8);
	}

	public Data getSettings() {
		return settings;
	}

	public DataOrBuilder getSettingsOrBuilder() {
		return settings;
	}

	public SessionBuilder setSettings(Data value) {
		if (value == null) {
			throw new NullPointerException();
		}
		settings = value;
		bitField0_ |= 0x8;
		onChanged();
		return this;
	}

	public SessionBuilder mergeSettings(Data value) {
		if (hasSettings() && settings != Data.getDefaultInstance()) {
			settings = Data.newBuilder(settings).mergeFrom(value).buildPartial();
		} else {
			settings = value;
		}
		bitField0_ |= 0x8;
		onChanged();
		return this;
	}

	public SessionBuilder clearSettings() {
		settings = Data.getDefaultInstance();
		bitField0_ = (bitField0_ & ~0x8);
		onChanged();
		return this;
	}

	/**
	 * Bit 0x10, the highest bit in use; the same pattern as the header.
	 */
	public boolean hasMedia() {
		return ((bitField0_ & 0x10) == 0x10);
	}

	public Connect getMedia() {
		return media;
	}

	public ConnectOrBuilder getMediaOrBuilder() {
		return media;
	}

	public SessionBuilder setMedia(Connect value) {
		if (value == null) {
			throw new NullPointerException();
		}
		media = value;
		bitField0_ |= 0x10;
		onChanged();
		return this;
	}

	public SessionBuilder mergeMedia(Connect value) {
		if (hasMedia() && media != Connect.getDefaultInstance()) {
			media = Connect.newBuilder(media).mergeFrom(value).buildPartial();
		} else {
			media = value;
		}
		bitField0_ |= 0x10;
		onChanged();
		return this;
	}

	public SessionBuilder clearMedia() {
		media = Connect.getDefaultInstance();
		bitField0_ = (bitField0_ & ~0x10);
		onChanged();
		return this;
	}

	/** The key event is sent as the header. */
	public SessionBuilder setKeyEvent(KeyEvent value) {
		return setHeader(value);
	}

	/** The mouse event is sent as the body. */
	public SessionBuilder setMouseEvent(MouseEvent value) {
		return setBody(value);
	}
}
