/*
 * Assigns the injected presenter and the three layout managers straight onto a CategoriyFragment,
 * with one static setter per @Inject field, which works because those fields are package-private
 * in the same package.
 */
package com.valvidor.reading.ui.home.fragments.category;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.category.CategoryPresenter;
import app.category.CategoryRepository;
import app.category.CategoryView;

public final class CategoriyFragmentInjector {
   public static void setPassagesLayoutManager(CategoriyFragment instance, LinearLayoutManager passagesLayoutManager) {
      instance.passagesLayoutManager = passagesLayoutManager;
   }

   public static void setCategoriesLayoutManager(CategoriyFragment instance, LinearLayoutManager categoriesLayoutManager) {
      instance.categoriesLayoutManager = categoriesLayoutManager;
   }

   public static void setLevelsLayoutManager(CategoriyFragment instance, LinearLayoutManager levelsLayoutManager) {
      instance.levelsLayoutManager = levelsLayoutManager;
   }

   public static void setPresenter(CategoriyFragment instance, CategoryPresenter<CategoryView, CategoryRepository> presenter) {
      instance.presenter = presenter;
   }
}
