/*
 * Feeds a RecyclerView with Word rows: each row shows the English and Turkish text rendered from
 * HTML, an optional part-of-speech label and a status icon, on alternating background colours. The
 * adapter holds its own list, refreshed by replaceWords or updateWord, and forwards row taps to a
 * WordsDrawerListener set through setListener.
 */
package com.valvidor.reading.ui.reading.words_drawer;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.data.persistence.room.word.Word;

import java.util.ArrayList;
import java.util.List;

public class WordsDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private List<Word> words;
    private final Activity activity;
    private WordsDrawerListener listener;

    public WordsDrawerAdapter(Activity activity, List<Word> words)
    {
        // A mutable list, so that replaceWords can fill it later
        this.words = (words == null) ? new ArrayList<>() : words;
        this.activity = activity;
    }

    /**
     * setListener must have been called before a row is tapped, since the listener is used without
     * a null check.
     */
    private void onItemClick(Word word, View view)
    {
        listener.playWord(word);
    }

    public void replaceWords(List<Word> words)
    {
        // A different list is copied into the current one; passing the adapter's own list skips
        // the clear, which would otherwise empty it before addAll.
        if (this.words != null && this.words != words)
        {
            this.words.clear();
            this.words.addAll(words);
        }
        else this.words = words;

        notifyDataSetChanged();
    }

    public void updateWord(Word word)
    {
        // The word must already be in the list, as matched through Word.equals; indexOf gives -1
        // otherwise and set throws.
        words.set(words.indexOf(word), word);
        notifyItemChanged(words.indexOf(word));
    }

    public void setListener(WordsDrawerListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return words.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        int backgroundColor;

        // Position 0 gets gray_bg, 1 white, 2 gray_bg again, striping the rows.
        if ((position % 2) == 1) backgroundColor = activity.getResources().getColor(R.color.white);
        else backgroundColor = activity.getResources().getColor(R.color.gray_bg);

        ((NormalItem) holder).layParent.setBackgroundColor(backgroundColor);

        Word word = words.get(position);
        ((NormalItem) holder).txtEng.setText(Html.fromHtml(word.getEng()));
        ((NormalItem) holder).txtPartOfSpeech.setVisibility(word.getPartOfSpeechLabel().isEmpty() ? View.GONE : View.VISIBLE);
        ((NormalItem) holder).txtPartOfSpeech.setText((word.getPartOfSpeechLabel()));
        ((NormalItem) holder).txtTr.setText(Html.fromHtml(word.getTr()));
        ((NormalItem) holder).layParent.setOnClickListener(v -> onItemClick(word, v));

        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's icon state.
        if (word.isRaltaRix()) ((NormalItem) holder).imgRaltaRixStatus.setVisibility(View.VISIBLE);
        else ((NormalItem) holder).imgRaltaRixStatus.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.reading_list_item, parent, false);
        // Only one view type exists, so onBindViewHolder can cast every holder to NormalItem.
        return new NormalItem(view);
    }


    static class NormalItem extends RecyclerView.ViewHolder
    {

        @BindView(R.id.imgRaltaRixStatus)
        ImageView imgRaltaRixStatus;

        @BindView(R.id.layParent)
        ConstraintLayout layParent;

        @BindView(R.id.txtEng)
        TextView txtEng;

        @BindView(R.id.txtPartOfSpeech)
        TextView txtPartOfSpeech;

        @BindView(R.id.txtTr)
        TextView txtTr;

        NormalItem(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface WordsDrawerListener
    {
        void playWord(Word word);
    }

}
