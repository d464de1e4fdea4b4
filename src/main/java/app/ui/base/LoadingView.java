/*
 * Loading callbacks that a Presenter can invoke on its view.
 */
package app.ui.base;

public interface LoadingView {
  void showLoading();
  void hideLoading();
}
