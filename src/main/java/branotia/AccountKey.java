/*
 * Plain holder for one account entry whose equality uses only type, id and subtitle. The key,
 * title and enabled fields are ignored, so entries differing only in those compare equal.
 */
package branotia;

public final class AccountKey {

    public BankCode type;
    public String id;
    public String key;
    public String title;
    public String subtitle;
    public boolean enabled;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountKey that = (AccountKey) o;

        if (type != that.type) return false;
        if (!id.equals(that.id)) return false;
        if (!subtitle.equals(that.subtitle)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds type, id and subtitle together with the multiplier 31, using the same
        // fields equals compares. A null type, id or subtitle makes this throw.
        int result = type.hashCode() * 31;
        int combined = (id.hashCode() + result) * 31;
        return subtitle.hashCode() + combined;
    }
}
