/*
 * Shows the quiz result screen. The correct count, wrong count, score and the list of result words
 * come from Intent extras, and a QuizResultAdapter renders them in a RecyclerView. onCreate runs
 * in a fixed order: set the layout, inject, bind views with ButterKnife, attach the presenter,
 * then build the toolbar and list. onDestroy detaches the presenter before the base class tears
 * down. Back and the start-test button both finish the screen, while the toolbar's up arrow opens
 * HomeActivity.
 */
package com.valvidor.reading.ui.quiz.quiz_result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.ResultWord;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.home.HomeActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import app.ui.presenter.PresenterContract;
import app.ui.presenter.ScreenDependencies;

public class QuizResultActivity extends BaseActivity implements QuizResultAdapter.Listener {

    /**
     * Holds the activity itself so the up-navigation Intent can be built with a Context reference.
     */
    final Context context = this;

    /**
     * Replaced in onCreate by the list from the Intent extras.
     */
    ArrayList<ResultWord> resultWords = new ArrayList<>();

    @Inject
    PresenterContract<Object, ScreenDependencies> presenter;

    private QuizResultAdapter adapter;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intermediate values read from the extras and passed straight to the adapter.
        int dogruSayisi, yanlisSayisi, puan;
        setContentView(R.layout.activity_progress_result);

        // dependency injection
        getActivityComponent().injectQuizResultActivity(this);
        // Has to come after setContentView, because the bindings look up startTestButton in the
        // inflated layout.
        setUnBinder(ButterKnife.bind(this));

        // Must follow injection, since presenter is null until injectQuizResultActivity has run.
        presenter.attachView(this);

        setupToolbar();

        Bundle b = this.getIntent().getExtras();
        yanlisSayisi = b.getInt("yanlis_sayisi");
        dogruSayisi = b.getInt("dogru_sayisi");
        puan = b.getInt("puan");

        // This same list object goes to the adapter, whose constructor sorts it in place, so
        // resultWords ends up reordered with wrong answers first.
        resultWords = getIntent().getParcelableArrayListExtra("kelimeListResult");

        RecyclerView recyclerView = findViewById(R.id.progressRecyclerView);
        // The counts go in unchanged. The adapter works out the percentage from wrongCount and the
        // list size, not from puan.
        adapter = new QuizResultAdapter(this, resultWords, dogruSayisi, yanlisSayisi, puan);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public void onDestroy() {

        // Detaches before super.onDestroy so the presenter drops this view while the activity is
        // still intact.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Wired to startTestButton by QuizResultActivity_ViewBinding rather than by an id on this
     * annotation.
     */
    @OnClick
    public void onStartTestClicked(View view) {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Starts HomeActivity without finishing this activity, so the result screen stays in the
        // back stack.
        Intent i = new Intent(context, HomeActivity.class);
        startActivity(i);
        return true;
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Lets the screen work with a layout that has no toolbar.
        if (toolbar == null)
            return;

        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
