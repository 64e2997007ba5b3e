/*
 * Builds Payload messages from setters, from another Payload, or from encoded bytes. The data
 * field is stored with a presence bit in bitField0_, and buildPartial copies both into a new
 * Payload. Merging data, whether through mergeFrom(Payload) or through parsing, combines it with
 * any data already present instead of replacing it. build and buildParsed add a check that present
 * data is itself initialized.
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
 * Builder of Payload, whose only field is data (field 1).
 */
public final class PayloadBuilder extends GeneratedMessage.Builder<PayloadBuilder> implements PayloadOrBuilder {
	private int bitField0_;
	private Data data = Data.getDefaultInstance();

	private PayloadBuilder() {
	}

	/**
	 * The parent is told of changes when this builder edits a field of an enclosing builder. Its type,
	 * GeneratedMessage.BuilderParent, is protected, so it is passed here as an Object and cast by
	 * Payload.
	 */
	PayloadBuilder(Object parent) {
		super(Payload.asParent(parent));
	}

	/**
	 * The no-argument constructor is private, so package code obtains fresh builders through this
	 * factory; clone uses it too.
	 */
	static PayloadBuilder create() {
		return new PayloadBuilder();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return RemoteProto.responseMessageFieldAccessorTable;
	}

	public PayloadBuilder clear() {
		super.clear();
		data = Data.getDefaultInstance();
		bitField0_ = 0;
		return this;
	}

	public PayloadBuilder clone() {
		return create().mergeFrom(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return Payload.getDescriptor();
	}

	public Payload getDefaultInstanceForType() {
		return Payload.getDefaultInstance();
	}

	public Payload build() {
		Payload result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	/**
	 * Like build, but a missing required field is reported as a parse error.
	 */
	Payload buildParsed() throws InvalidProtocolBufferException {
		Payload result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
		}
		return result;
	}

	public Payload buildPartial() {
		// data and its presence bit are copied into the new Payload, so later changes to this
		// builder leave the result unchanged.
		Payload result = new Payload(this);
		result.data = data;
		result.bitField0_ = bitField0_;
		onBuilt();
		return result;
	}

	public PayloadBuilder mergeFrom(Message other) {
		if (other instanceof Payload) {
			return mergeFrom((Payload) other);
		} else {
			super.mergeFrom(other);
			return this;
		}
	}

	public PayloadBuilder mergeFrom(Payload other) {
		// Identity check against the shared default, which has no presence bit set, so merging it
		// could change nothing.
		if (other == Payload.getDefaultInstance())
			return this;
		// Present data goes through mergeData rather than setData, so it combines with the data
		// this builder already holds.
		if (other.hasData()) {
			mergeData(other.getData());
		}
		this.mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		// Fails only when data is present and is not itself initialized; an unset data field never
		// fails.
		if (hasData() && !getData().isInitialized())
			return false;
		return true;
	}

	/**
	 * Reads tags until the end of input (tag 0) or an end-group tag; fields this side does not know
	 * are kept as unknown fields.
	 */
	public PayloadBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				this.setUnknownFields(unknownFields.build());
				onChanged();
				return this;
			// Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
			case 10: {
				Data.Builder subBuilder = Data.newBuilder();
				// Seeding the sub-builder with the current data makes a second occurrence of field
				// 1 merge into the first instead of replacing it.
				if (hasData()) {
					subBuilder.mergeFrom(getData());
				}
				input.readMessage(subBuilder, extensionRegistry);
				// buildPartial skips the initialization check, so incomplete data is accepted here
				// and caught only by isInitialized or buildParsed.
				setData(subBuilder.buildPartial());
				break;
			}
			default:
				if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
					this.setUnknownFields(unknownFields.build());
					onChanged();
					return this;
				}
				break;
			}
		}
	}

	public boolean hasData() {
		return ((bitField0_ & 0x1) == 0x1);
	}

	public Data getData() {
		return data;
	}

	public DataOrBuilder getDataOrBuilder() {
		return data;
	}

	public PayloadBuilder setData(Data value) {
		if (value == null) {
			throw new NullPointerException();
		}
		data = value;
		bitField0_ |= 0x1;
		onChanged();
		return this;
	}

	public PayloadBuilder mergeData(Data value) {
		// When no data is set, or the held data is the shared default, the value is taken as it
		// is; otherwise the two are merged field by field through a Data builder.
		if (hasData() && data != Data.getDefaultInstance()) {
			data = Data.newBuilder(data).mergeFrom(value).buildPartial();
		} else {
			data = value;
		}
		bitField0_ |= 0x1;
		onChanged();
		return this;
	}

	public PayloadBuilder clearData() {
		// Restores the shared default and drops the bit, so hasData turns false and data is no
		// longer merged into.
		data = Data.getDefaultInstance();
		bitField0_ = (bitField0_ & ~0x1);
		onChanged();
		return this;
	}
}
