package app.confirm;

/**
 * What the permission rationale dialog shows and which permissions its positive button requests.
 */
public final class ConfirmOptions {
    public int theme;
    public int requestCode;
    public String[] permissions;
    public String title;
    public String positiveButtonText;
    public String negativeButtonText;
}
