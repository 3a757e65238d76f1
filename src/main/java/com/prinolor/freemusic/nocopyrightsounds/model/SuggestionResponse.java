/*
 * XML root of a suggestions reply; unknown elements are ignored, and the inline suggestion
 * elements are gathered into a list.
 */
package com.prinolor.freemusic.nocopyrightsounds.model;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "toplevel", strict = false)
public class SuggestionResponse {
    /**
     * Because it is not required, a reply with no suggestion elements leaves this list null.
     */
    @ElementList(inline = true, required = false)
    private List<CompleteSuggestion> suggestions;

    public List<CompleteSuggestion> getSuggestions() {
        return suggestions;
    }
}
