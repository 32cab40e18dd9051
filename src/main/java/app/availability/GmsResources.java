/*
 * Holds compile-time resource id constants for one integer and one string resource, grouped in
 * nested classes in the style of an Android R class; private constructors block instantiation.
 */
package app.availability;

public final class GmsResources {
    private GmsResources() {
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427337;

        private integer() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue;

        static {
            common_google_play_services_unknown_issue = 2131821136;
        }

        private string() {
        }
    }
}
