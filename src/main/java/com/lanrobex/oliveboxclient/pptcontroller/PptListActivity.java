/*
 * Runs the main screen, which lists imported slide decks in a grid, imports new decks and converts
 * them into slide images. On creation the ini line from PptFileUtil is split into paths, and only
 * paths whose file exists and that already have page images become grid entries. An import goes
 * from the file chooser (onPathReady) to openPpt, which either offers the converted dialog when
 * fresh icons exist or calls convertPpt to start a DocumentSession. When the session is ready, a
 * SlideThumbnailThread renders the slides and reports back through PptLoadHandler. Tapping a deck
 * opens PptViewerActivity, and a long press opens an info dialog with a delete button.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrobex.office.powerpoint.DocumentSession;
import com.lanrobex.office.powerpoint.DocumentSessionBuilder;
import com.lanrobex.office.powerpoint.DocumentSessionStatusListener;
import com.lanrobex.office.powerpoint.android.AndroidFileStorageProvider;
import com.lanrobex.office.powerpoint.android.AndroidMessageProvider;
import com.lanrobex.office.powerpoint.android.AndroidSystemColorProvider;
import com.lanrobex.office.powerpoint.view.PersentationView;
import com.lanrobex.oliveboxclientforpersonal.R;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;
import com.lanrobex.oliveboxclient.widget.FileChooserDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class PptListActivity extends Activity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DocumentSessionStatusListener, FileCallback {
    /**
     * Static, so it keeps the last opened deck's path across activity instances; onItemClick sets
     * it just before starting the viewer.
     */
    public static String currentPath = "/sdcard";
    PptGridAdapter pptAdapter;
    TextView fileNameView;
    ProgressBar progressBar = null;
    /**
     * Stays null until onDocumentReady starts a conversion, which is why AbortLoadListener checks
     * it before cancelling.
     */
    SlideThumbnailThread converter = null;
    private DocumentSession session;
    private PersentationView presentationView;

    /**
     * Output location for the converted slide images; openPpt builds it and onDocumentReady reads
     * it, so openPpt must run first.
     */
    private String iconPath;
    private String storedPptPaths;
    /**
     * Path of the deck being imported; onPrepareDialog shows its last segment in the loading
     * dialog.
     */
    String selectedPath;
    /**
     * Handler given to each SlideThumbnailThread; it is created once per activity instance with
     * this activity.
     */
    Handler handler = new PptLoadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android only accepts window feature requests
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        loadPptList();
    }

    private void loadPptList() {
        presentationView = (PersentationView) findViewById(R.id.content);
        GridView gridview = (GridView) findViewById(R.id.pptgrid);
        ArrayList list = new ArrayList();
        try {
            // A failed read leaves storedPptPaths null, so the grid starts empty.
            storedPptPaths = PptFileUtil.readIniLine();
        } catch (IOException e) {
            e.printStackTrace();
        }

        AppLog.logInfo("init: storedPptPathList #" + storedPptPaths);
        if (storedPptPaths != null) {
            // stored paths are joined by the separator "6731909"
            String[] slist = storedPptPaths.split("6731909");
            // For example "/sdcard/a.ppt6731909/sdcard/b.ppt6731909" splits into two paths, since
            // String.split drops the trailing empty string.
            for (int i = 0; i < slist.length; i++) {
                AppLog.logInfo("init: storedPptPathList slist[i]" + slist[i]);
                // A deck only enters the grid if its file exists and countPageImages finds at
                // least one page image.
                if (new File(slist[i]).exists()
                        && new PptDocument(slist[i], this).countPageImages() > 0) {
                    list.add(new PptDocument(slist[i], this));
                    AppLog.logInfo("init: storedPptPathList add");
                } else {
                    storedPptPaths.replace(slist[i] + "6731909", "");
                    AppLog.logInfo("init: storedPptPathList replace");
                }
            }
        }
        // PptGridAdapter.getView inflates item_pptgrid itself, so the resource id 0 only reaches
        // ArrayAdapter.
        pptAdapter = new PptGridAdapter(this, 0, list);
        gridview.setAdapter(pptAdapter);
        gridview.setOnItemLongClickListener(this);
        gridview.setOnItemClickListener(this);
    }

    public void toggleServer(View view) {
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // The viewer receives the deck as a file URI in the intent data and builds its own
        // PptDocument from it.
        Intent intent = new Intent(this, PptViewerActivity.class);
        PptGridAdapter pptAdapter = (PptGridAdapter) parent.getAdapter();
        PptDocument doc = pptAdapter.getDocument(position);
        File file = doc.getFile();
        intent.setData(Uri.fromFile(file));
        currentPath = file.getAbsolutePath();
        // Logs the first non-loopback IPv4 address, or an empty string when there is none.
        Log.e("Pudge", "ip:" + getLocalIpAddress(true));
        startActivity(intent);
    }

    /**
     * Ids for managed dialogs: showDialog creates each one once through onCreateDialog and then
     * runs onPrepareDialog before every display.
     */
    final private int dialogLoad = 0;
    final private int dialogInfo = 1;
    final private int dialogConverted = 2;
    final private int dialogFailed = 3;

    /**
     * Only dialogInfo is built here because its delete listener needs the index bundle; super
     * forwards the other ids to onCreateDialog(int).
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case dialogInfo:
                // This listener keeps the bundle from the first showing, and onPrepareDialog
                // replaces it on every showing so delete acts on the current index.
                return new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_title_ppt_info)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(
                                getLayoutInflater().inflate(R.layout.dialog_pptinfo,
                                        null))
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.delete,
                                new DeletePptListener(this, args, pptAdapter)).create();
            default:
                return super.onCreateDialog(id, args);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case dialogLoad:
                return createLoadingDialog();
            case dialogConverted:
                return createConvertedDialog();
            case dialogFailed:
                return createFailedDialog();
            default:
                return super.onCreateDialog(id);
        }
    }

    /**
     * Also stores progressBar and fileNameView in fields, so they stay null until this dialog has
     * been created once; AbortLoadListener and onPrepareDialog both use them.
     */
    private Dialog createLoadingDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_load_ppt_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pbLoadFile);
        progressBar.setEnabled(false);
        fileNameView = (TextView) view.findViewById(R.id.tvPPTFileName);
        dialog.setCustomView(view);
        dialog.setTitle(getText(R.string.dialog_title_load_ppt));
        dialog.setCancelText(getText(R.string.abort_load_ppt));
        // Not cancelable, so the dialog can only be left through the abort button, which also
        // stops the conversion.
        dialog.setCancelable(false);
        dialog.setCancelListener(new AbortLoadListener(this, dialog));
        return dialog;
    }

    /**
     * Shown by openPpt when fresh icon images already exist for the selected deck's file name.
     */
    private Dialog createConvertedDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setMessage(getString(R.string.ppt_file_have_converted));
        dialog.setOkListener(new EndAndDismissListener(this, dialog));
        dialog.setCancelListener(new DismissListener(this, dialog));
        return dialog;
    }

    /**
     * Shown by onDocumentException after the loading dialog is dismissed; the OK button is
     * labelled reimport.
     */
    private Dialog createFailedDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_load_ppt_failed, null);
        dialog.setCustomView(view);
        dialog.setOkText(getString(R.string.reimport));
        dialog.setCancelText(getText(android.R.string.cancel));
        dialog.setOkListener(new ResetPlayerDismissListener(this, dialog));
        dialog.setCancelListener(new ClearProgressDismissListener(this, dialog));
        return dialog;
    }

    /**
     * Runs before every display, filling in name, date, slide count, thumbnail and the delete
     * button for the chosen index.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        switch (id) {
            case dialogInfo:
                // The index comes from the bundle that onItemLongClick passes to showDialog.
                int pptIndex = args.getInt(getResources().getString(
                        R.string.msg_key_pptinfo_pptindex));
                PptDocument doc = pptAdapter.getDocument(pptIndex);
                String name = doc.getFileName();
                int slideCount = doc.countPageImages();
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "yyyy-MM-dd");
                // java.sql.Date extends java.util.Date, so the formatter accepts it; lastModified
                // returns 0 for a missing file.
                String date = formatter.format(new Date(doc.getFile()
                        .lastModified()));
                // Fills the format resource with name, date and slide count in that order, then
                // parses the result as HTML.
                Spanned content = Html.fromHtml(String.format(
                        this.getResources().getString(
                                R.string.dialog_fileinfo_content), name, date,
                        slideCount));
                ((TextView) dialog.findViewById(R.id.info)).setText(content);
                ((ImageView) dialog.findViewById(R.id.thumb)).setImageDrawable(pptAdapter.getThumbnail(pptIndex));
                ((AlertDialog) dialog).setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.delete),
                        new DeletePptListener(this, args, pptAdapter));
                break;
            case dialogLoad:
                // On every showing the maximum is set to the number of decks in the grid and the
                // value is reset to 0.
                progressBar.setMax(pptAdapter.getCount());
                progressBar.setProgress(0);
                if (selectedPath != null) {
                    // For "/sdcard/docs/talk.pptx" this gives "talk.pptx"; a path with no
                    // separator stays whole because lastIndexOf returns -1.
                    String name1 = selectedPath.substring(selectedPath.lastIndexOf(File.separator) + 1, selectedPath.length());
                    fileNameView.setText(name1);
                }
                break;
        }
    }

    /**
     * A null or empty path is ignored. The icon path depends only on the deck's file name, and a
     * fresh icon file there sends the user to dialogConverted instead of converting again.
     */
    void openPpt(String path) {
        if (!TextUtils.isEmpty(path)) {
            selectedPath = path;
            File pptFile = new File(selectedPath);
            iconPath = PptFileUtil.getSubDir("icon") + File.separator + pptFile.getName();

            if (PptFileUtil.isFileFresh(new File(iconPath))) {
                showDialog(dialogConverted);
            } else {
                convertPpt();
            }
        }
    }

    /**
     * Builds a session on selectedPath with Android message, file storage and system colour
     * providers and this activity as status listener, starts it, then shows the loading dialog. An
     * exception here is only printed, so no dialog appears if building or starting fails.
     */
    final void convertPpt() {
        try {
            AndroidMessageProvider provider = new AndroidMessageProvider(this);
            AndroidFileStorageProvider fileStorageProvider = new AndroidFileStorageProvider(this);
            AndroidSystemColorProvider colorProvider = new AndroidSystemColorProvider();
            session = new DocumentSessionBuilder(
                    new File(selectedPath), this)
                    .setMessageProvider(provider)
                    .setFileStorageProvider(fileStorageProvider)
                    .setSystemColorProvider(colorProvider)
                    .setSessionStatusListener(this).build();
            session.startSession();
            showDialog(dialogLoad);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the bundled ids.xml asset to /sdcard/ids.xml in 1 KB chunks; a path that cannot be
     * opened shows a toast.
     */
    private void copyIdsFile() {
        AssetManager assetManager = getResources().getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("ids.xml");
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] buffer = new byte[1024];
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(new File("/sdcard/ids.xml"));
            int byteRead;
            while ((byteRead = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Check your sdcard", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onLoadPPTClicked(View v) {
        FileChooserDialog fileChooserDialog = new FileChooserDialog(this, null);
        fileChooserDialog.setOnFileSelectedListener(this);
        fileChooserDialog.show();
    }

    /**
     * Stores the flag under "serverrun" in this activity's private preferences; commit writes it
     * synchronously.
     */
    private void saveServerState(boolean isServerRunning) {
        SharedPreferences storeServerState = this.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = storeServerState.edit();
        edit.putBoolean("serverrun", isServerRunning);
        edit.commit();
    }

    /**
     * Walks every interface and address and skips loopback. With useIPv4 true it returns the first
     * IPv4 address; otherwise it returns the first non-IPv4 address with any zone suffix cut off,
     * e.g. "fe80::1%wlan0" becomes "FE80::1". Any exception gives an empty string.
     */
    public static String getLocalIpAddress(boolean useIPv4) {
        String ipAddr = "";
        try {
            List<NetworkInterface> interfaces = Collections
                    .list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf
                        .getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        ipAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(ipAddr);
                        if (useIPv4) {
                            if (isIPv4)
                                return ipAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = ipAddr.indexOf('%'); // drop IPv6
                                // zone suffix
                                ipAddr = delim < 0 ? ipAddr.toUpperCase()
                                        : ipAddr.substring(0, delim)
                                        .toUpperCase();
                                return ipAddr;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public void onDocumentException(Exception e) {
        dismissDialog(dialogLoad);
        showDialog(dialogFailed);
    }

    @Override
    public void onDocumentReady() {
        // Uses the iconPath set by openPpt as the output location; the thread is kept in a field
        // so AbortLoadListener can cancel it.
        converter = new SlideThumbnailThread(new File(iconPath), presentationView, session, handler, this);
        converter.start();
    }

    @Override
    public void onSessionEnded() {

    }

    @Override
    public void onSessionStarted() {

    }

    @Override
    public void onPathReady(String path) {
        openPpt(path);
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Positions past the adapter's end return false, so the long press is not consumed;
        // otherwise the position goes to the info dialog in a bundle.
        boolean gotThatPpt = true;
        Bundle bundle = new Bundle();
        if (pptAdapter != null && position >= pptAdapter.getCount()) {
            gotThatPpt = false;
        } else {
            bundle.putInt(getResources().getString(R.string.msg_key_pptinfo_pptindex), position);
            showDialog(dialogInfo, bundle);
        }
        return gotThatPpt;
    }
}
