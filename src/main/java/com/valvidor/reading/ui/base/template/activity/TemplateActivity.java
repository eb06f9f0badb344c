/*
 * Inflates the template layout, injects dependencies, binds views and hands the unbinder to the
 * base activity, then attaches itself as the presenter's view and runs setUp, whose body is empty.
 */
package com.valvidor.reading.ui.base.template.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import app.presenter.ContentMvpPresenter;
import app.presenter.ContentPresenter;

import javax.inject.Inject;

public class TemplateActivity extends BaseActivity {
    @Inject
    ContentMvpPresenter<Object, ContentPresenter> presenter;
    Context context = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        // Injection must come before attachView below, since presenter is filled in here and is
        // null until then.
        getActivityComponent().injectTemplateActivity(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setUp();
    }

    public void setUp() {

    }
}
