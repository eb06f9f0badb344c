/*
 * Dagger bindings that expose CategoryRepositoryImpl as CategoryRepository, and
 * CategoryPresenterImpl as CategoryPresenter with the same CategoryView and CategoryRepository
 * type arguments, returning each argument unchanged.
 */
package com.valvidor.reading.injection.module;

import app.category.CategoryPresenter;
import app.category.CategoryPresenterImpl;
import app.category.CategoryRepository;
import app.category.CategoryRepositoryImpl;
import app.category.CategoryView;

import dagger.Module;
import dagger.Provides;

@Module
public class ReaderModule {

  @Provides
  CategoryRepository bindReader(CategoryRepositoryImpl reader) {
    return reader;
  }

  @Provides
  CategoryPresenter<CategoryView, CategoryRepository> bindReaderCache(CategoryPresenterImpl<CategoryView, CategoryRepository> readCache) {
    return readCache;
  }
}
