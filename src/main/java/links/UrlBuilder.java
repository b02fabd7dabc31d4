package links;

import config.AppConstants;

/** Absolute addresses of files the server keeps in folders, e.g. profile images. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** build("profile_img", "a.jpg") gives BASE_URL + "profile_img/a.jpg". */
    public static String build(String folder, String fileName) {
        // Nothing is encoded: a fileName holding spaces or "/" is used as it stands. BASE_URL is
        // read on each call.
        return AppConstants.BASE_URL + folder + "/" + fileName;
    }
}
