/*
 * Reads a ResultParcel back from a parcel. It validates the object header and walks the tagged
 * fields until the object's end. Each of ids 1 to 4 goes into a local, and any other id is
 * skipped. Absent fields stay null, or 0 for the version.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        ConnectionTelemetryConfiguration config = null;
        int version = 0;
        int header = 0;

        Feature[] results = null;
        // Loops while the position is before the end taken from the object header; every branch
        // advances the position.
        while (parcel.dataPosition() < end) {
            header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    // Each feature element is built with Feature.CREATOR.
                    results = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    config = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    // Skipping by the field's encoded size lets parcels with more fields still
                    // parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Ensures the reads consumed the object exactly before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultParcel(bundle, results, version, config);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultParcel[size];
    }

}
