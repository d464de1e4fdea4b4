package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * When a subclass has set the toolbar before calling setContentView(View), it becomes the support
 * action bar.
 */
public abstract class ToolbarActivity extends AppCompatActivity {

  @Inject public Bus eventBus;

  protected Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The bus must already be injected here, because it is called without a null check.
    eventBus.register(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // If injection has not run, onStart and onStop skip the bus.
    if (eventBus != null) {
      eventBus.register(this);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (eventBus != null) {
      eventBus.unregister(this);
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
