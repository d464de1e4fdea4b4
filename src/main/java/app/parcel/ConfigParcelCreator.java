/*
 * Rebuilds a ConnectionTelemetryConfiguration from a safe-parcel object. It reads the object
 * header to find where the object ends. It then reads tagged fields one by one, picking each by
 * its field id, until that end. Finally it checks the position and builds the configuration from
 * whatever was read.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields keep their defaults: null configuration and arrays, false flags and a count of
        // 0.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] methodKeyAllowlist = null;
        int[] methodKeyDisallowlist = null;
        boolean methodInvocationTelemetryEnabled = false;
        boolean methodTimingTelemetryEnabled = false;
        int maxMethodInvocationsLogged = 0;

        // Each read, including a skip, moves the parcel position forward, so the loop stops once
        // the position reaches the end given by the header.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 1 to 6 fill the matching locals; the same id seen twice keeps its last value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    methodKeyAllowlist = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    maxMethodInvocationsLogged = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    methodKeyDisallowlist = SafeParcelReader.createIntArray(parcel, header);
                    break;
                // An unknown id is passed over by its encoded size, so extra fields from a writer
                // do not break parsing.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Confirms reading stopped exactly at the object's end before the values are used.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order: root configuration, the two flags, allowlist, max
        // count, disallowlist.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, methodKeyAllowlist, maxMethodInvocationsLogged, methodKeyDisallowlist);
    }

    @Override
    public final Object[] newArray(int size) {
        // Arrays are typed as ConnectionTelemetryConfiguration, the type createFromParcel returns.
        return new ConnectionTelemetryConfiguration[size];
    }

}
