// Stand-in for the in-app messaging SDK's R (not served): the strings the capture dialog uses,
// kept in the app's res/values/strings.xml.
package sdk;

public final class R {
    public static final class string {
        public static final int captureImage_desc_label = com.velrarel.fantasyfootballfix.R.string.captureImage_desc_label;
        public static final int captureFileName_desc_label = com.velrarel.fantasyfootballfix.R.string.captureFileName_desc_label;
        public static final int captureCancel_desc_label = com.velrarel.fantasyfootballfix.R.string.captureCancel_desc_label;
        public static final int captureSave_desc_label = com.velrarel.fantasyfootballfix.R.string.captureSave_desc_label;
        public static final int captureHeader_desc_label = com.velrarel.fantasyfootballfix.R.string.captureHeader_desc_label;
        public static final int captureClose_desc_label = com.velrarel.fantasyfootballfix.R.string.captureClose_desc_label;
    }
}
