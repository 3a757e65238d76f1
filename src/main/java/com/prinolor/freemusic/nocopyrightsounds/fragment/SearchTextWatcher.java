package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Asks for suggestions for the text in the search box each time it changes.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchFragment fragment;

    SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.search(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
