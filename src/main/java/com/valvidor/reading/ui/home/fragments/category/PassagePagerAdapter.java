/*
 * Supplies ViewPager pages, one item_passage card per Passage. instantiateItem inflates a card and
 * fills its title, category label, level icon, read mark and premium badge. It starts a Picasso
 * load of the cover from a URL built from a string resource, adds the card to the container and
 * returns the card itself as the page key. destroyItem removes that view, and because
 * getItemPosition reports POSITION_NONE, setPassages rebuilds every page. Card taps reach the
 * OnPassageClickListener set with setOnPassageClickListener.
 */
package com.valvidor.reading.ui.home.fragments.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;
import com.valvidor.reading.R;
import com.valvidor.reading.data.persistence.room.passage.Passage;

import java.util.List;

public class PassagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<Passage> passages;
    private boolean userPremium;
    private OnPassageClickListener listener;

    /**
     * passages is stored as given and not null-checked, so getCount needs a non-null list, both
     * from here and from setPassages.
     */
    PassagePagerAdapter(Context context, List<Passage> passages, boolean userPremium) {
        this.context = context;
        this.passages = passages;
        this.userPremium = userPremium;
    }

    private void onPassageClicked(Passage item, View v) {
        // The listener is called without a check, so setOnPassageClickListener must run before a
        // card can be tapped.
        listener.onPassageClick(item);
    }

    @Override
    public int getCount() {
        return passages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page view as its key, so comparing by identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_passage, container, false);

        MaterialCardView cardView = layout.findViewById(R.id.card_passage);
        TextView titleText = layout.findViewById(R.id.txt_title);
        AppCompatImageView coverImage = layout.findViewById(R.id.img_cover);
        TextView categoryText = layout.findViewById(R.id.txt_passage_category);
        ImageView levelImage = layout.findViewById(R.id.img_level);
        LinearLayout lay_premium = layout.findViewById(R.id.lay_premium);
        ImageView imgRead = layout.findViewById(R.id.img_read);

        Passage item = passages.get(position);
        if(item.isRead()) imgRead.setVisibility(View.VISIBLE);
        else imgRead.setVisibility(View.GONE);
        // The badge shows only for premium content when the user is not premium; a premium user
        // never sees it.
        lay_premium.setVisibility((!userPremium && item.isContentPremium())
                ? View.VISIBLE : View.GONE);
        titleText.setText(item.getTitle());
        categoryText.setText(getCategoryLabel(item.getCategoryId()));
        cardView.setOnClickListener(v -> {
            onPassageClicked(item, v);
        });
        // Levels 1 to 3 pick a matching icon. Any other level keeps 0, and setImageResource(0)
        // leaves the view with no image.
        int levelResId = 0;
        switch (item.getLevel()) {
            case 3:
                levelResId = R.drawable.vec_level3;
                break;
            case 2:
                levelResId = R.drawable.vec_level2;
                break;
            case 1:
                levelResId = R.drawable.vec_level1;
                break;
        }
        levelImage.setImageResource(levelResId);
        // The URL is the string resource, then the image name, then a fixed query suffix. For
        // example, an image "a.jpg" yields the resource text followed by "a.jpg?alt=media".
        String passageImagePath = context.getString(R.string.passage_photos_url)
                + item.getImage() + "?alt=media";
        Picasso.get().load(passageImagePath)
                .placeholder(R.drawable.no_image).error(R.drawable.no_image).into(coverImage);
        // A PagerAdapter must add the page to the container itself; the returned object only
        // serves as its key.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    // Forces every page to be recreated when the data set changes.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void setPassages(List<Passage> passages) {
        this.passages = passages;
        notifyDataSetChanged();
    }

    public void setOnPassageClickListener(OnPassageClickListener listener) {
        this.listener = listener;
    }

    public interface OnPassageClickListener {
        void onPassageClick(Passage item);
    }

    private String getCategoryLabel(int categoryId) {
        // Ids 1 to 4 and 6 have labels; 5 and every other id give an empty label.
        switch (categoryId) {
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
            default:
                return "";
        }
    }
}
