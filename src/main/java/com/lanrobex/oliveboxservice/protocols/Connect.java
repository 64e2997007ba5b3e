/*
 * A protobuf message with no declared fields, built on GeneratedMessage. Its Builder parses a
 * stream by moving every tag into the unknown-field set, and buildPartial wraps that set in a new
 * instance. writeTo and getSerializedSize then emit and measure only that set. Descriptors and
 * accessor tables come from RemoteProto, and a shared default instance stands for the empty
 * message.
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
 * Protobuf message without fields of its own (Session's media). What it is sent with is kept as
 * unknown fields.
 */
public final class Connect extends GeneratedMessage implements ConnectOrBuilder {
	private static final long serialVersionUID = 0L;
	/**
	 * Builder.mergeFrom compares against this instance by identity and skips merging it.
	 */
	private static final Connect DEFAULT_INSTANCE = new Connect();
	/**
	 * -1 marks the size as not yet computed; the first getSerializedSize call stores it here.
	 */
	private int memoizedSerializedSize = -1;

	private Connect(Builder builder) {
		super(builder);
	}

	private Connect() {
	}

	public static Connect getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Connect getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return RemoteProto.connectDescriptor;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return RemoteProto.connectFieldAccessorTable;
	}

	/**
	 * With no fields to require, every instance counts as initialized, so the checks in build and
	 * buildParsed never throw.
	 */
	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Called only for its caching side effect; the returned size is discarded.
		getSerializedSize();
		getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		size = getUnknownFields().getSerializedSize();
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

	public static Builder newBuilder(Connect prototype) {
		// The new builder gets the prototype's unknown fields through mergeFrom(Connect).
		return newBuilder().mergeFrom(prototype);
	}

	public Builder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected Builder newBuilderForType(BuilderParent parent) {
		return new Builder(parent);
	}

	public static final class Builder extends GeneratedMessage.Builder<Builder> implements ConnectOrBuilder {
		private Builder() {
		}

		private Builder(BuilderParent parent) {
			super(parent);
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return RemoteProto.connectDescriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return RemoteProto.connectFieldAccessorTable;
		}

		public Builder clear() {
			super.clear();
			return this;
		}

		public Builder clone() {
			// The copy goes through buildPartial and a fresh builder's mergeFrom, so the clone
			// gets the unknown fields collected so far.
			return new Builder().mergeFrom(buildPartial());
		}

		public Descriptors.Descriptor getDescriptorForType() {
			return Connect.getDescriptor();
		}

		public Connect getDefaultInstanceForType() {
			return Connect.getDefaultInstance();
		}

		public Connect build() {
			Connect result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Same as build, but an uninitialized result is reported as
		 * InvalidProtocolBufferException, the exception that parsing callers declare.
		 */
		Connect buildParsed() throws InvalidProtocolBufferException {
			Connect result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
			}
			return result;
		}

		public Connect buildPartial() {
			Connect result = new Connect(this);
			onBuilt();
			return result;
		}

		public Builder mergeFrom(Message other) {
			// Another Connect merges directly; any other Message type falls back to the
			// descriptor-based merge in GeneratedMessage.Builder.
			if (other instanceof Connect) {
				return mergeFrom((Connect) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(Connect other) {
			if (other == Connect.getDefaultInstance())
				return this;
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			// Starts from the fields the builder already holds, so parsing adds to them rather
			// than replacing them.
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
			while (true) {
				int tag = input.readTag();
				// Tag 0 is end of input, and parseUnknownField returns false on an end-group tag;
				// either way the collected fields are stored and parsing stops. Every other tag is
				// kept because the message declares no fields.
				if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
					this.setUnknownFields(unknownFields.build());
					onChanged();
					return this;
				}
			}
		}
	}
}
