/*
 * Builds a two-page image browser for the phone's pictures. onCreate queries the MediaStore image
 * table once and splits the rows into a camera list and a photo list. Each list is shown in a
 * GridView placed on a ViewPager page. Tapping a tab moves the pager and swaps the tab backgrounds
 * through setTabSelected. The listener objects are built with this activity, so they can reach its
 * package-visible fields. onStop pauses the camera adapter's image loading and onResume turns it
 * back on.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.media.ImageInfo;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示手机上的图片
 * 
 */
public class ImageActivity extends Activity implements View.OnClickListener
{

    /**
     * cameraGrid shows the DCIM images and photoGrid shows every other image, matching the split
     * made in loadImages.
     */
    private GridView cameraGrid, photoGrid;
    
    private static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    
    /**
     * The order matters: loadImages reads columns by PROJECTION index 0, 1 and 2.
     */
    private static final String[] PROJECTION = {
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA
    };

    private ViewPager pager;

    private TextView cameraTab, photoTab;

    /**
     * cameraImages and photoImages are filled in place by loadImages, and the ImageAdapters wrap
     * these same lists. The tab labels read their sizes, so the query must finish before the
     * adapters and labels are built.
     */
    private List cameraImages = new ArrayList();

    private List photoImages = new ArrayList();
    
    /**
     * These path lists are package-visible, unlike the image lists. Each holds the same strings as
     * the url of its matching ImageInfo.
     */
    List cameraPaths = new ArrayList();

    List photoPaths = new ArrayList();

    ImageAdapter cameraAdapter = null, photoAdapter = null;

    /**
     * Index 0 holds the camera page and index 1 the photo page.
     */
    List pageViews = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_image_list);
        // Both pages are inflated with no parent. They are reached only through pageViews and the
        // grids looked up from them.
        View cameraPage = getLayoutInflater().inflate(R.layout.show_image_camera_gridview, null);
        View photoPage = getLayoutInflater().inflate(R.layout.show_image_photo_girdview, null);
        cameraGrid = (GridView) cameraPage.findViewById(R.id.cameraGridView);
        photoGrid = (GridView) photoPage.findViewById(R.id.photoGridView);

        cameraTab = (TextView) findViewById(R.id.tab_camera);
        photoTab = (TextView) findViewById(R.id.tab_external);
        cameraTab.setOnClickListener(this);
        photoTab.setOnClickListener(this);

        // Must run before the adapters are built and the tab texts are set, since both read the
        // list sizes. The query runs on the UI thread.
        loadImages(IMAGE_URI);
        pageViews = new ArrayList();
        pageViews.add(cameraPage);
        pageViews.add(photoPage);

        pager = (ViewPager) findViewById(R.id.photoViewpager);
        // Page 0 is the camera grid and page 1 the photo grid, matching the indices used in
        // onClick.
        pager.setAdapter(new ImagePagerAdapter(this));
        pager.setOnPageChangeListener(new ImagePageChangeListener(this));
        
        cameraAdapter = new ImageAdapter(this, cameraImages);
        cameraGrid.setAdapter(cameraAdapter);
        cameraGrid.setSelection(0);
        cameraGrid.setOnItemClickListener(cameraItemClick);
        cameraGrid.setOnScrollListener(cameraScrollListener);
        // The camera tab label includes the number of camera images found.
        cameraTab.setText(String.format(getString(R.string.image_camera), cameraImages.size()));
        cameraAdapter.setLoadImages(true);

        photoAdapter = new ImageAdapter(this, photoImages);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setSelection(0);
        photoGrid.setOnItemClickListener(photoItemClick);
        photoGrid.setOnScrollListener(photoScrollListener);
        photoTab.setText(String.format(getString(R.string.photo_gallery), photoImages.size()));
        photoAdapter.setLoadImages(true);

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Portrait is requested again on every resume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // cameraAdapter is assigned in onCreate, which runs before the first onResume, so it is
        // already set here.
        cameraAdapter.setImageLoaderPaused(false);
    }

    AbsListView.OnScrollListener cameraScrollListener = new CameraGridScrollListener(this);

    AbsListView.OnScrollListener photoScrollListener = new PhotoGridScrollListener(this);

    private AdapterView.OnItemClickListener cameraItemClick = new CameraGridClickListener(this);

    private AdapterView.OnItemClickListener photoItemClick = new PhotoGridClickListener(this);

    @Override
    public void onStop()
    {
        super.onStop();
        // Only the camera adapter's loader is paused here; onResume resumes it.
        cameraAdapter.setImageLoaderPaused(true);
    }

    /**
     * Images are split by whether their DATA path contains "DCIM" (case-sensitive). The path lists
     * stay index-parallel with the image lists. A null or empty cursor leaves every list empty.
     */
    private void loadImages(Uri uri)
    {
        // The query passes no selection, arguments or sort order, so it returns every image row in
        // the provider's default order.
        Cursor cursor = getContentResolver().query(uri, PROJECTION, null, null, null);

        if (cursor == null)
            return;
        if (!cursor.moveToFirst())
        {
            cursor.close();
            return;
        }

        // The column indices are looked up once before the loop rather than for each row.
        int indexID = cursor.getColumnIndex(PROJECTION[0]);
        int indexTitle = cursor.getColumnIndex(PROJECTION[1]);
        int indexFile = cursor.getColumnIndex(PROJECTION[2]);
        while (!cursor.isAfterLast())
        {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setId(cursor.getInt(indexID));
            imageInfo.setName(cursor.getString(indexTitle));
            // The test is a plain substring match on the file path. For example,
            // "/sdcard/DCIM/Camera/a.jpg" goes to the camera list, while "/sdcard/Download/b.png"
            // and "/sdcard/dcim/c.jpg" go to the photo list.
            if (cursor.getString(indexFile).contains("DCIM"))
            {
                imageInfo.setUrl(cursor.getString(indexFile));
                cameraImages.add(imageInfo);
                cameraPaths.add(imageInfo.getUrl());
                
            }
            else
            {
                imageInfo.setUrl(cursor.getString(indexFile));
                photoImages.add(imageInfo);
                photoPaths.add(imageInfo.getUrl());
            }
            // Moving past the last row makes isAfterLast true, which ends the loop.
            cursor.moveToNext();
        }

        cursor.close();
    }

    /**
     * true highlights the camera tab, false the photo tab.
     */
    void setTabSelected(boolean left)
    {
        // Exactly one tab has the selected background at a time; the other is reset to the plain
        // one.
        if (left)
        {
            cameraTab.setBackgroundResource(R.drawable.scroll_title_bg_left_sel);
            photoTab.setBackgroundResource(R.drawable.scroll_title_bg_left);
        }
        else
        {
            cameraTab.setBackgroundResource(R.drawable.scroll_title_bg_left);
            photoTab.setBackgroundResource(R.drawable.scroll_title_bg_left_sel);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tab_camera:
                // These page indices must match the order in which pages were added to pageViews:
                // 0 for camera, 1 for photo.
                pager.setCurrentItem(0);
                setTabSelected(true);
                break;

            case R.id.tab_external:
                pager.setCurrentItem(1);
                setTabSelected(false);
                break;
        }
    }

}
