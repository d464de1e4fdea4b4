/*
 * start shows the spinner and loads, refresh loads without it, and resume matches the spinner to
 * ContentRepository's state. Each load registers on the Otto bus before asking for the blog. The
 * success or failure handler then unregisters, hides the spinner, and shows either the cards or a
 * refresh error.
 */
package app.ui.blog;

import com.velrarel.fantasyfootballfix.data.api.model.enums.ApiCallState;
import com.velrarel.fantasyfootballfix.data.api.model.response.BlogResponse;
import com.velrarel.fantasyfootballfix.data.model.Content;

import java.util.ArrayList;
import java.util.List;

import app.network.ContentRepository;
import com.squareup.otto.Bus;
import app.squad.event.BlogEntriesLoadedEvent;
import app.squad.model.BlogFailedEvent;

/**
 * Loads the blog entries through ContentRepository and shows them as cards; the answer comes back
 * on the event bus.
 */
public class BlogPresenter {

    private final BlogView view;
    private final ContentRepository contentRepository;
    private final Bus eventBus;

    public BlogPresenter(BlogView view, ContentRepository contentRepository, Bus eventBus) {
        this.view = view;
        this.contentRepository = contentRepository;
        this.eventBus = eventBus;
    }

    public void start() {
        view.showLoading();
        load();
    }

    public void resume() {
        // The spinner shows while a blog load is still running.
        if (contentRepository.getState() == ApiCallState.IS_GETTING_BLOG) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

    public void refresh() {
        // Unlike start, this does not call showLoading.
        load();
    }

    private void load() {
        // Registered only while a load runs: the answer unregisters, so no answer reaches a view
        // that is gone after its load.
        eventBus.register(this);
        // Registering comes first, so an answer posted during loadBlog itself is not missed.
        contentRepository.loadBlog();
    }

    @com.squareup.otto.Subscribe
    public void onBlogEntriesLoaded(BlogEntriesLoadedEvent event) {
        eventBus.unregister(this);
        List<ContentItem> items = new ArrayList<>();
        // Each entry becomes one ContentItem wrapping a Content with id, date, title, description,
        // url and image url, in the order of the response.
        for (BlogResponse entry : event.entries) {
            items.add(new ContentItem(new Content(entry.getId(), entry.getDate(), entry.getTitle(),
                    entry.getDescription(), entry.getUrl(), entry.getImageUrl())));
        }
        view.hideLoading();
        // An empty list hides the content area. For example, 0 entries gives
        // setContentVisible(false) and then an empty showContent call.
        view.setContentVisible(!items.isEmpty());
        view.showContent(items);
    }

    @com.squareup.otto.Subscribe
    public void onBlogFailed(BlogFailedEvent event) {
        eventBus.unregister(this);
        // The status code is not read, so every failure shows the same refresh error.
        view.hideLoading();
        view.showRefreshError();
    }
}
