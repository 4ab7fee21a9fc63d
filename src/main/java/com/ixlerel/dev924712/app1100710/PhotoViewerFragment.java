/*
 * Keeps everything a page needs in its arguments Bundle, so the platform can rebuild the fragment
 * from it, and writes the caption visibility back there on every change. onCreateView loads the
 * photo from the app's assets with Glide, scaling it down to TextureLimits once those are known,
 * and shows the caption through the CaptionHelper. The helper is a plain field and not an
 * argument, so a rebuilt page makes its own.
 */
package com.ixlerel.dev924712.app1100710;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * One page of the photo gallery: the asset photo, its title and caption. A long press on the
 * photo opens the activity's context menu.
 */
public class PhotoViewerFragment extends Fragment
{
    private CaptionHelper captionHelper;
    private View captionPanel;
    private TextView titleView;
    private TextView captionView;

    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean captionsVisible, CaptionHelper helper)
    {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("captionsVisible", captionsVisible);
        fragment.setArguments(args);
        // Not saved with the fragment's state; onCreateView handles the case where it is null.
        fragment.captionHelper = helper;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.photo_page, container, false);
        ImageView photo = view.findViewById(R.id.photo);
        captionPanel = view.findViewById(R.id.captionLayout);
        titleView = view.findViewById(R.id.photoTitle);
        captionView = view.findViewById(R.id.photoCaption);
        if (captionHelper == null)
        {
            // Rebuilt by the pager's state restore, which hands on no helper.
            captionHelper = CaptionHelper.create(getActivity());
        }

        DrawableRequestBuilder<Uri> request = Glide.with(this)
                .load(Uri.parse("file:///android_asset/" + getArguments().getString("path")));
        // While either limit is still 0 the photo loads at its natural size; otherwise override
        // bounds the decoded bitmap to what the hardware canvas can draw.
        if (TextureLimits.maxWidth > 0 && TextureLimits.maxHeight > 0)
        {
            request = request.override(TextureLimits.maxWidth, TextureLimits.maxHeight);
        }
        request.into(photo);

        // The menu belongs to the activity, which builds it and handles its items.
        getActivity().registerForContextMenu(photo);
        // Applies the stored state without a fade.
        setCaptionsVisible(getArguments().getBoolean("captionsVisible"), false);
        return view;
    }

    /**
     * Shows or hides the caption; toggle animates the change. Kept for the page's next view when
     * it has none yet.
     */
    public void setCaptionsVisible(boolean show, boolean toggle)
    {
        // Stored first, so the choice holds even when the view does not exist yet or is rebuilt
        // later.
        getArguments().putBoolean("captionsVisible", show);
        // captionPanel is null until onCreateView has run.
        if (captionPanel != null)
        {
            captionHelper.show(captionPanel, titleView, captionView, getArguments().getString("title"),
                    getArguments().getString("caption"), show, toggle);
        }
    }
}
