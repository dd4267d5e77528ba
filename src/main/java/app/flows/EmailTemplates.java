package app.flows;

/**
 * Builds the feedback mail's text.
 */
public final class EmailTemplates {
    /** Appends the subject, the rating label, the rating and the content label, in that order. */
    public static void appendBody(StringBuilder sb, String subject, String ratingLabel, String rating, String contentLabel) {
        sb.append(subject).append(ratingLabel).append(rating).append(contentLabel);
    }
}
