// Stand-in for the Word engine's note listener type (set on the view; the plain text documents carry no notes).
package com.lanrobex.sdk.word.demo.api.event;

public interface NoteListener {
}
