/*
 * XML model of one suggestion element; its text is read from the data attribute of the nested
 * suggestion element.
 */
package com.prinolor.freemusic.nocopyrightsounds.model;

import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Attribute;

@Root(name = "CompleteSuggestion")
public class CompleteSuggestion {
    @Attribute(name = "data")
    @Path("suggestion")
    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }
}
