/*
 * Builds a custom-scheme URL from a fixed prefix and a query made of a selection string and the
 * directory path joined by '&'. It logs the URL and asks the owner window to open it.
 */
package solvazo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import unnamed.LightroomStrings;

public class LightroomExporter {
    static final String EXPORT_URL = "lightroom://com.solvazo.export.LRTExport";

    public static void export(final MainWindow owner, final File directory) {
        final String encoding = StandardCharsets.UTF_8.name();

        final String selected = LightroomStrings.unscramble("");
        final String source   = directory.getPath();

        try {
            // URLEncoder turns the '&' into %26 and spaces into '+', so the whole query reaches
            // the handler as one encoded value.
            final String export = URLEncoder.encode(selected + "&" + source, encoding);
            final String url    = EXPORT_URL + "?" + export;

            Logger.log("Calling " + url);

            owner.openUrl(url);
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
