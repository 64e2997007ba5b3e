/*
 * Shows one converted deck in a viewer that displays a slide image, a list of page thumbnails and
 * freehand drawing, while a dim wake lock keeps the screen on. The deck comes from the intent's
 * file URI, and picking a page loads its image into PPTContentView and clears the stroke log. The
 * PaintTouchListener callbacks build each stroke as text (width, colour, points, then a break
 * marker) and append it to the static strokeLog. The static lastPoint and selectedIndex are
 * updated in the same callbacks, and all three statics are reset in onCreate.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class PptViewerActivity extends Activity implements
        AdapterView.OnItemClickListener, PaintTouchListener {
    private PPTContentView contentView;
    private PowerManager.WakeLock wakeLock;
    private ListView pageList;
    private ThumbnailListAdapter pageAdapter;
    /**
     * Static state shared beyond this instance; finished strokes for the current page, reset in
     * onCreate, on page change and by clear.
     */
    public static StringBuilder strokeLog = new StringBuilder("");
    public static String lastPoint = "";
    public static String selectedIndex = "0";
    /**
     * colorHex and brushWidth are the texts recorded with each stroke; the big brush records "4"
     * while the view receives index 1.
     */
    private String colorHex = "0xFF0000";
    private String brushWidth = "2";
    private PptDocument document;
    private StringBuilder currentStroke = new StringBuilder("");
    private View selectedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageviewer);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The screen stays on but dimmed while the viewer is open; onDestroy releases the lock.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Pudge");
        acquireWakeLock();
        Uri uri = getIntent().getData();
        try {
            // The intent data is the file URI set by PptListActivity.onItemClick, converted to
            // java.net.URI for the File(URI) constructor.
            document = new PptDocument(new File(new URI(uri.toString())), this);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        contentView = (PPTContentView) findViewById(R.id.pptviewer);
        PptPage firstPage = new PptPage(document.getFirstPageImagePath());
        // The view gets the decoded bitmap's size, which PptPage's sampling may already have
        // reduced.
        contentView.setImage(firstPage, firstPage.getBitmap().getWidth(), firstPage.getBitmap().getHeight());
        contentView.setOnTouchListener(this);
        initPageList();
        // The statics outlive the activity, so each new viewer resets them here.
        selectedIndex = "0";
        lastPoint = "";
        strokeLog = new StringBuilder("");
    }

    private void initPageList() {
        pageList = (ListView) findViewById(R.id.pageList);
        pageAdapter = new ThumbnailListAdapter(this, 0, document.getPageImagePaths(), pageList);
        pageList.setOnItemClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void acquireWakeLock() {
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * One acquire in onCreate and this one release in onDestroy pair up for each instance.
     */
    private void releaseWakeLock() {
        if (wakeLock != null)
            wakeLock.release();
    }

    @Override
    protected void onDestroy() {
        releaseWakeLock();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // The chosen page is decoded from disk again on every click; the old row is made
        // transparent before the new row is highlighted.
        PptPage page = new PptPage(pageAdapter.getPagePath(position));
        contentView.setImage(page, page.getBitmap().getWidth(), page.getBitmap().getHeight());
        selectedIndex = String.valueOf(position);
        if (selectedView != null) {
            selectedView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.item_selected));
        selectedView = view;
        // Strokes logged for the previous page are dropped when the page changes.
        strokeLog = new StringBuilder("");
    }

    public void onRedClick(View view) {
        contentView.setCOLOR(getResources().getInteger(R.integer.red));
        colorHex = "0xFF0000";
    }

    public void onYellowClick(View view) {
        contentView.setCOLOR(getResources().getInteger(R.integer.yellow));
        colorHex = "0xFFFF00";
    }

    public void onBlueClick(View view) {
        contentView.setCOLOR(getResources().getInteger(R.integer.blue));
        colorHex = "0x0000FF";
    }

    public void onSmallBrushClick(View view) {
        contentView.setBRUSHWIDTH(0);
        brushWidth = "2";
    }

    public void onBigBrushClick(View view) {
        contentView.setBRUSHWIDTH(1);
        brushWidth = "4";
    }

    public void onClearClick(View view) {
        contentView.clearStrokes();
        pageList.invalidate();
        strokeLog = new StringBuilder("");
    }

    /**
     * While the button is selected, drawing is enabled.
     */
    public void onDrawClick(View view) {
        view.setSelected(!view.isSelected());
        contentView.setDrawEnabled(view.isSelected());
    }

    @Override
    public void onDragMove(float x, float y) {
        // A drag only moves lastPoint and adds nothing to the current stroke.
        lastPoint = x + "#" + y;
    }

    @Override
    public void onScaleChanged() {

    }

    @Override
    public void onStrokeEnd() {
        // For example a small red stroke through (10,20) and (15,25) is logged as
        // "2&0xFF0000&10.0#20.0#15.0#25.0#break".
        currentStroke.append("break");
        strokeLog.append(currentStroke);
        currentStroke = new StringBuilder("");
    }

    @Override
    public void onStrokeMove(float x, float y) {
        // Creates path.txt under the deck's path the first time it is missing; nothing is written
        // to it here.
        File pathLog = new File(document.getFile().getAbsolutePath() + "/path.txt");
        if (!pathLog.exists()) {
            try {
                pathLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        currentStroke.append(x);
        currentStroke.append("#");
        currentStroke.append(y);
        currentStroke.append("#");
        lastPoint = x + "#" + y;
    }

    @Override
    public void onStrokeStart() {
        // Begins the record with the current width and colour texts; onStrokeMove then adds the
        // points and onStrokeEnd adds the break marker.
        currentStroke.append(brushWidth);
        currentStroke.append("&");
        currentStroke.append(colorHex);
        currentStroke.append("&");
    }

    @Override
    public void onReset() {

    }
}
