/*
 * Describes a link by an app-link flag and an optional tag, and records which constructor built
 * it.
 */
package link.classify;

public final class LinkInfo {

    // 0: default, 1: built from (tag, appLink), 2: built from (appLink, tag)
    public final int kind;
    public boolean appLink;
    public String tag;

    public LinkInfo() {
        kind = 0;
    }

    public LinkInfo(String tag, boolean applink) {
        kind = 1;
        this.tag = tag;
        appLink = applink;
    }

    public LinkInfo(boolean applink, String tag) {
        kind = 2;
        appLink = applink;
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Only the tag-first constructor gets a custom label; default and flag-first instances
        // fall back to Object's string form.
        switch (kind){
            case 1:
                // For example, appLink true with tag x gives Applink(x); a null tag leaves the
                // bare label.
                String s = appLink ? "Applink" : "Unclassified";
                if(tag!=null){
                    s += "(" + tag + ")";
                }
                return s;
        }
        return super.toString();
    }
}
