/*
 * Declares a subclass of BaseBinding that adds no members of its own.
 */
package unnamed;

public class SimpleBinding extends BaseBinding {
}
