package com.prinolor.freemusic.nocopyrightsounds;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.callback.SearchApi;
import com.prinolor.freemusic.nocopyrightsounds.model.CompleteSuggestion;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import com.prinolor.freemusic.nocopyrightsounds.util.RetrofitClients;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: what a list's rows show, and what the app's own requests answer.
 */
public final class Rows {
    private Rows() {
    }

    /** Each row of the list bound as the list binds it: its title, or "banner" for a banner row. */
    @SuppressWarnings("unchecked")
    public static List<String> of(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.tv_video_name);
            out.add(title != null ? title.getText().toString()
                    : holder.itemView.findViewById(R.id.rll_banner_ads) != null ? "banner" : ((TextView) holder.itemView).getText().toString());
        }
        return out;
    }

    /** The titles the app's video search answers for keyword, with "banner" after the second if asked. */
    public static List<String> search(String keyword, boolean banner) {
        List<String> out = new ArrayList<>();
        for (VideoItem video : RetrofitClients.getGoogleApisClient().create(SearchApi.class)
                .searchVideos("snippet", "50", keyword, "video", "YOUR_YOUTUBE_API_KEY").blockingFirst().getItems()) {
            out.add(video.getSnippet().getTitle());
            if (banner && out.size() == 2) {
                out.add("banner");
            }
        }
        return out;
    }

    /** The suggestions the app's suggest request answers for text. */
    public static List<String> suggest(String text) {
        List<String> out = new ArrayList<>();
        for (CompleteSuggestion suggestion : RetrofitClients.getGoogleClient().create(SearchApi.class)
                .searchSuggestions("toolbar", "en", text).blockingFirst().getSuggestions()) {
            out.add(suggestion.getSuggestion());
        }
        return out;
    }
}
