/*
 * Shows the passages of one category or one level in a list, chosen by whether the launching
 * intent carries "categoryId" or "levelId". onCreate fixes the group, builds the toolbar and the
 * adapter, and attaches the presenter. onResume and the search callbacks ask the presenter to load
 * passages, and the presenter answers through showPassages, which hands them to the adapter with
 * the sort order saved for this group. A sort menu choice reorders the adapter at once and stores
 * the choice under a key built from sortKeyPrefix and selectedId, so later loads reuse it. A row
 * click opens the reading screen, or shows a premium dialog for locked content.
 */
package com.valvidor.reading.ui.passages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.reading.ReadingActivity;

import passage.PassageInteractor;
import passage.PassageMvpPresenter;
import passage.PassageMvpView;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PassagesActivity extends BaseActivity implements PassageMvpView, PassagesAdapter.PassageClickListener {

    @Inject
    PassageMvpPresenter<PassageMvpView, PassageInteractor> presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layNoItems)
    LinearLayout layNoItems;

    private PassagesAdapter adapter;
    private View sortAnchorView;

    /**
     * Only one of categoryId and levelId is ever read from the intent, and a category extra wins
     * over a level extra; the load code treats 0 as "not this group", so with neither extra
     * nothing is loaded.
     */
    int categoryId = 0;
    int levelId = 0;
    /**
     * Stays null when neither extra is present, which skips the level colouring in setupToolbar
     * and the category label in the adapter.
     */
    PassageGroupType groupType;
    String title;
    /**
     * Together with selectedId this forms the stored sort key, for example category 4 gives
     * "sort_criteria_for_category_4" and level 2 gives "sort_criteria_for_level_2", so each
     * category and each level keeps its own order.
     */
    String sortKeyPrefix = "";
    int selectedId = 0;

    Context context = this;

    public enum PassageGroupType {
        LEVEL,
        CATEGORY
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        if (getIntent().hasExtra("categoryOrLevelTitle")) {
            title = bundle.getString("categoryOrLevelTitle");
        }

        if (getIntent().hasExtra("categoryId")) {
            sortKeyPrefix = "category_";
            categoryId = bundle.getInt("categoryId");
            selectedId = categoryId;
            groupType = PassageGroupType.CATEGORY;
        } else if (getIntent().hasExtra("levelId")) {
            // The level theme has to be set before setContentView so that the inflated layout
            // picks it up.
            setTheme(R.style.AppTheme_Level);
            sortKeyPrefix = "level_";
            levelId = bundle.getInt("levelId");
            selectedId = levelId;
            groupType = PassageGroupType.LEVEL;
        }

        setContentView(R.layout.activity_passages);
        // Injection must come before attachView and the adapter below, which both use the
        // presenter field; binding must follow setContentView because the views are looked up in
        // the inflated layout.
        getActivityComponent().injectPassagesActivity(this);
        setUnBinder(ButterKnife.bind(this));

        presenter.attachView(this);

        setupToolbar();

        // The premium flag is read once for the adapter's lock overlays, while onPassageClicked
        // asks the presenter again on every click.
        adapter = new PassagesAdapter(this, this, presenter.isPremiumUser(), groupType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_passages_search, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_bar));

        // Closing the search reloads the whole list for the current group.
        searchView.setOnCloseListener(this::onSearchCleared);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling; results
                // already follow each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchQuery) {
                // An empty query, as after deleting all text, reloads the group's passages; any
                // other text is sent to searchPassages with only the query and no category or
                // level id.
                if (searchQuery.isEmpty()) {
                    if (categoryId != 0) {
                        presenter.loadPassagesWithDetails(categoryId);
                    }
                    else if (levelId != 0) {
                        presenter.loadPassagesByLevel(levelId);
                    }
                } else presenter.searchPassages(searchQuery);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Same reload as onResume; returning false lets the SearchView carry on with its usual close
     * behaviour.
     */
    private boolean onSearchCleared() {
        if (categoryId != 0) {
            presenter.loadPassagesWithDetails(categoryId);
        }
        else if (levelId != 0) {
            presenter.loadPassagesByLevel(levelId);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made meanwhile, such as the new flag
        // cleared in openPassage, show up in the list.
        if (categoryId != 0) {
            presenter.loadPassagesWithDetails(categoryId);
        }
        else if (levelId != 0) {
            presenter.loadPassagesByLevel(levelId);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSortButtonClicked(View view) {
        showSortMenu();
    }


    /**
     * Builds a custom toolbar view, wires its back and sort buttons, colours it for level lists
     * and installs it as the action bar.
     */
    @Override
    public void setupToolbar() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is attached to the toolbar by addView further down.
        View toolbarView = inflater.inflate(R.layout.toolbar_passages, null);
        TextView titleView = toolbarView.findViewById(R.id.txtTitle);
        ImageView backView = toolbarView.findViewById(R.id.layBack);
        // Kept in a field because showSortMenu anchors its popup here, so the sort menu relies on
        // this method having run first.
        sortAnchorView = toolbarView.findViewById(R.id.laySort);

        backView.setOnClickListener(this::onBackClicked);
        sortAnchorView.setOnClickListener(this::onSortButtonClicked);

        titleView.setText(title);
        Toolbar toolbar = findViewById(R.id.toolbarSearch);

        View layBanner = toolbarView.findViewById(R.id.layBanner);

        // Configure toolbar colors when level
        if (groupType == PassageGroupType.LEVEL) {

            // Levels 1 to 3 each map to a light banner colour and a darker status bar colour.
            int levelColorRes = 0;
            int statusBarColor = 0;

            // Banner and status bar color resources per level
            switch (levelId) {
                case 1:
                    levelColorRes = R.color.beginner;
                    statusBarColor = R.color.beginnerDark;
                    break;
                case 2:
                    levelColorRes = R.color.intermediate;
                    statusBarColor = R.color.intermediateDark;
                    break;
                case 3:
                    levelColorRes = R.color.advanced;
                    statusBarColor = R.color.advancedDark;
                    break;
            }

            // Apply color to layout ane toolbar
            layBanner.setBackgroundColor(getResources().getColor(levelColorRes));
            toolbar.setBackgroundColor(getResources().getColor(levelColorRes));

            // Status bar
            Window window = getWindow();
            // The status bar colour only shows once the window draws system bar backgrounds and
            // the translucent status flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(statusBarColor));
        }

        toolbar.addView(toolbarView);

        setSupportActionBar(toolbar);
        // The built-in title is hidden because the custom txtTitle view already shows it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
    }

    @Override
    public void showPassages(List<Passage> passages) {
        // Whatever its name, this toggles layNoItems, the empty-list layout, which shows only when
        // zero passages arrive.
        setLoadingVisible(passages.size() == 0);

        // Loads the stored sort order for this group; with nothing stored the default "date_desc"
        // puts the highest passage id first.
        String sortCriteria = presenter.getMvpInteractor().getDataManager().getString("sort_criteria_for_" + sortKeyPrefix + selectedId, "date_desc");

        adapter.setPassages(passages, sortCriteria);
    }

    public void showSortMenu() {

        PopupMenu popupMenu = new PopupMenu(this, sortAnchorView);
        popupMenu.getMenuInflater().inflate(R.menu.menu_passages_sort, popupMenu
                .getMenu());

        // The category sort option is made visible only when no category is selected, i.e. on
        // level lists whose passages can differ in category.
        if (categoryId == 0) popupMenu.getMenu().findItem(R.id.item_category).setVisible(true);

        popupMenu.setOnMenuItemClickListener(this::onSortItemSelected);
        popupMenu.show();
    }

    private boolean onSortItemSelected(MenuItem menuItem) {

        // Each choice reorders the adapter now and stores the same key showPassages reads, so
        // reloads and later visits keep this order; true marks the click as handled.
        switch (menuItem.getItemId()) {
            case R.id.item_date:
                adapter.sortByDate();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_" + sortKeyPrefix + selectedId, "date");
                break;
            case R.id.item_date_desc:
                adapter.sortByDateDesc();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_" + sortKeyPrefix + selectedId, "date_desc");
                break;
            case R.id.item_category:
                adapter.sortByCategory();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_" + sortKeyPrefix + selectedId, "category");
                break;
            case R.id.item_title:
                adapter.sortByTitle();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_" + sortKeyPrefix + selectedId, "title");
                break;
            case R.id.item_price:
                adapter.sortByPrice();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_" + sortKeyPrefix + selectedId, "price");
                break;
            case R.id.item_level:
                adapter.sortByLevel();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_" + sortKeyPrefix + selectedId, "level");
                break;
            case R.id.item_level_desc:
                adapter.sortByLevelDesc();
                presenter.getMvpInteractor().getDataManager().putString("sort_criteria_for_" + sortKeyPrefix + selectedId, "level_desc");
                break;
        }
        return true;
    }

    @Override
    public void setLoadingVisible(boolean loadingVisible) {
        layNoItems.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
    }

    public void openPassage(Passage passage) {
        // The passage loses its new flag and is saved through the presenter before the reader
        // opens with only its id.
        passage.setNew(false);
        presenter.updatePassage(passage);
        Intent intent = new Intent(this.getApplicationContext(), ReadingActivity.class);
        intent.putExtra("passage_id", passage.getPassageId());
        startActivity(intent);
    }

    @Override
    public void onPassageClicked(Passage passage) {
        // Only a non-premium user opening premium content gets the premium dialog and stays here;
        // every other case opens the passage.
        if (!presenter.isPremiumUser()) {
            if (passage.isContentPremium()) {
                showPremiumFeatureDialog(R.string.locked_passage_message, BaseActivity.PremiumSource.LOCKED_PASSAGE);
                return;
            }
        }

        openPassage(passage);
    }
}
