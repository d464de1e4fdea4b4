/*
 * Describes one device's push registration: a registration id, an active flag, a device id and a
 * creation date string. Gson reads and writes these through their JSON keys, and Realm keeps the
 * object. Values pass through the realmGet$ and realmSet$ methods so that a managed proxy stores
 * them in the database.
 */
package com.velrarel.fantasyfootballfix.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_velrarel_fantasyfootballfix_data_model_PushNotificationDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PushNotificationDetails extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_PushNotificationDetailsRealmProxyInterface {

    @Expose
    @SerializedName("registration_id")
    private String registrationId;
    @Expose
    private boolean active;
    @Expose
    @SerializedName("device_id")
    private String deviceId;
    /**
     * Kept as the raw string from JSON; nothing here parses it or checks its format.
     */
    @Expose
    @SerializedName("date_created")
    private String dateCreated;

    public PushNotificationDetails() {
        // A managed proxy needs its Realm context attached before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The Realm context is attached first because the realmSet$ calls that follow need it to write
     * on a proxy; reversing the order would run them without a context. Device id and creation
     * date stay null when this constructor is used.
     */
    public PushNotificationDetails(String registrationId, boolean active) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$registrationId(registrationId);
        realmSet$active(active);
    }

    public String getRegistrationId() {
        return realmGet$registrationId();
    }

    public boolean isActive() {
        return realmGet$active();
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public String realmGet$dateCreated() {
        return dateCreated;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public String realmGet$registrationId() {
        return registrationId;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$dateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void realmSet$registrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
