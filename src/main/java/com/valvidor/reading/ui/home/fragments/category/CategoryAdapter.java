/*
 * Shows Level items as rows of the category_item layout, following the same pattern as the book
 * list. Rows are inflated once per holder, filled on bind, and taps go to an
 * OnCategoryClickListener. Unlike the book list, the image is a drawable resource id taken from
 * the item and set directly on the view, with no network load. setClickListener must run before
 * the first tap, and setCategories replaces the data and redraws all rows.
 */
package com.valvidor.reading.ui.home.fragments.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Level;
import com.valvidor.reading.data.model.LoadType;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>{

    private Context context;
    private List<Level> categories;
    private LayoutInflater inflater;
    private OnCategoryClickListener clickListener;
    private final LoadType clickHandler;

    CategoryAdapter(@NonNull Context context,
                      List<Level> categories,
                      LoadType clickHandler) {
        // Null becomes an empty list, so getItemCount never sees null.
        this.categories = (categories == null) ? new ArrayList<>() : categories;
        this.context = context;
        this.clickHandler = clickHandler;
        this.inflater = LayoutInflater.from(context);
    }

    private void onItemClicked(Level category, CategoryViewHolder holder, View v) {
        // The listener is used unguarded, so a tap before setClickListener has no listener to
        // reach.
        clickListener.onCategoryClick(category, context, holder.imageView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Level category = categories.get(position);
        // getImage is treated as a drawable resource id, not a URL.
        holder.imageView.setImageResource(category.getImage());
        holder.countText.setText(String.format(context.getString(R.string.dataset_size),
                String.valueOf(category.getPassageCount())));
        holder.titleText.setText(category.getName());
        // Rebinding replaces the listener, so a recycled holder always reports the Level it
        // currently shows.
        holder.container.setOnClickListener(v -> {
            onItemClicked(category, holder, v); });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    public void setCategories(List<Level> list) {
        // A different list is copied into the held list by clearing and refilling it in place, so
        // a list shared with the constructor's caller changes too. The same list is kept as it is.
        if(categories != null && categories != list){
            categories.clear();
            categories.addAll(list);
        } else
            categories = list;
        notifyDataSetChanged();
    }

    public void setClickListener(OnCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        View container;
        AppCompatImageView imageView;
        TextView countText, titleText;

        CategoryViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lay_root);
            titleText = itemView.findViewById(R.id.txt_category);
            imageView = itemView.findViewById(R.id.img_cover_client);
            countText = itemView.findViewById(R.id.txt_cat_pass_count);
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Level category, Context context, ImageView imageView);
    }

}
