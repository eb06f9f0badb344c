/*
 * Shows a list of Category items as rows of the dataset_item layout in a RecyclerView.
 * onCreateViewHolder inflates a row, and its holder looks up the four views once; onBindViewHolder
 * then fills them from the item at that position, loading the image URL through Picasso and
 * formatting the passage count. A tap on a row goes through onItemClicked to the
 * OnBookClickListener. setBooks swaps in new data and redraws every row.
 */
package com.valvidor.reading.ui.home.fragments.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Category;
import com.valvidor.reading.data.model.LoadType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder>{

    private Context context;
    private List<Category> books;
    private LayoutInflater inflater;
    private OnBookClickListener clickListener;
    private final LoadType clickHandler;

    BookAdapter(@NonNull Context context,
                      List<Category> books,
                      LoadType clickHandler) {
        // A null list becomes an empty one, so getItemCount can call size without a check.
        this.books = (books == null) ? new ArrayList<>() : books;
        this.context = context;
        this.clickHandler = clickHandler;
        this.inflater = LayoutInflater.from(context);
    }

    private void onItemClicked(Category book, BookViewHolder holder, View v) {
        // The listener is called without a null check, so setClickListener has to run before the
        // first tap. The row's cover view is handed over along with the item and the context.
        clickListener.onBookClick(book, context, holder.coverImage);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        Category book = books.get(position);
        Picasso.get().load(book.getImage())
                .placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.coverImage);
        holder.countText.setText(String.format(context.getString(R.string.dataset_size),
                String.valueOf(book.getPassageCount())));
        holder.titleText.setText(book.getName());
        // The listener is replaced on each bind, so a recycled holder reports the item it shows
        // now, not the one it showed before.
        holder.container.setOnClickListener(v -> {
            onItemClicked(book, holder, v); });
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dataset_item, parent, false);
        return new BookViewHolder(view);
    }

    public void setBooks(List<Category> list) {
        // A different list has its items copied into the list the adapter already holds. That list
        // may be the one given to the constructor, so its owner sees it cleared and refilled.
        // Passing the same list just keeps it.
        if(books != null && books != list){
            books.clear();
            books.addAll(list);
        } else
            books = list;
        notifyDataSetChanged();
    }

    public void setClickListener(OnBookClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    class BookViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        CircleImageView coverImage;
        TextView countText, titleText;

        BookViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lay_root);
            titleText = itemView.findViewById(R.id.txt_category);
            coverImage = itemView.findViewById(R.id.img_cover_client);
            countText = itemView.findViewById(R.id.txt_cat_pass_count);
        }
    }

    public interface OnBookClickListener {
        void onBookClick(Category category, Context context, ImageView imageView);
    }

}
