/*
 * Builds a navigation drawer for every activity that extends this class, right after its content
 * view is set. setContentView(View) runs the toolbar setup in ToolbarActivity and then
 * setUpDrawer, which reads the logged-in flag from the injected PreferenceStore to pick item
 * labels and selectability, builds an account header and attaches the drawer to the toolbar. Each
 * item carries a DrawerItem id, and onDrawerItemClick maps the clicked id back to a DrawerItem and
 * calls the matching abstract hook that a subclass implements. Both prefs and toolbar must
 * therefore be set before setContentView(View) is called.
 */
package app.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrarel.fantasyfootballfix.R;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import app.drawer.SocialDrawerItem;
import app.fantasy.model.DrawerItem;
import app.pricing.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Subclasses implement the eight hooks at the end; the switch in onDrawerItemClick ties each one
 * to a single DrawerItem value.
 */
public abstract class DrawerActivity extends ToolbarActivity {

  /**
   * Null until setContentView(View) has run setUpDrawer; each later call to that method replaces
   * it with a newly built drawer.
   */
  protected Drawer drawer;

  /**
   * Set on each click from the clicked item's identifier; this class only writes it, and because
   * it is private, subclasses cannot read it.
   */
  private DrawerItem selectedItem;

  /**
   * Filled by DrawerActivityInjector.injectPrefs; setUpDrawer reads it without a null check, so
   * injection has to happen before setContentView(View).
   */
  @Inject public PreferenceStore prefs;

  /**
   * name is a string resource id, and identifier should be a DrawerItem item id so that
   * onDrawerItemClick can map a click back to it. The selected text color and the selected icon
   * color are set separately.
   */
  private PrimaryDrawerItem createPrimaryItem(
      Typeface typeface,
      int name,
      int selectedColor,
      int iconColor,
      int identifier) {
    return new PrimaryDrawerItem()
        .withName(name)
        .withSelectedColor(selectedColor)
        .withTypeface(typeface)
        .withIdentifier(identifier)
        .withSelectedIconColor(iconColor);
  }

  /**
   * Same as createPrimaryItem but without a selected icon color; it is used for the plain text
   * rows in the drawer body.
   */
  private SecondaryDrawerItem createSecondaryItem(
      Typeface typeface,
      int name,
      int selectedColor,
      int identifier) {
    return new SecondaryDrawerItem()
        .withName(name)
        .withSelectedColor(selectedColor)
        .withTypeface(typeface)
        .withIdentifier(identifier);
  }

  /**
   * Builds one row with five callbacks, each opening one of the app's social profile pages in a
   * browser through an ACTION_VIEW intent. Each callback returns null because its type requires a
   * return value that this code never uses. The row is marked unselectable and disabled, so it is
   * never taken as the drawer's selection.
   */
  private SocialDrawerItem createSocialItem() {
    return new SocialDrawerItem(
        () -> {
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplegameapp/"));
          startActivity(browserIntent);
          return null;
        },
        () -> {
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplegameapp"));
          startActivity(browserIntent);
          return null;
        },
        () -> {
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
          startActivity(browserIntent);
          return null;
        },
        () -> {
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplegameapp"));
          startActivity(browserIntent);
          return null;
        },
        () -> {
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@examplegameapp"));
          startActivity(browserIntent);
          return null;
        }
      )
      .withSelectable(false)
      .withEnabled(false);
  }

  /**
   * Click handler for the account header that opens the app's website and returns true to mark the
   * click as handled; both parameters are ignored.
   */
  private boolean openWebsite(View view, IProfile<?> iProfile) {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://examplegameapp.example/"));
    startActivity(browserIntent);
    return true;
  }

  /**
   * The item's long identifier is cast to int before fromId, so item ids must fit in an int. For
   * example, clicking the reload row passes RELOAD_SQUAD's id, fromId returns RELOAD_SQUAD, and
   * onReloadSquadSelected runs. A DrawerItem value with no case here calls no hook.
   */
  private boolean onDrawerItemClick(View view, int position, IDrawerItem<?> drawerItem) {
    selectedItem = DrawerItem.fromId((int) drawerItem.getIdentifier());

    switch (selectedItem) {
      case CONTENT:
        onContentSelected();
        break;
      case PRICE_CHANGES:
        onPriceChangesSelected();
        break;
      case GAMEWEEK_LIVE:
        onGameweekLiveSelected();
        break;
      case RIVALS:
        onRivalsSelected();
        break;
      case MORE_FIX_FEATURES:
        onMoreFixFeaturesSelected();
        break;
      case RELOAD_SQUAD:
        onReloadSquadSelected();
        break;
      case SETTINGS:
        onSettingsSelected();
        break;
      case LOGOUT:
        onLogoutSelected();
        break;
    }
    // Returning false leaves the click unconsumed, so the drawer library carries on with its own
    // handling after the hook has run.
    return false;
  }

  /**
   * Logged-in state comes from "logged_in" and defaults to false when the key is absent. The last
   * footer item shows either logout or login text, but both carry the LOGOUT id, so
   * onLogoutSelected handles both. The toolbar is passed as it stands, so it must be set before
   * setContentView. Items appear in the order they are passed to addDrawerItems(...) and
   * addStickyDrawerItems(...).
   */
  private void setUpDrawer() {
    // The header gets exactly one empty profile. Because the selection list is disabled for a
    // single profile, tapping the header goes to openWebsite instead of opening a profile list.
    List<IProfile<?>> profiles = new ArrayList<>();
    profiles.add(new ProfileDrawerItem());
    final AccountHeader header = new AccountHeaderBuilder()
        .withActivity(this)
        .withCompactStyle(true)
        .withDividerBelowHeader(true)
        .withHeaderBackgroundScaleType(ImageView.ScaleType.FIT_END)
        .withHeaderBackground(R.drawable.ic_drawer_header)
        .withProfileImagesVisible(false)
        .withProfileImagesClickable(false)
        .withSelectionListEnabledForSingleProfile(false)
        .withProfiles(Collections.emptyList())
        .withProfiles(profiles)
        .withOnAccountHeaderSelectionViewClickListener((view, profile) -> openWebsite(view, profile))
        .build();

// Get colors
    int bluePrimaryColor = ContextCompat.getColor(this, R.color.fff_dark_blue);
    // Both blue colors read the same resource, fff_dark_blue, so body rows and footer rows share
    // one selected color.
    int darkBasePrimaryColor = ContextCompat.getColor(this, R.color.fff_dark_blue);
    int lightestGreyColor = ContextCompat.getColor(this, R.color.fff_lighest_grey);

// Get typeface
    Typeface typeface = ResourcesCompat.getFont(this, R.font.averta_bold);

// Create menu items
    PrimaryDrawerItem logoutItem = prefs.getBoolean("logged_in", false)
        ? createPrimaryItem(typeface, R.string.logout, darkBasePrimaryColor, lightestGreyColor, DrawerItem.LOGOUT.getItemId())
        .withIcon(R.drawable.ic_log_out)
        .withIconTintingEnabled(true)
        .withIconColor(darkBasePrimaryColor)
        : createPrimaryItem(typeface, R.string.login, darkBasePrimaryColor, lightestGreyColor, DrawerItem.LOGOUT.getItemId())
        .withIcon(R.drawable.ic_log_out)
        .withIconTintingEnabled(true)
        .withIconColor(darkBasePrimaryColor);

    // Declared without a value; exactly one branch of the logged-in check below assigns both
    // variables.
    SecondaryDrawerItem liveGameweekItem;
    SecondaryDrawerItem rivalsItem;

    // The logged-out variants differ only by the extra withSelectable(false) call on each item.
    if (prefs.getBoolean("logged_in", false)) {
      liveGameweekItem = createSecondaryItem(typeface, R.string.gameweek_live_title, bluePrimaryColor, DrawerItem.GAMEWEEK_LIVE.getItemId());
      rivalsItem = createSecondaryItem(typeface, R.string.fix_rivals, bluePrimaryColor, DrawerItem.RIVALS.getItemId());
    } else {
      liveGameweekItem = createSecondaryItem(typeface, R.string.gameweek_live_title, bluePrimaryColor, DrawerItem.GAMEWEEK_LIVE.getItemId())
          .withSelectable(false);
      rivalsItem = createSecondaryItem(typeface, R.string.fix_rivals, bluePrimaryColor, DrawerItem.RIVALS.getItemId())
          .withSelectable(false);
    }

// Build drawer
    drawer = new DrawerBuilder()
        .withActivity(this)
        .withSelectedItem(DrawerItem.CONTENT.getItemId())
        .withSelectedItemByPosition(-1)
        .withTranslucentStatusBar(false)
        .withDisplayBelowStatusBar(true)
        .withAccountHeader(header)
        .withToolbar(toolbar)
        .addDrawerItems(
            createSecondaryItem(typeface, R.string.content, bluePrimaryColor, DrawerItem.CONTENT.getItemId()),
            createSecondaryItem(typeface, R.string.price_change_predictor, bluePrimaryColor, DrawerItem.PRICE_CHANGES.getItemId()),
            liveGameweekItem,
            rivalsItem,
            createPrimaryItem(typeface, R.string.drawer_website_message, bluePrimaryColor, Color.WHITE, DrawerItem.MORE_FIX_FEATURES.getItemId())
                .withSelectable(false),
            createSocialItem()
        )
        .addStickyDrawerItems(
            createPrimaryItem(typeface, R.string.reload_squad, darkBasePrimaryColor, lightestGreyColor, DrawerItem.RELOAD_SQUAD.getItemId())
                .withIcon(R.drawable.ic_refresh_ccw)
                .withIconColor(darkBasePrimaryColor)
                .withIconTintingEnabled(true)
                .withSelectable(false),
            createPrimaryItem(typeface, R.string.push_notifications, darkBasePrimaryColor, lightestGreyColor, DrawerItem.SETTINGS.getItemId())
                .withIcon(R.drawable.ic_settings)
                .withIconColor(darkBasePrimaryColor)
                .withIconTintingEnabled(true)
                .withSelectable(false),
            logoutItem
        )
        .withOnDrawerItemClickListener((view, position, drawerItem) -> onDrawerItemClick(view, position, drawerItem))
        .build();
  }

  /**
   * Runs ToolbarActivity's setContentView first, which sets the support action bar, and only then
   * builds the drawer. Only this View overload is overridden, so content set by layout resource id
   * gets no drawer from this class.
   */
  @Override
  public void setContentView(View v) {
    super.setContentView(v);
    setUpDrawer();
  }

  /**
   * Each hook runs synchronously inside the click listener, before it returns false; none of them
   * receives the clicked view or its position.
   */
  protected abstract void onContentSelected();

  protected abstract void onPriceChangesSelected();

  protected abstract void onGameweekLiveSelected();

  protected abstract void onRivalsSelected();

  protected abstract void onReloadSquadSelected();

  protected abstract void onMoreFixFeaturesSelected();

  protected abstract void onSettingsSelected();

  protected abstract void onLogoutSelected();
}
