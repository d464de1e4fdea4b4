/*
 * Adapts Retrofit's two-method Callback into two hooks. A response whose HTTP status counts as
 * successful hands its body to handleSuccess. Any other status, or a transport failure reported as
 * code 0, goes to handleError.
 */
package app.network;

import com.squareup.otto.Bus;

import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {
  /**
   * Anonymous subclasses in this package inherit this field, so their eventBus.post calls resolve
   * here rather than to an outer class's bus.
   */
  Bus eventBus;

  ApiCallback(Bus eventBus) {
    this.eventBus = eventBus;
  }

  @Override public void onResponse(Call<T> call, Response<T> response) {
    Timber.i("Api call finished. Code: %s", response.code());
    if (response.isSuccessful()) {
      handleSuccess(response.body());
    } else {
      handleError(response.code());
    }
  }

  @Override public void onFailure(Call<T> call, Throwable t) {
    Timber.w("Unknown api call failure");
    // 0 stands for a failure without an HTTP status code
    handleError(0);
  }

  protected abstract void handleError(int errorCode);

  protected abstract void handleSuccess(T data);
}
