/*
 * Holds a bundle, an array of features, an int version and a telemetry configuration. It writes
 * them as safe-parcel fields 1 to 4, which ResultParcelCreator reads back by the same ids.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResultParcel extends AbstractSafeParcelable {

    Bundle bundle;

    Feature[] results;

    int version;

    ConnectionTelemetryConfiguration config;

    ResultParcel(Bundle bundle,
                 Feature[] results,
                 int version,
                 ConnectionTelemetryConfiguration config) {
        this.bundle = bundle;
        this.results = results;
        this.version = version;
        this.config = config;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is reserved first and completed by finishObjectHeader, which records the
        // object's total size.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, this.bundle, false);
        // Field ids here must match the cases in ResultParcelCreator, or values land in the wrong
        // fields or are skipped.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.results, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.version);
        SafeParcelWriter.writeParcelable(parcel, 4, this.config, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();

    /**
     * Leaves bundle, results and config null and version 0.
     */
    public ResultParcel() { }

}
