/*
 * Declares no members of its own, so all of its behavior comes from AppViewModel.
 */
package unnamed;

public class DefaultViewModel extends AppViewModel {
}
