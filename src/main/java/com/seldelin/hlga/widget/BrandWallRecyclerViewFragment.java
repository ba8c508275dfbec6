/*
 * Reads the block and category back from its arguments in onCreateView and builds the page in
 * code: a padded title, then a four-column grid. The grid's anonymous adapter works over the
 * block's navigation list as it stood when the view was created. Each cell is an image over a
 * name. Binding loads the logo with Glide and sends taps to HomeItemRouter.
 */
package com.seldelin.hlga.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.mvp.bean.BrandCategoryList;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.presenter.BrandListInfoPresenter;
import com.seldelin.hlga.util.HomeItemRouter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One page of the brand wall: the category's name over a grid of the block's brand entries (logo
 * and name); a tap opens the entry.
 */
public class BrandWallRecyclerViewFragment extends Fragment {

    @Inject
    BrandListInfoPresenter brandListInfoPresenter;
    private HomeItemV2 data;
    private BrandCategoryList category;

    public static BrandWallRecyclerViewFragment newInstance(HomeItemV2 data, BrandCategoryList category) {
        BrandWallRecyclerViewFragment fragment = new BrandWallRecyclerViewFragment();
        // Kept in the arguments, so a page the system re-creates has them too.
        Bundle args = new Bundle();
        // putSerializable needs both types to be Serializable; a null block or category is stored
        // as null.
        args.putSerializable("data", data);
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without newInstance. Null values lead
        // to an empty title and an empty grid below.
        data = (HomeItemV2) requireArguments().getSerializable("data");
        category = (BrandCategoryList) requireArguments().getSerializable("category");
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(category == null ? "" : category.getCateName());
        title.setPadding(24, 16, 24, 16);
        root.addView(title);
        // A missing block or navigation list gives an empty grid instead of a
        // NullPointerException.
        List<HomeItemDat> brands = data == null || data.getNavigationList() == null
                ? new ArrayList<>() : data.getNavigationList();
        RecyclerView grid = new RecyclerView(requireContext());
        // Four cells per row, so for example ten brands fill two full rows and a third with two
        // cells.
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // The adapter captures this list. Later changes to the block show only when the view is
        // built again.
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout cell = new LinearLayout(parent.getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                cell.setPadding(0, 12, 0, 12);
                // The logo is fixed at 120 by 120 raw pixels and sits at child index 0, with the
                // name TextView at index 1.
                cell.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(120, 120));
                cell.addView(new TextView(parent.getContext()));
                // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                HomeItemDat brand = brands.get(position);
                // Children are found by position, so the order used in onCreateViewHolder must
                // stay image first, then name.
                LinearLayout cell = (LinearLayout) holder.itemView;
                // Glide.with(cell) ties the load to the view. Loading into a recycled ImageView
                // replaces its earlier request, so an old logo does not land on a reused cell.
                Glide.with(cell).load(brand.getImgUrl()).into((ImageView) cell.getChildAt(0));
                ((TextView) cell.getChildAt(1)).setText(brand.getName());
                // The listener is set again on each bind, so a recycled cell opens the brand it
                // now shows.
                cell.setOnClickListener(v -> HomeItemRouter.onHomeItemClick(v.getContext(), brand));
            }

            @Override
            public int getItemCount() {
                return brands.size();
            }
        });
        root.addView(grid);
        return root;
    }
}
