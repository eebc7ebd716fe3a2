/*
 * Plain holder for a localized legal notice: title, link title, link and terms text. Each field is
 * null when LegalTextParser found no entry for the requested language.
 */
package unnamed;

class LegalText {
    private String title;
    private String linkTitle;
    private String link;
    private String terms;

    String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    String getLinkTitle() {
        return linkTitle;
    }

    void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    String getLink() {
        return link;
    }

    void setLink(String link) {
        this.link = link;
    }

    String getTerms() {
        return terms;
    }

    void setTerms(String terms) {
        this.terms = terms;
    }
}
