/*
 * Declares one render method; BaseRecord has a matching method but does not implement this
 * interface.
 */
package com.lanrobex.metafile.render;

/**
 * Something that draws itself onto a render context.
 */
public interface RecordHandler {

    void render(RenderContext context);
}
