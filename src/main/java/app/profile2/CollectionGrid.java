/*
 * Singleton that configures a RecyclerView, handed in through setRecyclerView, as a three-column
 * grid backed by a new MedalAdapter. OtherProfile.bindProfile calls setupGrid, so the view must be
 * set before that happens.
 */
package app.profile2;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.AppHolder;
import profile.ui.MedalAdapter;

public class CollectionGrid {

    private static CollectionGrid instance;

    private Context context;
    private RecyclerView rview;

    private CollectionGrid() {

        context = AppHolder.getInstance().getContext();

    }

    public static synchronized CollectionGrid getInstance() {
        if (instance == null) {
            instance = new CollectionGrid();
        }

        return instance;
    }

    public void setRecyclerView(RecyclerView rview) {
        this.rview = rview;
    }

    /**
     * Each call replaces both the layout manager and the adapter, so a repeated bind rebuilds the
     * grid rather than stacking onto it.
     */
    public void setupGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        rview.setLayoutManager(layoutManager);
        MedalAdapter notificationAdapter = new MedalAdapter();

        rview.setAdapter(notificationAdapter);
    }
}
