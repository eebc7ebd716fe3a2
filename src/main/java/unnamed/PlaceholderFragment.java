/*
 * Subclass of AppViewModel that declares nothing of its own, so it behaves exactly like its
 * parent.
 */
package unnamed;

public class PlaceholderFragment extends AppViewModel {
}
