/*
 * Stores the root file descriptor passed in during protobuf descriptor building in
 * ProtoDescriptors.fileDescriptor, and returns null so no extension registry is supplied.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;

final class DescriptorAssigner implements InternalDescriptorAssigner {

	@Override
	public ExtensionRegistry assignDescriptors(FileDescriptor root) {
		ProtoDescriptors.fileDescriptor = root;
        return null;
	}

}
