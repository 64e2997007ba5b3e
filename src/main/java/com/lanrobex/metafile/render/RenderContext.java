/*
 * Shared state that records render into, kept across records in order. It holds the canvas and an
 * object table where a null entry is a free slot. It also keeps the path under construction with
 * its open figure, and a saved canvas level for the current clip.
 */
package com.lanrobex.metafile.render;

import android.graphics.Canvas;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The state records render into: the object table, the path being built and the figure not yet
 * added to it, the clip, and the canvas drawn on.
 */
public class RenderContext {

    private final Canvas canvas;
    private final List<Object> objects = new ArrayList<Object>();
    private boolean inPath;
    private Path path;
    private Path figure;
    private boolean pathKept;
    private int clipSaveCount = -1;

    public RenderContext(Canvas canvas) {
        this.canvas = canvas;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    /** Puts the object into the first free slot of the object table and returns that index. */
    public int addObject(Object object) {
        // Free slots are reused before the list grows: with [a, null, c] the object lands at 1,
        // and with no null it goes to the end.
        int index = objects.indexOf(null);
        if (index < 0) {
            objects.add(object);
            return objects.size() - 1;
        }
        objects.set(index, object);
        return index;
    }

    public Object getObject(int index) {
        // An index past the table throws IndexOutOfBoundsException, and a slot holding null
        // returns null.
        return objects.get(index);
    }

    public boolean isInPath() {
        return inPath;
    }

    public void setInPath(boolean inPath) {
        this.inPath = inPath;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public Path getFigure() {
        return figure;
    }

    public void setFigure(Path figure) {
        this.figure = figure;
    }

    /** Adds the figure to the path; the figure is then done. */
    public void appendFigure(Path figure) {
        // path must be set first. The stored figure is cleared only when the same instance is
        // passed.
        path.addPath(figure);
        if (figure == this.figure) {
            this.figure = null;
        }
    }

    /** Undoes the previous path clip, so that the next clip replaces it. */
    public void prepareClip() {
        // A value of -1 means no clip has been saved yet. Restoring to the stored count drops the
        // old clip and any state saved after it, and the fresh save lets the next call drop this
        // one.
        if (clipSaveCount >= 0) {
            canvas.restoreToCount(clipSaveCount);
        }
        clipSaveCount = canvas.save();
    }

    public boolean isPathKept() {
        return pathKept;
    }

    public void setPathKept(boolean pathKept) {
        this.pathKept = pathKept;
    }
}
