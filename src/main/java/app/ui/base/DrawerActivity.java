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

import app.drawer.PrimaryDrawerItem;
import app.drawer.SocialDrawerItem;
import app.fantasy.model.DrawerItem;
import app.pricing.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The drawer is rebuilt on every setContentView(View) call, and each DrawerItem case maps to one
 * abstract handler.
 */
public abstract class DrawerActivity extends ToolbarActivity {

  protected re.c_2 drawer;

  private DrawerItem selectedItem;

  /**
   * Must be injected before setContentView, because setUpDrawer reads "logged_in" from it.
   */
  @Inject public PreferenceStore prefs;

  /**
   * The identifier must be a DrawerItem id so that clicks resolve through DrawerItem.fromId.
   */
  private PrimaryDrawerItem createPrimaryItem(
      Typeface typeface,
      int name,
      int selectedColor,
      int iconColor,
      int identifier) {
    return new PrimaryDrawerItem()
        .j0(name)
        .P(selectedColor)
        .Q(typeface)
        .M(identifier)
        .p0(iconColor);
  }

  /**
   * Same identifier rule as createPrimaryItem. No icon colour is set here.
   */
  private ue.j_2 createSecondaryItem(
      Typeface typeface,
      int name,
      int selectedColor,
      int identifier) {
    return new ue.j_2()
        .j0(name)
        .P(selectedColor)
        .Q(typeface)
        .M(identifier);
  }

  /**
   * Each of the five callbacks opens a fixed URL with ACTION_VIEW and returns null, because the
   * callback type expects a value. startActivity throws ActivityNotFoundException if no app can
   * handle the link.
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
      .N(false)
      .L(false);
  }

  /**
   * The header click always opens the same website and returns true. Neither argument is used.
   */
  private boolean openWebsite(View view, ve.b_2 iProfile) {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://examplegameapp.example/"));
    startActivity(browserIntent);
    return true;
  }

  /**
   * Ids must map to a DrawerItem. If fromId returns null, the enum switch throws a
   * NullPointerException. selectedItem is updated before dispatch.
   */
  private boolean onDrawerItemClick(View view, int position, ve.a_2 drawerItem) {
    selectedItem = DrawerItem.fromId((int) drawerItem.b());

    switch (selectedItem) {
      case CONTENT:
        onContentSelected();
        break;
      case PRICE_CHANGES:
        onPriceChangesSelected();
        break;
      case GAMEWEEK_LIVE:
        onNorriZoSelected();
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
    return false;
  }

  /**
   * Logged-in state comes from "logged_in" and defaults to false when the key is absent. The last
   * footer item shows either logout or login text, but both carry the LOGOUT id, so
   * onLogoutSelected handles both. The toolbar is passed as it stands, so it must be set before
   * setContentView. Items appear in the order they are passed to a(...) and b(...).
   */
  private void setUpDrawer() {
    List<ve.b_2> profiles = new ArrayList<>();
    profiles.add(new ue.k_2());
    final re.a_2 header = new re.b_2()
        .H(this)
        .I(true)
        .J(true)
        .L(ImageView.ScaleType.FIT_END)
        .K(R.drawable.ic_drawer_header)
        .O(false)
        .N(false)
        .Q(false)
        .P(Collections.emptyList())
        .P(profiles)
        .M((view, profile) -> openWebsite(view, profile))
        .f();

// Get colors
    int bluePrimaryColor = ContextCompat.getColor(this, R.color.fff_dark_blue);
    int darkBasePrimaryColor = ContextCompat.getColor(this, R.color.fff_dark_blue);
    int lightestGreyColor = ContextCompat.getColor(this, R.color.fff_lighest_grey);

// Get typeface
    Typeface typeface = ResourcesCompat.getFont(this, R.font.averta_bold);

// Create menu items
    PrimaryDrawerItem logoutItem = prefs.getBoolean("logged_in", false)
        ? createPrimaryItem(typeface, R.string.logout, darkBasePrimaryColor, lightestGreyColor, DrawerItem.LOGOUT.getItemId())
        .g0(R.drawable.ic_log_out)
        .i0(true)
        .h0(darkBasePrimaryColor)
        : createPrimaryItem(typeface, R.string.login, darkBasePrimaryColor, lightestGreyColor, DrawerItem.LOGOUT.getItemId())
        .g0(R.drawable.ic_log_out)
        .i0(true)
        .h0(darkBasePrimaryColor);

    ue.j_2 liveGameweekItem;
    ue.j_2 rivalsItem;

    // The logged-out variants differ only by the extra N(false) call on each item.
    if (prefs.getBoolean("logged_in", false)) {
      liveGameweekItem = createSecondaryItem(typeface, R.string.gameweek_live_title, bluePrimaryColor, DrawerItem.GAMEWEEK_LIVE.getItemId());
      rivalsItem = createSecondaryItem(typeface, R.string.fix_rivals, bluePrimaryColor, DrawerItem.RIVALS.getItemId());
    } else {
      liveGameweekItem = createSecondaryItem(typeface, R.string.gameweek_live_title, bluePrimaryColor, DrawerItem.GAMEWEEK_LIVE.getItemId())
          .N(false);
      rivalsItem = createSecondaryItem(typeface, R.string.fix_rivals, bluePrimaryColor, DrawerItem.RIVALS.getItemId())
          .N(false);
    }

// Build drawer
    drawer = new re.d_2()
        .l0(this)
        .p0(DrawerItem.CONTENT.getItemId())
        .q0(-1)
        .s0(false)
        .n0(true)
        .i0(header)
        .r0(toolbar)
        .a(
            createSecondaryItem(typeface, R.string.content, bluePrimaryColor, DrawerItem.CONTENT.getItemId()),
            createSecondaryItem(typeface, R.string.price_change_predictor, bluePrimaryColor, DrawerItem.PRICE_CHANGES.getItemId()),
            liveGameweekItem,
            rivalsItem,
            createPrimaryItem(typeface, R.string.drawer_website_message, bluePrimaryColor, Color.WHITE, DrawerItem.MORE_FIX_FEATURES.getItemId())
                .N(false),
            createSocialItem()
        )
        .b(
            createPrimaryItem(typeface, R.string.reload_squad, darkBasePrimaryColor, lightestGreyColor, DrawerItem.RELOAD_SQUAD.getItemId())
                .g0(R.drawable.ic_refresh_ccw)
                .h0(darkBasePrimaryColor)
                .i0(true)
                .N(false),
            createPrimaryItem(typeface, R.string.push_notifications, darkBasePrimaryColor, lightestGreyColor, DrawerItem.SETTINGS.getItemId())
                .g0(R.drawable.ic_settings)
                .h0(darkBasePrimaryColor)
                .i0(true)
                .N(false),
            logoutItem
        )
        .o0((view, position, drawerItem) -> onDrawerItemClick(view, position, drawerItem))
        .c();
  }

  /**
   * super runs first so the toolbar is already the action bar before the drawer is built. Each
   * call replaces the previous drawer field.
   */
  @Override
  public void setContentView(View v) {
    super.setContentView(v);
    setUpDrawer();
  }

  /**
   * Called from onDrawerItemClick, one handler for each DrawerItem case.
   */
  protected abstract void onContentSelected();

  protected abstract void onPriceChangesSelected();

  protected abstract void onNorriZoSelected();

  protected abstract void onRivalsSelected();

  protected abstract void onReloadSquadSelected();

  protected abstract void onMoreFixFeaturesSelected();

  protected abstract void onSettingsSelected();

  protected abstract void onLogoutSelected();
}
