/*
 * Displays bookmarked passages as cards and keeps them in a chosen order. setItemsSorted adopts
 * the list it is given and applies one of seven orders named by a string, the same strings
 * BookmarksActivity saves. Each sortBy method sorts items in place with a static comparator and
 * then refreshes all rows. onBindViewHolder fills a card from one Passage: title, reading minutes,
 * new and read markers, category, CEFR label, level icon and tint, premium lock and a
 * Picasso-loaded cover. A card tap maps its adapter position back to items and hands that Passage
 * to the listener.
 */
package com.valvidor.reading.ui.favorites;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.Picasso;
import com.valvidor.reading.R;
import com.valvidor.reading.data.persistence.room.passage.Passage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;
import app.util.TextStats;

public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder> {
    private final Context context;
    private final OnBookmarkClickListener listener;
    private List<Passage> items = new ArrayList<>();
    /**
     * Fixed at construction; when true, no card shows the premium lock.
     */
    private boolean premiumUnlocked;
    private BookmarksActivity.BookmarkSortType sortType;

    public BookmarksAdapter(Context context, OnBookmarkClickListener listener, boolean premiumUnlocked, BookmarksActivity.BookmarkSortType sortType) {
        this.context = context;
        this.listener = listener;
        this.premiumUnlocked = premiumUnlocked;
        this.sortType = sortType;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bookmark, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Passage item = items.get(position);

        holder.titleView.setText(item.getTitle());
        // Reading time is estimated from the English text and formatted into the reading_min
        // string.
        holder.wordCountView.setText(String.format(context.getString(R.string.reading_min), TextStats.estimateReadingMinutes(item.getTextEng())));
        holder.statusView.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        holder.readIcon.setVisibility(item.isRead() ? View.VISIBLE : View.GONE);
        holder.categoryView.setVisibility(View.VISIBLE);
        holder.categoryView.setText(categoryName(item.getCategoryId()));
        // The lock shows only for premium content while premium is not unlocked.
        holder.premiumLayout.setVisibility(premiumUnlocked || !item.isContentPremium() ? View.GONE : View.VISIBLE);

        int levelIconResId = 0;
        int colorResId = 0;
        // Levels 1 to 3 each pick an icon and a tint color. Any other level leaves both ids at 0,
        // which clears the icon and sets a null tint list, so the level background stays untinted.
        switch (item.getLevel()) {

            case 1:
                levelIconResId = R.drawable.ic_level_one;
                colorResId = R.color.color_level_1;
                break;
            case 2:
                levelIconResId = R.drawable.ic_level_two;
                colorResId = R.color.color_level_2;
                break;
            case 3:
                levelIconResId = R.drawable.ic_level_three;
                colorResId = R.color.color_level_3;
                break;
        }

        holder.levelIcon.setImageResource(levelIconResId);
        holder.descriptionView.setText(item.getCefrLabel());
        // The CEFR label is hidden when the effective level is 0.
        holder.descriptionView.setVisibility(item.getEffectiveCefrLevel() == 0 ? View.GONE : View.VISIBLE);
        holder.levelLayout.setBackgroundTintList(colorResId == 0 ? null : ColorStateList.valueOf(context.getResources().getColor(colorResId)));
        // The address is the passage_photos_url string, followed by the image name, followed by
        // "?alt=media".
        String imageUrl = context.getString(R.string.passage_photos_url) + item.getImage() + "?alt=media";
        Logger.error("ERRROR: imageurl: %s", imageUrl);
        FirebaseStorage storage = FirebaseStorage.getInstance();
        storage.getReference();
        // Loads the cover from imageUrl into coverImage, with ic_default_passage as placeholder and
        // error image.
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_default_passage)
                .error(R.drawable.ic_default_passage)
                .into(holder.coverImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemsSorted(List<Passage> items, String sortCriterias) { //items loaded from presenter
        // The list is kept by reference, so sorting also reorders the caller's list. An unknown
        // criteria string keeps the order as received, and the final notifyDataSetChanged still
        // refreshes the rows in that case.
        this.items = items;

        switch (sortCriterias) {
            case "title":
                sortByTitle();
                break;
            case "date":
                sortByDateAsc();
                break;
            case "level_desc":
                sortByLevelDesc();
                break;
            case "level":
                sortByLevel();
                break;
            case "price":
                sortByPrice();
                break;
            case "category":
                sortByCategory();
                break;
            case "date_desc":
                sortByDateDesc();
                break;

            default:
                break;
        }

        notifyDataSetChanged();
    }

    private static int compareByTitle(Passage a, Passage b) {
        // String.compareTo compares UTF-16 code units, so case matters: "Zebra" sorts before
        // "apple".
        return a.getTitle().compareTo(b.getTitle());
    }

    private static int compareByDateDesc(Passage a, Passage b) {
        // The arguments are swapped to get descending order: with bookmark dates 100 and 200, the
        // passage with 200 comes first.
        return Long.compare(b.getBookmarkDate(), a.getBookmarkDate());
    }

    private static int compareByDateAsc(Passage a, Passage b) {
        return Long.compare(a.getBookmarkDate(), b.getBookmarkDate());
    }

    private static int compareByPrice(Passage a, Passage b) {
        // false sorts before true, so free passages come before premium ones.
        return Boolean.compare(a.isContentPremium, b.isContentPremium);
    }

    void sortByTitle() {
        // Collections.sort is stable, so passages with equal keys keep their previous relative
        // order, which matters for the level, category and price sorts with their many ties.
        Collections.sort(BookmarksAdapter.this.items, (a, b) -> BookmarksAdapter.compareByTitle(a, b));
        notifyDataSetChanged();
    }

    private static int compareByLevelDesc(Passage a, Passage b) {
        return Integer.compare(b.getLevel(), a.getLevel());
    }

    private static int compareByLevel(Passage a, Passage b) {
        return Integer.compare(a.getLevel(), b.getLevel());
    }

    private static int compareByCategory(Passage a, Passage b) {
        return Integer.compare(a.getCategoryId(), b.getCategoryId());
    }

    void sortByDateAsc() {
        Collections.sort(BookmarksAdapter.this.items, (a, b) -> BookmarksAdapter.compareByDateAsc(a, b));
        notifyDataSetChanged();
    }

    void sortByDateDesc() {
        Collections.sort(BookmarksAdapter.this.items, (a, b) -> BookmarksAdapter.compareByDateDesc(a, b));
        notifyDataSetChanged();
    }

    void sortByLevel() {
        Collections.sort(BookmarksAdapter.this.items, (a, b) -> BookmarksAdapter.compareByLevel(a, b));
        notifyDataSetChanged();
    }

    void sortByLevelDesc() {
        Collections.sort(BookmarksAdapter.this.items, (a, b) -> BookmarksAdapter.compareByLevelDesc(a, b));
        notifyDataSetChanged();
    }

    void sortByPrice() {
        Collections.sort(BookmarksAdapter.this.items, (a, b) -> BookmarksAdapter.compareByPrice(a, b));
        notifyDataSetChanged();
    }

    void sortByCategory() {
        Collections.sort(BookmarksAdapter.this.items, (a, b) -> BookmarksAdapter.compareByCategory(a, b));
        notifyDataSetChanged();
    }

    private String categoryName(int categoryId) {
        // Ids 1 to 4 and 6 have names; 5 and every other id give an empty string, while the
        // category view stays visible.
        switch (categoryId) {
            case 1: return "People";
            case 2: return "Culture";
            case 3: return "Environment";
            case 4: return "Science & Tech";
            case 6: return "Food & Health";
            default: return "";
        }
    }

    public interface OnBookmarkClickListener {
        void onBookmarkClicked(Passage passage);
    }

    /**
     * Looks up each card view once when the holder is created and listens for taps on the whole
     * card.
     */
    class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView wordCountView;
        TextView statusView;
        AppCompatImageView coverImage;
        TextView categoryView;
        ImageView levelIcon;
        TextView descriptionView;
        LinearLayout premiumLayout;
        ImageView readIcon;
        LinearLayout levelLayout;

        BookmarkViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            titleView = view.findViewById(R.id.titleText);
            coverImage = view.findViewById(R.id.coverImage);
            statusView = view.findViewById(R.id.statusText);
            wordCountView = view.findViewById(R.id.wordCountText);
            categoryView = view.findViewById(R.id.categoryText);
            levelIcon = view.findViewById(R.id.imgPassageLevel);
            premiumLayout = view.findViewById(R.id.layPremium);
            readIcon = view.findViewById(R.id.imgLock);
            descriptionView = view.findViewById(R.id.txtDescription);
            levelLayout = view.findViewById(R.id.layPassageLevel);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the row is being removed or before the
            // layout catches up, so such taps are dropped.
            if (position == RecyclerView.NO_POSITION) return;
            Passage passage = items.get(position);
            listener.onBookmarkClicked(passage);
        }
    }
}
