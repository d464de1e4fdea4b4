/*
 * Immutable options object whose every instance holds the same fixed values, because the
 * constructor ignores its arguments and sets each field to false or null. equals and hashCode
 * agree with this: they treat all SignInOptions as equal and give every instance the same hash.
 * Any instance, DEFAULT included, is therefore interchangeable with any other as a map key or in
 * comparisons.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class SignInOptions
  implements Api.ApiOptions.Optional {
    /**
     * Shared instance; building another one gives an object equal to it.
     */
    public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null);
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final String firstText;
    private final boolean thirdFlag;
    private final boolean fourthFlag;
    private final String secondText;
    private final String thirdText;
    private final Long firstNumber;
    private final Long secondNumber;

    // The arguments are ignored; every field takes its default value.
    SignInOptions(boolean firstFlag, boolean secondFlag, String firstText, boolean thirdFlag, String secondText,
            String thirdText, boolean fourthFlag, Long firstNumber, Long secondNumber) {
        this.firstFlag = false;
        this.secondFlag = false;
        this.firstText = null;
        this.thirdFlag = false;
        this.fourthFlag = false;
        this.secondText = null;
        this.thirdText = null;
        this.firstNumber = null;
        this.secondNumber = null;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SignInOptions)) {
            return false;
        }
        // Each comparison is null against null, which is true, so any SignInOptions reaching this
        // line makes equals return true.
        if ((Objects.equal(null, null)) && (Objects.equal(null, null)) && (Objects.equal(null, null)) && (Objects.equal(null, null)) && (Objects.equal(null, null))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine constant values each time, so every instance gets one hash, which
        // matches equals.
        Object[] values = new Object[9];
        values[0] = Boolean.FALSE;
        values[1] = Boolean.FALSE;
        values[2] = null;
        values[3] = Boolean.FALSE;
        values[4] = Boolean.FALSE;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Objects.hashCode(values);
    }
}
