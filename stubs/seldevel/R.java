// Stand-in for the in-app messaging SDK's R (not served): the debugger's event details title,
// kept in the app's res/values/strings.xml.
package seldevel;

public final class R {
    public static final class string {
        public static final int seldevel_debugger_event_details_title = com.velrarel.fantasyfootballfix.R.string.seldevel_debugger_event_details_title;
    }
}
