/*
 * Shows the app's items as a one-line list built from two parallel static arrays, titles and
 * target screens, that share the same index. A tap reads the holder's current adapter position,
 * and openItem either starts the matching screen or, for the entry with no screen, hands over to
 * Googleplay_1609508851_c6073a9f76's runIntent. As the launcher it has no parent and so shows no
 * Up arrow, and it takes its window background from the theme.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The launcher: lists the app's items and opens the one tapped.
 */
public class DashboardActivity extends AndromoActivity
{
    /**
     * Must keep the same length and order as ITEM_SCREENS; getItemCount uses this array's length
     * for both.
     */
    private static final int[] ITEM_TITLES = {
            R.string.Website_1609508838_8f9c5a31a3_activity_title,
            R.string.Photogallery_1609508842_503bf3b752_activity_title,
            R.string.Contact_1609508846_1bd51d82cc_activity_title,
            R.string.Googleplay_1609508851_c6073a9f76_activity_title};

    /**
     * The screens of the items, in the same order; null for the Google Play link.
     */
    private static final Class<?>[] ITEM_SCREENS = {
            Website_1609508838_8f9c5a31a3.class,
            Photogallery_1609508842_503bf3b752.class,
            Contact_1609508846_1bd51d82cc.class,
            null};

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.dashboard_main);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ItemAdapter());
    }

    @Override
    protected String getActivityTitleForAnalytics()
    {
        return getString(R.string.app_name);
    }

    @Override
    protected String getActivityTypeForAnalytics()
    {
        return "Dashboard";
    }

    @Override
    protected boolean getHandleCustomWindowColor()
    {
        return true;
    }

    @Override
    public String[] getParentClassNamesArray()
    {
        // Empty, which ParentChecker treats as unreachable.
        return new String[0];
    }

    @Override
    protected boolean isDetailActivity()
    {
        return false;
    }

    @Override
    protected boolean isParentReachable()
    {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled()
    {
        return true;
    }

    void openItem(int position)
    {
        // position indexes both arrays; a null entry selects the store-link handler instead of an
        // activity.
        if (ITEM_SCREENS[position] == null)
        {
            new Googleplay_1609508851_c6073a9f76().runIntent(this);
        }
        else
        {
            startActivity(new Intent(this, ITEM_SCREENS[position]));
        }
    }

    final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // simple_list_item_1 is a bare TextView, which is why onBindViewHolder casts itemView
            // to TextView.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; it holds
            // no extra views.
            return new RecyclerView.ViewHolder(view)
            {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
        {
            ((TextView) holder.itemView).setText(ITEM_TITLES[position]);
            // The listener is replaced on each bind, so a recycled row never keeps an older row's
            // click.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read at tap time rather than captured at bind time, because
                    // it can shift after the row was bound.
                    openItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return ITEM_TITLES.length;
        }
    }
}
