/*
 * Takes MusicFragment's search response on the main thread and asks the fragment to show it when
 * it holds videos. It stops the loading indicator after either a response or an error.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.Toast;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import io.reactivex.observers.DisposableObserver;

class MusicSubscriber extends DisposableObserver<Object> {

  final MusicFragment fragment;

  MusicSubscriber(MusicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onNext(Object result) {
    // Any value that is not a VideoListResponse throws ClassCastException here.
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
      // A null or empty response skips rendering, so the list keeps what it showed before.
      fragment.showResults(results);
    }

    try {
      if (fragment.loadingView != null)
        fragment.loadingView.stop();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
