// Stand-in for the Word engine's comment listener type (set on the view; the plain text documents carry no comments).
package com.lanrobex.sdk.word.demo.api.event;

public interface CommentListener {
}
