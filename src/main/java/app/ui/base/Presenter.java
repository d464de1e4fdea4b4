/*
 * Base presenter that holds its view; subclasses define bind, unbind and refresh.
 */
package app.ui.base;

public abstract class Presenter<T extends LoadingView> {

  protected final T view;

  protected Presenter(T view) {
    this.view = view;
  }

  public abstract void bind();

  public abstract void unbind();

  public abstract void refresh();
}
