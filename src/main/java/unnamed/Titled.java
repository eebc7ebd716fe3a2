/*
 * Declares one method for types that can report a title.
 */
package unnamed;

public interface Titled {
    public CharSequence getTitle();
}
