/*
 * Wraps the loaded list in a public final field. The reference is final, but the list's contents
 * are not.
 */
package app.squad.event;

import com.velrarel.fantasyfootballfix.data.api.model.response.BlogResponse;

import java.util.List;

/**
 * Posted by ContentRepository with the loaded blog entries.
 */
public class BlogEntriesLoadedEvent {
    public final List<BlogResponse> entries;

    public BlogEntriesLoadedEvent(List<BlogResponse> entries) {
        this.entries = entries;
    }
}
