/*
 * Wraps a script in a script tag and inserts it into an HTML string at the first insertion point
 * that succeeds, trying head, body and html tags and then the first tag. It first scans the HTML
 * for comment ranges and passes them to each HtmlInsertion call together with one shared builder.
 * A true result means the builder holds the finished text.
 */
package app.html;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.validation.Validator;

public abstract class HtmlScriptInjector {

    public static final NodeChildren defaultChildren = new NodeChildren();

    public static String injectScript(String script, String html) {
        Pattern pattern = HtmlInsertion.HEAD_END;
        String payload = "<script type=\"text/javascript\">" + script + "</script>";
        Validator.notEmpty(html, "HTML is null or empty");

        // Collect the [start, end] ranges of HTML comments; an unterminated comment runs to the end.
        ArrayList commentRanges = new ArrayList();
        int length = html.length();
        int index = 0;
        while (index < length) {
            // Example: "x<!--a-->y" gives commentStart 1 and commentEnd 6, stores {1, 6}, where
            // the end is the index at which "-->" begins, and resumes the scan at 9.
            int commentStart = html.indexOf("<!--", index);
            if (commentStart >= 0) {
                int commentEnd = html.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentRanges.add(new int[]{commentStart, commentEnd});
                    index = commentEnd + 3;
                    continue;
                }
                commentRanges.add(new int[]{commentStart, length});
            }
            // Reached when no further comment opens or after an unterminated one, and ends the
            // scan.
            index = length;
        }
        // HTML without any comment yields an empty array.
        int[][] ranges = (int[][]) commentRanges.toArray((int[][]) Array.newInstance(int.class, new int[]{0, 2}));

        // Sized for the payload plus the HTML with slack, so a single insertion fits without
        // growing.
        StringBuilder builder = new StringBuilder(payload.length() + html.length() + 16);
        // Try each insertion point in turn; if none matches, the script is prepended.
        return HtmlInsertion.insertAfter(html, builder, HtmlInsertion.HEAD_START, payload, ranges)
                || HtmlInsertion.insertBefore(html, builder, HtmlInsertion.HEAD_END, payload, ranges)
                || HtmlInsertion.insertAfter(html, builder, HtmlInsertion.BODY_START, payload, ranges)
                || HtmlInsertion.insertBefore(html, builder, HtmlInsertion.BODY_END, payload, ranges)
                || HtmlInsertion.insertAfter(html, builder, HtmlInsertion.HTML_START, payload, ranges)
                || HtmlInsertion.insertBefore(html, builder, HtmlInsertion.HTML_END, payload, ranges)
                || HtmlInsertion.insertBefore(html, builder, HtmlInsertion.FIRST_TAG, payload, ranges)
                ? builder.toString() : payload.concat(html);
    }
}
