/*
 * Shows passages as list rows and keeps them in one of several sort orders. setPassages takes the
 * list and a stored sort key from PassagesActivity, sorts the list in place and refreshes; the
 * sortBy methods are also called directly by the activity's sort menu. Each row shows the title,
 * estimated reading minutes, new and read markers, a level badge and colour, a CEFR label, a lock
 * overlay for premium content a non-premium user can't open, and a Picasso thumbnail. Row clicks
 * go back to the activity through PassageClickListener.
 */
package com.valvidor.reading.ui.passages;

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

import com.valvidor.reading.R;
import com.squareup.picasso.Picasso;
import com.valvidor.reading.data.persistence.room.passage.Passage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.TextStats;
import logging.Logger;

public class PassagesAdapter extends RecyclerView.Adapter<PassagesAdapter.PassageViewHolder> {

    private final PassageClickListener clickListener;
    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 until the first setPassages.
     */
    private List<Passage> passages = new ArrayList<>();
    private boolean isPremiumUser;

    private PassagesActivity.PassageGroupType groupType;

    public PassagesAdapter(Context context, PassageClickListener clickListener, boolean isPremiumUser, PassagesActivity.PassageGroupType groupType) {
        this.context = context;
        this.clickListener = clickListener;
        this.isPremiumUser = isPremiumUser;
        this.groupType = groupType;
    }

    @Override
    public PassageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View row = layoutInflater.inflate(R.layout.list_item_passage, parent, false);

        return new PassageViewHolder(row);
    }

    @Override
    public void onBindViewHolder(PassageViewHolder holder, int position) {
        Passage passage = passages.get(position);

        holder.titleView.setText(passage.getTitle());

        // Minutes are estimated from the English text and shown through the passage_minutes format
        // string.
        int estimatedMinutes = TextStats.estimateReadingMinutes(passage.getTextEng());
        holder.lengthView.setText(String.format(context.getString(R.string.passage_minutes), estimatedMinutes));
        holder.newLabel.setVisibility(passage.isNew() ? View.VISIBLE : View.GONE);
        holder.readBadge.setVisibility(passage.isRead() ? View.VISIBLE : View.GONE);

        // Only level lists set the category label visible, since a category screen shows a single
        // category.
        if (groupType == PassagesActivity.PassageGroupType.LEVEL) {
            holder.categoryView.setVisibility(View.VISIBLE);
            holder.categoryView.setText(categoryName(passage.getCategoryId()));
        }

        // The lock overlay appears only when the user is not premium and the passage is premium
        // content.
        holder.lockedLayout.setVisibility((!isPremiumUser && passage.isContentPremium()) ? View.VISIBLE : View.GONE);

        // Levels 1 to 3 pick a badge icon and a bar colour, the same colour resources the activity
        // uses for its level toolbar.
        int levelIconRes = 0, levelColorRes = 0;

        // Icon and color resources per level
        switch (passage.getLevel()) {
            case 1:
                levelIconRes = R.drawable.ic_badge_beginner;
                levelColorRes = R.color.beginner;
                break;
            case 2:
                levelIconRes = R.drawable.ic_badge_intermediate;
                levelColorRes = R.color.intermediate;
                break;
            case 3:
                levelIconRes = R.drawable.ic_badge_advanced;
                levelColorRes = R.color.advanced;
                break;
        }

        holder.levelIcon.setImageResource(levelIconRes);
        holder.subtitleView.setText(passage.getCefrLabel());

        // The CEFR label is hidden when the effective CEFR level is 0.
        holder.subtitleView.setVisibility(passage.getEffectiveCefrLevel() != 0 ? View.VISIBLE : View.GONE);
        holder.tintLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(levelColorRes)));

        // The image address is the passage_photos_url string, then the passage's image name, then
        // "?alt=media".
        String imageUrl = context.getString(R.string.passage_photos_url) + passage.getImage() + "?alt=media";

        Logger.debug("ERRROR: imageurl: %s", imageUrl);

        // Picasso shows the placeholder while loading and the same drawable when loading fails.
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_passage)
                .error(R.drawable.placeholder_passage)
                .into(holder.thumbnailView);
    }

    @Override
    public int getItemCount() {
        return passages.size();
    }

    /**
     * Keeps the caller's list object rather than a copy and sorts it in place, so the caller's
     * list is reordered too; a key not matched below leaves the order as received.
     */
    public void setPassages(List<Passage> passages, String sortBy) {
        this.passages = passages;

        switch (sortBy) {
            case "date":
                sortByDate();
                break;
            case "date_desc":
                sortByDateDesc();
                break;
            case "title":
                sortByTitle();
                break;
            case "level":
                sortByLevel();
                break;
            case "level_desc":
                sortByLevelDesc();
                break;
            case "price":
                sortByPrice();
                break;
            case "category":
                sortByCategory();
                break;
        }

        notifyDataSetChanged();
    }

    private static int compareByTitle(Passage l, Passage r) {
        return (l.getTitle().compareTo(r.getTitle()));
    }

    /**
     * Passage id stands in for date here: ids 3 and 7 put 3 first in this order and 7 first in the
     * descending one.
     */
    private static int compareByDate(Passage l, Passage r) {
        return Integer.compare(l.getPassageId(), r.getPassageId());
    }

    private static int compareByDateDesc(Passage l, Passage r) {
        return Integer.compare(r.getPassageId(), l.getPassageId());
    }

    /**
     * Uses the effective CEFR level, the same value that decides whether the row's CEFR label is
     * shown.
     */
    private static int compareByLevel(Passage l, Passage r) {
        return Integer.compare(l.getEffectiveCefrLevel(), r.getEffectiveCefrLevel());
    }

    private static int compareByLevelDesc(Passage l, Passage r) {
        return Integer.compare(r.getEffectiveCefrLevel(), l.getEffectiveCefrLevel());
    }

    /**
     * Boolean.compare puts false before true, so free passages come before premium ones.
     */
    private static int compareByPrice(Passage l, Passage r) {
        return Boolean.compare(l.isContentPremium, r.isContentPremium);
    }

    private static int compareByCategory(Passage l, Passage r) {
        return Integer.compare(l.getCategoryId(), r.getCategoryId());
    }

    /**
     * Collections.sort is stable, so passages with equal keys keep their previous relative order,
     * e.g. a level sort after a title sort leaves titles in order within each level.
     */
    void sortByTitle() {
        Collections.sort(passages, (l, r) -> compareByTitle(l, r));
        notifyDataSetChanged();
    }

    void sortByDate() {
        Collections.sort(passages, (l, r) -> compareByDate(l, r));
        notifyDataSetChanged();
    }

    void sortByDateDesc() {
        Collections.sort(passages, (l, r) -> compareByDateDesc(l, r));
        notifyDataSetChanged();
    }

    void sortByLevel() {
        Collections.sort(passages, (l, r) -> compareByLevel(l, r));
        notifyDataSetChanged();
    }

    void sortByLevelDesc() {
        Collections.sort(passages, (l, r) -> compareByLevelDesc(l, r));
        notifyDataSetChanged();
    }

    void sortByPrice() {
        Collections.sort(passages, (l, r) -> compareByPrice(l, r));
        notifyDataSetChanged();
    }

    void sortByCategory() {
        Collections.sort(passages, (l, r) -> (compareByCategory(l, r)));
        notifyDataSetChanged();
    }

    /**
     * Maps the listed category ids to fixed labels; any other id gives an empty string.
     */
    private String categoryName(int id) {
        switch (id) {
            case 1:
                return "People";
            case 2:
                return "Culture";
            case 3:
                return "Environment";
            case 4:
                return "Science & Tech";
            case 6:
                return "Food & Health";
        }
        return "";
    }

    public interface PassageClickListener {
        void onPassageClicked(Passage passage);
    }

    class PassageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        AppCompatImageView thumbnailView;
        TextView newLabel;
        TextView lengthView;
        TextView categoryView;
        ImageView levelIcon;
        LinearLayout lockedLayout;
        ImageView readBadge;
        TextView subtitleView;
        LinearLayout tintLayout;

        PassageViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);

            titleView = view.findViewById(R.id.passageTitle);
            thumbnailView = view.findViewById(R.id.imgThumbnail);
            newLabel = view.findViewById(R.id.txtReadIndicator);
            lengthView = view.findViewById(R.id.txtLength);
            categoryView = view.findViewById(R.id.txtCategory);
            levelIcon = view.findViewById(R.id.imgLevelIcon);
            lockedLayout = view.findViewById(R.id.layLocked);
            readBadge = view.findViewById(R.id.imgBadge);
            subtitleView = view.findViewById(R.id.txtSubtitle);
            tintLayout = view.findViewById(R.id.layBar);
        }


        @Override
        public void onClick(View v) {
            // NO_POSITION comes back when the row is being removed or the data changed before a
            // new layout, so such clicks are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            Passage passage = passages.get(position);
            clickListener.onPassageClicked(passage);
        }
    }
}
