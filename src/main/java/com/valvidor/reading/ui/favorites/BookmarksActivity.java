/*
 * Shows the user's bookmarked passages in a RecyclerView under a custom toolbar with back and sort
 * buttons. onCreate injects the presenter, binds the views, attaches itself as the PassageView and
 * installs the adapter. onResume calls presenter.loadWords, and the PassageView callbacks
 * showPassages and showEmpty fill the list or reveal the empty state. A chosen sort is applied to
 * the adapter and stored under "sort_criteria_for_bookmarkeds", and showPassages reads that key
 * back so the order survives reloads. Tapping a bookmark opens ReadingActivity, or the premium
 * dialog when the content is premium and the user is not.
 */
package com.valvidor.reading.ui.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.reading.ReadingActivity;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.presenter2.PassagePresenter;
import app.presenter2.ReadingPresenter;
import app.presenter2.PassageView;

public class BookmarksActivity extends BaseActivity implements PassageView, BookmarksAdapter.OnBookmarkClickListener {
    BookmarkSortType sortType;
    Context context = this;
    /**
     * Controls which sort items showSortMenu hides; at 0, sorting by category is offered and both
     * level sorts are hidden.
     */
    int sortMode = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layNoItems)
    LinearLayout layNoItems;
    @Inject
    ReadingPresenter<PassageView, PassagePresenter> presenter;
    private BookmarksAdapter adapter;
    /**
     * Kept so the sort popup can be anchored to the toolbar's sort button.
     */
    private View sortAnchor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_bookmarks2);

        // Injection must come before attachView and the adapter, which both use presenter; binding
        // must come before setAdapter, which needs recyclerView.
        getActivityComponent().injectBookmarksActivity(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setupToolbar();

        // The premium flag is read once here, so the lock badges reflect the state at the time the
        // screen was created.
        adapter = new BookmarksAdapter(this, this, presenter.isPremiumUser(), sortType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so bookmarks changed on another screen appear on return.
        presenter.loadWords();

    }

    @Override
    public void setupToolbar() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View mCustomView = inflater.inflate(R.layout.toolbar_passage, null);
        TextView txtTitle = mCustomView.findViewById(R.id.txtTitle);
        ImageView btnBack = mCustomView.findViewById(R.id.btnBack);
        sortAnchor = mCustomView.findViewById(R.id.btnSort);

        btnBack.setOnClickListener(v -> onBackClicked(v));
        sortAnchor.setOnClickListener(v -> onSortClicked(v));
        txtTitle.setText("Favori okuma parçaları");

        Toolbar parent = findViewById(R.id.toolbar);
        mCustomView.findViewById(R.id.layToolbar);
        parent.addView(mCustomView);

        // Installing the Toolbar as the action bar and then hiding its title leaves the custom
        // txtTitle as the only title; requireNonNull throws if no action bar is set.
        setSupportActionBar(parent);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
    }

    private void onBackClicked(View v) {
        finish();
    }


    private void onSortClicked(View v) {
        showSortMenu();

    }
    public void showSortMenu() {

        PopupMenu popup = new PopupMenu(this, sortAnchor);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_passage_sort, popup.getMenu());

        if (sortMode == 0) {
            popup.getMenu().findItem(R.id.sortByCategory).setVisible(true);
            popup.getMenu().findItem(R.id.sortLevelAsc).setVisible(false);
            popup.getMenu().findItem(R.id.sortLevelDesc).setVisible(false);
        }
        popup.setOnMenuItemClickListener(item -> onSortItemSelected(item));
        popup.show();
    }


        /**
         * Each choice sorts the adapter at once and saves a key that matches a case in
         * BookmarksAdapter.setItemsSorted, so the next load reapplies the same order. Returning
         * true marks the click as handled, and an unknown id changes nothing.
         */
        private boolean onSortItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.sortDateAsc:
                adapter.sortByDateAsc();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_bookmarkeds","date");
                break;
            case R.id.sortDateDesc:
                adapter.sortByDateDesc();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_bookmarkeds","date_desc");

                break;
            case R.id.sortLevelDesc:
                adapter.sortByLevelDesc();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_bookmarkeds","level_desc");

                break;
            case R.id.sortLevelAsc:
                adapter.sortByLevel();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_bookmarkeds","level");

                break;
            case R.id.sortTitle:
                adapter.sortByTitle();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_bookmarkeds","title");

                break;
            case R.id.sortByCategory:
                adapter.sortByCategory();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_bookmarkeds","category");

                break;

            case R.id.sortPrice:
                adapter.sortByPrice();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_bookmarkeds","price");

                break;
            default:
                break;

        }
        return true;
    }


    public void openPassage(Passage passage) {
        Intent intent = new Intent(getApplicationContext(), ReadingActivity.class);
        // ReadingActivity receives only the id under "passage_id", not the Passage object.
        intent.putExtra("passage_id", passage.getPassageId());
        startActivity(intent);
    }

    @Override
    public void showPassages(List<Passage> passages) { //bookmarkeds loaded

        // With nothing stored, the default "date_desc" puts the most recently bookmarked passage
        // first.
        String sortCriterias = presenter.getMvpInteractor().getDataManager().getString("sort_criteria_for_bookmarkeds", "date_desc");
        // The empty state is hidden again when bookmarks come back.
        if (!passages.isEmpty()) layNoItems.setVisibility(View.GONE);

        adapter.setItemsSorted(passages, sortCriterias);
    }

    @Override
    public void onBookmarkClicked(Passage passage) {//passage clicked on list
        // Premium content is locked only when the user lacks premium; free passages always open.
        if (!presenter.isPremiumUser() && passage.isContentPremium())
            showPremiumFeatureDialog(R.string.dialog_premium_passage, BaseActivity.PremiumSource.LOCKED_PASSAGE);
        else
            openPassage(passage);
    }


    @Override
    public void showEmpty() {//when no passage is loaded, showing no bookmarkeds information
        layNoItems.setVisibility(View.VISIBLE);
    }

    public enum BookmarkSortType {LEVEL, CATEGORY}

}
