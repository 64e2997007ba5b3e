/*
 * Sends a list of strings as one comma-joined string under STRING_LIST_MESSAGE_TYPE. writePayload
 * joins items with commas and writes the result, or writes nothing when items is null or empty.
 * parse is an instance method that does not use this. It skips the header, reads the string,
 * splits it on commas and puts the parts into a fresh message through setItems. An item that
 * contains a comma comes back as more than one item.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StringListMessage extends PeerMessage {
	private List items;

	public StringListMessage() {
		super(Protocol.STRING_LIST_MESSAGE_TYPE);
		this.items = new ArrayList();
	}

	public StringListMessage parse(final byte[] bytes) {
		DataInputStream dataInputStream = null;
		try {
			dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
			skipHeader(dataInputStream);
			String string = readString(dataInputStream);
			StringListMessage message = new StringListMessage();
			ArrayList list = new ArrayList();
			// String.split drops trailing empty parts, so "a,b," gives [a, b]. An empty string
			// gives a single empty item.
			String[] split = string.split(",");
			for (String part : split) {
				list.add(part);
			}
			message.setItems(list);
			return message;
		} catch (Exception e) {
			// malformed payload: return null
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dataInputStream });
		}

		return null;
	}

	@Override
	protected void writePayload(final DataOutputStream stream) {
		if ((this.items != null) && (!this.items.isEmpty())) {
			StringBuilder stringBuilder = new StringBuilder();
			for (String item : (List<String>) this.items) {
				// comma-separated, as read back by parse
				if (stringBuilder.length() > 0) {
					stringBuilder.append(',');
				}
				stringBuilder.append(item);
			}

			writeString(stream, stringBuilder.toString());
		}
	}

	public List getItems() {
		return this.items;
	}

	/**
	 * The argument's contents are copied into the list this message already owns; its reference is
	 * not kept, so later changes to the argument do not reach this message.
	 */
	public void setItems(final List list) {
		if (!this.items.isEmpty()) {
			this.items.clear();
		}

		this.items.addAll(list);
	}

}
