package com.valvidor.reading.injection.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;
import scheduling.SchedulerProvider;

/**
 * Context resolves to the wrapped activity, so anything built from it lives with that activity.
 * CompositeDisposable and the scheduler provider are new on every call.
 */
public class ActivityModule {

    private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }


    AppCompatActivity provideActivity() {
        return activity;
    }

    CompositeDisposable provideUiHelper() {
        return new CompositeDisposable();
    }

    Context provideContext() {
        return activity;
    }

    LinearLayoutManager provideLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    SchedulerProvider provideNavigator() {
        return new AppSchedulerProvider();
    }


}
