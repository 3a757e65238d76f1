/*
 * Drives a search screen with a grid of fixed keyword tags, live suggestions and a list of video
 * results. Text changes go to SearchTextWatcher; search fetches suggestions, and
 * SearchResultObserver hands them to showSearchResults. Picking a tag or a suggestion leads to
 * searchVideos, whose results go to SearchObserver. Every request joins disposables, which
 * onDestroy disposes, and the host activity must implement both StringCallback and
 * ItemActionListener.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import recycler.adapter.injection.core.ItemAdapterBuilder;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.prinolor.freemusic.nocopyrightsounds.adapter.RadioAdapter;
import com.prinolor.freemusic.nocopyrightsounds.adapter.SuggestAdapter;
import com.prinolor.freemusic.nocopyrightsounds.callback.ItemActionListener;
import com.prinolor.freemusic.nocopyrightsounds.callback.SearchApi;
import com.prinolor.freemusic.nocopyrightsounds.callback.StringCallback;
import com.prinolor.freemusic.nocopyrightsounds.model.SuggestionResponse;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;
import com.prinolor.freemusic.nocopyrightsounds.util.RetrofitClients;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    private Retrofit retrofitClient;
    /**
     * Host activity; the tag and suggestion callbacks tell it each chosen query. Set in onAttach.
     */
    StringCallback queryListener;
    ItemActionListener navigator;
    EditText searchInput;
    InputMethodManager inputManager;
    /**
     * Log tag used by SearchResultObserver.
     */
    String TAG = "SearchFragment";
    private SearchApi youtubeService;
    private RecyclerView suggestions;
    /**
     * Video results list, whose adapter showHomeSection replaces.
     */
    RecyclerView searchResults;
    /**
     * Suggestion list, hidden for an empty query and shown again for a non-empty one.
     */
    RecyclerView suggestSearch;
    /**
     * Holds every in-flight request so onDestroy can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ItemAdapterBuilder homeAdapter;
    RelativeLayout topKeywordsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Must follow initViews, which assigns suggestions; running it first would throw
        // NullPointerException.
        loadKeywords();
    }

    private void loadKeywords() {
        List<String> keywords = new ArrayList<>();
        keywords.add("Top NCS Music");
        keywords.add("NCS EDM");
        keywords.add("NCS Remix");
        keywords.add("NCS 2019");
        keywords.add("NCS 1 hour");
        keywords.add("New NCS Music");
        keywords.add("Free NCS Music");
        keywords.add("NCS Youtube");
        keywords.add("NCS Gaming");
        keywords.add("NCS Workout");
        keywords.add("NoCopyRight Music");

        // A wrapping, centered flexbox lets the tags flow into as many rows as fit.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        // A tapped tag goes to SearchTagClickCallback, which fills the input and starts a video
        // search.
        RadioAdapter adapter = new RadioAdapter(keywords, this.getContext(), new SearchTagClickCallback(this));

        suggestions.setLayoutManager(flexboxLayoutManager);
        suggestions.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initViews(View view) {

        // searchVideos uses this client; search builds its suggestion service from getGoogleClient
        // instead.
        retrofitClient = RetrofitClients.getGoogleApisClient();
        youtubeService = retrofitClient.create(SearchApi.class);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        searchResults = view.findViewById(R.id.rcv_search);
        topKeywordsLayout = view.findViewById(R.id.rll_top_key);
        suggestions = view.findViewById(R.id.rcv_suggest);
        searchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        searchResults.setHasFixedSize(true);

        suggestSearch = view.findViewById(R.id.rcv_search_suggest);
        suggestSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        suggestSearch.setHasFixedSize(true);
        searchInput = view.findViewById(R.id.edt_search);
        // Asks for the keyboard for the search field; with SHOW_IMPLICIT the system may ignore the
        // request.
        inputManager.showSoftInput(this.searchInput, InputMethodManager.SHOW_IMPLICIT);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        searchResults.setNestedScrollingEnabled(false);
        suggestSearch.setNestedScrollingEnabled(false);

    }

    void showSearchResults(SuggestionResponse response) {
        // A null, missing or empty suggestion list leaves the current adapter in place, so earlier
        // suggestions stay on screen.
        if (response != null && response.getSuggestions() != null && response.getSuggestions().size() > 0) {
            // Each non-empty response gets a fresh adapter; a tapped suggestion goes to
            // SearchSuggestClickCallback.
            SuggestAdapter adapter = new SuggestAdapter(response.getSuggestions(), getContext(), new SearchSuggestClickCallback(this));
            suggestSearch.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces; otherwise these casts throw ClassCastException
        // when the fragment attaches.
        this.queryListener = (StringCallback) context;
        this.navigator = (ItemActionListener) context;

    }

    void showHomeSection(VideoListResponse listResponses) {
        // Builds a new adapter for every response and binds rows through SearchItemBinder;
        // listResponses must be non-null.
        this.homeAdapter = ItemAdapterBuilder.create().register(R.layout.item_video_home, new SearchItemBinder(this)).build().attachTo(this.searchResults);
        this.homeAdapter.updateData(listResponses.getItems());
    }

    @Override
    public void onDestroy() {
        // clear() disposes the running requests, and dispose() also makes the container dispose
        // anything added to it later.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
        super.onDestroy();
    }

    final void searchVideos(String query) {
        // The request runs on the io scheduler and its result reaches SearchObserver on the main
        // thread; the subscription is kept in disposables.
        disposables.add(this.youtubeService.searchVideos("snippet", "50", query, "video", "YOUR_YOUTUBE_API_KEY").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SearchObserver(this)));
    }

    public void search(String keyword) {
        // An empty query hides the suggestions and sends no request.
        if (keyword.length() == 0 || keyword.equals("")) {
            if (suggestSearch != null) {
                suggestSearch.setVisibility(View.GONE);
            }
            return;
        }

        if (suggestSearch != null) {
            suggestSearch.setVisibility(View.VISIBLE);
        }

        // Each call creates a new service from getGoogleClient, a different client from the one
        // searchVideos uses.
        SearchApi searchService = RetrofitClients.getGoogleClient().create(SearchApi.class);

        // Suggestions come back on the main thread to SearchResultObserver, which calls
        // showSearchResults.
        disposables.add(searchService.searchSuggestions("toolbar", "en", keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SearchResultObserver(this)));
    }

}
