/*
 * Stores the URL list in the fragment arguments so it can be read back when the fragment is
 * recreated. On view creation it builds a RecyclerView in code with a three-column
 * GridLayoutManager, spacing from SpacesItemDecoration, and an inline adapter. The adapter's cells
 * are ImageViews, each filled by Glide from the URL at its position.
 */
package com.seldelin.hlga.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.widget.layoutmanager.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * Grid of photos (three a row) from the given image URLs.
 */
public class RecyclerViewPicFragment extends Fragment {

    private static final String KEY_URLS = "urls";

    public static RecyclerViewPicFragment newInstance(Activity activity, ArrayList<String> urls) {
        RecyclerViewPicFragment fragment = new RecyclerViewPicFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_URLS, urls);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Null if the arguments hold a null list; getItemCount then reports zero.
        ArrayList<String> urls = requireArguments().getStringArrayList(KEY_URLS);
        RecyclerView recycler = new RecyclerView(requireContext());
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Four density-independent pixels in pixels, e.g. 12 on a screen of density 3.0. The same
        // value spaces the grid and is taken off each cell's height.
        int space = (int) (4 * getResources().getDisplayMetrics().density);
        recycler.addItemDecoration(new SpacesItemDecoration(space));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A third of the parent width less the spacing, e.g. 1080 px wide with 12 px
                // spacing gives 348. Before the parent is laid out its width is 0, so the height
                // falls back to wrap content.
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 - space : ViewGroup.LayoutParams.WRAP_CONTENT;
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                // Empty anonymous subclass, since ViewHolder is abstract.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide is bound to the item view and loads into that same view, which is the
                // ImageView made in onCreateViewHolder.
                Glide.with(holder.itemView).load(urls.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls == null ? 0 : urls.size();
            }
        });
        return recycler;
    }
}
