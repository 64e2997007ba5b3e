/*
 * Builds, once when the class loads, the descriptor of each message of the remote protocol from
 * the shared file descriptor, and pairs each with a reflective accessor table linking it to its
 * message and builder classes. Static fields initialize in textual order, so each descriptor
 * exists before the table that uses it, and the first access also loads ProtoDescriptors. Builders
 * such as SessionBuilder return these tables for generic, name-based field access.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Outer class of remote.proto: the descriptor and reflective accessor table of each message. Session
 * is the request message and Payload the response message of ControlMessage.
 */
public final class RemoteProto {
	static final Descriptors.Descriptor controlMessageDescriptor = message(ProtoDescriptors.CONTROL_MESSAGE);
	/**
	 * The names pair by position with the descriptor's fields, and protobuf derives the get, has
	 * and set method names from them by reflection, so a renamed accessor or a reordered field
	 * breaks reflective access.
	 */
	static final FieldAccessorTable controlMessageFieldAccessorTable = new FieldAccessorTable(
			controlMessageDescriptor, new String[] { "Version", "Session", "Payload" },
			ControlMessage.class, ControlMessage.Builder.class);
	static final Descriptors.Descriptor requestMessageDescriptor = message(ProtoDescriptors.SESSION);
	static final FieldAccessorTable requestMessageFieldAccessorTable = new FieldAccessorTable(
			requestMessageDescriptor, new String[] { "Header", "Body", "Footer", "Settings", "Media" },
			Session.class, SessionBuilder.class);
	static final Descriptors.Descriptor responseMessageDescriptor = message(ProtoDescriptors.PAYLOAD);
	static final FieldAccessorTable responseMessageFieldAccessorTable = new FieldAccessorTable(
			responseMessageDescriptor, new String[] { "Data" }, Payload.class, PayloadBuilder.class);
	static final Descriptors.Descriptor keyEventDescriptor = message(ProtoDescriptors.KEY_EVENT);
	static final FieldAccessorTable keyEventFieldAccessorTable = new FieldAccessorTable(
			keyEventDescriptor, new String[] { "Action", "Code" }, KeyEvent.class, KeyEvent.Builder.class);
	static final Descriptors.Descriptor mouseEventDescriptor = message(ProtoDescriptors.MOUSE_EVENT);
	static final FieldAccessorTable mouseEventFieldAccessorTable = new FieldAccessorTable(
			mouseEventDescriptor, new String[] { "Action", "X", "Y" }, MouseEvent.class, MouseEvent.Builder.class);
	static final Descriptors.Descriptor footerDescriptor = message(ProtoDescriptors.FOOTER);
	/**
	 * An empty name array fits only a message whose descriptor has no fields; the same holds for
	 * Data and Connect below.
	 */
	static final FieldAccessorTable footerFieldAccessorTable = new FieldAccessorTable(
			footerDescriptor, new String[] {}, Footer.class, Footer.Builder.class);
	static final Descriptors.Descriptor dataDescriptor = message(ProtoDescriptors.DATA);
	static final FieldAccessorTable dataFieldAccessorTable = new FieldAccessorTable(
			dataDescriptor, new String[] {}, Data.class, Data.Builder.class);
	static final Descriptors.Descriptor connectDescriptor = message(ProtoDescriptors.CONNECT);
	static final FieldAccessorTable connectFieldAccessorTable = new FieldAccessorTable(
			connectDescriptor, new String[] {}, Connect.class, Connect.Builder.class);

	private RemoteProto() {
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return ProtoDescriptors.fileDescriptor;
	}

	/**
	 * index is a position in the file's list of top-level message types, so each ProtoDescriptors
	 * constant must follow the order of messages in that file; an index outside the list throws
	 * IndexOutOfBoundsException.
	 */
	private static Descriptors.Descriptor message(int index) {
		return getDescriptor().getMessageTypes().get(index);
	}
}
