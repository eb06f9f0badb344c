/*
 * Holds typed references to the views of the activity_evaluation_scan layout: a CoordinatorLayout
 * root with an app bar, a collapsing toolbar layout, a toolbar and a floating action button. The
 * inflate overloads create the view tree and pass it to bind, which looks each child up by id and
 * either returns a binding or throws naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvidor.reading.R;

import app.binding.ViewLookup;

public final class CollapsingToolbarBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final FloatingActionButton fab;
  @NonNull public final Toolbar toolbar;

  @NonNull public final CollapsingToolbarLayout collapsingToolbarLayout;

  private CollapsingToolbarBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fab = fab;
    this.toolbar = toolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
  }

  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand, so the parent only supplies
    // layout parameters during inflation and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_evaluation_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CollapsingToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewLookup.findChildById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout =
          (CollapsingToolbarLayout) ViewLookup.findChildById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new CollapsingToolbarBinding(
          (CoordinatorLayout) rootView, appBarLayout, fab, toolbar, collapsingToolbarLayout);
    }
    // id still holds the last id tried, so a missing toolbar, for example, reports the toolbar's
    // resource name and not the app bar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
