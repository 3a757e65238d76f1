package com.prinolor.freemusic.nocopyrightsounds.model;

import org.b.a.n;
import org.b.a.o;

@o(a = "CompleteSuggestion")
public class CompleteSuggestion {
    @org.b.a.a_2(a = "data")
    @n(a = "suggestion")
    private String suggestion;

    /**
     * There is no setter, so this is null unless parsing fills it.
     */
    public String getSuggestion() {
        return suggestion;
    }
}
