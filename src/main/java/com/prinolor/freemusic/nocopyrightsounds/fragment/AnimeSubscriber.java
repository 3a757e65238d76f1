/*
 * Takes AnimeFragment's search response on the main thread, copies its videos into cachedItems
 * with one placeholder, and asks the fragment to render them. Both paths stop the loading
 * indicator.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.Toast;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import io.reactivex.observers.DisposableObserver;

class AnimeSubscriber extends DisposableObserver<Object> {

  final AnimeFragment fragment;

  AnimeSubscriber(AnimeFragment animeFragment) {
    this.fragment = animeFragment;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onNext(Object result) {
    // A value of any other type throws ClassCastException here.
    handleResults((VideoListResponse) result);
  }

  @Override
  public void onError(Throwable t) {

    Toast.makeText(fragment.getContext(), "Error!", Toast.LENGTH_SHORT).show();

    try {
      if (fragment.loadingView != null)
        fragment.loadingView.stop();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void handleResults(final VideoListResponse results) {
    if (results != null && results.getItems() != null && results.getItems().size() > 0) {
      for (int i = 0 ; i < results.getItems().size(); i++) {
        AnimeFragment.cachedItems.add(results.getItems().get(i));
        // Adds an empty string after the second video, so A, B, C become [A, B, "", C]. A single
        // result gets no placeholder.
        if (i == 1)
          AnimeFragment.cachedItems.add("");
      }
      fragment.showResults(results);
    } else {
      // A null or empty response adds only the placeholder and skips showResults.
      AnimeFragment.cachedItems.add("");
    }

    try {
      if (fragment.loadingView != null)
        fragment.loadingView.stop();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
