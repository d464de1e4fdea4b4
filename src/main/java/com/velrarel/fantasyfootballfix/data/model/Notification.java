/*
 * Holds a notification's type and message as a Realm object, storing both through the realm
 * accessors. The public getter only exposes message.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_velrarel_fantasyfootballfix_data_model_NotificationRealmProxyInterface;

public class Notification extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_NotificationRealmProxyInterface {
  private String message;

  private String type;

  public String getMessage() {
    return realmGet$message();
  }

  @Override
  public String realmGet$message() {
    return message;
  }

  @Override
  public String realmGet$type() {
    return type;
  }

  @Override
  public void realmSet$message(String value) {
    message = value;
  }

  @Override
  public void realmSet$type(String value) {
    type = value;
  }

  /**
   * The context injection runs before the two accessor calls, so on a proxy instance the type and
   * message writes go through an already bound object.
   */
  public Notification(String type, String message) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$type(type);
    realmSet$message(message);
  }

  /**
   * A no-argument constructor leaves both fields null.
   */
  public Notification() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
