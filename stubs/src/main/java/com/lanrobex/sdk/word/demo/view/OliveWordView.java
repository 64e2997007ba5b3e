// Stand-in for the Word engine's document view: draws the loaded paragraphs as wrapped text, pages them for printing, scrolls, searches, zooms; hands out OliveWordViewController.
package com.lanrobex.sdk.word.demo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Scroller;

import com.lanrobex.sdk.word.demo.api.DocumentStatistics;
import com.lanrobex.sdk.word.demo.api.DocumentView;
import com.lanrobex.sdk.word.demo.api.DocumentViewController;
import com.lanrobex.sdk.word.demo.api.event.CommentListener;
import com.lanrobex.sdk.word.demo.api.event.HyperlinkListener;
import com.lanrobex.sdk.word.demo.api.event.NoteListener;
import com.lanrobex.sdk.word.demo.office.word.model.DocumentLoader;
import com.lanrobex.sdk.word.demo.office.word.model.attr.BookmarkAttr;
import com.lanrobex.sdk.word.demo.office.word.model.text.BookmarkTable;
import com.lanrobex.sdk.word.demo.office.word.model.text.DocumentSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class OliveWordView extends View implements DocumentView {

	/** Print page: A4 in points, with margins and text size in the same units. */
	private static final int PAGE_W = 595, PAGE_H = 842, PAGE_MARGIN = 48;
	private static final float PAGE_TEXT_SIZE = 12f;

	/** One wrapped line: its paragraph, the offset of its text in that paragraph, and the text. */
	private static class Line {
		final int paragraph, start;
		final String text;

		Line(int paragraph, int start, String text) {
			this.paragraph = paragraph;
			this.start = start;
			this.text = text;
		}
	}

	private final OliveWordViewController controller;
	private final Scroller scroller;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint highlightPaint = new Paint();
	private final float padding;

	private DocumentLoader loader;
	private float zoom = 1f;

	private List<Line> screenLines = Collections.emptyList();
	private int screenKeyWidth = -1, screenKeyCount = -1;

	private final List<int[]> matches = new ArrayList<int[]>();
	private int matchIndex = -1;
	private int matchLength;

	private HyperlinkListener hyperlinkListener;
	private NoteListener noteListener;
	private CommentListener commentListener;

	public OliveWordView(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(16 * density);
		highlightPaint.setColor(0x80FFFF00);
		padding = 8 * density;
		scroller = new Scroller(context);
		setBackgroundColor(Color.WHITE);
		controller = new OliveWordViewController(this);
	}

	// ---- DocumentView

	@Override
	public DocumentViewController getController() {
		return controller;
	}

	@Override
	public View asView() {
		return this;
	}

	@Override
	public void destroy() {
		controller.stopLoading();
	}

	// ---- loading

	void setDocument(DocumentLoader loader, DocumentSession session) {
		this.loader = loader;
		finishSearch();
		scrollTo(0, 0);
		postInvalidate();
	}

	void onLoadAborted() {
		postInvalidate();
	}

	void onLoadFinished() {
		post(new Runnable() {
			@Override
			public void run() {
				screenKeyCount = -1;
				invalidate();
			}
		});
	}

	private List<String> paragraphs() {
		return loader == null ? Collections.<String>emptyList() : loader.getParagraphs();
	}

	/** Breaks every paragraph into lines no wider than width with the paint's text size. */
	private static List<Line> wrap(List<String> paragraphs, Paint paint, float width) {
		List<Line> lines = new ArrayList<Line>();
		for (int p = 0; p < paragraphs.size(); p++) {
			String text = paragraphs.get(p);
			int start = 0;
			do {
				int nl = text.indexOf('\n', start);
				int end = nl < 0 ? text.length() : nl;
				int n = end == start ? 0 : Math.max(1, paint.breakText(text, start, end, true, width, null));
				lines.add(new Line(p, start, text.substring(start, start + n)));
				start += n;
				if (start == end && nl >= 0) {
					start++;
				}
			} while (start < text.length());
		}
		return lines;
	}

	private List<Line> screenLines() {
		int width = getWidth() > 0 ? getWidth() : 480;
		int count = loader == null ? 0 : loader.getParagraphCount();
		if (width != screenKeyWidth || count != screenKeyCount) {
			screenLines = wrap(paragraphs(), textPaint, width - 2 * padding);
			screenKeyWidth = width;
			screenKeyCount = count;
		}
		return screenLines;
	}

	/** Line spacing of a paint: its text size and a quarter more. */
	private static float lineHeight(Paint paint) {
		return paint.getTextSize() * 1.25f;
	}

	private float lineHeight() {
		return lineHeight(textPaint);
	}

	// ---- drawing and scrolling

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		List<Line> lines = screenLines();
		float lh = lineHeight();
		canvas.save();
		canvas.scale(zoom, zoom);
		int[] match = matchIndex >= 0 ? matches.get(matchIndex) : null;
		for (int i = 0; i < lines.size(); i++) {
			Line line = lines.get(i);
			float top = padding + i * lh;
			if (match != null && match[0] == line.paragraph && match[1] >= line.start
					&& match[1] < line.start + line.text.length()) {
				int from = match[1] - line.start;
				int to = Math.min(line.text.length(), from + matchLength);
				float x0 = padding + textPaint.measureText(line.text, 0, from);
				float x1 = padding + textPaint.measureText(line.text, 0, to);
				canvas.drawRect(x0, top, x1, top + lh, highlightPaint);
			}
			canvas.drawText(line.text, padding, top + textPaint.getTextSize(), textPaint);
		}
		canvas.restore();
	}

	@Override
	protected int computeHorizontalScrollRange() {
		return (int) ((getWidth() > 0 ? getWidth() : 480) * zoom);
	}

	@Override
	protected int computeVerticalScrollRange() {
		return (int) ((screenLines().size() * lineHeight() + 2 * padding) * zoom);
	}

	@Override
	protected int computeHorizontalScrollOffset() {
		return getScrollX();
	}

	@Override
	protected int computeVerticalScrollOffset() {
		return getScrollY();
	}

	void startScroll(int startX, int startY, int dx, int dy, int duration) {
		scroller.startScroll(startX, startY, dx, dy, duration);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	void goToTop() {
		scrollTo(getScrollX(), 0);
	}

	void goToBottom() {
		scrollTo(getScrollX(), Math.max(0, computeVerticalScrollRange() - getHeight()));
	}

	/** Scrolls so that the line holding the paragraph offset is at the top. */
	private void showParagraphOffset(int paragraph, int offset) {
		List<Line> lines = screenLines();
		for (int i = 0; i < lines.size(); i++) {
			Line line = lines.get(i);
			if (line.paragraph > paragraph || (line.paragraph == paragraph && line.start + line.text.length() >= offset)) {
				int y = (int) (i * lineHeight() * zoom);
				scrollTo(getScrollX(), Math.max(0, Math.min(y, computeVerticalScrollRange() - getHeight())));
				break;
			}
		}
		invalidate();
	}

	// ---- zoom

	float getZoom() {
		return zoom;
	}

	void setZoom(float zoom) {
		this.zoom = zoom;
		scrollTo(Math.min(getScrollX(), Math.max(0, computeHorizontalScrollRange() - getWidth())),
				Math.min(getScrollY(), Math.max(0, computeVerticalScrollRange() - getHeight())));
		invalidate();
	}

	// ---- search

	/** mode 1: case sensitive, 2: case insensitive. Finds every occurrence and shows the first. */
	boolean search(String keyword, int mode, boolean fromStart) {
		finishSearch();
		if (keyword == null || keyword.length() == 0) {
			return false;
		}
		boolean ignoreCase = mode == 2;
		String key = ignoreCase ? keyword.toLowerCase(Locale.ROOT) : keyword;
		List<String> paragraphs = paragraphs();
		for (int p = 0; p < paragraphs.size(); p++) {
			String text = ignoreCase ? paragraphs.get(p).toLowerCase(Locale.ROOT) : paragraphs.get(p);
			for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + 1)) {
				matches.add(new int[] { p, i });
			}
		}
		if (matches.isEmpty()) {
			return false;
		}
		matchLength = keyword.length();
		matchIndex = 0;
		showMatch();
		return true;
	}

	private void showMatch() {
		int[] m = matches.get(matchIndex);
		showParagraphOffset(m[0], m[1]);
	}

	boolean findNext() {
		if (matchIndex < 0 || matchIndex + 1 >= matches.size()) {
			return false;
		}
		matchIndex++;
		showMatch();
		return true;
	}

	boolean findPrev() {
		if (matchIndex <= 0) {
			return false;
		}
		matchIndex--;
		showMatch();
		return true;
	}

	void finishSearch() {
		matches.clear();
		matchIndex = -1;
		invalidate();
	}

	// ---- bookmarks

	boolean hasBookmark() {
		return loader != null && !loader.getBookmarks().getEntries().isEmpty();
	}

	Iterable<BookmarkTable.Entry> getBookmarks() {
		return loader.getBookmarks().getEntries();
	}

	void goToBookmark(String name) {
		BookmarkAttr attr = loader == null ? null : loader.getBookmarks().find(name);
		if (attr != null) {
			showParagraphOffset(attr.getParagraph(), 0);
		}
	}

	// ---- printing

	private Paint pagePaint() {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		paint.setTextSize(PAGE_TEXT_SIZE);
		return paint;
	}

	private int linesPerPage(Paint paint) {
		return Math.max(1, (int) ((PAGE_H - 2 * PAGE_MARGIN) / lineHeight(paint)));
	}

	int getPrintPageCount() {
		Paint paint = pagePaint();
		int lines = wrap(paragraphs(), paint, PAGE_W - 2 * PAGE_MARGIN).size();
		return (lines + linesPerPage(paint) - 1) / linesPerPage(paint);
	}

	/** Draws print page pageIndex (0-based), an A4 page scaled to width x height. */
	void printPage(Canvas canvas, int pageIndex, int width, int height) {
		Paint paint = pagePaint();
		List<Line> lines = wrap(paragraphs(), paint, PAGE_W - 2 * PAGE_MARGIN);
		int perPage = linesPerPage(paint);
		canvas.save();
		canvas.scale(width / (float) PAGE_W, height / (float) PAGE_H);
		float lh = lineHeight(paint);
		for (int i = pageIndex * perPage; i < Math.min(lines.size(), (pageIndex + 1) * perPage); i++) {
			float top = PAGE_MARGIN + (i - pageIndex * perPage) * lh;
			canvas.drawText(lines.get(i).text, PAGE_MARGIN, top + paint.getTextSize(), paint);
		}
		canvas.restore();
	}

	DocumentStatistics getDocumentStatistics() {
		List<String> paragraphs = paragraphs();
		int words = 0, chars = 0;
		for (String p : paragraphs) {
			chars += p.length();
			String t = p.trim();
			if (t.length() > 0) {
				words += t.split("\\s+").length;
			}
		}
		return new DocumentStatistics(getPrintPageCount(), paragraphs.size(), words, chars);
	}

	// ---- listeners

	void setHyperlinkListener(HyperlinkListener listener) {
		hyperlinkListener = listener;
	}

	void setNoteListener(NoteListener listener) {
		noteListener = listener;
	}

	void setCommentListener(CommentListener listener) {
		commentListener = listener;
	}
}
