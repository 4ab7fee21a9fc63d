/*
 * Shows a swipeable gallery of photos bundled in the app's assets, one PhotoViewerFragment per
 * page, and lets the user toggle captions, share the current photo or set it as wallpaper. Photo
 * file names, titles and captions come from three parallel string arrays, and both getPhotoPath
 * and the adapter prefix each file name with the same gallery asset folder. Sharing copies the
 * asset into internal storage and hands out a file-provider URI. Setting a wallpaper first checks
 * for write-storage permission, then either streams the asset to WallpaperManager or exports it to
 * public Pictures and offers an attach-data chooser. wallpaperSetPending is shared with the
 * wallpaper-changed receiver, which is registered in onCreate and unregistered in onDestroy.
 */
package com.ixlerel.dev924712.app1100710;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Detail activity that also listens for page changes, so caption visibility can be pushed to the
 * page being shown and the page sliding in.
 */
public class Photogallery_1609508842_503bf3b752 extends AndromoActivity
	implements ViewPager.OnPageChangeListener
{
	/**
	 * Passed to requestPermissions and matched in onRequestPermissionsResult; every other request
	 * code falls through to the superclass, so this value must not collide with one the superclass
	 * handles.
	 */
	private static final int WALLPAPER_PERMISSION_REQUEST_CODE = 2;

	/**
	 * Holds the request code set just before a permission request; the rationale dialog's click
	 * handler reads it later, when it asks again.
	 */
	private int permissionRequestCode;

	int lastPosition = -1;

	/**
	 * Both are created in onCreate, and every menu, page and permission callback uses them after
	 * that.
	 */
	PhotoViewPager pager;
	PhotoPagerAdapter pagerAdapter;

	//
	// Whether to open the photo at the index passed in the launching intent
	//

	private boolean useIndexExtra = false;

	/**
	 * Turned off when MarketLinks.isRestricted() is true; this removes the menu item and the
	 * context entry, and makes setWallpaper and setAsWallpaper return at once.
	 */
	private boolean wallpaperEnabled = !MarketLinks.isRestricted();

	private boolean shareEnabled = true;

	/**
	 * Controls two things: the caption state on a fresh start and whether the captions menu item
	 * is kept.
	 */
	private boolean captionsEnabledByDefault = true;

	//
	// Internal
	//

	private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

	/**
	 * An inner class, so it can read and clear wallpaperSetPending; registered in onCreate and
	 * unregistered in onDestroy.
	 */
	private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperChangeReceiver ();
	/**
	 * Set just before a stream is handed to WallpaperManager and cleared on IOException, so only
	 * wallpaper changes started here produce the success toast.
	 */
	private boolean wallpaperSetPending = false;

	/**
	 * Current caption state, saved under "CaptionState" and applied to each page fragment as it is
	 * created or shown.
	 */
	private boolean captionsVisible = captionsEnabledByDefault;

	/**
	 * Created in onCreate; the adapter passes it to every new PhotoViewerFragment.
	 */
	private CaptionHelper captionHelper = null;

	@Override
    protected void setContentView()
	{
		setContentView(R.layout.photo_main);
	}

    @Override
    protected boolean getHandleCustomWindowColor()
    {
        return false;
    }

    @Override
    protected int getDetailOverridesResId()
    {
        // The two unpinned detail styles are swapped for their pinned counterparts, and any other
        // style passes through unchanged.
        int resId = super.getDetailOverridesResId();

        if (resId == R.style.DetailOverrides_UnpinnedWithBackgroundImage)
        {
            resId = R.style.DetailOverrides_PinnedWithBackgroundImage;
        }
        else if (resId == R.style.DetailOverrides_UnpinnedNoImage)
        {
            resId = R.style.DetailOverrides_PinnedNoImage;
        }

        return resId;
    }

	@Override
    protected String getActivityTypeForAnalytics()
    {
        return "Photo";
    }

    @Override
    protected String getActivityTitleForAnalytics()
    {
        return getString(R.string.Photogallery_1609508842_503bf3b752_activity_title);
    }

    // Returns the parent activity class names.
	@Override
    public String[] getParentClassNamesArray()
	{
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isParentReachable()
	{
		return parentChecker.isParentReachable(this, "material");
	}

	@Override
	protected boolean isDetailActivity()
	{
		return true;
	}

    /**
     * Returns true if the toolbar should be enabled.
     * @return Boolean
     */
    @Override
    protected boolean isToolbarEnabled()
    {
        return true;
    }

	@Override
    public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setToolbarTitle(R.string.Photogallery_1609508842_503bf3b752_activity_title);

		// After recreation the saved flag wins, defaulting to true if the key is absent; otherwise
		// the default applies. This runs before the adapter is attached, so the first fragments
		// get the right state.
		captionsVisible = savedInstanceState != null ? savedInstanceState.getBoolean("CaptionState", true) : captionsEnabledByDefault;
		captionHelper = CaptionHelper.create(this);

		IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Must stay paired with unregisterReceiver in onDestroy.
		registerReceiver(wallpaperChangeReceiver, filter);

		pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

		pager = findViewById(R.id.pager);
		// A 16 dp gap between pages, converted to pixels at the current density; for example,
		// density 2.0 gives 32 px.
		pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);

		// Only when useIndexExtra is set does the "index_position" extra choose the first page;
		// missing extras or a missing key give -1, and the pager stays on its first page.
		if (useIndexExtra)
		{
			Bundle extras = getIntent().getExtras();
			int index;
			if (extras != null)
			{
				index = extras.getInt("index_position", -1);
			}
			else
			{
				index = -1;
			}

			if (index != -1)
			{
				// false skips the scroll animation, so the chosen photo appears directly.
				pager.setCurrentItem(index, false);
			}
		}

		// onDelayedAdLoad repeats this same load into the same layout.
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdSettings.Placement.CONTENT);
	}

	@Override
    public void onDelayedAdLoad()
	{
        super.onDelayedAdLoad();

		LinearLayout adView = findViewById(R.id.contentAdLayout);
		AdLoader.loadAd(this, adView, AdSettings.Placement.CONTENT);
	}

	@Override
    public void onStart()
	{
		super.onStart();
	}

	@Override
    public void onStop()
	{
		super.onStop();
	}

	@Override
    public void onResume()
	{
		super.onResume();
	}

	@Override
    public void onPause()
	{
		super.onPause();
	}

	@Override
    public void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(wallpaperChangeReceiver);
	}

	@Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        // Only the wallpaper code is handled here. An empty (cancelled) or denied result leaves
        // the wallpaper alone; a grant sets the page that is current when the result arrives.
        switch (requestCode)
        {
            case WALLPAPER_PERMISSION_REQUEST_CODE:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    setWallpaper(pager.getCurrentItem());
                }

                break;
            }
            default:
            {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
		MenuInflater inflater = getMenuInflater();
		// The captions and wallpaper items come from the inflated menu and are removed when
		// disabled; share is added in code as an always-visible action with an icon.
		inflater.inflate(R.menu.photo_viewer_options_menu, menu);

		if (null != menu)
		{
			if (!captionsEnabledByDefault)
			{
				menu.removeItem(R.id.captions);
			}

			if (!wallpaperEnabled)
			{
				menu.removeItem(R.id.set_as_wallpaper);
			}
		}

		if (shareEnabled)
		{
	    	MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (shareItem != null)
	    	{
	        	shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	        	shareItem.setIcon(R.drawable.ic_share_black_24dp);
	    	}
		}

		return super.onCreateOptionsMenu(menu);
    }

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
		super.onCreateContextMenu(menu, v, menuInfo);

		// Context entries are told apart only by group id (1 is wallpaper, 3 is share), since
		// their item ids are all 0; onContextItemSelected switches on the group.
		menu.setHeaderTitle(R.string.photo_context_menu_title);

		if (wallpaperEnabled)
			menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);

		if (shareEnabled)
			menu.add(3, 0, 0, R.string.photo_context_menu_share);
    }


	@Override
	public boolean onContextItemSelected(MenuItem item)
    {
		int position = pager.getCurrentItem();
		if (position != -1)
		{
			// Group 1 goes through the permission check before setting the wallpaper, group 2 is
			// consumed with no action, and group 3 shares the current photo; any other group goes
			// to the superclass.
			int groupId = item.getGroupId();
			switch (groupId)
			{
			case 1:
				if (wallpaperEnabled)
				{
					requestStoragePermissionThenSet();
				}
				return true;
			case 2:
				return true;
			case 3:
				if (shareEnabled)
				{
					Intent intent = createShareChooser(position);
					if (intent != null)
					{
						startActivity(intent);
					}
				}
				return true;
			default:
				return super.onContextItemSelected(item);
			}
		}

		return super.onContextItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        case R.id.captions:
            // The current page is updated with toggle set; the other pages still held by the
            // adapter get the new state without toggle.
            captionsVisible = !captionsVisible;

            int currPos = pager.getCurrentItem();
            updatePageFragment(currPos, captionsVisible, true);

            for (int i = 0; i < pagerAdapter.getCount(); i++)
            {
            	Fragment cached = null;
            	// Pages are reached through the adapter's weak references; a reference cleared by
            	// destroyItem or collected gives null, and that page is skipped.
            	WeakReference<Fragment> fragRef = pagerAdapter.fragmentRefs.get(i);
            	if (fragRef != null)
            	{
            		cached = fragRef.get();
            	}
            	PhotoViewerFragment fragment = (PhotoViewerFragment)cached;
            	if (i != currPos && fragment != null)
            		fragment.setCaptionsVisible(captionsVisible, false);
            }
            return true;
        case R.id.set_as_wallpaper:
        	requestStoragePermissionThenSet();
            return true;
        case R.id.share:
            Intent shareChooser = createShareChooser(pager.getCurrentItem());
            if (shareChooser != null)
            {
                startActivity(shareChooser);
            }
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies the asset at position into the files directory, named after the current time in ms
     * plus the asset's extension (12345 ms and "a.jpg" give "12345.jpg"). Returns an ACTION_SEND
     * intent carrying a content URI with a read grant. Returns null when sharing is off or the
     * path is empty; it also returns null after any exception during the copy, once a toast naming
     * the path has shown.
     */
    private Intent createShareIntent(int position)
    {
    	if (!shareEnabled)
    		return null;

    	Intent shareIntent = new Intent(Intent.ACTION_SEND);
    	shareIntent.setType("image/*");
    	String path = getPhotoPath(position);
    	if (path != "")
    	{
    		String fileName = "";
    		// Keeps the dot, so ".../a.png" gives ".png".
    		String fileExt = path.substring(path.lastIndexOf("."));

    		try
            {
        		fileName += System.currentTimeMillis() + fileExt;
        		File file = new File(getFilesDir(), fileName);
				InputStream in = getAssets().open(path);
        		byte[] buffer = new byte[1024];
        		int read;
        		FileOutputStream fos = null;
        		try
        		{
        			fos = new FileOutputStream(file);
        			// The loop stops when read returns 0 or -1.
        			while ((read = in.read(buffer, 0, buffer.length)) > 0)
        			{
        				fos.write(buffer, 0, read);
        			}
        		}
        		finally
        		{
        			// Both streams are closed whether or not the copy finished.
        			if (fos != null)
        				fos.close();
        			in.close();
        		}

        		// Now that we have the file, we need to share it with other activities
                Uri uri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                // The read grant lets the receiving app open the content URI without holding a
                // storage permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        		return shareIntent;
            }
    		catch (Exception e)
    		{
    			Toast.makeText(this, getString(R.string.unable_to_open_file, path), Toast.LENGTH_LONG).show();
    		}
    	}

        return null;
    }

    /**
     * Wraps the share intent in a system chooser; null passes through when sharing is off or the
     * copy failed, and callers then skip startActivity.
     */
    private Intent createShareChooser(int position)
    {
        if (!shareEnabled)
			return null;

    	Intent intent = createShareIntent(position);
    	if (intent != null)
    	{
    		return Intent.createChooser(intent, getString(R.string.share_using));
    	}

    	return null;
    }

	@Override
    public void onSaveInstanceState (Bundle bundle)
	{
		super.onSaveInstanceState(bundle);
		if (bundle != null)
		{
			// onCreate and onRestoreInstanceState both read this back, defaulting to true.
			bundle.putBoolean("CaptionState", captionsVisible);
		}
	}

	@SuppressWarnings("NullableProblems")
	@Override
    protected void onRestoreInstanceState (Bundle bundle)
	{
		if (bundle != null)
		{
			// Sets the same flag onCreate already read from this bundle; it defaults to true when
			// the key is missing.
			captionsVisible = bundle.getBoolean("CaptionState", true);
		}
		super.onRestoreInstanceState(bundle);
	}

	/**
	 * Two routes. Below Gingerbread, when WallpaperUtils.needsStreamWallpaper() is false, the
	 * asset stream goes straight to WallpaperManager; otherwise setAsWallpaper exports the photo
	 * and asks another app to apply it.
	 */
	@SuppressWarnings("deprecation")
	private void setWallpaper(int position)
	{
		if (!wallpaperEnabled)
			return;

		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
			&& !WallpaperUtils.needsStreamWallpaper())
		{
			String path = getPhotoPath(position);
			if (path != "")
			{
				try
				{
					// Set before setStream so that the WALLPAPER_CHANGED broadcast that follows
					// finds it and shows the success toast; cleared on failure, so a later
					// unrelated change shows nothing.
					wallpaperSetPending = true;
					InputStream in = getResources().getAssets().open(path);
					try
					{
						WallpaperManager.getInstance(Photogallery_1609508842_503bf3b752.this).setStream(in);
					}
					finally
					{
						in.close();
					}
				}
				catch (final IOException e)
				{
					wallpaperSetPending = false;
					Toast.makeText(Photogallery_1609508842_503bf3b752.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
				}
			}
		}
		else
		{
			setAsWallpaper(position);
		}
	}

	/**
	 * Exports the photo to public Pictures and then looks up or inserts its MediaStore row. It
	 * then launches an ACTION_ATTACH_DATA chooser with read and write grants. If no activity takes
	 * it, the system wallpaper chooser is opened when available; otherwise the asset is streamed
	 * to WallpaperManager with the same pending-flag handling as setWallpaper.
	 */
	private void setAsWallpaper(int position)
	{
		if (!wallpaperEnabled)
			return;

		String path = getPhotoPath(position);
		if (path != "")
		{
	    	// wallpaperEnabled is always true past the early return, so the export is named from
	    	// the base "wallpaper".
	    	Uri result = exportPhotoToGallery(position, wallpaperEnabled);
	    	Uri uri = getMediaStoreUri(this, new File(result.getPath()));

	    	if (uri != null)
	    	{
				Intent attachIntent = new Intent(Intent.ACTION_ATTACH_DATA);
				attachIntent.setDataAndType(uri, "image/*");
				attachIntent.putExtra("mimeType", "image/*");
				attachIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

				Intent customChooser = Intent.createChooser(attachIntent, getString(R.string.set_as_chooser_title));
				// The chooser is started with NEW_TASK.
				customChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				try
				{
					startActivity(customChooser);
				}
				catch (final ActivityNotFoundException ignored)
				{
					// Used only when nothing handles ACTION_ATTACH_DATA.
					if (WallpaperUtils.canOpenWallpaperChooser())
					{
						WallpaperUtils.openWallpaperChooser(Photogallery_1609508842_503bf3b752.this);
						return;
					}

					// No activity can take the image, so set it directly
					try
					{
						if (path != "")
						{
							try
							{
								wallpaperSetPending = true;
								InputStream in = getResources().getAssets().open(path);
								try
								{
									WallpaperManager.getInstance(Photogallery_1609508842_503bf3b752.this).setStream(in);
								}
								finally
								{
									in.close();
								}
							}
							catch (final IOException e)
							{
								wallpaperSetPending = false;
								Toast.makeText(Photogallery_1609508842_503bf3b752.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
							}
						}
					}
					catch (NullPointerException ne) {}
				}
	    	}
	    	else
	    	{
				// Reached when no MediaStore URI could be found or inserted, which happens when
				// the exported file does not exist.
				Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
	    	}
		}
	}

	@Override
    public void onPageScrollStateChanged(int i)
	{
	}

	@Override
    public void onPageScrolled(int i, float f, int pixels)
	{
		// During a swipe both the page leaving (i) and the one coming in (i + 1) get the current
		// caption state; i + 1 past the last page is ignored by the range check.
		updatePageFragment(i, captionsVisible, false);
		updatePageFragment(i + 1, captionsVisible, false);
	}

	@Override
    public void onPageSelected(int i)
	{
		pager.activeView = null;
		updatePageFragment(i, captionsVisible, false);
	}

	/**
	 * instantiateItem returns the live fragment for that position if the adapter already has one,
	 * or creates it, and records it in fragmentRefs. Positions outside 0..count-1 do nothing.
	 */
	private void updatePageFragment(int position, boolean showCaption, boolean toggle)
	{
		if (position >= 0 && position < pagerAdapter.getCount())
		{
        	PhotoViewerFragment fragment = (PhotoViewerFragment)pagerAdapter.instantiateItem(pager, position);
			if (fragment != null)
			{
				fragment.setCaptionsVisible(showCaption, toggle);
			}
		}
	}

    /**
     * Joins the gallery asset folder with the file name at position; for example, entry "a.jpg"
     * gives "Photogallery_1609508842_503bf3b752/gallery_1/a.jpg". Out-of-range positions and empty
     * entries give "", which callers test before using the path.
     */
    private String getPhotoPath(int position)
    {
        String result = "";
        String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1609508842_503bf3b752_photo_files);

        if ((position >= 0 && position < photoFiles.length) &&
            (photoFiles[position] != ""))
        {
            String filePath = "Photogallery_1609508842_503bf3b752/gallery_1/";
            filePath += photoFiles[position];

            result = filePath;
        }

        return result;
    }

    private Uri exportPhotoToGallery(int position, boolean overrideExisting)
	{
		Uri result = null;

        String path = getPhotoPath(position);
    	if (path != "")
    	{
            File outputFile = null;
        	Uri uri = Uri.parse(path);
        	if (uri != null)
        	{
        		// file name of the asset
	    		String toSaveFileName = uri.getLastPathSegment();
	    		String ext = toSaveFileName.substring(toSaveFileName.lastIndexOf("."));
	    		String root = "";

	    		if (overrideExisting)
	    		{
	    			if (toSaveFileName != null && !"".equals(toSaveFileName))
	    			{
	    				ext = toSaveFileName.substring(toSaveFileName.lastIndexOf("."));
	    				root = "wallpaper";
	    			}
	    			else
	    			{
	    				root = "wallpaper";
	    				ext = ".jpg";
	    			}
	    		}
	    		else
	    		{
	    			if (toSaveFileName != null && !"".equals(toSaveFileName))
	    			{
	    				root = toSaveFileName;
	    			}
	    			else
	    			{
	    				root = "image";
	    				ext = ".jpg";
	    			}
	    		}

				String savedImagePath = null;
				File dir;
				// From Froyo on, the public Pictures API supplies the parent folder; older
				// versions build the same path by hand under the external storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
				{
					dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Halowen Chesses Game");
				}
				else
				{
					dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Halowen Chesses Game");
				}

				if (!dir.exists())
					dir.mkdirs();

				savedImagePath = dir.getAbsolutePath();
				if (savedImagePath != null)
				{
					savedImagePath = uniqueFilePath(savedImagePath, root, ext);
				}

				if (savedImagePath != null)
	    		{
        			Uri uriToAdd = Uri.parse(savedImagePath);
        			if (uriToAdd != null)
        			{
        				uri = uriToAdd;
	    					outputFile = new File(uri.getPath());
        			}
	    		}

		    	// An IOException during the copy is printed and swallowed, and the URI is still
		    	// returned; the caller's MediaStore step then depends on whether the file exists.
		    	if (outputFile != null)
		    	{
		    		try
		    		{
		    			AssetFileDescriptor fd = getResources().getAssets().openFd(path);
		    			copyAssetToFile(fd, outputFile);

		    			// Now we have to inform the Media Scanner let Gallery applications know about the new photo
		    			sendBroadcast (new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
		    		}
		    		catch (IOException e)
		    		{
		    			e.printStackTrace();
		    		}
		    	}
	    		result = uri;
        	}
    	}

    	return result;
	}

	/**
	 * Sets the wallpaper at once when WRITE_EXTERNAL_STORAGE is granted. Otherwise it requests the
	 * permission directly, or first shows a rationale dialog when the system says one is due. The
	 * result arrives in onRequestPermissionsResult.
	 */
	private void requestStoragePermissionThenSet ()
    {
        permissionRequestCode = WALLPAPER_PERMISSION_REQUEST_CODE;
        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED)
        {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, WALLPAPER_PERMISSION_REQUEST_CODE);
                return;
            }

            String message = getString(R.string.file_save_permission_request);
            showPermissionRationale(
                    message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only OK leads to a request; Cancel closes the dialog, and no
                            // wallpaper is set.
                            if (which == Dialog.BUTTON_POSITIVE)
                            {
                                ActivityCompat.requestPermissions(
                                        Photogallery_1609508842_503bf3b752.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        permissionRequestCode);
                            }
                        }
                    });
        }
        else
        {
            setWallpaper(pager.getCurrentItem());
        }
    }

    /**
     * The same listener serves both buttons; its which argument tells them apart.
     */
    private void showPermissionRationale (String message, DialogInterface.OnClickListener listener)
    {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.setNegativeButton(android.R.string.cancel, listener);
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }

	/**
	 * Copies through an 8 KB buffer until read returns -1. IOExceptions from the copy or from
	 * closing are printed and rethrown to the caller.
	 */
	private static void copyAssetToFile(AssetFileDescriptor fd, File toSaveToFile) throws IOException
	{
	    InputStream in = null;
	    OutputStream out = null;

	    try
	    {
	        byte[] buffer = new byte[8 * 1024];

	        in = new BufferedInputStream(fd.createInputStream());
	        out = new BufferedOutputStream(new FileOutputStream(toSaveToFile));

	        int count;
	        while ((count = in.read(buffer)) != -1)
	        {
	            out.write(buffer, 0, count);
	        }
	    }
	    catch (final IOException e)
	    {
	        e.printStackTrace();
	        throw e;
	    }
	    finally
	    {
	        try
	        {
	        	if (in != null)
	        		in.close();
	    	    if(out != null)
	    	    	out.close();
	        }
	        catch (final IOException e)
	        {
	            e.printStackTrace();
	            throw e;
	        }
	    }
	}

	/**
	 * Looks up the image whose DATA column equals the absolute path and returns its
	 * EXTERNAL_CONTENT_URI/<id> URI. When there is no row, it inserts one if the file exists and
	 * returns null if it does not. The cursor is closed on both branches.
	 */
	private static Uri getMediaStoreUri(Context context, File file)
	{
	    String filePath = file.getAbsolutePath();

	    Cursor cursor = context.getContentResolver().query(
	    		MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
	            new String[]
	            {
	                MediaStore.Images.Media._ID
	            },
	            MediaStore.Images.Media.DATA + "=? ",
	            new String[]
	            {
	                filePath
	            },
	            null);

	    if (cursor != null && cursor.moveToFirst())
	    {
	        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
	        cursor.close();
	        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
	    }
	    else
	    {
	        if (cursor != null)
	            cursor.close();
	        if (file.exists())
	        {
	            ContentValues values = new ContentValues();
	            values.put(MediaStore.Images.Media.DATA, filePath);

	            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	        }
	        else
	        {
	            return null;
	        }
	    }
	}

    private static String uniqueFilePath(String path, String baseName, String extension)
    {
        File file;
        int counter = 0;

        String name = baseName + extension;
        file = new File(path, name);
        while (file.exists())
        {
            ++counter;
            name = baseName + counter + extension;
            file = new File(path, name);
        }

        return "file://" + path + File.separator + name;
    }

    /**
     * fragmentRefs maps each position to a weak reference to its live fragment, so caption toggles
     * can reach pages without keeping them in memory.
     */
    public class PhotoPagerAdapter extends FragmentStatePagerAdapter
    {
        Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

        public PhotoPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment result = null;
            Resources res = getResources();
            if (res != null)
            {
                // position indexes all three arrays, so titles and captions need at least as many
                // entries as photo_files, which getCount uses.
                String[] photoFiles = res.getStringArray(R.array.Photogallery_1609508842_503bf3b752_photo_files);
                String[] photoTitles = res.getStringArray(R.array.Photogallery_1609508842_503bf3b752_photo_titles);
                String[] photoCaptions = res.getStringArray(R.array.Photogallery_1609508842_503bf3b752_photo_captions);
                if (photoFiles != null && photoTitles != null && photoCaptions != null)
                {
                    String filePath = "Photogallery_1609508842_503bf3b752/gallery_1/";
                    filePath += photoFiles[position];
                    // Each new fragment starts with the caption state current at creation time.
                    result = PhotoViewerFragment.newInstance(filePath, photoTitles[position], photoCaptions[position], captionsVisible, captionHelper);
                }
            }
            return result;
        }

        @Override
        public int getCount()
        {
            Resources res = getResources();
            String[] photoFiles = res.getStringArray(R.array.Photogallery_1609508842_503bf3b752_photo_files);

            return photoFiles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // super returns the existing fragment for the position or makes one through getItem;
            // any older reference is cleared and replaced.
            Object result = super.instantiateItem(container, position);
            if (result != null)
            {
            	PhotoViewerFragment f = (PhotoViewerFragment)result;

	            WeakReference<Fragment> fragRef = fragmentRefs.get(position);
	            if (fragRef != null)
	            {
	                fragRef.clear();
	            }

	            fragmentRefs.put(position, new WeakReference<Fragment>(f));
            }
            return result;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);

            // The key stays in the map with a cleared reference, so later lookups get a reference
            // whose get() returns null.
            WeakReference<Fragment> fragRef = fragmentRefs.get(position);
            if (fragRef != null)
            {
                fragRef.clear();
            }
        }
    }

    // used for registering for WALLPAPER_CHANGED broadcasts and showing a toast when the user sets an image as a wallpaper
    final class WallpaperChangeReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            // Shows the toast only for a change this activity started, then resets the flag so the
            // next broadcast shows nothing.
            if (wallpaperSetPending)
            {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
    			wallpaperSetPending = false;
            }
        }
    }
}
