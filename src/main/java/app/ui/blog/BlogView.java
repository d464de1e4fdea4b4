/*
 * The blog screen's view contract: loading, content and empty visibility, refresh state, the list
 * of cards, and the refresh error.
 */
package app.ui.blog;

import java.util.List;

import app.ui.base.LoadingView;

/**
 * What BlogPresenter asks of the blog screen.
 */
public interface BlogView extends LoadingView {
    void setContentVisible(boolean visible);

    boolean isRefreshing();

    void setEmptyVisible(boolean visible);

    void showContent(List<ContentItem> contentItems);

    void showRefreshError();
}
