package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.pricing.ActivityBinder;

import javax.inject.Inject;

/**
 * When a subclass has set the toolbar before calling setContentView(View), it becomes the support
 * action bar.
 */
public abstract class ToolbarActivity extends AppCompatActivity {

  @Inject public ActivityBinder lifecycleBinder;

  protected Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binder must already be injected here, because it is called without a null check.
    lifecycleBinder.register(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // If injection has not run, onStart and onStop skip the binder.
    if (lifecycleBinder != null) {
      lifecycleBinder.register(this);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (lifecycleBinder != null) {
      lifecycleBinder.unregister(this);
    }
  }

  @Override
  public void setContentView(View v) {
    super.setContentView(v);
    initToolbar();
  }

  private void initToolbar() {
    applyToolbar();
  }

  private void applyToolbar() {
    // If the toolbar is still null, the action bar is left unchanged.
    if (toolbar != null) {
      setSupportActionBar(toolbar);
    }
  }
}
