/*
 * Shows a list of hard words with their English and translated text, alternating row backgrounds,
 * and at most one row expanded to reveal example sentences. Tapping the inner layout reports the
 * word to the registered listener; tapping the row toggles its detail section through
 * expandedPosition and notifies the old and new rows so rebinding redraws both. setWords and
 * removeAt change the list while keeping the stored positions pointing at the same rows.
 */
package com.valvidor.reading.ui.home.fragments.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;

import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;

import java.util.List;

public class HardWordsAdapter extends RecyclerView.Adapter<HardWordsAdapter.MyViewHolder> {
    private RecyclerView recyclerView;
    private List<RaltaRix> words;
    private OnWordClickListener listener;
    private Context context;
    /**
     * Position of the expanded row as seen at its last bind, used to collapse it when another row
     * opens; -1 means none.
     */
    int selectedPosition = -1;
    /**
     * Position whose detail section is shown; -1 means every row is collapsed.
     */
    int expandedPosition = -1;

    HardWordsAdapter(Context context, List<RaltaRix> words, RecyclerView recyclerView) {
        this.words = words;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_word, parent, false);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RaltaRix word = words.get(position);

        holder.favoriEngTxt.setText(word.getWord().getEng());
        holder.favoriTurTxt.setText(word.getWord().getTr());
        // Fires notifyWordClicked, which needs setListener to have been called first.
        holder.layout.setOnClickListener(view -> {
            notifyWordClicked(word, view);
        });
        holder.txtDetailSentenceEng.setText(word.getSentenceEng());
        holder.txtDetailSentenceTr.setText(word.getSentenceTr());

        // Alternate row background colors
        if (position % 2 == 1) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.colorRowOdd));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.colorPremiumCheck));
        }

        // The click handler reads the holder's current position and the open row when tapped,
        // so rows shifted by a removal still toggle themselves.
        final boolean selected = position == expandedPosition;
        holder.layDetailSentence.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(selected);
        // Records where the expanded row was last bound so toggleDetail can refresh it later.
        if (selected) selectedPosition = position;
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, and a holder being removed reports NO_POSITION, in
            // which case the tap is ignored.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            toggleDetail(currentPosition == expandedPosition, currentPosition, view);

        });
    }

    /**
     * Both assignments give the same result: tapping the open row closes it, otherwise the tapped
     * row opens. Example: row 2 open, tap row 5, expandedPosition becomes 5, and rows 2 and 5 are
     * rebound so 2 collapses and 5 expands.
     */
    private void toggleDetail(boolean selected, int position, View view) {
        expandedPosition = selected ? -1 : position;
        expandedPosition = !selected ? position : -1;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
    }

    /**
     * Forwards the word to the listener; the view argument is not used.
     */
    private void notifyWordClicked(RaltaRix word, View view) {
        listener.onWordClicked(word);
    }

    /**
     * Views are bound through Butter Knife when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.favoriEngTxt)
        TextView favoriEngTxt;
        @BindView(R.id.favoriTurTxt)
        TextView favoriTurTxt;
        @BindView(R.id.layout)
        ConstraintLayout layout;
        @BindView(R.id.txtDetailSentenceEng)
        TextView txtDetailSentenceEng;
        @BindView(R.id.txtDetailSentenceTr)
        TextView txtDetailSentenceTr;
        @BindView(R.id.layDetailSentence)
        LinearLayout layDetailSentence;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A different list is copied into the held list, so the held list changes in place; the same
     * list, or no held list, is simply adopted.
     */
    void setWords(List<RaltaRix> words) {
        if (this.words != null && this.words != words) {
            this.words.clear();
            this.words.addAll(words);
        } else {
            this.words = words;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Positions after the removed row shift down by one, so stored indices move too: with row 4
     * expanded, removing row 1 makes it 3, and removing row 4 itself clears it.
     */
    public void removeAt(int position) {
        words.remove(position);
        if (position == expandedPosition) expandedPosition = -1;
        else if (position < expandedPosition) expandedPosition--;
        if (position == selectedPosition) selectedPosition = -1;
        else if (position < selectedPosition) selectedPosition--;
        notifyItemRemoved(position);
    }

    public void setListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the word whose inner layout was tapped.
     */
    public interface OnWordClickListener {
        void onWordClicked(RaltaRix word);
    }
}
