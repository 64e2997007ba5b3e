// Stand-in for the Word engine's hyperlink listener type (set on the view; the plain text documents carry no hyperlinks).
package com.lanrobex.sdk.word.demo.api.event;

public interface HyperlinkListener {
}
