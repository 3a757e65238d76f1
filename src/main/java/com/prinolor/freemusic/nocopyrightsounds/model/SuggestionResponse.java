package com.prinolor.freemusic.nocopyrightsounds.model;

import java.util.List;

import org.b.a.f_2;
import org.b.a.o;

@o(a = "toplevel", b = false)
public class SuggestionResponse {
    @f_2(b = true)
    private List<CompleteSuggestion> suggestions;

    /**
     * Null when the response carries no suggestions.
     */
    public List<CompleteSuggestion> getSuggestions() {
        return suggestions;
    }
}
